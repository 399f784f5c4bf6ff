/*
 * Carries the per-conversation values chosen when the screen opens, namely the conversation id,
 * whether it is a group chat and an optional publisher feed, and exposes them as activity-scoped
 * Dagger bindings told apart by the @Named keys declared at the top. It also binds the presenter
 * interface to its concrete implementation.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.di;

import android.support.annotation.Nullable;

import com.vallevo.livestreaming.model.bc_info.types.BcPublisherFeed;
import com.vallevo.livestreaming.ui.im_conversation_messages.IMConversationMessagesPresenter;
import com.vallevo.livestreaming.ui.im_conversation_messages.mvp.ConversationMessagesPresenter;

import javax.inject.Named;

import dagger.Module;
import dagger.Provides;

@Module
public class ConversationModule {

    /**
     * Qualifier names shared with injection sites; a consumer must use the same constant to
     * receive the matching value.
     */
    public final static String KEY_MANIPULATE_MSG = "manipulate_msg";
    public final static String KEY_PUBLISHING_FEED = "publishingFeed";
    public final static String KEY_CONVERSATION_ID = "conversationId";
    public final static String KEY_IS_GROUP_CHAT = "isGroupChat";

    private final String conversationId;
    private final boolean isGroupChat;
    private final BcPublisherFeed publisherFeed;

    public ConversationModule(String conversationId, boolean isGroupChat, BcPublisherFeed publisherFeed) {
        this.conversationId = conversationId;
        this.isGroupChat = isGroupChat;
        this.publisherFeed = publisherFeed;
    }

    @Provides
    @com.vallevo.common.app.ActivityScope
    @Named(KEY_CONVERSATION_ID)
    String getConversationId() {
        return conversationId;
    }

    @Provides
    @com.vallevo.common.app.ActivityScope
    @Named(KEY_IS_GROUP_CHAT)
    boolean isGroupChat() {
        return isGroupChat;
    }

    /**
     * The only nullable binding in this module, so consumers must accept a null feed.
     */
    @Provides
    @com.vallevo.common.app.ActivityScope
    @Named(KEY_PUBLISHING_FEED)
    @Nullable
    BcPublisherFeed getPublisherFeed() {
        return publisherFeed;
    }

    @Provides
    @com.vallevo.common.app.ActivityScope
    ConversationMessagesPresenter providePresenter(IMConversationMessagesPresenter presenter) {
        return presenter;
    }

    /**
     * Constant binding: this module always reports that messages may be manipulated.
     */
    @Provides
    @com.vallevo.common.app.ActivityScope
    @Named(KEY_MANIPULATE_MSG)
    boolean isManipulateMsg() {
        return true;
    }

}

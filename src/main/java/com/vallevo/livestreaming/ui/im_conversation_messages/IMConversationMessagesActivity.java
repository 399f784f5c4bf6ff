/*
 * Hosts one conversation screen. It reads its launch arguments into the AutoBundle fields and
 * builds a conversation-scoped DI component from the conversation id, the group flag and the
 * publishing feed. On a first creation it adds the messages fragment to the content view, passing
 * the group flag, member count, live-check flag and introduction. getComponent exposes the
 * component to anything that needs to inject from it, and back navigation goes to the parent or to
 * home.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.zalnevex.autobundle.AutoBundleField;
import com.vallevo.common.app.HasComponent;
import com.vallevo.common.utils.ActivityNavigator;
import com.vallevo.livestreaming.base.BaseYoloActivity;
import com.vallevo.livestreaming.model.bc_info.types.BcPublisherFeed;
import com.vallevo.livestreaming.ui.im_conversation_messages.di.ConversationComponent;
import com.vallevo.livestreaming.ui.im_conversation_messages.di.ConversationModule;
import com.vallevo.livestreaming.ui.im_conversation_messages.di.IMConversationMessagesComponent;
import com.vallevo.livestreaming.ui.notify.TopDownArgs;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

public class IMConversationMessagesActivity extends BaseYoloActivity implements HasComponent<ConversationComponent> {

    @AutoBundleField
    String mConversationId;
    @AutoBundleField
    boolean mIsGroupChat;
    /**
     * Defaults to true; bind overwrites it only when the key is present.
     */
    @AutoBundleField(required = false)
    boolean mNeedCheckLiveWhenBoot = true;
    @AutoBundleField(required = false)
    String introduction;
    @AutoBundleField(required = false)
    BcPublisherFeed mPublishingFeed;
    /**
     * Stays at -1 when no count is passed, and is forwarded unchanged to the fragment.
     */
    @AutoBundleField(required = false)
    int mMemberCount = -1;
    @Inject
    EventBus eventBus;

    /**
     * Set in initializeInjector and null before that.
     */
    private ConversationComponent component;

    @Nullable @Override protected EventBus getBus() {
        return eventBus;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        timber.log.Timber.d("IMConversationMessagesActivity onCreate");
        super.onCreate(savedInstanceState);


        // Only on a fresh start; after recreation the fragment manager restores the existing
        // fragment under its tag, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            safeCommit(getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, IMConversationMessagesFragmentAutoBundle.createFragmentBuilder(mIsGroupChat, mMemberCount)
                            .setNeedCheckLiveWhenBoot(mNeedCheckLiveWhenBoot)
                            .setIntroduction(introduction)
                            .build(), "IMConversationMessagesFragment")
            );
        }
    }

    @Override
    protected void initializeInjector() {
        // Reads the bound launch fields mConversationId, mIsGroupChat and mPublishingFeed, so they
        // must be set before this runs.
        component =
                IMConversationMessagesComponent.newBuilder()
                        .applicationComponent(getApplicationComponent())
                        .conversationModule(new ConversationModule(
                                mConversationId, mIsGroupChat, mPublishingFeed))
                        .build();
        component.injectActivity(this);


    }

    @Override public void onLiveNotifyEvent(TopDownArgs event) {
        // do nothing about TopDownArgs
    }

    @Override
    public ConversationComponent getComponent() {
        return component;
    }


    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour entirely; super is not called.
        ActivityNavigator.navigateToParentOrHome(this);
    }
}

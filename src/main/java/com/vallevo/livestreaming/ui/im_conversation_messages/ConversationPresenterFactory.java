/*
 * Builds an IMConversationMessagesPresenter in Dagger style. It asks each of sixteen providers for
 * one value and passes the values in a fixed order to the presenter's constructor. The new
 * presenter then goes through the members injector for any field injection. Only providers are
 * stored, never their values, so every build asks the providers again; whether two presenters
 * share an object depends on how each provider is scoped. The static create method is the usual
 * entry point, and get simply delegates to createPresenter.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

import android.content.Context;

import com.google.gson.Gson;
import com.vallevo.livestreaming.model.bc_info.BroadcastApi;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.bc_info.types.BcPublisherFeed;
import com.vallevo.livestreaming.model.group_info.GroupApi;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.model.user_info.FriendRepo;
import com.vallevo.livestreaming.model.user_info.SelfInfoApi;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.MessageHelper;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import tv.evrovel.chat.api.UserInfoProvider;
import tv.evrovel.im.core.ChatRepository;

/**
 * Declared against the raw Factory type, so get returns Object; create hands it back to callers
 * typed as Factory<IMConversationMessagesPresenter>.
 */
public final class ConversationPresenterFactory implements Factory {
    /**
     * Run after the constructor, so any field injection on the presenter happens on a fully
     * constructed object.
     */
    private final MembersInjector<IMConversationMessagesPresenter> membersInjector;
    private final Provider<EventBus> eventBus;
    private final Provider<ChatRepository> userSession;
    private final Provider<MessageHelper> messageStore;
    private final Provider<String> conversationKey;
    private final Provider<Boolean> enabled;
    private final Provider<Gson> jsonParser;
    private final Provider<UserInfoProvider> infoStore;
    private final Provider<BcPublisherFeed> publisherFeed;
    private final Provider<GroupRepo> groupRepo;
    private final Provider<GroupApi> groupApi;
    private final Provider<BroadcastRepo> broadcastRepo;
    private final Provider<UserRepo> userRepo;
    private final Provider<FriendRepo> friendRepo;
    private final Provider<BroadcastApi> broadcastApi;
    private final Provider<SelfInfoApi> selfInfoApi;
    private final Provider<Context> context;

    @Override
    public Object get() {
        return createPresenter();
    }

    /**
     * Each provider is checked with assert, which does something only when assertions are enabled.
     * When they are off, a null provider is stored anyway and fails with NullPointerException at
     * the first createPresenter call.
     */
    public ConversationPresenterFactory(MembersInjector<IMConversationMessagesPresenter> membersInjector,
                                        Provider<EventBus> eventBus, Provider<ChatRepository> userSession,
                                        Provider<MessageHelper> messageStore, Provider<String> conversationKey,
                                        Provider<Boolean> enabled, Provider<Gson> jsonParser,
                                        Provider<UserInfoProvider> infoStore, Provider<BcPublisherFeed> publisherFeed,
                                        Provider<GroupRepo> groupRepo, Provider<GroupApi> groupApi,
                                        Provider<BroadcastRepo> broadcastRepo, Provider<UserRepo> userRepo,
                                        Provider<FriendRepo> friendRepo, Provider<BroadcastApi> broadcastApi,
                                        Provider<SelfInfoApi> selfInfoApi, Provider<Context> context) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert eventBus != null;
        this.eventBus = eventBus;
        assert userSession != null;
        this.userSession = userSession;
        assert messageStore != null;
        this.messageStore = messageStore;
        assert conversationKey != null;
        this.conversationKey = conversationKey;
        assert enabled != null;
        this.enabled = enabled;
        assert jsonParser != null;
        this.jsonParser = jsonParser;
        assert infoStore != null;
        this.infoStore = infoStore;
        assert publisherFeed != null;
        this.publisherFeed = publisherFeed;
        assert groupRepo != null;
        this.groupRepo = groupRepo;
        assert groupApi != null;
        this.groupApi = groupApi;
        assert broadcastRepo != null;
        this.broadcastRepo = broadcastRepo;
        assert userRepo != null;
        this.userRepo = userRepo;
        assert friendRepo != null;
        this.friendRepo = friendRepo;
        assert broadcastApi != null;
        this.broadcastApi = broadcastApi;
        assert selfInfoApi != null;
        this.selfInfoApi = selfInfoApi;
        assert context != null;
        this.context = context;
    }

    /**
     * Java evaluates the arguments left to right, so the providers are queried in constructor
     * order. This argument list must match the presenter's constructor signature position by
     * position. The finished instance is passed to the members injector, and that same instance is
     * returned.
     */
    public IMConversationMessagesPresenter createPresenter() {
        return MembersInjectors.injectMembers(membersInjector,
                new IMConversationMessagesPresenter(eventBus.get(), userSession.get(), messageStore.get
                        (), conversationKey.get(), enabled.get(), jsonParser.get(), infoStore.get(),
                        publisherFeed.get(), groupRepo.get(), groupApi.get(),
                        broadcastRepo.get(), userRepo.get(), friendRepo.get(), broadcastApi.get(),
                        selfInfoApi.get(), context.get()));

    }

    /**
     * Only forwards the injector and the sixteen providers to the constructor. It adds no checks
     * beyond the constructor's assertions.
     */
    public static Factory<IMConversationMessagesPresenter> create(
            MembersInjector<IMConversationMessagesPresenter> membersInjector,
            Provider<EventBus> eventBus, Provider<ChatRepository> userSession,
            Provider<MessageHelper> messageStore,
            Provider<String> conversationKey, Provider<Boolean> enabled,
            Provider<Gson> jsonParser,
            Provider<UserInfoProvider> infoStore, Provider<BcPublisherFeed> publisherFeed,
            Provider<GroupRepo> groupRepo,
            Provider<GroupApi> groupApi, Provider<BroadcastRepo> broadcastRepo,
            Provider<UserRepo> userRepo,
            Provider<FriendRepo> friendRepo, Provider<BroadcastApi> broadcastApi,
            Provider<SelfInfoApi> selfInfoApi,
            Provider<Context> context) {

        return new ConversationPresenterFactory(membersInjector, eventBus, userSession, messageStore,
                conversationKey, enabled, jsonParser, infoStore, publisherFeed, groupRepo, groupApi,
                broadcastRepo, userRepo, friendRepo, broadcastApi, selfInfoApi, context);
    }


}

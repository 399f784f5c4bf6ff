/*
 * Builds ImPresenter objects for Dagger from five dependencies held since construction. Each get()
 * call pulls a FriendRepo, UserRepo, EventBus and ChatRepository from their providers and passes
 * them to the ImPresenter constructor. It then runs the members injector on the new presenter and
 * returns it. Nothing is cached, so every call yields a separate presenter. The static create
 * method builds the factory from the same five arguments.
 */
package com.vallevo.livestreaming.ui.profile.other;

import com.vallevo.livestreaming.model.user_info.FriendRepo;
import com.vallevo.livestreaming.model.user_info.UserRepo;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import org.greenrobot.eventbus.EventBus;
import tv.evrovel.im.core.ChatRepository;

public final class FriendSettingPresenterFactory implements Factory<ImPresenter> {
    /**
     * Runs after construction to fill any injectable members of ImPresenter; the constructor
     * arguments come from the four providers below.
     */
    private final MembersInjector<ImPresenter> membersInjector;
    private final Provider<FriendRepo> friendRepoProvider;
    private final Provider<UserRepo> userRepoProvider;
    private final Provider<EventBus> busProvider;
    private final Provider<ChatRepository> chatRepositoryProvider;

    public FriendSettingPresenterFactory(
            MembersInjector<ImPresenter> membersInjector,
            Provider<FriendRepo> friendRepoProvider,
            Provider<UserRepo> userRepoProvider,
            Provider<EventBus> busProvider,
            Provider<ChatRepository> chatRepositoryProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
        // stored and fails later, at get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert friendRepoProvider != null;
        this.friendRepoProvider = friendRepoProvider;
        assert userRepoProvider != null;
        this.userRepoProvider = userRepoProvider;
        assert busProvider != null;
        this.busProvider = busProvider;
        assert chatRepositoryProvider != null;
        this.chatRepositoryProvider = chatRepositoryProvider;
    }

    @Override
    public ImPresenter get() {
        return newInstance();
    }

    public ImPresenter newInstance() {
        return MembersInjectors.injectMembers(membersInjector, new ImPresenter(friendRepoProvider.get(), userRepoProvider.get(), busProvider.get(), chatRepositoryProvider.get()));
    }

    public static Factory<ImPresenter> create(
            MembersInjector<ImPresenter> membersInjector,
            Provider<FriendRepo> friendRepoProvider,
            Provider<UserRepo> userRepoProvider,
            Provider<EventBus> busProvider,
            Provider<ChatRepository> chatRepositoryProvider) {
        return new FriendSettingPresenterFactory(membersInjector, friendRepoProvider, userRepoProvider, busProvider, chatRepositoryProvider);
    }
}

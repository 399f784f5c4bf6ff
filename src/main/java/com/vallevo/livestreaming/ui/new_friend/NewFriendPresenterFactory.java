/*
 * Builds NewFriendPresenter objects. Each get pulls a FriendRepo, a FriendshipApi and an EventBus
 * from their providers, calls the package-private constructor, then runs the members injector over
 * the result. Every call yields a new presenter, because this factory caches nothing itself.
 */
package com.vallevo.livestreaming.ui.new_friend;

import com.vallevo.livestreaming.model.user_info.FriendRepo;
import com.vallevo.livestreaming.model.user_info.FriendshipApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

/**
 * Creates {@link NewFriendPresenter} instances and injects their members.
 */
public final class NewFriendPresenterFactory implements Factory<NewFriendPresenter>{
    /**
     * Applied to each new presenter after its constructor has run.
     */
    private final MembersInjector<NewFriendPresenter> presenterProvider;

    private final Provider<FriendRepo> friendRepo;

    private final Provider<FriendshipApi> friendshipApi;

    private final Provider<EventBus> eventBus;

    public NewFriendPresenterFactory(
            MembersInjector<NewFriendPresenter> presenterProvider,
            Provider<FriendRepo> friendRepo,
            Provider<FriendshipApi> friendshipApi,
            Provider<EventBus> eventBus) {
        // These asserts check only when JVM assertions are enabled. Otherwise a null provider
        // fails at the first get.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert friendRepo != null;
        this.friendRepo = friendRepo;
        assert friendshipApi != null;
        this.friendshipApi = friendshipApi;
        assert eventBus != null;
        this.eventBus = eventBus;
    }

    @Override
    public NewFriendPresenter get() {
        return newInstance();
    }

    public NewFriendPresenter newInstance() {
        // The arguments are passed in the order friendRepo, friendshipApi, eventBus, which matches
        // the NewFriendPresenter constructor. The injector returns the same instance it was given.
        return MembersInjectors.injectMembers(presenterProvider,
                new NewFriendPresenter(friendRepo.get(), friendshipApi.get(), eventBus.get()));
    }

    public static Factory<NewFriendPresenter> create(MembersInjector<NewFriendPresenter> presenterProvider,
        Provider<FriendRepo> friendRepo,
        Provider<FriendshipApi> friendshipApi,
        Provider<EventBus> eventBus) {
        return new NewFriendPresenterFactory(presenterProvider, friendRepo, friendshipApi, eventBus);
    }
}

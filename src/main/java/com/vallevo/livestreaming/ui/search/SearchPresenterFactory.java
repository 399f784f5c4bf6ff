/*
 * Dagger factory that builds SearchPresenter. newInstance takes a FriendRepo, UserRepo and
 * EventBus from their providers, calls the package-private injected constructor, and then runs the
 * members injector on the new object before returning it. get delegates to newInstance, so every
 * call on this factory makes a separate presenter.
 */
package com.vallevo.livestreaming.ui.search;

import com.vallevo.livestreaming.model.user_info.FriendRepo;
import com.vallevo.livestreaming.model.user_info.UserRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SearchPresenterFactory implements Factory<SearchPresenter> {

    private final MembersInjector<SearchPresenter> membersInjector;

    private final Provider<FriendRepo> friendRepoProvider;

    private final Provider<UserRepo> userRepoProvider;

    private final Provider<EventBus> busProvider;

    public SearchPresenterFactory(MembersInjector<SearchPresenter> membersInjector,
                                  Provider<FriendRepo> friendRepoProvider, Provider<UserRepo> userRepoProvider, Provider<EventBus> busProvider) {
        // These asserts run only with assertions enabled; otherwise null providers are stored and
        // fail at the first get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert friendRepoProvider != null;
        this.friendRepoProvider = friendRepoProvider;
        assert userRepoProvider != null;
        this.userRepoProvider = userRepoProvider;
        assert busProvider != null;
        this.busProvider = busProvider;
    }

    @Override
    public SearchPresenter get() {
        return newInstance();
    }

    public SearchPresenter newInstance() {
        // Member injection runs after the constructor returns, so the constructor cannot see
        // fields that the members injector sets.
        return MembersInjectors.injectMembers(membersInjector, new SearchPresenter(
                friendRepoProvider.get(), userRepoProvider.get(), busProvider.get()
        ));
    }

    public static Factory<SearchPresenter> create(MembersInjector<SearchPresenter> membersInjector,
                                                  Provider<FriendRepo> friendRepoProvider, Provider<UserRepo> userRepoProvider, Provider<EventBus> busProvider) {
        return new SearchPresenterFactory(membersInjector, friendRepoProvider, userRepoProvider, busProvider);
    }

}

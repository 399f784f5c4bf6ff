/*
 * Builds a SelfProfileEditPresenter for dependency injection. get() reads an EventBus, a UserRepo
 * and a FriendRepo from their providers and passes them to the presenter constructor. It then runs
 * the members injector over the new object and returns it. Every get() makes a new presenter;
 * DaggerEditInfoComponent wraps this factory in DoubleCheck so that only one is kept.
 */
package com.vallevo.livestreaming.ui.edit_info;

import com.vallevo.livestreaming.model.user_info.FriendRepo;
import com.vallevo.livestreaming.model.user_info.UserRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class EditInfoPresenterFactory implements Factory<SelfProfileEditPresenter> {
    private final MembersInjector<SelfProfileEditPresenter> membersInjector;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<UserRepo> userRepoProvider;
    private final Provider<FriendRepo> friendRepoProvider;

    public EditInfoPresenterFactory(MembersInjector<SelfProfileEditPresenter> membersInjector, Provider<EventBus> provider, Provider<UserRepo> provider2, Provider<FriendRepo> provider3) {
        // These asserts run only when Java assertions are enabled. Otherwise a null provider is
        // stored here and shows up as a NullPointerException on the first get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert provider != null;
        this.eventBusProvider = provider;
        assert provider2 != null;
        this.userRepoProvider = provider2;
        assert provider3 != null;
        this.friendRepoProvider = provider3;
    }

    @Override
    public SelfProfileEditPresenter get() {
        // With MembersInjectors.noOp(), which is what the component passes, injectMembers sets no
        // fields. The constructor arguments are then all the presenter receives.
        return MembersInjectors.injectMembers(this.membersInjector, new SelfProfileEditPresenter(this.eventBusProvider.get(), this.userRepoProvider.get(), this.friendRepoProvider.get()));
    }

    public static Factory<SelfProfileEditPresenter> create(MembersInjector<SelfProfileEditPresenter> membersInjector, Provider<EventBus> provider, Provider<UserRepo> provider2, Provider<FriendRepo> provider3) {
        return new EditInfoPresenterFactory(membersInjector, provider, provider2, provider3);
    }
}

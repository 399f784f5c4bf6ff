/*
 * Dagger factory for GroupQrCodePresenter. Every get() builds a new presenter from five providers,
 * in constructor order: event bus, group api, context, user repo, group repo. It then runs the
 * members injector on that presenter before returning it.
 */
package com.vallevo.livestreaming.ui.qr_code_viewer;

import android.content.Context;

import com.vallevo.livestreaming.model.group_info.GroupApi;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.model.user_info.UserRepo;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GroupQrCodePresenterFactory implements dagger.internal.Factory<GroupQrCodePresenter> {
    /**
     * Applied to each new presenter after construction, for whatever injected members the
     * presenter declares.
     */
    private final dagger.MembersInjector<GroupQrCodePresenter> membersInjector;

    private final Provider<EventBus> eventBusProvider;

    private final Provider<GroupApi> groupApiProvider;

    private final Provider<Context> contextProvider;

    private final Provider<UserRepo> userRepoProvider;

    private final Provider<GroupRepo> groupRepoProvider;

    public GroupQrCodePresenterFactory(
            dagger.MembersInjector<GroupQrCodePresenter> membersInjector,
            Provider<EventBus> eventBusProvider,
            Provider<GroupApi> groupApiProvider,
            Provider<Context> contextProvider,
            Provider<UserRepo> userRepoProvider,
            Provider<GroupRepo> groupRepoProvider) {
        // These asserts fire only when assertions are enabled at runtime.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert groupApiProvider != null;
        this.groupApiProvider = groupApiProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert userRepoProvider != null;
        this.userRepoProvider = userRepoProvider;
        assert groupRepoProvider != null;
        this.groupRepoProvider = groupRepoProvider;
    }

    @Override
    public GroupQrCodePresenter get() {
        // There is no caching, so each call yields a distinct presenter.
        return newPresenter();
    }

    public GroupQrCodePresenter newPresenter() {
        // MembersInjectors.injectMembers runs the injector on the freshly built presenter and
        // returns that same presenter.
        return dagger.internal.MembersInjectors.injectMembers(
                membersInjector,
                new GroupQrCodePresenter(
                        eventBusProvider.get(),
                        groupApiProvider.get(),
                        contextProvider.get(),
                        userRepoProvider.get(),
                        groupRepoProvider.get()));
    }

    /**
     * Static entry equivalent to the constructor; it returns the factory through its interface
     * type.
     */
    public static dagger.internal.Factory<GroupQrCodePresenter> create(
            dagger.MembersInjector<GroupQrCodePresenter> membersInjector,
            Provider<EventBus> eventBusProvider,
            Provider<GroupApi> groupApiProvider,
            Provider<Context> contextProvider,
            Provider<UserRepo> userRepoProvider,
            Provider<GroupRepo> groupRepoProvider) {
        return new GroupQrCodePresenterFactory(
                membersInjector,
                eventBusProvider,
                groupApiProvider,
                contextProvider,
                userRepoProvider,
                groupRepoProvider);
    }
}

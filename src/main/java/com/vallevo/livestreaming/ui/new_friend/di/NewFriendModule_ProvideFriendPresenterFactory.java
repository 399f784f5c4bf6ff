/*
 * Supplies a NewFriendItemPresenter by taking a NewFriendPresenter from its provider and passing
 * it through NewFriendModule.provideContactPresenter. The component wraps this factory in
 * DoubleCheck over an already cached provider, so one presenter serves both types.
 */
package com.vallevo.livestreaming.ui.new_friend.di;

import com.vallevo.livestreaming.ui.new_friend.NewFriendPresenter;
import com.vallevo.livestreaming.ui.new_friend.mvp.NewFriendItemPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewFriendModule_ProvideFriendPresenterFactory implements Factory<NewFriendItemPresenter> {
    private final NewFriendModule module;

    private final Provider<NewFriendPresenter> presenterProvider;

    public NewFriendModule_ProvideFriendPresenterFactory(
            NewFriendModule module, Provider<NewFriendPresenter> presenterProvider) {
        // Asserts apply only with assertions enabled; a null module or provider otherwise fails on
        // the first get().
        assert module != null;
        this.module = module;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Each call asks the provider again; caching comes only from the wrapper the component adds.
     */
    @Override
    public NewFriendItemPresenter get() {
        return
                Preconditions.checkNotNull(module.provideContactPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Creates the factory without building anything; the component calls this once during
     * initialize().
     */
    public static Factory<NewFriendItemPresenter> create(
            NewFriendModule module, Provider<NewFriendPresenter> presenterProvider) {
        return new NewFriendModule_ProvideFriendPresenterFactory(module, presenterProvider);
    }

    /**
     * Proxies {@link NewFriendModule#provideContactPresenter} .
     */
    public static NewFriendItemPresenter provideContactPresenter(NewFriendModule instance, NewFriendPresenter contactPresenter) {
        return instance.provideContactPresenter(contactPresenter);
    }
}

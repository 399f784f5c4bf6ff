/*
 * Turns the concrete UserVerifyPresenter from the ui package into the mvp UserVerifyPresenter type
 * by passing it through UserVerifyModule.provideVerifyState. The two types share a simple name, so
 * the ui one is written fully qualified throughout while the imported name means the mvp type. The
 * factory stores no result itself; the component caches it with DoubleCheck.
 */
package com.vallevo.livestreaming.ui.user_verify.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.vallevo.livestreaming.ui.user_verify.mvp.UserVerifyPresenter;

import javax.inject.Provider;

public final class ProvideVerifyStateFactory implements Factory<UserVerifyPresenter> {
    private final UserVerifyModule module;
    /**
     * Supplies the concrete ui-package presenter, not the imported mvp type.
     */
    private final Provider<com.vallevo.livestreaming.ui.user_verify.UserVerifyPresenter> presenterProvider;

    public ProvideVerifyStateFactory(
            UserVerifyModule module,
            Provider<com.vallevo.livestreaming.ui.user_verify.UserVerifyPresenter> presenterProvider) {
        // Checked only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public UserVerifyPresenter get() {
        // A new com.vallevo.livestreaming.ui.user_verify.UserVerifyPresenter is requested on each call. The module method must not
        // return null, or this throws a NullPointerException with the given message.
        return Preconditions.checkNotNull(
                module.provideVerifyState(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static creator used when the component is wired; it only stores its arguments.
     */
    public static Factory<UserVerifyPresenter> create(
            UserVerifyModule module,
            Provider<com.vallevo.livestreaming.ui.user_verify.UserVerifyPresenter> presenterProvider) {
        return new ProvideVerifyStateFactory(module, presenterProvider);
    }

    /**
     * Proxies {@link UserVerifyModule#provideVerifyState(com.vallevo.livestreaming.ui.user_verify.UserVerifyPresenter)}.
     */
    public static UserVerifyPresenter provideVerifyState(
            UserVerifyModule instance, com.vallevo.livestreaming.ui.user_verify.UserVerifyPresenter presenter) {
        // Calls the module without the null check that get() performs.
        return instance.provideVerifyState(presenter);
    }
}

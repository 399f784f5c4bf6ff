/*
 * Supplies a ContactFriendPresenter by asking its provider for a ContactNewFriendPresenter and
 * passing it through NewFriendModule.provideContactNewFriendPresenter. The component wraps this
 * factory in DoubleCheck, so there get() runs once per component.
 */
package com.vallevo.livestreaming.ui.new_friend.di;

import com.vallevo.livestreaming.ui.new_friend.contact.ContactNewFriendPresenter;
import com.vallevo.livestreaming.ui.new_friend.mvp.ContactFriendPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewFriendModule_ProvideContactPresenterFactory implements Factory<ContactFriendPresenter> {
    private final NewFriendModule module;

    private final Provider<ContactNewFriendPresenter> presenterProvider;

    public NewFriendModule_ProvideContactPresenterFactory(
            NewFriendModule module, Provider<ContactNewFriendPresenter> presenterProvider) {
        // These asserts run only when assertions are enabled; otherwise a null argument surfaces
        // on the first get().
        assert module != null;
        this.module = module;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    /**
     * A null from the module method throws NullPointerException with this message instead of
     * reaching the caller.
     */
    @Override
    public ContactFriendPresenter get() {
        return
                Preconditions.checkNotNull(module.provideContactNewFriendPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Used by the component's initialize(); it calls no get(), so nothing is built yet.
     */
    public static Factory<ContactFriendPresenter> create(
            NewFriendModule module, Provider<ContactNewFriendPresenter> presenterProvider) {
        return new NewFriendModule_ProvideContactPresenterFactory(module, presenterProvider);
    }

    /**
     * Proxies {@link NewFriendModule#provideContactNewFriendPresenter} .
     */
    public static ContactFriendPresenter provideContactNewFriendPresenter(NewFriendModule instance, ContactNewFriendPresenter contactPresenter) {
        return instance.provideContactNewFriendPresenter(contactPresenter);
    }
}

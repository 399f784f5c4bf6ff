/*
 * Supplies a SearchResultPresenter by taking an AddFriendPresenter from its provider and passing
 * it through NewFriendModule.provideSearchPresenter. In the component this factory sits inside
 * DoubleCheck, so the search presenter is built once per component.
 */
package com.vallevo.livestreaming.ui.new_friend.di;

import com.vallevo.livestreaming.ui.new_friend.AddFriendPresenter;
import com.vallevo.livestreaming.ui.new_friend.mvp.SearchResultPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewFriendModule_ProvidePresenterFactory implements Factory<SearchResultPresenter> {
    private final NewFriendModule module;

    private final Provider<AddFriendPresenter> presenterProvider;

    public NewFriendModule_ProvidePresenterFactory(
            NewFriendModule module, Provider<AddFriendPresenter> presenterProvider) {
        // Asserts apply only with assertions enabled; without them a null argument fails on the
        // first get().
        assert module != null;
        this.module = module;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    /**
     * A null from provideSearchPresenter is turned into NullPointerException with this message.
     */
    @Override
    public SearchResultPresenter get() {
        return
                Preconditions.checkNotNull(module.provideSearchPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Called once by the component's initialize(); it only stores the module and provider.
     */
    public static Factory<SearchResultPresenter> create(
            NewFriendModule module, Provider<AddFriendPresenter> presenterProvider) {
        return new NewFriendModule_ProvidePresenterFactory(module, presenterProvider);
    }

    /**
     * Proxies {@link NewFriendModule#provideSearchPresenter} .
     */
    public static SearchResultPresenter provideSearchPresenter(NewFriendModule instance, AddFriendPresenter addFriendPresenter) {
        return instance.provideSearchPresenter(addFriendPresenter);
    }
}

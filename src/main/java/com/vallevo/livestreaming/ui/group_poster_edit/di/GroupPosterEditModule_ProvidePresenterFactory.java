/*
 * Adapts the module's providePresenter method to a Provider: each get() pulls an implementation
 * from the supplied provider, passes it through the module, and rejects a null result. Whether the
 * object is reused depends on the wrapped provider. The component wraps both this factory and its
 * input in caching providers.
 */
package com.vallevo.livestreaming.ui.group_poster_edit.di;

import com.vallevo.livestreaming.ui.group_poster_edit.GroupPosterEditPresenterImpl;
import com.vallevo.livestreaming.ui.group_poster_edit.mvp.GroupPosterEditPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GroupPosterEditModule_ProvidePresenterFactory implements Factory<GroupPosterEditPresenter> {
    private final Provider<GroupPosterEditPresenterImpl> interactorProvider;
    private final GroupPosterEditModule module;

    public GroupPosterEditModule_ProvidePresenterFactory(GroupPosterEditModule module, Provider<GroupPosterEditPresenterImpl> interactorProvider) {
        assert module != null;
        this.module = module;
        assert interactorProvider != null;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public GroupPosterEditPresenter get() {
        // Throws NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(this.module.providePresenter(this.interactorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GroupPosterEditPresenter> create(GroupPosterEditModule module, Provider<GroupPosterEditPresenterImpl> interactorProvider) {
        return new GroupPosterEditModule_ProvidePresenterFactory(module, interactorProvider);
    }

    /**
     * Calls the module directly with a ready object, without the null check that get() applies.
     */
    public static GroupPosterEditPresenter providePresenter(GroupPosterEditModule module, GroupPosterEditPresenterImpl presenter) {
        return module.providePresenter(presenter);
    }
}

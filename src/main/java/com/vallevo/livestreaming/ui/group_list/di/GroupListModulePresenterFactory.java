/*
 * Supplies a GroupListMvpPresenter by taking a GroupListPresenter from the wrapped provider and
 * passing it through GroupListModule.providePresenter, rejecting a null result. It does no caching
 * itself; in DaggerGroupListComponent it is wrapped in a DoubleCheck provider.
 */
package com.vallevo.livestreaming.ui.group_list.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.vallevo.livestreaming.ui.group_list.GroupListPresenter;
import com.vallevo.livestreaming.ui.group_list.mvp.GroupListMvpPresenter;
import com.vallevo.livestreaming.ui.group_list.mvp.GroupListView;

public final class GroupListModulePresenterFactory implements Factory<GroupListMvpPresenter> {
    private final GroupListModule module;

    private final Provider<GroupListPresenter<GroupListView>> presenterImplProvider;

    @Override
    public GroupListMvpPresenter get() {
        return providePresenter();
    }

    public GroupListModulePresenterFactory(GroupListModule module, Provider<GroupListPresenter<GroupListView>> presenterImplProvider) {
        assert (module != null);
        this.module = module;
        assert (presenterImplProvider != null);
        this.presenterImplProvider = presenterImplProvider;
    }

    public GroupListMvpPresenter providePresenter() {
        // Each call asks presenterImplProvider once. A null returned by the module throws with
        // this message.
        return Preconditions.checkNotNull(module.providePresenter(presenterImplProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GroupListMvpPresenter> create(GroupListModule module, Provider<GroupListPresenter<GroupListView>> presenterImplProvider) {
        return new GroupListModulePresenterFactory(module, presenterImplProvider);
    }

    /**
     * Calls the module method directly, with neither a provider nor the null check that
     * providePresenter applies.
     */
    public static GroupListMvpPresenter proxyProvidePresenter(GroupListModule instance, GroupListPresenter<GroupListView> presenterImpl) {
        return instance.providePresenter(presenterImpl);
    }

}

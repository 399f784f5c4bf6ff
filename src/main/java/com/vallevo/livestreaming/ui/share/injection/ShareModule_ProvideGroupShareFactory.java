/*
 * Supplies a GroupListMvpPresenter for injection. It takes a GroupListPresenter<GroupListView>
 * from the injected provider and passes it through ShareModule.provideGroupListPresenter, so the
 * module decides which presenter the share screen's group list receives. get() and
 * provideGroupShare() ask the provider again on every call, while the static proxy calls the
 * module directly with a caller-supplied presenter.
 */
package com.vallevo.livestreaming.ui.share.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.vallevo.livestreaming.ui.group_list.GroupListPresenter;
import com.vallevo.livestreaming.ui.group_list.mvp.GroupListMvpPresenter;
import com.vallevo.livestreaming.ui.group_list.mvp.GroupListView;

import javax.inject.Provider;

public final class ShareModule_ProvideGroupShareFactory implements Factory<GroupListMvpPresenter> {
    private final ShareModule module;
    private final Provider<GroupListPresenter<GroupListView>> provider;

    public ShareModule_ProvideGroupShareFactory(ShareModule module, Provider<GroupListPresenter<GroupListView>> provider) {
        // These assert checks run only when Java assertions are enabled; otherwise a null module
        // or provider is stored and fails later, at the first get().
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public GroupListMvpPresenter get() {
        return provideGroupShare();
    }

    public static Factory<GroupListMvpPresenter> create(ShareModule module, Provider<GroupListPresenter<GroupListView>> provider) {
        return new ShareModule_ProvideGroupShareFactory(module, provider);
    }

    public GroupListMvpPresenter provideGroupShare() {
        // checkNotNull throws a NullPointerException with this message if the module returns null,
        // so a null presenter never reaches an injection site.
        return Preconditions.checkNotNull(module.provideGroupListPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static GroupListMvpPresenter proxyProvideGroupShare(ShareModule instance, GroupListPresenter<GroupListView> groupListPresenter) {
        return instance.provideGroupListPresenter(groupListPresenter);
    }
}

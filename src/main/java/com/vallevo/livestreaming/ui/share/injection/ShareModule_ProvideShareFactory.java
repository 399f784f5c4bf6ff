/*
 * Supplies the ImShareContract.Presenter for injection by handing the provider's SharePresenter to
 * ShareModule.provideSharePresenter and returning what the module gives back. get() delegates to
 * provideShare(), which resolves the provider on each call and rejects a null result; create()
 * builds the factory from the module and provider.
 */
package com.vallevo.livestreaming.ui.share.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.vallevo.livestreaming.ui.share.SharePresenter;
import com.vallevo.livestreaming.ui.share.mvp.ImShareContract;

import javax.inject.Provider;

public final class ShareModule_ProvideShareFactory implements Factory<ImShareContract.Presenter> {
    private final ShareModule module;
    private final Provider<SharePresenter> provider;

    public ShareModule_ProvideShareFactory(ShareModule module, Provider<SharePresenter> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public ImShareContract.Presenter get() {
        return provideShare();
    }

    public static Factory<ImShareContract.Presenter> create(ShareModule module, Provider<SharePresenter> provider) {
        return new ShareModule_ProvideShareFactory(module, provider);
    }

    public ImShareContract.Presenter provideShare() {
        return Preconditions.checkNotNull(module.provideSharePresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Unlike provideShare(), this path skips the null check and returns whatever the module method
     * returns for the given presenter.
     */
    public static ImShareContract.Presenter proxyProvideShare(ShareModule instance, SharePresenter sharePresenter) {
        return instance.provideSharePresenter(sharePresenter);
    }
}

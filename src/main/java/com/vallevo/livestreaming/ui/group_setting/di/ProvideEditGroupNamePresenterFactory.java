/*
 * Supplies the mvp GroupSettingPresenter binding by fetching the concrete GroupSettingPresenter
 * from the wrapped provider and passing it through the module. Within the component it sits under
 * DoubleCheck, so the concrete presenter is requested once per component. The two
 * GroupSettingPresenter types share a simple name, which is why the interface is written fully
 * qualified throughout.
 */
package com.vallevo.livestreaming.ui.group_setting.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.vallevo.livestreaming.ui.group_setting.GroupSettingPresenter;

import javax.inject.Provider;

public final class ProvideEditGroupNamePresenterFactory implements Factory<com.vallevo.livestreaming.ui.group_setting.mvp.GroupSettingPresenter> {
    private final GroupSettingModule module;
    /**
     * Holds the concrete presenter class, not the mvp interface of the same simple name.
     */
    private final Provider<GroupSettingPresenter> provider;

    public ProvideEditGroupNamePresenterFactory(GroupSettingModule module, Provider<GroupSettingPresenter> provider) {

        // Checked only when assertions are enabled.
        assert module != null;
        this.module = module;

        assert provider != null;

        this.provider = provider;
    }

    @Override
    public com.vallevo.livestreaming.ui.group_setting.mvp.GroupSettingPresenter get() {
        // Calls provider.get() each time this method runs, then rejects a null module result with
        // NullPointerException.
        return Preconditions.checkNotNull(
                module.provideEditGroupNamePresenter(provider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Used by initialize to build groupSettingViewProvider.
     */
    public static Factory<com.vallevo.livestreaming.ui.group_setting.mvp.GroupSettingPresenter> create(GroupSettingModule module, Provider<GroupSettingPresenter> provider) {
        return new ProvideEditGroupNamePresenterFactory(module, provider);
    }

    /** Proxies {@link GroupSettingModule#provideEditGroupNamePresenter(GroupSettingPresenter)}. */
    public static com.vallevo.livestreaming.ui.group_setting.mvp.GroupSettingPresenter provideEditGroupNamePresenter(GroupSettingModule instance, GroupSettingPresenter groupSettingPresenter) {
        // Calls the module directly, without the null check in get().
        return instance.provideEditGroupNamePresenter(groupSettingPresenter);
    }
}

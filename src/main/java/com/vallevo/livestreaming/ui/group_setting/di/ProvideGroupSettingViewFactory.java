/*
 * Supplies the GroupNamePresenter binding by taking an EditGroupNamePresenter from the wrapped
 * provider and passing it through the module. It does no caching; the component wraps it in
 * DoubleCheck so the presenter is built once per component. The static proxy reaches the same
 * module method without the null check.
 */
package com.vallevo.livestreaming.ui.group_setting.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.vallevo.livestreaming.ui.group_setting.EditGroupNamePresenter;
import com.vallevo.livestreaming.ui.group_setting.mvp.GroupNamePresenter;

import javax.inject.Provider;

public final class ProvideGroupSettingViewFactory implements Factory<GroupNamePresenter> {
    private final GroupSettingModule module;
    /**
     * Queried on every get(); this factory adds no caching.
     */
    private final Provider<EditGroupNamePresenter> provider;

    public ProvideGroupSettingViewFactory(GroupSettingModule module, Provider<EditGroupNamePresenter> provider) {

        // Checked only when assertions are enabled.
        assert module != null;
        this.module = module;

        assert provider != null;

        this.provider = provider;
    }

    @Override
    public GroupNamePresenter get() {
        // A null module result becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideGroupSettingView(provider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Used by initialize to build groupSettingViewHolder.
     */
    public static Factory<GroupNamePresenter> create(GroupSettingModule module, Provider<EditGroupNamePresenter> provider) {
        return new ProvideGroupSettingViewFactory(module, provider);
    }

    /** Proxies {@link GroupSettingModule#provideGroupSettingView(EditGroupNamePresenter)}. */
    public static GroupNamePresenter provideGroupSettingView(GroupSettingModule instance, EditGroupNamePresenter editGroupNamePresenter) {
        // Skips the null check that get() performs.
        return instance.provideGroupSettingView(editGroupNamePresenter);
    }
}

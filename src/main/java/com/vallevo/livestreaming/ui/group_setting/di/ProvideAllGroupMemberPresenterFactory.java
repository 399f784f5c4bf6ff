/*
 * Supplies the GroupOptionsPresenter binding by asking the wrapped provider for a
 * GroupSettingPresenterImpl and passing it through the module. It holds no cache itself; the
 * component wraps it in DoubleCheck, so the module method runs once per component. The static
 * proxy calls the module directly without the null check.
 */
package com.vallevo.livestreaming.ui.group_setting.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.vallevo.livestreaming.ui.group_setting.mvp.GroupOptionsPresenter;
import com.vallevo.livestreaming.ui.group_setting.GroupSettingPresenterImpl;

import javax.inject.Provider;

public final class ProvideAllGroupMemberPresenterFactory implements Factory<GroupOptionsPresenter> {
    private final GroupSettingModule module;
    /**
     * Queried on every get(); whether that yields a new GroupSettingPresenterImpl depends on the
     * provider passed in.
     */
    private final Provider<GroupSettingPresenterImpl> provider;

    public ProvideAllGroupMemberPresenterFactory(GroupSettingModule module, Provider<GroupSettingPresenterImpl> provider) {

        // Checked only when assertions are enabled.
        assert module != null;
        this.module = module;

        assert provider != null;

        this.provider = provider;
    }

    @Override
    public GroupOptionsPresenter get() {
        // A null from the module throws NullPointerException with this message instead of reaching
        // the caller.
        return Preconditions.checkNotNull(
                module.provideAllGroupMemberPresenter(provider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Used by initialize; equivalent to calling the constructor.
     */
    public static Factory<GroupOptionsPresenter> create(GroupSettingModule module, Provider<GroupSettingPresenterImpl> provider) {
        return new ProvideAllGroupMemberPresenterFactory(module, provider);
    }

    /** Proxies {@link GroupSettingModule#provideAllGroupMemberPresenter(GroupSettingPresenterImpl)}. */
    public static GroupOptionsPresenter provideAllGroupMemberPresenter(GroupSettingModule instance, GroupSettingPresenterImpl groupSettingPresenter) {
        // Skips the null check that get() performs.
        return instance.provideAllGroupMemberPresenter(groupSettingPresenter);
    }
}

/*
 * Supplies the UserSearchPresenter binding by taking an AllGroupMemberPresenter from the wrapped
 * provider and passing it through the module. This class caches nothing; the component wraps it in
 * DoubleCheck, giving one presenter per component. The static proxy calls the module method
 * directly and skips the null check.
 */
package com.vallevo.livestreaming.ui.group_setting.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.vallevo.livestreaming.ui.group_setting.AllGroupMemberPresenter;
import com.vallevo.livestreaming.ui.group_setting.mvp.UserSearchPresenter;

import javax.inject.Provider;

public final class ProvideManageGroupPresenterFactory implements Factory<UserSearchPresenter> {
    private final GroupSettingModule module;
    /**
     * Queried on every get(); any reuse comes from the DoubleCheck wrapper the component adds.
     */
    private final Provider<AllGroupMemberPresenter> provider;

    public ProvideManageGroupPresenterFactory(GroupSettingModule module, Provider<AllGroupMemberPresenter> provider) {

        // Checked only when assertions are enabled.
        assert module != null;
        this.module = module;

        assert provider != null;

        this.provider = provider;
    }

    @Override
    public UserSearchPresenter get() {
        // A null module result becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideManageGroupPresenter(provider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Used by initialize to build editGroupNamePresenterProvider.
     */
    public static Factory<UserSearchPresenter> create(GroupSettingModule module, Provider<AllGroupMemberPresenter> provider) {
        return new ProvideManageGroupPresenterFactory(module, provider);
    }

    /** Proxies {@link GroupSettingModule#provideManageGroupPresenter(AllGroupMemberPresenter)}. */
    public static UserSearchPresenter provideManageGroupPresenter(GroupSettingModule instance, AllGroupMemberPresenter allGroupMemberPresenter) {
        // Calls the module directly, without the null check in get().
        return instance.provideManageGroupPresenter(allGroupMemberPresenter);
    }
}

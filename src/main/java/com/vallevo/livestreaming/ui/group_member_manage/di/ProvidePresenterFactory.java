/*
 * Dagger factory for the PresenterModule binding. On get() it asks the concrete-presenter provider
 * for an instance, passes it through module.providePresenter and returns it as the mvp interface
 * type; a null result raises a NullPointerException carrying the given @Provides message.
 */
package com.vallevo.livestreaming.ui.group_member_manage.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.vallevo.livestreaming.ui.group_member_manage.GroupMemberManagePresenter;

import javax.inject.Provider;

public final class ProvidePresenterFactory implements Factory<com.vallevo.livestreaming.ui.group_member_manage.mvp.GroupMemberManagePresenter> {
  private final PresenterModule module;

  private final Provider<GroupMemberManagePresenter> presenterProvider;

  public ProvidePresenterFactory(
      PresenterModule module, Provider<GroupMemberManagePresenter> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public com.vallevo.livestreaming.ui.group_member_manage.mvp.GroupMemberManagePresenter get() {
    // Nothing is cached at this level; the component wraps both this factory and its input in
    // DoubleCheck, so every get() made through it yields the same presenter.
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<com.vallevo.livestreaming.ui.group_member_manage.mvp.GroupMemberManagePresenter> create(
      PresenterModule module, Provider<GroupMemberManagePresenter> presenterProvider) {  
    return new ProvidePresenterFactory(module, presenterProvider);
  }

  /**
   * Calls the module method directly with an already built presenter.
   */
  public static com.vallevo.livestreaming.ui.group_member_manage.mvp.GroupMemberManagePresenter providePresenter(
      PresenterModule instance, GroupMemberManagePresenter presenter) {
    return instance.providePresenter(presenter);
  }
}

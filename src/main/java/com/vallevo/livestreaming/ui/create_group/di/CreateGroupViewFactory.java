/*
 * Dagger factory for the View2 binding: each get() takes a presenter from its provider and passes
 * it through CreateGroupModule.provideView. It keeps no instance of its own; the component wraps
 * it so the first result is reused.
 */
package com.vallevo.livestreaming.ui.create_group.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.vallevo.livestreaming.ui.create_group.CreateGroupPresenter;
import com.vallevo.livestreaming.ui.create_group.contract.CreateGroupContract;

import javax.inject.Provider;

public final class CreateGroupViewFactory implements Factory<CreateGroupContract.View2> {
  private final CreateGroupModule module;

  private final Provider<CreateGroupPresenter> presenterProvider;

  public CreateGroupViewFactory(
      CreateGroupModule module, Provider<CreateGroupPresenter> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public CreateGroupContract.View2 get() {
    // A null from provideView turns into a NullPointerException with this message, because the
    // binding is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.provideView(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CreateGroupContract.View2> create(
      CreateGroupModule module, Provider<CreateGroupPresenter> presenterProvider) {
    return new CreateGroupViewFactory(module, presenterProvider);
  }

  /**
   * Calls the module directly with a presenter it is given, skipping both the provider and the
   * null check that get() applies.
   */
  public static CreateGroupContract.View2 proxyProvideView(
      CreateGroupModule instance, CreateGroupPresenter presenter) {
    return instance.provideView(presenter);
  }
}

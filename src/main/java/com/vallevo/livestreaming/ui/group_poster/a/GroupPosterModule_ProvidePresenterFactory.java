/*
 * Supplies GroupPosterPresenter by passing the implementation from its provider to the module's
 * providePresenter method. get() resolves the implementation on every call and rejects a null
 * result. create() and the constructor only store references, and proxyProvidePresenter calls the
 * module directly without a provider.
 */
package com.vallevo.livestreaming.ui.group_poster.a;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.vallevo.livestreaming.ui.group_poster.GroupPosterPresenterImpl;
import com.vallevo.livestreaming.ui.group_poster.mvp.GroupPosterPresenter;

import javax.inject.Provider;

public final class GroupPosterModule_ProvidePresenterFactory implements Factory<GroupPosterPresenter> {
  private final GroupPosterModule module;
  private final Provider<GroupPosterPresenterImpl> presenter;

  public GroupPosterModule_ProvidePresenterFactory(
      GroupPosterModule module, Provider<GroupPosterPresenterImpl> presenter) {
    assert module != null;
    this.module = module;
    assert presenter != null;
    this.presenter = presenter;
  }

  @Override
  public GroupPosterPresenter get() {
    // Throws NullPointerException with this message if the module returns null. Any caching comes
    // from the DoubleCheck wrapper in the component, not from this factory.
    return Preconditions.checkNotNull(
        module.providePresenter(presenter.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GroupPosterPresenter> create(
      GroupPosterModule module, Provider<GroupPosterPresenterImpl> presenter) {
    return new GroupPosterModule_ProvidePresenterFactory(module, presenter);
  }

  /**
   * Skips both the provider and the null check, and returns exactly what the module returns.
   */
  public static GroupPosterPresenter proxyProvidePresenter(
      GroupPosterModule instance, GroupPosterPresenterImpl presenter) {
    return instance.providePresenter(presenter);
  }
}

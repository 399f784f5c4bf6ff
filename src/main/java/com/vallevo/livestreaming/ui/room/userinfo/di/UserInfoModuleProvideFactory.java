/*
 * Adapts a provider of the dialog presenter into a Dagger factory for the UserInfoPresenter
 * interface, routing each value through the module's provides method.
 */
package com.vallevo.livestreaming.ui.room.userinfo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.vallevo.livestreaming.ui.room.userinfo.UserInfoDialogPresenter;
import com.vallevo.livestreaming.ui.room.userinfo.mvp.UserInfoPresenter;

import javax.inject.Provider;

/**
 * Supplies UserInfoPresenter by asking the presenter provider on each get and passing it through
 * the module.
 */
public final class UserInfoModuleProvideFactory implements Factory<UserInfoPresenter> {
  private final UserInfoDialogModule module;
  private final Provider<UserInfoDialogPresenter> provider;

  /**
   * The asserts run only when JVM assertions are enabled, so a null argument may otherwise go
   * unnoticed until get is called.
   */
  public UserInfoModuleProvideFactory(UserInfoDialogModule module, Provider<UserInfoDialogPresenter> provider) {  
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override 
  public UserInfoPresenter get() {  
    // A null from the module surfaces here as a NullPointerException carrying this message, rather
    // than reaching the injection site.
    return Preconditions.checkNotNull(
        module.provideUserInfo(provider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserInfoPresenter> create(UserInfoDialogModule module, Provider<UserInfoDialogPresenter> provider) {  
    return new UserInfoModuleProvideFactory(module, provider);
  }

  /**
   * Calls the module directly with a given presenter, skipping both the provider and the null
   * check that get applies.
   */
  public static UserInfoPresenter proxyProvideUserInfo(UserInfoDialogModule instance, UserInfoDialogPresenter presenter) {  
    return instance.provideUserInfo(presenter);
  }
}

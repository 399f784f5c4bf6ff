package com.vallevo.livestreaming.ui.room.userinfo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.vallevo.livestreaming.ui.room.userinfo.UserInfoDialogPresenter;
import com.vallevo.livestreaming.ui.room.userinfo.mvp.FriendRequestView;

import javax.inject.Provider;

/**
 * Supplies FriendRequestView by asking the presenter provider on each get and passing it through
 * the module.
 */
public final class UserInfoModuleProvideFactory implements Factory<FriendRequestView> {
  private final UserInfoModule2 module;
  private final Provider<UserInfoDialogPresenter> provider;

  public UserInfoModuleProvideFactory(UserInfoModule2 module, Provider<UserInfoDialogPresenter> provider) {  
    // These asserts run only when the JVM enables assertions; otherwise null arguments pass
    // through unchecked.
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override 
  public FriendRequestView get() {  
    // A null from provideUserInfo fails here with this message rather than later at the injection
    // site.
    return Preconditions.checkNotNull(
        module.provideUserInfo(provider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FriendRequestView> create(UserInfoModule2 module, Provider<UserInfoDialogPresenter> provider) {  
    return new UserInfoModuleProvideFactory(module, provider);
  }

  /**
   * Calls the module method directly, without the null check that get performs.
   */
  public static FriendRequestView proxyProvideUserInfo(UserInfoModule2 instance, UserInfoDialogPresenter presenter) {  
    return instance.provideUserInfo(presenter);
  }
}

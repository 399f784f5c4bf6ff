/*
 * Dagger factory that turns a ShareFriendPresenter into a ShareContract.Presenter through
 * ShareModule.provideShareOperator. Each get requests a presenter from operatorProvider, passes it
 * to the module and rejects a null result.
 */
package com.vallevo.livestreaming.ui.share.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.vallevo.livestreaming.ui.share.ShareFriendPresenter;
import com.vallevo.livestreaming.ui.share.mvp.ShareContract;

import javax.inject.Provider;

public final class ShareOperatorProvider implements Factory<ShareContract.Presenter> {
  private final ShareModule module;
  private final Provider<ShareFriendPresenter> operatorProvider;

  public ShareOperatorProvider(ShareModule module, Provider<ShareFriendPresenter> operatorProvider) {
    assert module != null;
    this.module = module;
    assert operatorProvider != null;
    this.operatorProvider = operatorProvider;
  }

  @Override
  public ShareContract.Presenter get() {  
    return provideShareOperator();
  }

  /**
   * checkNotNull throws NullPointerException with the quoted message if the module method returns
   * null.
   */
  public ShareContract.Presenter provideShareOperator() {  
    return Preconditions.checkNotNull(
        module.provideShareOperator(operatorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShareContract.Presenter> create(ShareModule module, Provider<ShareFriendPresenter> operatorProvider) {  
    return new ShareOperatorProvider(module, operatorProvider);
  }

  /** Proxies {@link ShareModule#provideShareOperator(ShareFriendPresenter)}. */
  public static ShareContract.Presenter provideShareOperator(ShareModule instance, ShareFriendPresenter operator) {  
    // Unlike the instance method above, this static proxy skips the null check and uses the
    // presenter it is given instead of asking a provider.
    return instance.provideShareOperator(operator);
  }
}

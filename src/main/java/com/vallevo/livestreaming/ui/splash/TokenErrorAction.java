/*
 * Rx error callback for the token request: casts the received object to Throwable and passes it to
 * SplashPresenter.onTokenError.
 */
package com.vallevo.livestreaming.ui.splash;

import rx.functions.Action1;

final class TokenErrorAction implements Action1 {
  private final SplashPresenter presenter;

  private TokenErrorAction(SplashPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(SplashPresenter presenter) {
    return new TokenErrorAction(presenter);
  }

  @Override
  public void call(Object o) {
    presenter.onTokenError((Throwable) o);
  }
}

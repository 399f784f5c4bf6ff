/*
 * Rx error callback for the latest-version request: casts the received object to Throwable and
 * hands it to SplashPresenter.onVersionError.
 */
package com.vallevo.livestreaming.ui.splash;

import rx.functions.Action1;

final class ErrorAction implements Action1 {
  private final SplashPresenter presenter;

  private ErrorAction(SplashPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(SplashPresenter presenter) {
    return new ErrorAction(presenter);
  }

  @Override
  public void call(Object o) {
    presenter.onVersionError((Throwable) o);
  }
}

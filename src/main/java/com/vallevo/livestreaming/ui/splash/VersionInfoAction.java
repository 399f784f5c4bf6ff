/*
 * Rx success callback for the latest-version request: casts the received object to VersionInfo and
 * passes it to onVersionLoaded, which decides whether to force an update.
 */
package com.vallevo.livestreaming.ui.splash;

import com.vallevo.livestreaming.model.common.VersionInfo;

import rx.functions.Action1;

final class VersionInfoAction implements Action1 {
  private final SplashPresenter presenter;

  private VersionInfoAction(SplashPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(SplashPresenter presenter) {
    return new VersionInfoAction(presenter);
  }

  @Override
  public void call(Object o) {
    presenter.onVersionLoaded((VersionInfo) o);
  }
}

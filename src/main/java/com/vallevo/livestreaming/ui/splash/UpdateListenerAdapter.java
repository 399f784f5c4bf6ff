/*
 * Update listener that SplashPresenter.checkUpdate registers before starting the check; it
 * forwards the status code and response unchanged to onUpdateReturned, where status 0 shows the
 * update dialog.
 */
package com.vallevo.livestreaming.ui.splash;

import com.xiaomi.market.sdk.UpdateResponse;
import com.xiaomi.market.sdk.XiaomiUpdateListener;

final class UpdateListenerAdapter implements XiaomiUpdateListener {
  private final SplashPresenter presenter;

  private UpdateListenerAdapter(SplashPresenter presenter) {
    this.presenter = presenter;
  }

  public static XiaomiUpdateListener create(SplashPresenter presenter) {
    return new UpdateListenerAdapter(presenter);
  }

  @Override
  public void onUpdateReturned(int arg1, UpdateResponse arg2) {
    presenter.onUpdateReturned(arg1, arg2);
  }
}

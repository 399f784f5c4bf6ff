/*
 * Rx success callback for the token request: keeps the Self captured when handleSelf subscribed
 * and passes it, with the received object cast to YLToken, to SplashPresenter.onTokenChecked.
 */
package com.vallevo.livestreaming.ui.splash;

import com.vallevo.livestreaming.model.auth.YLToken;
import com.vallevo.livestreaming.model.user_info.types.Self;

import rx.functions.Action1;

final class TokenAction implements Action1 {
  private final SplashPresenter presenter;
  private final Self self;

  private TokenAction(SplashPresenter presenter, Self self) {
    this.presenter = presenter;
    this.self = self;
  }

  public static Action1 create(SplashPresenter presenter, Self self) {
    return new TokenAction(presenter, self);
  }

  @Override
  public void call(Object o) {
    presenter.onTokenChecked(self, (YLToken) o);
  }
}

/*
 * An RxJava Action1 used as an error handler: it casts the emitted value to Throwable and hands it
 * to WithdrawPresenter.onWithdrawError.
 */
package com.vallevo.livestreaming.ui.withdraw;


import rx.functions.Action1;

final class WithdrawErrorAction implements Action1 {
  private final WithdrawPresenter presenter;

  private WithdrawErrorAction(WithdrawPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(WithdrawPresenter presenter) {
    return new WithdrawErrorAction(presenter);
  }

  @Override
  public void call(Object error) {
    presenter.onWithdrawError((Throwable) error);
  }
}

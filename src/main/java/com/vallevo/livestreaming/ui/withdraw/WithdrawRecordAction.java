/*
 * An RxJava Action1 for the success path: it casts each emitted value to WithdrawRecord and passes
 * it to WithdrawPresenter.onWithdrawSuccess, throwing ClassCastException on any other type.
 */
package com.vallevo.livestreaming.ui.withdraw;

import com.vallevo.livestreaming.model.legacy.user.money.WithdrawRecord;


import rx.functions.Action1;

final class WithdrawRecordAction implements Action1 {
  private final WithdrawPresenter presenter;

  private WithdrawRecordAction(WithdrawPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(WithdrawPresenter presenter) {
    return new WithdrawRecordAction(presenter);
  }

  @Override
  public void call(Object record) {
    presenter.onWithdrawSuccess((WithdrawRecord) record);
  }
}

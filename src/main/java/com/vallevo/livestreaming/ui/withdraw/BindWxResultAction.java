/*
 * Rx action that casts each emitted item to a Pair and passes it to the presenter's
 * onBindWxResult. It expects the Pair built by BindWxAccountMapper.
 */
package com.vallevo.livestreaming.ui.withdraw;

import android.support.v4.util.Pair;

import rx.functions.Action1;

final class BindWxResultAction implements Action1 {
  private final BindWxPresenter presenter;

  private BindWxResultAction(BindWxPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void call(Object result) {
    presenter.onBindWxResult((Pair) result);
  }

  public static Action1 create(BindWxPresenter presenter) {
    return new BindWxResultAction(presenter);
  }
}

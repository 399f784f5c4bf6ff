/*
 * An RxJava Action1 that casts each emitted value to CharSequence and hands it to
 * WithdrawInputFragment.onAmountTextChanged; any other type throws ClassCastException.
 */
package com.vallevo.livestreaming.ui.withdraw;


import rx.functions.Action1;

final class InputTextAction implements Action1 {
  private final WithdrawInputFragment fragment;

  private InputTextAction(WithdrawInputFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(WithdrawInputFragment fragment) {
    return new InputTextAction(fragment);
  }

  @Override
  public void call(Object text) {
    fragment.onAmountTextChanged((CharSequence) text);
  }
}

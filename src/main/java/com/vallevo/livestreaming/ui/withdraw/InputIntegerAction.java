/*
 * An RxJava Action1 that casts each emitted value to Integer and passes it to
 * WithdrawInputFragment.onImeActionDone; a non-Integer value throws ClassCastException.
 */
package com.vallevo.livestreaming.ui.withdraw;


import rx.functions.Action1;

final class InputIntegerAction implements Action1 {
  private final WithdrawInputFragment fragment;

  private InputIntegerAction(WithdrawInputFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(WithdrawInputFragment fragment) {
    return new InputIntegerAction(fragment);
  }

  @Override
  public void call(Object value) {
    fragment.onImeActionDone((Integer) value);
  }
}

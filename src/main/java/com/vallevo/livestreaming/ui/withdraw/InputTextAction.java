package com.vallevo.livestreaming.ui.withdraw;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

/**
 * Forwards each emitted amount text to the fragment; the value must be a CharSequence.
 */
final class InputTextAction implements Action1 {
  private final WithdrawInputFragment fragment;

  private InputTextAction(WithdrawInputFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(WithdrawInputFragment fragment) {
    return new InputTextAction(fragment);
  }

  @Override
  @LambdaForm$Hidden
  public void call(Object text) {
    fragment.onAmountTextChanged((CharSequence) text);
  }
}

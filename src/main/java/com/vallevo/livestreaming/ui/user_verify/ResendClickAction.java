/*
 * Rx action that sends each click on the countdown text to VerifyPhoneFragment.onResendClick,
 * which requests a new code only if the phone is valid.
 */
package com.vallevo.livestreaming.ui.user_verify;


import rx.functions.Action1;

final class ResendClickAction implements Action1 {
  private final VerifyPhoneFragment fragment;

  private ResendClickAction(VerifyPhoneFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(VerifyPhoneFragment fragment) {
    return new ResendClickAction(fragment);
  }

  @Override
  public void call(Object o1) {
    fragment.onResendClick((Void) o1);
  }
}

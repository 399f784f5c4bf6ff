/*
 * Rx action that applies each Boolean from the phone-validity stream to the countdown control
 * through VerifyPhoneFragment.setResendEnabled.
 */
package com.vallevo.livestreaming.ui.user_verify;


import rx.functions.Action1;

final class ResendEnabledAction implements Action1 {
  private final VerifyPhoneFragment fragment;

  private ResendEnabledAction(VerifyPhoneFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(VerifyPhoneFragment fragment) {
    return new ResendEnabledAction(fragment);
  }

  @Override
  public void call(Object o1) {
    // A null item would fail when the fragment unboxes it for setEnabled.
    fragment.setResendEnabled((Boolean) o1);
  }
}

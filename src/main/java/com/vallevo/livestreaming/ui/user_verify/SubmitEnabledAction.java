/*
 * Rx action that applies each form-validity Boolean to the submit text through
 * VerifyPhoneFragment.setSubmitEnabled.
 */
package com.vallevo.livestreaming.ui.user_verify;


import rx.functions.Action1;

final class SubmitEnabledAction implements Action1 {
  private final VerifyPhoneFragment fragment;

  private SubmitEnabledAction(VerifyPhoneFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(VerifyPhoneFragment fragment) {
    return new SubmitEnabledAction(fragment);
  }

  @Override
  public void call(Object o1) {
    // onCodeImeAction reads this enabled state, so it also decides whether the keyboard can
    // submit.
    fragment.setSubmitEnabled((Boolean) o1);
  }
}

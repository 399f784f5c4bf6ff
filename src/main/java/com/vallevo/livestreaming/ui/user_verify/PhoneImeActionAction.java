/*
 * Rx action that feeds each editor action id from the phone field into
 * VerifyPhoneFragment.onPhoneImeAction.
 */
package com.vallevo.livestreaming.ui.user_verify;


import rx.functions.Action1;

final class PhoneImeActionAction implements Action1 {
  private final VerifyPhoneFragment fragment;

  private PhoneImeActionAction(VerifyPhoneFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(VerifyPhoneFragment fragment) {
    return new PhoneImeActionAction(fragment);
  }

  @Override
  public void call(Object o1) {
    // The fragment requests a code only for IME_ACTION_DONE with a valid number.
    fragment.onPhoneImeAction((Integer) o1);
  }
}

/*
 * Combining function that turns the latest country and phone text into a Boolean through
 * VerifyPhoneFragment.isPhoneValid, which enables or disables the resend control.
 */
package com.vallevo.livestreaming.ui.user_verify;

import com.vallevo.livestreaming.ui.login.Country;


import rx.functions.Func2;

final class PhoneCodeValidityFunc implements Func2 {
  private final VerifyPhoneFragment fragment;

  private PhoneCodeValidityFunc(VerifyPhoneFragment fragment) {
    this.fragment = fragment;
  }

  public static Func2 create(VerifyPhoneFragment fragment) {
    return new PhoneCodeValidityFunc(fragment);
  }

  @Override
  public Object call(Object o1, Object o2) {
    // The order is country, then phone, matching the combineLatest call in setupViews.
    return fragment.isPhoneValid((Country) o1, (CharSequence) o2);
  }
}

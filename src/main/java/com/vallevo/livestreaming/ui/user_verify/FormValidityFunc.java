/*
 * Combining function for the verify form: given the latest country, phone text and code text, it
 * returns VerifyPhoneFragment.isFormValid, which drives whether the submit text is enabled.
 */
package com.vallevo.livestreaming.ui.user_verify;

import com.vallevo.livestreaming.ui.login.Country;

import rx.functions.Func3;


final class FormValidityFunc implements Func3 {
  private final VerifyPhoneFragment fragment;

  private FormValidityFunc(VerifyPhoneFragment fragment) {
    this.fragment = fragment;
  }

  public static Func3 create(VerifyPhoneFragment fragment) {
    return new FormValidityFunc(fragment);
  }

  @Override
  public Object call(Object o1, Object o2, Object o3) {
    // The order matters: combineLatest must supply the country, then the phone, then the code.
    return fragment.isFormValid((Country) o1, (CharSequence) o2, (CharSequence) o3);
  }
}

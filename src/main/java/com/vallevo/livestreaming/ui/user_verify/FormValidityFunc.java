package com.vallevo.livestreaming.ui.user_verify;

import com.vallevo.livestreaming.ui.login.Country;


/**
 * Three-way combiner for the submit form. The argument order must be country, phone, code to match
 * the casts.
 */
final class FormValidityFunc implements rx.d.r {
  private final VerifyPhoneFragment fragment;

  private FormValidityFunc(VerifyPhoneFragment fragment) {
    this.fragment = fragment;
  }

  public static rx.d.r create(VerifyPhoneFragment fragment) {
    return new FormValidityFunc(fragment);
  }

  @Override
  public Object a(Object o1, Object o2, Object o3) {
    return fragment.isFormValid((Country) o1, (CharSequence) o2, (CharSequence) o3);
  }
}

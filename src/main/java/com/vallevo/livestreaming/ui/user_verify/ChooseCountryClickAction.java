/*
 * Rx action that passes each click item to VerifyPhoneFragment.onChooseCountryClick, which opens
 * the country picker.
 */
package com.vallevo.livestreaming.ui.user_verify;


import rx.functions.Action1;

final class ChooseCountryClickAction implements Action1 {
  private final VerifyPhoneFragment fragment;

  private ChooseCountryClickAction(VerifyPhoneFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(VerifyPhoneFragment fragment) {
    return new ChooseCountryClickAction(fragment);
  }

  @Override
  public void call(Object o1) {
    // The item must be null or a Void; any other type throws ClassCastException.
    fragment.onChooseCountryClick((Void) o1);
  }
}

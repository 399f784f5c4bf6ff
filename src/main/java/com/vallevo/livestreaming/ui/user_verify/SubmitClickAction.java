/*
 * Rx action that turns each click on the submit text into VerifyPhoneFragment.onSubmitClick, which
 * sends the formatted phone and the typed code to the presenter.
 */
package com.vallevo.livestreaming.ui.user_verify;


import rx.functions.Action1;

final class SubmitClickAction implements Action1 {
  private final VerifyPhoneFragment fragment;

  private SubmitClickAction(VerifyPhoneFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(VerifyPhoneFragment fragment) {
    return new SubmitClickAction(fragment);
  }

  @Override
  public void call(Object o1) {
    fragment.onSubmitClick((Void) o1);
  }
}

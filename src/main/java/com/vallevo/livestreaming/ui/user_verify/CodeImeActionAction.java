/*
 * Rx action that hands each editor action id from the code field to
 * VerifyPhoneFragment.onCodeImeAction.
 */
package com.vallevo.livestreaming.ui.user_verify;


import rx.functions.Action1;

final class CodeImeActionAction implements Action1 {
  private final VerifyPhoneFragment fragment;

  private CodeImeActionAction(VerifyPhoneFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(VerifyPhoneFragment fragment) {
    return new CodeImeActionAction(fragment);
  }

  @Override
  public void call(Object o1) {
    // Items must be Integer ids; the fragment unboxes them, so a null item would throw there.
    fragment.onCodeImeAction((Integer) o1);
  }
}

/*
 * Routes a link tap in the help text to VerifyPhoneFragment.onHelpClick, which shows the
 * voice-code dialog.
 */
package com.vallevo.livestreaming.ui.user_verify;

import com.vallevo.livestreaming.utils.view.AutoLinkStyleTextView;


final class HelpTextClickCallback implements AutoLinkStyleTextView.OnLinkClickListener {
  private final VerifyPhoneFragment fragment;

  private HelpTextClickCallback(VerifyPhoneFragment fragment) {
    this.fragment = fragment;
  }

  public static AutoLinkStyleTextView.OnLinkClickListener create(VerifyPhoneFragment fragment) {
    return new HelpTextClickCallback(fragment);
  }

  @Override
  public void onLinkClick(int i1) {
    // The link index is passed through, but the fragment does not read it, so every link acts the
    // same.
    fragment.onHelpClick(i1);
  }
}

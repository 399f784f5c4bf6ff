/*
 * Link listener for an AutoLinkStyleTextView that passes the int it receives in onLinkClick
 * unchanged to the fragment's onPrivacyClick, leaving the meaning of that number to the fragment.
 */
package com.vallevo.livestreaming.ui.login;

import com.vallevo.livestreaming.utils.view.AutoLinkStyleTextView;

final class PrivacyLinkClickListener implements AutoLinkStyleTextView.OnLinkClickListener {
    private final LoginWithPhoneCheckVerifyCodeFragment fragment;

    private PrivacyLinkClickListener(LoginWithPhoneCheckVerifyCodeFragment fragment) {
        this.fragment = fragment;
    }

    public static AutoLinkStyleTextView.OnLinkClickListener create(LoginWithPhoneCheckVerifyCodeFragment fragment) {
        return new PrivacyLinkClickListener(fragment);
    }

    @Override public void onLinkClick(int p1) {
        fragment.onPrivacyClick(p1);
    }
}

/*
 * Bridges AutoLinkStyleTextView link clicks to LoginWithPhoneCheckPhoneFragment by forwarding the
 * index of the clicked link unchanged to onTermsClick; no mapping or bounds check on the index
 * happens here.
 */
package com.vallevo.livestreaming.ui.login;

import com.vallevo.livestreaming.utils.view.AutoLinkStyleTextView;

final class LoginPhoneLinkListener implements AutoLinkStyleTextView.OnLinkClickListener {

    private final LoginWithPhoneCheckPhoneFragment fragment;

    private LoginPhoneLinkListener(LoginWithPhoneCheckPhoneFragment fragment) {
        this.fragment = fragment;
    }

    public static AutoLinkStyleTextView.OnLinkClickListener create(LoginWithPhoneCheckPhoneFragment fragment) {
        return new LoginPhoneLinkListener(fragment);
    }

    @Override
    public void onLinkClick(int index) {
        fragment.onTermsClick(index);
    }
}

/*
 * Link listener that passes the int from onLinkClick unchanged to the fragment's onVoiceCodeClick,
 * leaving the meaning of the value to the fragment; each instance is tied to one fragment.
 */
package com.vallevo.livestreaming.ui.login;

import com.vallevo.livestreaming.utils.view.AutoLinkStyleTextView;

final class VoiceCodeLinkClickListener implements AutoLinkStyleTextView.OnLinkClickListener {
    private final LoginWithPhoneCheckVerifyCodeFragment fragment;

    private VoiceCodeLinkClickListener(LoginWithPhoneCheckVerifyCodeFragment fragment) {
        this.fragment = fragment;
    }

    public static AutoLinkStyleTextView.OnLinkClickListener create(LoginWithPhoneCheckVerifyCodeFragment fragment) {
        return new VoiceCodeLinkClickListener(fragment);
    }

    @Override public void onLinkClick(int p1) {
        fragment.onVoiceCodeClick(p1);
    }
}

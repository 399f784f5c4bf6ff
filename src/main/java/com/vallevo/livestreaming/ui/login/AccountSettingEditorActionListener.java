/*
 * Adapts an AccountSettingFragment to TextView.OnEditorActionListener by forwarding each editor
 * action, with its view, action id and key event, to the fragment's onEditorAction and returning
 * the fragment's boolean unchanged to the TextView.
 */
package com.vallevo.livestreaming.ui.login;

import android.view.KeyEvent;
import android.widget.TextView;

final class  AccountSettingEditorActionListener implements TextView.OnEditorActionListener {

    private final AccountSettingFragment fragment;

    private AccountSettingEditorActionListener(AccountSettingFragment fragment) {
        this.fragment = fragment;
    }

    public static TextView.OnEditorActionListener create(AccountSettingFragment fragment) {
        return new AccountSettingEditorActionListener(fragment);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return fragment.onEditorAction(v, actionId, event);
    }
}

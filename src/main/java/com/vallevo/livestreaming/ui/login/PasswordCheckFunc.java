/*
 * Func1 that maps its input to true when PhoneNumberUtils.formatMobile, given the input and the
 * text captured at create time, returns a non-null, non-empty result, and to false otherwise.
 */
package com.vallevo.livestreaming.ui.login;

import android.text.TextUtils;

import com.vallevo.common.utils.h.PhoneNumberUtils;

import rx.functions.Func1;

final class PasswordCheckFunc implements Func1<String, Boolean> {

    private final String text;

    private PasswordCheckFunc(String text) {
        this.text = text;
    }

    public static Func1<String, Boolean> create(String text) {
        return new PasswordCheckFunc(text);
    }

    @Override
    public Boolean call(String s) {
        return !TextUtils.isEmpty(PhoneNumberUtils.formatMobile(s, text));
    }
}

/*
 * View contract for the verification detail form: per-field errors, clearing errors, enabling
 * fields, free-text messages, and a callback for passed verification.
 */
package com.vallevo.livestreaming.ui.user_verify.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface VerifyDetailView extends MvpView {

    void showPhoneError();

    void showIdError();

    void onVerifyPassed();

    void showEmailError();

    void setFieldsEnabled(boolean enabled, boolean time_enabled);

    void clearErrors();

    void showMessage(String message);
}

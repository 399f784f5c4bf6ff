package com.vallevo.livestreaming.ui.bonushistory.mvp;

import android.support.annotation.StringRes;

import com.vallevo.common.base.ProgressView;

public interface BindWeiXinView extends ProgressView {

    /**
     * Takes a string resource id, so the view resolves the text itself.
     */
    void showMessage(@StringRes int message);

    void showBindingProgress();

    void onBindSuccess();

    /**
     * Separate from showBindFailure, so the too-many-accounts case gets its own hint.
     */
    void showTooManyAccountsHint();

    /**
     * accountOrWxError is true when the server refused the account, false when the WeChat
     * authorization itself failed.
     */
    void showBindFailure(boolean accountOrWxError);
}

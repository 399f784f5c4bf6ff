package com.vallevo.livestreaming.ui.login;

import com.vallevo.livestreaming.model.user_info.types.Self;

import rx.functions.Func1;


/**
 * Rx mapper that turns a Self into the result of presenter.bindWeiboUser, using the loginResult
 * captured at creation.
 */
final class WeiboBindFunc implements Func1 {
    private final LoginPresenterImpl presenter;
    private final me.shaohui.shareutil.login.LoginResult loginResult;

    private WeiboBindFunc(LoginPresenterImpl presenter, me.shaohui.shareutil.login.LoginResult loginResult) {
        this.presenter = presenter;
        this.loginResult = loginResult;
    }

    /**
     * Each instance binds every emitted user against the one login result passed here, so a new
     * login needs a new instance.
     */
    public static Func1 create(LoginPresenterImpl presenter, me.shaohui.shareutil.login.LoginResult loginResult) {
        return new WeiboBindFunc(presenter, loginResult);
    }

    @Override
    public Object call(Object value) {
        // A value that is not a Self throws ClassCastException.
        return presenter.bindWeiboUser(loginResult, (Self) value);
    }
}

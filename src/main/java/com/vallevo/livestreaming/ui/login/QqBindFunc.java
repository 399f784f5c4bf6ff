/*
 * Func1 that, for each Self, calls LoginPresenterImpl.bindQqUser with the share-login result
 * captured at create time and returns whatever bindQqUser returns. create returns a raw Func1, so
 * the caller's generic types are not checked against Self and Object.
 */
package com.vallevo.livestreaming.ui.login;

import com.vallevo.livestreaming.model.user_info.types.Self;

import rx.functions.Func1;

final class QqBindFunc implements Func1<Self, Object> {

    private final LoginPresenterImpl presenter;

    private final me.shaohui.shareutil.login.LoginResult shareHandler;

    private QqBindFunc(LoginPresenterImpl presenter, me.shaohui.shareutil.login.LoginResult shareHandler) {
        this.presenter = presenter;
        this.shareHandler = shareHandler;
    }

    public static Func1 create(LoginPresenterImpl presenter, me.shaohui.shareutil.login.LoginResult shareHandler) {
        return new QqBindFunc(presenter, shareHandler);
    }

    @Override
    public Object call(Self self) {
        return presenter.bindQqUser(shareHandler, self);
    }
}

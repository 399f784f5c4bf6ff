// Stand-in for ShareUtil by shaohui (me.shaohui.shareutil.login.LoginListener, not served by Maven
// Central): told the outcome of LoginUtil.login.
package me.shaohui.shareutil.login;

import me.shaohui.shareutil.login.result.BaseToken;

public abstract class LoginListener {

    public abstract void loginSuccess(LoginResult result);

    public void beforeFetchUserInfo(BaseToken token) {
    }

    public abstract void loginFailure(Exception e);

    public abstract void loginCancel();
}

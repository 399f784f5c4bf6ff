// Stand-in for ShareUtil by shaohui (me.shaohui.shareutil.login.LoginResult, not served by Maven Central):
// what a third-party login hands back: the platform (1 QQ, 3 WeChat, 5 Weibo), the token and, when
// the profile was fetched, the user info.
package me.shaohui.shareutil.login;

import me.shaohui.shareutil.login.result.BaseToken;
import me.shaohui.shareutil.login.result.BaseUser;

public class LoginResult {

    private BaseToken mToken;

    private BaseUser mUserInfo;

    private int mPlatform;

    public LoginResult(int platform, BaseToken token) {
        mPlatform = platform;
        mToken = token;
    }

    public LoginResult(int platform, BaseToken token, BaseUser userInfo) {
        mPlatform = platform;
        mToken = token;
        mUserInfo = userInfo;
    }

    public int getPlatform() {
        return mPlatform;
    }

    public BaseToken getToken() {
        return mToken;
    }

    public BaseUser getUserInfo() {
        return mUserInfo;
    }
}

// Stand-in for ShareUtil by shaohui (me.shaohui.shareutil.LoginUtil, not served by Maven Central).
// Sign-in is plain and offline: no third-party app or server is asked. The authorization the platform would
// grant is read from system properties (a device setting):
//   shareutil.login.access_token, shareutil.login.openid, shareutil.login.nickname,
//   shareutil.login.head_image_url, shareutil.login.sex (0 unknown, 1 male, 2 female).
// With an access token set, the listener gets the token (and, when the profile is fetched, the user info)
// as LoginResult; with none set, the login fails.
package me.shaohui.shareutil;

import android.content.Context;
import android.text.TextUtils;

import me.shaohui.shareutil.login.LoginListener;
import me.shaohui.shareutil.login.LoginResult;
import me.shaohui.shareutil.login.result.BaseToken;
import me.shaohui.shareutil.login.result.BaseUser;

public class LoginUtil {

    public static final String PROPERTY_PREFIX = "shareutil.login.";

    private LoginUtil() {
    }

    public static void login(Context context, int platform, LoginListener listener) {
        login(context, platform, listener, true);
    }

    /**
     * This stub never calls loginCancel. In the library, the listener hears it when the user backs
     * out of the platform's sign-in.
     */
    public static void login(Context context, int platform, LoginListener listener, boolean fetchUserInfo) {
        String accessToken = System.getProperty(PROPERTY_PREFIX + "access_token");
        if (TextUtils.isEmpty(accessToken)) {
            listener.loginFailure(new Exception("no authorization granted for platform " + platform));
            return;
        }
        BaseToken token = new BaseToken();
        token.setAccessToken(accessToken);
        token.setOpenid(System.getProperty(PROPERTY_PREFIX + "openid"));
        if (!fetchUserInfo) {
            listener.loginSuccess(new LoginResult(platform, token));
            return;
        }
        listener.beforeFetchUserInfo(token);
        BaseUser user = new BaseUser();
        user.setOpenId(token.getOpenid());
        user.setNickname(System.getProperty(PROPERTY_PREFIX + "nickname"));
        String avatar = System.getProperty(PROPERTY_PREFIX + "head_image_url");
        user.setHeadImageUrl(avatar);
        user.setHeadImageUrlLarge(avatar);
        try {
            user.setSex(Integer.parseInt(System.getProperty(PROPERTY_PREFIX + "sex", "0")));
        } catch (NumberFormatException e) {
            user.setSex(0);
        }
        listener.loginSuccess(new LoginResult(platform, token, user));
    }
}

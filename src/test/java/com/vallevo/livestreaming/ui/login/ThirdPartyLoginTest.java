/*
 * Logs in through LoginActivity's third-party buttons under the zh-rCN configuration. Each
 * platform's app is marked installed in the shadow package manager, and its grant is supplied as
 * shareutil.login.* system properties that loginWith sets and reset clears. The tests then check
 * the account the servers create or reuse, the notices shown when an app is absent or grants
 * nothing, and a phone binding that lets the third-party account later sign in with a password.
 * LoginScreens helpers open the screen, find the current step fragment, type, tap and wait for
 * toasts or for home.
 */
package com.vallevo.livestreaming.ui.login;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.afollestad.materialdialogs.MaterialDialog;
import com.hyphenate.chat.EMClient;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.AppGraph;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.model.user_info.types.Self;
import com.vallevo.standin.ApiServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static com.vallevo.livestreaming.app.AppGraph.await;
import static com.vallevo.livestreaming.ui.login.LoginScreens.entersHome;
import static com.vallevo.livestreaming.ui.login.LoginScreens.step;
import static com.vallevo.livestreaming.ui.login.LoginScreens.string;
import static com.vallevo.livestreaming.ui.login.LoginScreens.tap;
import static com.vallevo.livestreaming.ui.login.LoginScreens.toasted;
import static com.vallevo.livestreaming.ui.login.LoginScreens.type;
import static com.vallevo.livestreaming.ui.login.LoginScreens.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Third-party login (WeChat / QQ / Weibo through ShareUtil, whose grant is read from the
 * shareutil.login.* properties), and the phone a third-party account binds and later sets a password for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class ThirdPartyLoginTest {

    @BeforeClass
    public static void startServers() throws Exception {
        AppGraph.startServers();
    }

    @AfterClass
    public static void stopServers() {
        AppGraph.stopServers();
    }

    /**
     * Signs out and drops the four grant properties that loginWith sets, so a grant from one test
     * never logs in the next.
     */
    @After
    public void reset() {
        EMClient.getInstance().logout(true);
        for (String key : new String[]{"access_token", "openid", "nickname", "head_image_url"}) {
            System.clearProperty("shareutil.login." + key);
        }
    }

    @Test
    public void weChatLoginMakesAnAccountWithTheWeChatAvatar() throws Exception {
        // A fresh openid, so this login creates the account.
        Self self = loginWith(R.id.mLlLoginWithWeChat, "com.tencent.mm", "wx-open-1");
        assertEquals("wx-open-1", self.weixin_id());
        // New account: the WeChat picture, fetched and uploaded, became its avatar.
        String avatar = AppGraph.call("GET", "users/" + self.uid(), false, null).getAsJsonObject()
                .get("avatar_url").getAsString();
        // The grant's picture URL lies under static/, so a URL with this path segment shows the
        // avatar now lives on the server.
        assertTrue(avatar, avatar.contains("/media/headimgs/"));

        // The same WeChat account logs in to the same account again.
        EMClient.getInstance().logout(true);
        // The same openid after sign-out must give the same uid, so the server found the existing
        // account instead of creating another.
        assertEquals(self.uid(), loginWith(R.id.mLlLoginWithWeChat, "com.tencent.mm", "wx-open-1").uid());
    }

    @Test
    public void qqAndWeiboNeedTheirAppAndAGrant() {
        // QQ is not installed: a notice, no login.
        LoginActivity login = LoginScreens.open();
        LoginFragment start = step(login, LoginFragment.class);
        view(start, R.id.mLlLoginWithQQ).performClick();
        MaterialDialog notice = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(string(R.string.share_app_not_install), notice.getContentView().getText().toString());

        // Weibo is installed but grants nothing.
        install("com.sina.weibo");
        await("a frame", () -> true); // the buttons take one tap a frame
        view(start, R.id.mLlLoginWithWeibo).performClick();
        toasted(R.string.auth_deny);
        assertNull(shadowOf(login).peekNextStartedActivity());
        // A uid of zero or below means no one is signed in.
        assertTrue(ValleVoApp.selfUid() <= 0);

        // Passing null sets no openid property, which reset has cleared, so this grant carries
        // none and still yields a new account.
        Self weibo = loginWith(R.id.mLlLoginWithWeibo, "com.sina.weibo", null);
        assertTrue(weibo.uid() > 0);
        assertTrue(weibo.is_new());
    }

    @Test
    public void aWeChatAccountBindsAPhoneAndLaterSetsAPassword() throws Exception {
        Self self = loginWith(R.id.mLlLoginWithWeChat, "com.tencent.mm", "wx-open-2");
        // taken belongs to another account; numbers carry the +86 prefix on the server, while the
        // phone field takes the local part.
        String taken = "+86" + AppGraph.newPhone();
        AppGraph.signUp(taken, "pass1234");
        String local = AppGraph.newPhone();
        String phone = "+86" + local;

        // The bind step (LoginActivity.bindPhone): a phone of another account is refused before any code.
        LoginActivity login = LoginScreens.open();
        login.bindPhone();
        LoginWithPhoneCheckVerifyCodeFragment bind = step(login, LoginWithPhoneCheckVerifyCodeFragment.class);
        // substring(3) drops the three-character +86 prefix.
        type(bind, R.id.mEtPhoneNumber, taken.substring(3));
        tap(bind, R.id.mCountDownTextView);
        toasted(R.string.login_phone_already_bind);
        // No code was issued for the taken number, so the refusal came before any SMS.
        assertNull(ApiServer.smsCode(taken));

        type(bind, R.id.mEtPhoneNumber, local);
        Thread.sleep(1000); // the button takes one tap a second
        tap(bind, R.id.mCountDownTextView);
        // Codes are read back from ApiServer by the full prefixed number.
        await("sms code", () -> ApiServer.smsCode(phone) != null);
        type(bind, R.id.mEtCode, ApiServer.smsCode(phone));
        tap(bind, R.id.mTvSubmit);
        // Bound; the account still has no name, so the account setting step follows.
        step(login, AccountSettingFragment.class);
        // The bound phone is stored with its prefix and the uid is unchanged, so the binding went
        // to the same account.
        assertEquals(phone, ValleVoApp.selfInfo().phone());
        assertEquals(self.uid(), ValleVoApp.selfUid());

        // Signed out, the phone is registered without a password: the set-password step.
        ValleVoApp.getInstance().logout();
        LoginActivity again = LoginScreens.open();
        view(step(again, LoginFragment.class), R.id.mLlLoginWithPhone).performClick();
        LoginWithPhoneCheckPhoneFragment check = step(again, LoginWithPhoneCheckPhoneFragment.class);
        type(check, R.id.mEtPhoneNumber, local);
        tap(check, R.id.tv_login_with_phone_next);
        LoginWithPhoneCheckVerifyCodeFragment setPassword = step(again, LoginWithPhoneCheckVerifyCodeFragment.class);
        // The check-code step opens in purpose 2, the one this flow reaches for a phone without a
        // password.
        assertEquals(2, setPassword.mCheckCodePurpose);
        // The code arrives without tapping the countdown button, so this step sends it as it
        // opens.
        await("sms code", () -> ApiServer.smsCode(phone) != null);
        type(setPassword, R.id.mEtPassword, "wxpass12");
        type(setPassword, R.id.mEtCode, ApiServer.smsCode(phone));
        tap(setPassword, R.id.mTvSubmit);
        step(again, AccountSettingFragment.class);
        assertEquals(self.uid(), ValleVoApp.selfUid());
        // %2B is the form-encoded +, so this logs in with +86, the local number and the new
        // password, and expects a token.
        assertTrue(AppGraph.call("POST", "tokens", true, "phone_or_yolo_id=%2B86" + local + "&password=wxpass12")
                .getAsJsonObject().has("token"));
    }

    /** Logs in on a new login screen with the platform's button, its app installed and the grant given; ends at home. */
    private static Self loginWith(int button, String app, String openid) {
        // Installed before the screen opens so the button finds the app.
        install(app);
        // nanoTime gives each grant a token that differs from the previous login's.
        System.setProperty("shareutil.login.access_token", "token-" + System.nanoTime());
        if (openid != null) {
            System.setProperty("shareutil.login.openid", openid);
        }
        System.setProperty("shareutil.login.nickname", "Third Party");
        // The picture is served by the API server itself, so fetching it needs no outside network.
        System.setProperty("shareutil.login.head_image_url", ApiServer.get().baseUrl() + "static/avatar.png");
        LoginActivity login = LoginScreens.open();
        view(step(login, LoginFragment.class), button).performClick();
        // Waits for home; the token check below confirms a session was saved.
        entersHome(login);
        assertNotEquals("", ValleVoApp.token());
        return ValleVoApp.selfInfo();
    }

    private static void install(String packageName) {
        // Registered with the shadow package manager; applicationInfo carries the same package
        // name as the PackageInfo.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }
}

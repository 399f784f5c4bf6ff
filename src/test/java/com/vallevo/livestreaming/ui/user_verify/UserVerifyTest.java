package com.vallevo.livestreaming.ui.user_verify;

import android.app.Activity;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.vallevo.common.utils.prefs.PreferenceUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.AppGraph;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.model.user_info.types.ApiUser;
import com.vallevo.livestreaming.model.user_info.types.Self;
import com.vallevo.livestreaming.ui.bonushistory.MoneySupport;
import com.vallevo.livestreaming.ui.login.CountDownTextView;
import com.yongchun.library.view.ImageSelectorActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static com.vallevo.livestreaming.app.AppGraph.await;
import static com.vallevo.livestreaming.app.AppGraph.component;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Real-name verification (name, ID number, ID photo) and binding a phone (UserVerifyActivity). */
@RunWith(RobolectricTestRunner.class)
public class UserVerifyTest {

    @BeforeClass
    public static void startServers() throws Exception {
        AppGraph.startServers();
    }

    @AfterClass
    public static void stopServers() {
        AppGraph.stopServers();
    }

    @Before
    public void freshInstall() {
        PreferenceUtils.getPreferences().edit().clear().commit();
    }

    private static UserVerifyActivity open(int action) {
        return Robolectric.buildActivity(UserVerifyActivity.class,
                UserVerifyActivity.newInstance(AppGraph.app(), action)).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Fills the form and picks the ID photo with the image picker, as the user does. */
    private static void fillForm(UserVerifyActivity activity, String idNumber) throws Exception {
        ((EditText) activity.findViewById(R.id.mEtRealName)).setText("王五");
        ((EditText) activity.findViewById(R.id.mEtIdNumber)).setText(idNumber);
        assertFalse("no photo yet", activity.findViewById(R.id.mBtnApplyVerify).isEnabled());

        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        ImageIO.write(new BufferedImage(64, 40, BufferedImage.TYPE_INT_RGB), "jpg", new File(pictures, "id.jpg"));
        activity.findViewById(R.id.mVerifyImage).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        Activity picker = Robolectric.buildActivity(ImageSelectorActivity.class, pick.intent).setup().get();
        ListView list = MoneySupport.find(picker.getWindow().getDecorView(), ListView.class);
        list.performItemClick(list.getChildAt(0), 0, 0);
        shadowOf(activity).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertTrue(activity.findViewById(R.id.mBtnApplyVerify).isEnabled());
    }

    private static int serverStatus() throws Exception {
        JsonElement status = AppGraph.call("GET", "users/" + ValleVoApp.selfUid() + "/id_information", false, null);
        return status.getAsJsonObject().has("errcode") ? status.getAsJsonObject().get("errcode").getAsInt()
                : status.getAsJsonObject().get("status").getAsInt();
    }

    @Test
    public void sendsTheRealNameWithTheIdPhoto() throws Exception {
        AppGraph.signedInUser("verifier");
        UserVerifyActivity activity = open(UserVerifyActivity.ACTION_VERIFY_USER);
        fillForm(activity, MoneySupport.idNumber());

        activity.findViewById(R.id.mBtnApplyVerify).performClick();
        await("applied", () -> "已提交".equals(text(activity, R.id.mBtnApplyVerify)));
        assertFalse(activity.findViewById(R.id.mEtIdNumber).isEnabled());
        assertEquals(2, serverStatus());

        UserVerifyActivity list = open(UserVerifyActivity.ACTION_LIST);
        await("list shows verified", () -> "已认证".equals(text(list, R.id.status_verify_id)));
    }

    @Test
    public void aBadIdNumberIsRefusedAndTheFormStaysOpen() throws Exception {
        AppGraph.signedInUser("bad id");
        UserVerifyActivity list = open(UserVerifyActivity.ACTION_LIST);
        await("list shows not verified", () -> "未认证".equals(text(list, R.id.status_verify_id)));

        String good = MoneySupport.idNumber();
        UserVerifyActivity activity = open(UserVerifyActivity.ACTION_VERIFY_USER);
        fillForm(activity, good.substring(0, 17) + (good.charAt(17) == '1' ? '2' : '1'));
        activity.findViewById(R.id.mBtnApplyVerify).performClick();
        await("refused", () -> "网络不给力，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.findViewById(R.id.mEtIdNumber).isEnabled());
        assertEquals(20217, serverStatus());
    }

    @Test
    @Config(qualifiers = "zh-rCN")   // a phone in China: the form starts on +86
    public void bindsAPhoneToAWeChatAccount() throws Exception {
        JsonElement wx = AppGraph.call("POST", "tokens/weixin", true, "token=wx-token&openid=wx-" + System.nanoTime());
        Self self = Self.createFrom(component().gson().fromJson(wx, ApiUser.class));
        AppGraph.app().loginSuccess(self);
        String taken = AppGraph.newPhone();
        AppGraph.signUp("+86" + taken, "secret");   // the number as the app's sign-up screen sends it
        String phone = AppGraph.newPhone();
        UserVerifyActivity activity = open(UserVerifyActivity.ACTION_BIND_PHONE);
        CountDownTextView send = (CountDownTextView) activity.findViewById(R.id.mCountDownTextView);

        input(activity, R.id.mEtPhoneNumber, taken);
        send.performClick();
        await("phone taken", () -> "该手机号已被绑定".equals(ShadowToast.getTextOfLatestToast()));

        input(activity, R.id.mEtPhoneNumber, phone);
        Thread.sleep(1000);   // the screen takes one tap a second
        send.performClick();
        await("code sent", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        String code = com.vallevo.standin.ApiServer.smsCode("+86" + phone);
        input(activity, R.id.mEtCode, code.equals("0000") ? "1111" : "0000");
        activity.findViewById(R.id.mTvSubmit).performClick();
        await("wrong code", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        input(activity, R.id.mEtCode, code);
        Thread.sleep(1000);
        activity.findViewById(R.id.mTvSubmit).performClick();
        await("bound and closed", activity::isFinishing);
        assertTrue(AppGraph.call("GET", "users/" + self.uid(), false, null).getAsJsonObject()
                .get("formatted_phone").getAsString().endsWith(phone.substring(7)));
    }

    private static void input(Activity activity, int id, String text) {
        ((com.github.piasy.handywidgets.clearableedittext.ClearableEditText) activity.findViewById(id)).setText(text);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}

/*
 * Walks the phone login screen step by step, as a user would. Each test finds the current step
 * fragment through LoginScreens.step, types into its fields and taps its buttons. It then checks
 * the toasts, the local session and the API server's state. ApiServer exposes the SMS codes it
 * sent, keyed by the full international number. The device locale is zh-rCN, so the number field
 * starts in China and local numbers are prefixed with +86. Each test logs out of IM afterwards so
 * that later tests start without an IM session.
 */
package com.vallevo.livestreaming.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.AppGraph;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.model.user_info.types.Self;
import com.vallevo.livestreaming.ui.choosecountry.ChooseCountryActivity;
import com.vallevo.standin.ApiServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.vallevo.livestreaming.app.AppGraph.await;
import static com.vallevo.livestreaming.app.AppGraph.first;
import static com.vallevo.livestreaming.ui.login.LoginScreens.enabledAfterInput;
import static com.vallevo.livestreaming.ui.login.LoginScreens.entersHome;
import static com.vallevo.livestreaming.ui.login.LoginScreens.step;
import static com.vallevo.livestreaming.ui.login.LoginScreens.string;
import static com.vallevo.livestreaming.ui.login.LoginScreens.tap;
import static com.vallevo.livestreaming.ui.login.LoginScreens.toasted;
import static com.vallevo.livestreaming.ui.login.LoginScreens.type;
import static com.vallevo.livestreaming.ui.login.LoginScreens.view;
import static com.vallevo.livestreaming.ui.login.LoginScreens.wrongCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The phone login jobs on the login screen, as a user goes through its steps: the registration
 * check, sign-up with the SMS code, the account setting step, the password login's "forgot"
 * reset, and the country chooser. The device is in China (the local country the screens start with).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class PhoneLoginFlowTest {

    @BeforeClass
    public static void startServers() throws Exception {
        AppGraph.startServers();
    }

    @AfterClass
    public static void stopServers() {
        AppGraph.stopServers();
    }

    /**
     * Logging out of IM after each test keeps one test's login from satisfying the next test's
     * isLoggedInBefore check.
     */
    @After
    public void logoutIm() {
        EMClient.getInstance().logout(true);
    }

    @Test
    public void aNewPhoneSignsUpSetsItsNameAndEntersHome() throws Exception {
        String local = AppGraph.newPhone();
        // The screen takes the local part; the server and ApiServer.smsCode see it with the +86
        // prefix of the preset country.
        String phone = "+86" + local;
        LoginActivity login = LoginScreens.open();
        view(step(login, LoginFragment.class), R.id.mLlLoginWithPhone).performClick();

        LoginWithPhoneCheckPhoneFragment check = step(login, LoginWithPhoneCheckPhoneFragment.class);
        type(check, R.id.mEtPhoneNumber, "1390");
        // "1390" is too short to be a valid number; enabledAfterInput first waits past the field's
        // 200 ms debounce.
        assertFalse("an invalid number can't go on", enabledAfterInput(check, R.id.tv_login_with_phone_next));
        type(check, R.id.mEtPhoneNumber, local);
        tap(check, R.id.tv_login_with_phone_next);

        // A new number: the sign-up step, which sends the code at once.
        LoginWithPhoneCheckVerifyCodeFragment signUp = step(login, LoginWithPhoneCheckVerifyCodeFragment.class);
        // The sign-up step requests the code on its own, so the test waits until the server has
        // recorded one.
        await("sms code", () -> ApiServer.smsCode(phone) != null);
        toasted(R.string.request_verify_code_success);
        assertFalse("nothing typed yet", view(signUp, R.id.mTvSubmit).isEnabled());
        type(signUp, R.id.mEtPassword, "abc");
        type(signUp, R.id.mEtCode, ApiServer.smsCode(phone));
        // The code is correct here, so the disabled button shows that the three-character password
        // alone is rejected.
        assertFalse("3 characters are too few", view(signUp, R.id.mTvSubmit).isEnabled());

        // "收不到验证码？" offers the code by a phone call
        TextView help = (TextView) view(signUp, R.id.mTvGetHelp);
        ((Spanned) help.getText()).getSpans(0, help.length(), ClickableSpan.class)[0].onClick(help);
        // The help text's first clickable span opens a dialog offering the code by voice call.
        MaterialDialog voice = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(string(R.string.sms_verify_voice_message_dialog_content), voice.getContentView().getText().toString());
        voice.dismiss();

        type(signUp, R.id.mEtPassword, "pass1234");
        // wrongCode never returns the real code: it gives "2222" when the real one is "1111", and
        // "1111" otherwise.
        type(signUp, R.id.mEtCode, wrongCode(ApiServer.smsCode(phone)));
        tap(signUp, R.id.mTvSubmit);
        toasted(R.string.error_20213); // after the screen's own message
        assertTrue(ShadowToast.showedToast(string(R.string.login_with_phone_verify_code_error)));
        // After the rejected code no token is stored, so the user is not signed in.
        assertTrue(ValleVoApp.token() == null || ValleVoApp.token().isEmpty());

        type(signUp, R.id.mEtCode, ApiServer.smsCode(phone));
        Thread.sleep(1000); // the button takes one tap a second
        tap(signUp, R.id.mTvSubmit);

        // Signed up: the account setting step, which wants a name.
        AccountSettingFragment setting = step(login, AccountSettingFragment.class);
        // Sign-up has already stored the user's profile, including the full +86 number.
        Self self = ValleVoApp.selfInfo();
        assertEquals(phone, self.phone());
        EditText name = (EditText) view(setting, R.id.et_username);
        name.setText("   ");
        // A name of only spaces leaves the enter button disabled.
        assertFalse(view(setting, R.id.tv_enter).isEnabled());
        name.setText("a name far longer than twenty");
        // The long name enables the button but is refused on tapping, with two toasts.
        tap(setting, R.id.tv_enter);
        toasted(R.string.error_10012); // after the screen's own message
        assertTrue(ShadowToast.showedToast(string(R.string.user_home_set_username_illegal)));
        name.setText("New Star");
        tap(setting, R.id.tv_enter);

        entersHome(login);
        assertEquals("New Star", ValleVoApp.selfName());
        // Reads the user back from the API server to show the name was saved there too, not only
        // locally.
        JsonObject onServer = AppGraph.call("GET", "users/" + self.uid(), false, null).getAsJsonObject();
        assertEquals("New Star", onServer.get("username").getAsString());
        // Entering home also leaves the app logged in to IM.
        assertTrue(EMClient.getInstance().isLoggedInBefore());
    }

    @Test
    public void aForgottenPasswordIsResetWithTheSmsCode() throws Exception {
        String local = AppGraph.newPhone();
        String phone = "+86" + local;
        // The account gets a password and a name before the UI is used; with the name set, the
        // reset skips the account setting step.
        Self user = AppGraph.signUp(phone, "oldpass1");
        AppGraph.app().loginSuccess(user);
        first(AppGraph.userRepo().updateUsername(user.uid(), "forgetful"));
        // Logs out so that the login screen starts without a session.
        AppGraph.app().logout();

        LoginActivity login = LoginScreens.open();
        view(step(login, LoginFragment.class), R.id.mLlLoginWithPhone).performClick();
        LoginWithPhoneCheckPhoneFragment check = step(login, LoginWithPhoneCheckPhoneFragment.class);
        type(check, R.id.mEtPhoneNumber, local);
        tap(check, R.id.tv_login_with_phone_next);

        // Registered with a password: the password step, for this number.
        LoginWithPhoneCheckPasswordFragment password = step(login, LoginWithPhoneCheckPasswordFragment.class);
        // The password step shows the number with the country prefix.
        assertEquals(phone, ((TextView) view(password, R.id.mTvPhoneNumber)).getText().toString());
        type(password, R.id.mEtPassword, "wrongpass");
        tap(password, R.id.tv_login);
        toasted(R.string.error_20202);
        type(password, R.id.mEtPassword, "short");
        assertFalse("5 characters are too few", view(password, R.id.tv_login).isEnabled());
        // "forgot" leads to the same verify-code fragment class as sign-up, here used to reset the
        // password.
        view(password, R.id.tv_forget_password).performClick();

        LoginWithPhoneCheckVerifyCodeFragment reset = step(login, LoginWithPhoneCheckVerifyCodeFragment.class);
        await("sms code", () -> ApiServer.smsCode(phone) != null);
        type(reset, R.id.mEtPassword, "newpass1");
        type(reset, R.id.mEtCode, ApiServer.smsCode(phone));
        tap(reset, R.id.mTvSubmit);

        // The account has a name, so the reset logs straight in.
        entersHome(login);
        assertEquals(user.uid(), ValleVoApp.selfUid());
        // "%2B86" is the URL-encoded "+86"; the old password no longer gets a token, while the new
        // one does.
        assertTrue(AppGraph.call("POST", "tokens", true, "phone_or_yolo_id=%2B86" + local + "&password=oldpass1")
                .getAsJsonObject().get("token") == null);
        assertTrue(AppGraph.call("POST", "tokens", true, "phone_or_yolo_id=%2B86" + local + "&password=newpass1")
                .getAsJsonObject().has("token"));
    }

    @Test
    public void theChosenCountryDecidesWhichNumbersAreValid() throws Exception {
        LoginActivity login = LoginScreens.open();
        view(step(login, LoginFragment.class), R.id.mLlLoginWithPhone).performClick();
        LoginWithPhoneCheckPhoneFragment check = step(login, LoginWithPhoneCheckPhoneFragment.class);
        type(check, R.id.mEtPhoneNumber, "2015550123");
        // A number in US format fails the check while the country is China.
        assertFalse("not a Chinese mobile number", enabledAfterInput(check, R.id.tv_login_with_phone_next));

        view(check, R.id.ui_choose_country).performClick();
        // The chooser is started for a result, so its intent is taken from the started-for-result
        // record.
        Intent choose = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(ChooseCountryActivity.class.getName(), choose.getComponent().getClassName());

        // The chooser lists the countries; searching narrows the list, tapping one returns it.
        ChooseCountryActivity chooser = Robolectric.buildActivity(ChooseCountryActivity.class, choose).setup().get();
        RecyclerView list = (RecyclerView) chooser.findViewById(R.id.mRvCountries);
        // The full list has more than ten countries; the search below must narrow it to fewer.
        await("countries", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 10);
        ((EditText) chooser.findViewById(R.id.et_search_friends)).setText("美国");
        await("search", () -> list.getAdapter().getItemCount() < 10);
        // Measuring and laying out the list makes the RecyclerView create its row views so they
        // can be inspected.
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Clicks every visible row whose code is "+1"; the first click already finishes the
            // chooser with that country.
            if ("+1".equals(((TextView) list.getChildAt(i).findViewById(R.id.tv_country_code)).getText().toString())) {
                list.getChildAt(i).findViewById(R.id.mRlContainer).performClick();
            }
        }
        assertTrue(chooser.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        Intent chosen = shadowOf(chooser).getResultIntent();

        // Robolectric does not deliver the result itself, so the chooser's result intent is handed
        // to the login screen by hand.
        shadowOf(login).receiveResult(choose, Activity.RESULT_OK, chosen);
        assertTrue(((TextView) view(check, R.id.ui_choose_country)).getText().toString().contains("+1"));
        assertTrue("a US number", enabledAfterInput(check, R.id.tv_login_with_phone_next));
        tap(check, R.id.tv_login_with_phone_next);
        LoginWithPhoneCheckVerifyCodeFragment signUp = step(login, LoginWithPhoneCheckVerifyCodeFragment.class);
        // The code goes to the number with the +1 prefix, and none goes to the same digits under
        // +86.
        await("code to the US number", () -> ApiServer.smsCode("+12015550123") != null);
        assertNull(ApiServer.smsCode("+862015550123"));
        assertTrue(signUp.isResumed());
    }
}

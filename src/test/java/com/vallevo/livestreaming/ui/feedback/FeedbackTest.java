/*
 * Covers feedback in two screens against servers shared by the class. FeedBackActivity skips blank
 * text, clears the field after a send, lists sent messages, and shows them again in a new
 * instance; unsent text comes back as a draft, and newer typing survives a trip to the background.
 * The third test reaches feedback from the withdraw bind step: with the package installed and an
 * access token set in a system property, the bind tap offers feedback, and accepting it finishes
 * the withdraw screen and starts the feedback SDK's activity. Text sent there is listed on
 * reopening and saved with the user's yolo_id in local preferences.
 */
package com.vallevo.livestreaming.ui.feedback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.Button;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.sdk.android.feedback.impl.FeedbackActivity;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.AppGraph;
import com.vallevo.livestreaming.model.user_info.types.Self;
import com.vallevo.livestreaming.ui.bonushistory.MoneySupport;
import com.vallevo.livestreaming.ui.home.HomeActivity;
import com.vallevo.livestreaming.ui.withdraw.WithdrawActivity;
import com.vallevo.livestreaming.ui.withdraw.WithdrawActivityAutoBundle;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static com.vallevo.livestreaming.app.AppGraph.await;
import static com.vallevo.livestreaming.ui.bonushistory.MoneySupport.dialogText;
import static com.vallevo.livestreaming.ui.bonushistory.MoneySupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sending feedback (FeedBackActivity): the messages join the user's conversation and stay there; the
 * withdraw bind step's feedback (FeedbackAPI) opens the feedback SDK's screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @BeforeClass
    public static void startServers() throws Exception {
        AppGraph.startServers();
    }

    @AfterClass
    public static void stopServers() {
        AppGraph.stopServers();
        // The bind test sets this JVM-wide property, so it is cleared here to keep it from later
        // test classes.
        System.clearProperty("shareutil.login.access_token");
    }

    private static FeedBackActivity open() {
        return Robolectric.buildActivity(FeedBackActivity.class, FeedBackActivity.newIntent(AppGraph.app())).setup().get();
    }

    @Test
    public void aSentMessageStaysInTheConversation() throws Exception {
        AppGraph.signedInUser("critic");
        FeedBackActivity activity = open();
        EditText content = (EditText) activity.findViewById(R.id.mEtContent);

        content.setText("   ");   // blank: nothing is sent
        activity.findViewById(R.id.mBtnSend).performClick();
        // Blank text is neither sent nor cleared, so the field keeps its three spaces.
        assertEquals("   ", content.getText().toString());

        content.setText("直播间卡顿");
        activity.findViewById(R.id.mBtnSend).performClick();
        // A real send empties the field at once; the listing follows asynchronously, hence the
        // wait below.
        assertEquals("", content.getText().toString());
        await("reply listed", () -> texts(activity).contains("直播间卡顿"));
        content.setText("声音断续");
        activity.findViewById(R.id.mBtnSend).performClick();
        await("both listed", () -> texts(activity).contains("直播间卡顿") && texts(activity).contains("声音断续"));

        activity.finish();
        FeedBackActivity again = open();
        // A new instance lists both messages, so they outlive the activity that sent them.
        await("replies kept", () -> texts(again).contains("直播间卡顿") && texts(again).contains("声音断续"));
        assertFalse(again.isFinishing());
    }

    /** An unsent text comes back as a draft; what the user types after that stays when the app goes to the background. */
    @Test
    public void textTypedOverTheDraftStaysAfterLeavingTheApp() throws Exception {
        AppGraph.signedInUser("drafter");
        ActivityController<FeedBackActivity> first = Robolectric.buildActivity(FeedBackActivity.class,
                FeedBackActivity.newIntent(AppGraph.app())).setup();
        ((EditText) first.get().findViewById(R.id.mEtContent)).setText("首页");
        // Destroying the screen with unsent text is what stores it as the draft read back below.
        first.pause().stop().destroy();

        ActivityController<FeedBackActivity> second = Robolectric.buildActivity(FeedBackActivity.class,
                FeedBackActivity.newIntent(AppGraph.app())).setup();
        EditText content = (EditText) second.get().findViewById(R.id.mEtContent);
        assertEquals("首页", content.getText().toString());
        content.setText("首页打不开");
        // A stop and restart without destroy must keep the new text rather than bring back the
        // older draft.
        second.pause().stop().restart().start().resume();
        assertEquals("首页打不开", content.getText().toString());

        // Emptying the field before the last destroy keeps this test's text from staying as a
        // draft.
        content.setText("");
        second.pause().stop().destroy();
    }

    /** The withdraw bind step's failure offers feedback: the feedback screen takes the text and keeps it. */
    @Test
    public void theBindStepsFailureOpensTheFeedbackScreen() throws Exception {
        Self me = AppGraph.signedInUser("binder");
        Robolectric.buildActivity(HomeActivity.class, HomeActivity.start2SelfProfile(AppGraph.app())).setup();
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Installing this package in the shadow package manager lets the withdraw screen see it as
        // present.
        shadowOf(AppGraph.app().getPackageManager()).installPackage(wechat);
        System.setProperty("shareutil.login.access_token", "wx-token");   // authorized, but no openid to bind
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class, WithdrawActivityAutoBundle
                .createIntentBuilder(WithdrawActivity.TYPE_BONUS, 500).buildIntent(AppGraph.app())).setup().get();
        // goBindWx shows the bind step, whose button appears asynchronously.
        withdraw.goBindWx();
        await("bind step", () -> withdraw.findViewById(R.id.rl_go_bound) != null);
        withdraw.findViewById(R.id.rl_go_bound).performClick();
        // The dialog after the bind tap offers feedback; its positive button opens the SDK screen.
        await("feedback offered", () -> String.valueOf(dialogText()).contains("反馈"));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();

        // The feedback screen is started through the application, so its intent is read from the
        // app's shadow rather than the withdraw activity's.
        Intent started = shadowOf(AppGraph.app()).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(withdraw.isFinishing());
        Activity feedback = Robolectric.buildActivity(FeedbackActivity.class, started).setup().get();
        // The SDK screen's ids are not used, so the first EditText and first Button in its view
        // tree stand for the input and send button.
        EditText text = MoneySupport.find(feedback.getWindow().getDecorView(), EditText.class);
        text.setText("微信绑定失败");
        MoneySupport.find(feedback.getWindow().getDecorView(), Button.class).performClick();
        assertEquals("", text.getText().toString());

        // A second instance built from the same intent must list the sent text.
        Activity again = Robolectric.buildActivity(FeedbackActivity.class, started).setup().get();
        assertTrue(texts(again).contains("微信绑定失败"));
        // The SDK keeps messages under "messages" in these preferences; the assertion message is
        // the stored string, so a failure shows it.
        String kept = AppGraph.app().getSharedPreferences("alibaba_feedback_local", Context.MODE_PRIVATE)
                .getString("messages", "");
        assertTrue(kept, kept.contains("微信绑定失败") && kept.contains("\"yolo_id\":\"" + me.yolo_id() + "\""));
    }
}

package com.vallevo.livestreaming.ui.withdraw;

import android.content.pm.PackageInfo;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.AppGraph;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.ui.bonushistory.MoneySupport;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.vallevo.livestreaming.app.AppGraph.await;
import static com.vallevo.livestreaming.ui.bonushistory.MoneySupport.dialogText;
import static com.vallevo.livestreaming.ui.bonushistory.MoneySupport.serverBalance;
import static com.vallevo.livestreaming.ui.bonushistory.MoneySupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Withdrawing the bonus to WeChat (WithdrawActivity): amount, confirmation, binding the WeChat pay
 * account on the way, the server's POST /withdrawals, and the screen's and the server's refusals.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

    @BeforeClass
    public static void startServers() throws Exception {
        AppGraph.startServers();
    }

    @AfterClass
    public static void stopServers() {
        AppGraph.stopServers();
        // The test below sets these properties for the WeChat login, so they are cleared here to
        // keep them from reaching later test classes in the same JVM.
        System.clearProperty("shareutil.login.access_token");
        System.clearProperty("shareutil.login.openid");
    }

    private static WithdrawActivity open(int available) {
        return Robolectric.buildActivity(WithdrawActivity.class, WithdrawActivityAutoBundle
                .createIntentBuilder(WithdrawActivity.TYPE_BONUS, available).buildIntent(AppGraph.app())).setup().get();
    }

    /** Types the amount (yuan) into the input step and taps next. */
    private static void enter(WithdrawActivity activity, String yuan) {
        MoneySupport.find(activity.findViewById(R.id.et_money), EditText.class).setText(yuan);
        // Clicking before next is enabled would do nothing.
        AppGraph.await("next enabled", () -> activity.findViewById(R.id.tv_next).isEnabled());
        activity.findViewById(R.id.tv_next).performClick();
    }

    private static View bindStep(WithdrawActivity activity) {
        for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Only an added fragment counts, so once the binding step is left this returns null,
            // which the test waits for.
            if (f instanceof BindWxFragment && f.isAdded()) {
                return f.getView();
            }
        }
        return null;
    }

    @Test
    public void withdrawsToTheWeChatAccountBoundOnTheWay() throws Exception {
        MoneySupport.fundedUser("withdrawer", 500);
        MoneySupport.verifyRealName("WangWu");
        // A package under WeChat's package name is registered with the shadowed package manager so
        // that WeChat counts as installed.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(AppGraph.app().getPackageManager()).installPackage(wechat);
        System.setProperty("shareutil.login.access_token", "wx-token");
        // The openid given here is the value expected later as the bound wxpay account.
        System.setProperty("shareutil.login.openid", "wx-openid-withdrawer");
        WithdrawActivity activity = open(500);

        enter(activity, "3");
        // The amount 3 is shown as 3.00, with 2.70 (0.30 less) beside it.
        await("confirm step", () -> texts(activity).contains("3.00") && texts(activity).contains("2.70"));
        // no WeChat pay account yet: next leads to the binding step, which authorizes and binds it
        activity.findViewById(R.id.tv_next).performClick();
        await("bind step", () -> bindStep(activity) != null);
        assertFalse("next waits for the binding", bindStep(activity).findViewById(R.id.tv_next).isEnabled());
        bindStep(activity).findViewById(R.id.rl_go_bound).performClick();
        await("bound", () -> "wx-openid-withdrawer".equals(ValleVoApp.selfInfo().wxpay_account()));
        assertEquals("绑定微信成功", ShadowToast.getTextOfLatestToast());
        assertTrue(bindStep(activity).findViewById(R.id.tv_next).isEnabled());
        bindStep(activity).findViewById(R.id.tv_next).performClick();
        await("back on the confirm step", () -> bindStep(activity) == null);

        activity.findViewById(R.id.tv_next).performClick();
        await("withdrawn", () -> "提现成功".equals(ShadowToast.getTextOfLatestToast()));
        // Balances are in fen: 500 minus the 3.00 yuan (300) withdrawn leaves 200.
        assertEquals(200, serverBalance());
    }

    @Test
    public void theScreenAndTheServerRefuseBadWithdrawals() throws Exception {
        MoneySupport.fundedUser("unverified", 300);
        WithdrawActivity activity = open(300);

        enter(activity, "1.5");
        // Balance is 300 fen: 1.5 yuan is below the 2-yuan minimum.
        await("minimum", () -> String.valueOf(dialogText()).contains("余额满2元才可以提现"));
        enter(activity, "4");
        // 4 yuan is 400 fen, which exceeds the 300 available.
        await("over the balance", () -> String.valueOf(dialogText()).contains("提现金额超出可提现余额"));

        // the screen lets 3.00 through; the server refuses an account without real-name verification
        AppGraph.app().updateCredential(AppGraph.first(AppGraph.userRepo().bindWxPayAccount(ValleVoApp.selfUid(), "t", "wx-unverified")));
        enter(activity, "3");
        await("confirm step", () -> activity.findViewById(R.id.et_money) == null);
        activity.findViewById(R.id.tv_next).performClick();
        await("refused", () -> activity.getString(R.string.error_20706).equals(ShadowToast.getTextOfLatestToast()));
        // A refused withdrawal leaves the balance at 300 and keeps the screen open.
        assertEquals(300, serverBalance());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void keyboardDoneOnAClearedAmountDoesNotGoOn() throws Exception {
        MoneySupport.fundedUser("cleared", 500);
        WithdrawActivity activity = open(500);
        EditText amount = MoneySupport.find(activity.findViewById(R.id.et_money), EditText.class);
        amount.setText("3");
        await("next enabled", () -> activity.findViewById(R.id.tv_next).isEnabled());
        amount.setText("");
        await("next disabled", () -> !activity.findViewById(R.id.tv_next).isEnabled());
        amount.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppGraph.await("a while", () -> true);
        // The amount field still being present means the screen stayed on the input step.
        assertTrue("the earlier 3.00 went on to the confirm step", activity.findViewById(R.id.et_money) != null);
    }
}

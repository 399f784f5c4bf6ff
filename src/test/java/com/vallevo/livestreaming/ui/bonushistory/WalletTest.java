/*
 * Funds a fresh user through MoneySupport, opens the wallet, and waits for the balance text before
 * each check. One test reads the income list, another walks the withdrawal gates in order: no
 * verified real name leads to the verify screen, and a verified balance under the minimum leads to
 * a dialog with no screen started. A verified user with 200 cents goes on to WithdrawActivity with
 * the balance passed in cents. Stored preferences are cleared before each test.
 */
package com.vallevo.livestreaming.ui.bonushistory;

import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.vallevo.common.utils.prefs.PreferenceUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.AppGraph;
import com.vallevo.livestreaming.ui.user_verify.UserVerifyActivity;
import com.vallevo.livestreaming.ui.withdraw.WithdrawActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.vallevo.livestreaming.app.AppGraph.await;
import static com.vallevo.livestreaming.ui.bonushistory.MoneySupport.dialogText;
import static com.vallevo.livestreaming.ui.bonushistory.MoneySupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallet (BonusHistoryActivity): the balance, income records, and the gates before a withdrawal. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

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
        // PreferenceUtils keeps the first test's SharedPreferences object for the whole JVM
        PreferenceUtils.getPreferences().edit().clear().commit();
    }

    /**
     * The balance loads asynchronously, so the activity is returned only once its text shows;
     * fundedUser's cents appear as yuan with two decimals, 350 as "3.50元".
     */
    private static BonusHistoryActivity openWallet(String balance) {
        BonusHistoryActivity activity = Robolectric.buildActivity(BonusHistoryActivity.class,
                BonusHistoryActivity.newIntent(AppGraph.app())).setup().get();
        await("balance " + balance, () -> texts(activity).contains(balance));
        return activity;
    }

    @Test
    public void showsTheBalanceAndTheIncomeRecords() throws Exception {
        // fundedUser signs in "earner fan", pays the 350-cent fee for earner's group, and leaves
        // earner signed in with that credit.
        MoneySupport.fundedUser("earner", 350);
        BonusHistoryActivity activity = openWallet("3.50元");

        activity.findViewById(R.id.tv_income).performClick();
        // The income list names the payer, which fundedUser builds as name plus " fan".
        await("income record", () -> texts(activity).contains("earner fan"));
        assertTrue(texts(activity).contains("earner的收入"));
        // The '|' on both sides means one text view holds exactly 3.50, with no sign before it.
        assertTrue("income shown unsigned", texts(activity).contains("|3.50|"));
    }

    @Test
    public void withdrawalNeedsTheRealNameThenTwoYuan() throws Exception {
        MoneySupport.fundedUser("small earner", 150);
        BonusHistoryActivity activity = openWallet("1.50元");

        // no real-name information: the server answers 20217, the wallet asks for verification
        activity.findViewById(R.id.mBtnWithdraw).performClick();
        // String.valueOf turns a missing dialog into "null", so the check fails and retries
        // instead of throwing.
        await("verify dialog", () -> String.valueOf(dialogText()).contains("提现前需要完成实名认证"));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The positive button starts the verify screen with mAction set to the verify action.
        Intent verify = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserVerifyActivity.class.getName(), verify.getComponent().getClassName());
        assertEquals(UserVerifyActivity.ACTION_VERIFY_USER, verify.getExtras().getInt("mAction"));

        // verified, but 1.50 is under the minimum
        MoneySupport.verifyRealName("ZhangSan");
        // Clearing the shadow's dialogs makes dialogText report only a dialog shown after this
        // click.
        ShadowDialog.reset();
        activity.findViewById(R.id.mBtnWithdraw).performClick();
        await("minimum dialog", () -> String.valueOf(dialogText()).contains("余额满2元才可以提现"));
        // The verify intent was already taken by getNextStartedActivity, so null here means the
        // minimum dialog started nothing.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aVerifiedUserWithTwoYuanGoesOnToTheWithdrawal() throws Exception {
        // 200 cents meets the minimum that 150 fell short of.
        MoneySupport.fundedUser("rich earner", 200);
        MoneySupport.verifyRealName("LiSi");
        BonusHistoryActivity activity = openWallet("2.00元");

        activity.findViewById(R.id.mBtnWithdraw).performClick();
        // peek leaves the intent queued, so the next line can still take it.
        await("withdraw screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent withdraw = shadowOf(activity).getNextStartedActivity();
        assertEquals(WithdrawActivity.class.getName(), withdraw.getComponent().getClassName());
        // availableAmount passes the balance on in cents.
        assertEquals(200, withdraw.getExtras().getInt("availableAmount"));
    }
}

/*
 * Drives the gold-coin top-up screen under Robolectric against the local servers. Each test signs
 * a user in and opens GoldCoinActivity. buySixYuan taps the 6-yuan package and WeChat pay in the
 * channel dialog and captures the request for PaymentActivity. pay runs that activity and hands
 * its result back to the top-up screen. The outcome is checked on the balance text and on the
 * server's coins endpoint. Pingpp.answerPaid sets the payment screen's answer and is static state
 * shared by all tests, so reset() puts it back to false after each one.
 */
package com.vallevo.livestreaming.ui.gold_coin;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.pingplusplus.android.PaymentActivity;
import com.pingplusplus.android.Pingpp;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.AppGraph;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.ui.bonushistory.MoneySupport;
import com.vallevo.livestreaming.ui.room.live.bonus.GiveBonusStep2DialogFragment;
import com.vallevo.standin.ApiServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static com.vallevo.livestreaming.app.AppGraph.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Buying gold coins (GoldCoinActivity): a coin order, the Ping++ payment, and the order confirmed
 * (PATCH status 1) only on the provider's "success" for a charge the server knows is paid.
 */
@RunWith(RobolectricTestRunner.class)
public class GoldCoinTest {

    @BeforeClass
    public static void startServers() throws Exception {
        // Started once for the whole class; every test talks to these servers.
        AppGraph.startServers();
    }

    @AfterClass
    public static void stopServers() {
        AppGraph.stopServers();
    }

    @After
    public void reset() {
        // Without this reset, a "success" answer set in one test would carry into the next;
        // noCoinsWithoutAPaidCharge needs its first payment to fail.
        Pingpp.answerPaid(false);
    }

    private static int serverCoins() throws Exception {
        // Reads the balance the server holds for the signed-in user, separate from what the screen
        // shows; for example, 60 after one confirmed 6-yuan order.
        return MoneySupport.call("GET", "users/" + ValleVoApp.selfUid() + "/coins", null).get("amount").getAsInt();
    }

    /** Taps the 6-yuan package, WeChat pay in the channel dialog; returns Ping++'s payment request. */
    private static ShadowActivity.IntentForResult buySixYuan(GoldCoinActivity activity) {
        activity.findViewById(R.id.top_up_action_1).performClick();
        // The click's dialog is shown through the main looper; idling it first makes the channel
        // dialog fragment exist before the loop below looks for it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // If no GiveBonusStep2DialogFragment is attached, nothing is clicked and the await below
        // times out.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof GiveBonusStep2DialogFragment) {
                f.getView().findViewById(R.id.mTvWePay).performClick();
            }
        }
        await("payment started", () -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        // get, unlike peek, consumes the started request, so a second buySixYuan in the same test
        // sees only its own payment.
        ShadowActivity.IntentForResult payment = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PaymentActivity.class.getName(), payment.intent.getComponent().getClassName());
        return payment;
    }

    /** Runs the Ping++ screen and hands its answer back to the top-up screen. */
    private static void pay(GoldCoinActivity activity, ShadowActivity.IntentForResult payment) {
        // Only create() runs on PaymentActivity; whatever result code and intent it has set by
        // then go to the top-up screen's onActivityResult, paired with the original request
        // intent.
        Activity pingpp = Robolectric.buildActivity(PaymentActivity.class, payment.intent).create().get();
        shadowOf(activity).receiveResult(payment.intent, shadowOf(pingpp).getResultCode(), shadowOf(pingpp).getResultIntent());
    }

    private static String chargeId(Intent payment) {
        // Returns on the first extra it finds, parsed as a JSON charge whose "id" is read. A
        // payment intent without extras ends in the AssertionError.
        for (String key : payment.getExtras().keySet()) {
            return new JsonParser().parse(payment.getStringExtra(key)).getAsJsonObject().get("id").getAsString();
        }
        throw new AssertionError("no charge");
    }

    @Test
    public void aPaidOrderBuysTheCoins() throws Exception {
        AppGraph.signedInUser("coin buyer");
        GoldCoinActivity activity = Robolectric.buildActivity(GoldCoinActivity.class).setup().get();
        TextView balance = (TextView) activity.findViewById(R.id.gold_coin_balance);
        // A new user starts at "0"; waiting for it makes sure the initial balance load is done
        // before buying.
        await("balance", () -> "0".equals(balance.getText().toString()));

        ShadowActivity.IntentForResult payment = buySixYuan(activity);
        // The server must know the charge is paid before the client's success arrives; otherwise
        // the confirmation would be refused as in the other test.
        assertTrue(ApiServer.reportChargePaid(chargeId(payment.intent)));   // the provider took the money
        Pingpp.answerPaid(true);
        pay(activity, payment);
        // One 6-yuan package gives 60 coins, both on screen and on the server.
        await("coins shown", () -> "60".equals(balance.getText().toString()));
        assertEquals(60, serverCoins());
    }

    @Test
    public void noCoinsWithoutAPaidCharge() throws Exception {
        AppGraph.signedInUser("coin dreamer");
        GoldCoinActivity activity = Robolectric.buildActivity(GoldCoinActivity.class).setup().get();

        // Ping++ answers "fail": the order is not confirmed
        pay(activity, buySixYuan(activity));
        // answerPaid is still false from reset(), so the payment screen answers "fail" and the
        // activity shows this toast.
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());

        // Ping++ says "success" but the server never got the money: PATCH answers 21001
        Pingpp.answerPaid(true);
        pay(activity, buySixYuan(activity));
        await("order not paid", () -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        // Neither attempt confirmed an order, so the balance stays 0 on the server and on screen.
        assertEquals(0, serverCoins());
        assertEquals("0", ((TextView) activity.findViewById(R.id.gold_coin_balance)).getText().toString());
    }
}

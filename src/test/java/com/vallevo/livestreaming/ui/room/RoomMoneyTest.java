/*
 * These tests cover the room's payment and coin flows under Robolectric. The Pingpp library's
 * PaymentActivity is built by the test itself, and its result is fed back to the room.
 * Pingpp.answerPaid sets whether that screen reports paid, and ApiServer.reportChargePaid marks a
 * charge as paid on the server. Money only counts when both of these say paid. Coin games are
 * created through the API, as the host or as the viewer, and then driven through the badge,
 * accept, challenge and winner dialogs. The static helpers at the end of the class are
 * package-visible, and RoomLiveTest uses dialog to find added dialog fragments by tag.
 */
package com.vallevo.livestreaming.ui.room;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pingplusplus.android.PaymentActivity;
import com.pingplusplus.android.Pingpp;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.ui.room.Live.RoomClient;
import com.vallevo.livestreaming.app.AppGraph;
import com.vallevo.livestreaming.model.user_info.types.Self;
import com.vallevo.livestreaming.ui.gold_coin.GoldCoinActivity;
import com.vallevo.standin.ApiServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.vallevo.livestreaming.app.AppGraph.app;
import static com.vallevo.livestreaming.ui.room.Live.await;
import static com.vallevo.livestreaming.ui.room.Live.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The room's money jobs: a viewer's bonus to the host and lucky money, both paid through the
 * Ping++ stand-in (unpaid unless a test says otherwise) and confirmed by the server only for a
 * charge reported paid; coin games and their coin gate.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class RoomMoneyTest extends Live.Base {

    /**
     * Paid answers are switched back off after every test, so a test that turned them on does not
     * leak that setting into the next one.
     */
    @After
    public void payNothing() {
        Pingpp.answerPaid(false);
    }

    /**
     * This test runs four bonus attempts in turn: an amount too large to confirm, an unpaid
     * charge, a charge the payment screen calls paid but the server does not, and a charge that is
     * really paid.
     */
    @Test
    public void aBonusReachesTheHostOnlyWhenItsChargeIsPaid() throws Exception {
        Live live = Live.group("tipper", "host");
        RoomActivity room = live.watch();
        RoomClient host = live.hostSocket();
        try {
            // too large an amount: confirm stays off
            DialogFragment step1 = openBonusDialog(room);
            EditText amount = (EditText) step1.getView().findViewById(R.id.mEtBonusAmount);
            // With 6000 typed, confirm must be disabled and the amount hint shown.
            amount.setText("6000");
            assertFalse(step1.getView().findViewById(R.id.mTvConfirm).isEnabled());
            assertEquals(View.VISIBLE, step1.getView().findViewById(R.id.mTvBonusAmountHint).getVisibility());

            // the payment is not made: nothing reaches the host
            Intent payment = payBonus(room, step1, "8.8");
            // finishPayment resets toasts first, so the pay_canceled toast awaited next comes from
            // this payment.
            finishPayment(room, payment);
            await("unpaid", () -> app().getString(R.string.pay_canceled).equals(ShadowToast.getTextOfLatestToast()));
            // The latest-bonus lookup still returns the 20604 errcode, so nothing was recorded.
            assertEquals(20604, lastBonus(live).get("errcode").getAsInt());

            // the payment screen says paid but the server has no payment: refused
            Pingpp.answerPaid(true);
            finishPayment(room, payBonus(room, openBonusDialog(room), "8.8"));
            await("refused", () -> ShadowToast.showedToast("Give TransactionRecord Failed!"));
            assertEquals(20604, lastBonus(live).get("errcode").getAsInt());

            // paid: the server records it and the room hears of it
            payment = payBonus(room, openBonusDialog(room), "8.8");
            // The charge is marked paid on the server before the payment screen returns. The call
            // returns true, so the server knew the charge.
            assertTrue(ApiServer.reportChargePaid(chargeId(payment)));
            finishPayment(room, payment);
            JsonObject bonus = host.next("bonus");
            // An amount of 8.8 yuan arrives as 880, that is, in cents: 8.8 × 100.
            assertEquals(880, bonus.getAsJsonObject("message").getAsJsonObject("data").get("amount").getAsInt());
            assertEquals("tipper", lastBonus(live).get("username").getAsString());
        } finally {
            host.close();
        }
    }

    @Test
    public void luckyMoneyOpensOnceAndOnlyWhileSharesLast() throws Exception {
        Live live = Live.group("grabber", "host");
        Self fan = AppGraph.signedInUser("fan");
        live.join(fan);
        RoomActivity room = live.watch();
        RoomClient host = live.hostSocket();
        try {
            // a pack with a share left: tap the card, unpack, the share is credited and the room hears of it
            live.hostSendsLuckyMoney(host, 200, 2);
            DialogFragment pack = tapLuckyMoneyCard(room);
            pack.getView().findViewById(R.id.mIvUnpack).performClick();
            TextView got = (TextView) pack.getView().findViewById(R.id.mTvGotAmount);
            await("the amount got", () -> got.getVisibility() == View.VISIBLE);
            // The viewer's balance is read in cents, and the amount shown in the pack is that
            // balance over 100 with two decimals. For example, 137 would show as 1.37.
            int cents = Live.as(live.viewer, "GET", "accounts/" + live.viewer.uid() + "/balance", null).get("amount").getAsInt();
            assertTrue(cents > 0);
            assertTrue(got.getText().toString().contains(String.format("%.2f", cents / 100f)));
            assertEquals(live.viewer.uid(), host.next("snatch_red_envelope").get("sender_id").getAsLong());
            // Opening the pack removes its card from the priority list.
            assertEquals("the card is gone once opened", 0, priorityCards(room).getChildCount());
            pack.getView().findViewById(R.id.mIbClose).performClick();
            await("the pack closed", () -> dialog(room, "OpenPackDialogFragment") == null);

            // a pack someone else emptied first: the card opens on "missed", nothing more is credited
            long id = live.hostSendsLuckyMoney(host, 100, 1);
            // The fan opens the second pack through the API first, so it is already empty when the
            // viewer taps it.
            Live.as(fan, "POST", "bcs/" + live.bcId + "/red_envelopes/" + id + "/open", "");
            pack = tapLuckyMoneyCard(room);
            assertEquals(View.GONE, pack.getView().findViewById(R.id.mIvUnpack).getVisibility());
            assertEquals(app().getString(R.string.unpack_lucky_money_empty_hint),
                    ((TextView) pack.getView().findViewById(R.id.mTvWish)).getText().toString());
            // The balance must still equal the first share, so the empty pack credited nothing.
            assertEquals(cents, Live.as(live.viewer, "GET", "accounts/" + live.viewer.uid() + "/balance", null).get("amount").getAsInt());
        } finally {
            host.close();
        }
    }

    @Test
    public void theHostSendsLuckyMoneyFromMoreAndTheRoomShowsWhatAViewerGrabbed() throws Exception {
        // Here the app is the publishing host, and the viewer is a plain socket that receives the
        // pack and reports a grab.
        Live live = Live.group("grabber", "host", false);
        RoomActivity room = live.publish();
        RoomClient viewer = live.viewerSocket();
        try {
            // "more" -> "红包": the amount dialog; 2 packs of 3 yuan, WeChat pay, paid
            Thread.sleep(1000);   // the icon takes one click a second
            room.findViewById(R.id.mOpPlayerMore).performClick();
            await("the more dialog", () -> dialog(room, "base_bottom_dialog") != null);
            dialog(room, "base_bottom_dialog").getView().findViewById(R.id.mOpLuckMoney).performClick();
            await("the lucky money amount dialog", () -> dialog(room, "GiveLuckyMoneyStep1DialogFragment") != null);
            View step1 = dialog(room, "GiveLuckyMoneyStep1DialogFragment").getView();
            ((EditText) step1.findViewById(R.id.mEtNumber)).setText("2");
            ((EditText) step1.findViewById(R.id.mEtAmount)).setText("3");
            step1.findViewById(R.id.mTvConfirm).performClick();
            await("the pay channel dialog", () -> dialog(room, "GiveBonusStep2DialogFragment") != null);
            dialog(room, "GiveBonusStep2DialogFragment").getView().findViewById(R.id.mTvWePay).performClick();
            ShadowActivity shadow = shadowOf(room);
            await("the payment screen", () -> shadow.peekNextStartedActivityForResult() != null);
            Intent payment = shadow.getNextStartedActivityForResult().intent;
            // The charge is made paid both on the payment screen and on the server, so the app
            // goes on to announce the pack.
            Pingpp.answerPaid(true);
            assertTrue(ApiServer.reportChargePaid(chargeId(payment)));
            finishPayment(room, payment);
            // The new_red_envelope frame seen by the viewer carries the pack id that the viewer
            // opens next.
            long id = viewer.next("new_red_envelope").getAsJsonObject("message").getAsJsonObject("data").get("id").getAsLong();

            // the viewer opens a pack in his app, which tells the room: the room shows what he got
            int cents = Live.as(live.viewer, "POST", "bcs/" + live.bcId + "/red_envelopes/" + id + "/open", "").get("amount").getAsInt();
            assertTrue(cents > 0);
            viewer.send(live.roomId, live.bcId, "snatch_red_envelope", "{\"id\":" + id + "}");
            // The expected chat text is the grabbed cents over 100 with two decimals, followed by
            // the fixed suffix. For example, 150 gives 1.50 and the suffix.
            String got = String.format("%.2f 元红包", cents / 100f);
            await("the grab in the room chat", () -> texts(room.findViewById(R.id.rv_comment_list)).contains(got));
        } finally {
            viewer.close();
        }
    }

    @Test
    public void joiningTheHostsGameTakesTheStakeAndTooFewCoinsLeadToTopUp() throws Exception {
        Live live = Live.group("player", "host");
        // Only the host has coins here, so it can create a 10-coin game while the viewer's balance
        // is still 0.
        Live.buyCoins(live.host, 1);
        long game = Live.as(live.host, "POST", "bcs/" + live.bcId + "/games", "coin_amount=10&game_id=chuiniu").get("id").getAsLong();
        RoomActivity room = live.watch();
        View badge = room.findViewById(R.id.mBcGameStatus);
        await("the game badge", () -> badge.getVisibility() == View.VISIBLE);

        // no coins: the join is refused on the spot and the user is sent to top up
        DialogFragment accept = openAcceptGame(room, badge, 0);
        accept.getView().findViewById(R.id.action_accept_game).performClick();
        MaterialDialog noMoney = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(app().getString(R.string.no_enough_money), noMoney.getContentView().getText().toString());
        noMoney.getActionButton(DialogAction.POSITIVE).performClick();
        // The top-up screen is started on the application, so it is read from the application's
        // shadow, not the room's.
        assertEquals(GoldCoinActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        assertFalse(joined(live, game));

        // back with coins: the join goes through and the stake is taken
        Live.buyCoins(live.viewer, 1);
        shadowOf(Looper.getMainLooper()).idle();   // a click takes a frame before the next one counts
        // The old dialog is closed, and openAcceptGame waits until it is gone before tapping the
        // badge again.
        accept.getView().findViewById(R.id.action_close).performClick();
        accept = openAcceptGame(room, badge, 10);
        accept.getView().findViewById(R.id.action_accept_game).performClick();
        await("joined", () -> joined(live, game));
        assertEquals(0, Live.as(live.viewer, "GET", "users/" + live.viewer.uid() + "/coins", null).get("amount").getAsInt());
    }

    @Test
    public void aViewerJoiningTheHostsGameIsAnnouncedToTheRoomOnce() throws Exception {
        Live live = Live.group("player", "host");
        Live.buyCoins(live.host, 1);
        Live.buyCoins(live.viewer, 1);
        long game = Live.as(live.host, "POST", "bcs/" + live.bcId + "/games", "coin_amount=10&game_id=chuiniu").get("id").getAsLong();
        RoomActivity room = live.watch();
        RoomClient host = live.hostSocket();
        try {
            View badge = room.findViewById(R.id.mBcGameStatus);
            await("the game badge", () -> badge.getVisibility() == View.VISIBLE);
            // Both players already hold coins, so a single accept goes straight through.
            openAcceptGame(room, badge, 10).getView().findViewById(R.id.action_accept_game).performClick();
            JsonObject accepted = host.next("accept_game").getAsJsonObject("message").getAsJsonObject("data");
            assertEquals(game, accepted.get("game_record_id").getAsLong());
            // A second read for accept_game must fail with AssertionError, so the room heard about
            // the join only once.
            assertThrows("one join, one accept_game to the room", AssertionError.class, () -> host.next("accept_game"));
        } finally {
            host.close();
        }
    }

    @Test
    public void theHostRefusesAChallengeFromItsCardAndTheStakeGoesBack() throws Exception {
        Live live = Live.group("challenger", "host", false);
        Live.buyCoins(live.viewer, 1);
        // The viewer creates the challenge with a 10-coin stake, all the coins that viewer bought.
        long game = Live.as(live.viewer, "POST", "bcs/" + live.bcId + "/games", "coin_amount=10&game_id=chuiniu").get("id").getAsLong();
        RoomActivity room = live.publish();
        RoomClient viewer = live.viewerSocket();
        try {
            // the challenger's app tells the room; the host taps the challenge card and refuses
            viewer.send(live.roomId, live.bcId, "challenge_game", "{\"game_record_id\":" + game + ",\"game_id\":\"chuiniu\",\"coin_amount\":10}");
            await("the challenge card", () -> priorityCards(room).getChildCount() > 0);
            priorityCards(room).getChildAt(0).performClick();
            await("the challenge dialog", () -> dialog(room, "accept_challenge") != null);
            dialog(room, "accept_challenge").getView().findViewById(R.id.action_refuse_challenge).performClick();
            viewer.next("refuse_challenge_game");
            // After the refusal the game status reads 1 and the challenger's 10 coins are back.
            assertEquals(1, Live.as(live.viewer, "GET", "bcs/" + live.bcId + "/game_status", null).get("status").getAsInt());
            assertEquals(10, Live.as(live.viewer, "GET", "users/" + live.viewer.uid() + "/coins", null).get("amount").getAsInt());
        } finally {
            viewer.close();
        }
    }

    @Test
    public void theWinnerDialogStillShowsTheWinnerWhenTheRoomComesBackFromItsSavedState() throws Exception {
        Live live = Live.group("player", "host");
        RoomActivity room = live.watch();
        RoomClient host = live.hostSocket();
        try {
            // The end_game frame names the host as winner, and the winner dialog must show that
            // name.
            host.send(live.roomId, live.bcId, "end_game", "{\"game_record_id\":1,\"game_reward_amount\":20,\"game_id\":\"chuiniu\","
                    + "\"game_winner\":{\"uid\":" + live.host.uid() + ",\"username\":\"host\",\"avatar_url\":\"\"}}");
            await("the winner dialog", () -> dialog(room, "winner_game_dialog") != null);

            // the app is ended in the background; the system makes the screen and its open dialog
            // anew from their saved state
            Bundle saved = new Bundle();
            // The live screen is paused and its state saved before it stops. Then a new room is
            // built from the same intent and that saved bundle.
            live.roomScreen.pause().saveInstanceState(saved).stop();
            RoomActivity back = Robolectric.buildActivity(RoomActivity.class, room.getIntent()).setup(saved).get();
            await("the winner dialog again", () -> dialog(back, "winner_game_dialog") != null);
            TextView name = (TextView) dialog(back, "winner_game_dialog").getView().findViewById(R.id.tv_chuiniu_name);
            assertEquals("host", name.getText().toString());
        } finally {
            host.close();
        }
    }

    @Test
    public void theRoomWithTheGameDialogOpenIsMadeAnew() throws Exception {
        Live live = Live.group("player", "host");
        Live.buyCoins(live.host, 1);
        Live.as(live.host, "POST", "bcs/" + live.bcId + "/games", "coin_amount=10&game_id=chuiniu");
        RoomActivity room = live.watch();
        View badge = room.findViewById(R.id.mBcGameStatus);
        await("the game badge", () -> badge.getVisibility() == View.VISIBLE);
        openAcceptGame(room, badge, 0);

        // the screen is made anew (as on rotation) with the game dialog open
        RoomActivity back = live.roomScreen.recreate().get();
        await("the game dialog again", () -> dialog(back, "accept_game_dialog") != null);
    }

    /**
     * Waits for any earlier accept dialog to be gone, taps the game badge, and then waits for an
     * enabled accept button and a balance text containing the given count.
     */
    private static DialogFragment openAcceptGame(RoomActivity room, View badge, int coins) {
        await("the previous game dialog closed", () -> dialog(room, "accept_game_dialog") == null);
        badge.performClick();
        await("the game dialog with the stake and the balance", () -> {
            DialogFragment d = dialog(room, "accept_game_dialog");
            return d != null && d.getView().findViewById(R.id.action_accept_game).isEnabled()
                    && ((TextView) d.getView().findViewById(R.id.user_coin_bound)).getText().toString().contains(String.valueOf(coins));
        });
        return dialog(room, "accept_game_dialog");
    }

    /**
     * Asks the server as the viewer whether that viewer has joined the game, returning has_joined.
     */
    private static boolean joined(Live live, long game) throws Exception {
        return Live.as(live.viewer, "GET", "bcs/" + live.bcId + "/games/" + game + "/join_status", null).get("has_joined").getAsBoolean();
    }

    private static RecyclerView priorityCards(RoomActivity room) {
        return (RecyclerView) room.findViewById(R.id.rv_priority_msg_list);
    }

    /**
     * Taps the first card in the priority list and returns the opened pack dialog, so the lucky
     * money card must be the first card.
     */
    private static DialogFragment tapLuckyMoneyCard(RoomActivity room) {
        await("the lucky money card", () -> priorityCards(room).getChildCount() > 0);
        priorityCards(room).getChildAt(0).performClick();
        await("the lucky money pack", () -> dialog(room, "OpenPackDialogFragment") != null);
        return dialog(room, "OpenPackDialogFragment");
    }

    /**
     * Sleeps a second before the tap because the bonus icon accepts only one click per second.
     */
    private static DialogFragment openBonusDialog(RoomActivity room) throws InterruptedException {
        Thread.sleep(1000);   // the icon takes one click a second
        room.findViewById(R.id.iv_bonus).performClick();
        await("the bonus amount dialog", () -> dialog(room, "GiveBonusStep1DialogFragment") != null);
        return dialog(room, "GiveBonusStep1DialogFragment");
    }

    /** Amount, confirm, WeChat pay: the Ping++ screen the app starts for the bonus's charge. */
    private static Intent payBonus(RoomActivity room, DialogFragment step1, String yuan) {
        ((EditText) step1.getView().findViewById(R.id.mEtBonusAmount)).setText(yuan);
        step1.getView().findViewById(R.id.mTvConfirm).performClick();
        await("the pay channel dialog", () -> dialog(room, "GiveBonusStep2DialogFragment") != null);
        dialog(room, "GiveBonusStep2DialogFragment").getView().findViewById(R.id.mTvWePay).performClick();
        ShadowActivity shadow = shadowOf(room);
        await("the payment screen", () -> shadow.peekNextStartedActivityForResult() != null);
        // Taking the started intent removes it from the shadow's list, so the next payment's await
        // finds the new one.
        Intent payment = shadow.getNextStartedActivityForResult().intent;
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
        return payment;
    }

    /** Runs the payment screen and hands its result back to the room, as the system would. */
    static void finishPayment(Activity from, Intent payment) {
        // Clearing toasts here means later toast checks see only what this payment caused.
        ShadowToast.reset();
        // The payment screen is only created. Its result code and data are read from its shadow
        // and delivered to the calling activity as an activity result.
        Activity pay = Robolectric.buildActivity(PaymentActivity.class, payment).create().get();
        shadowOf(from).receiveResult(payment, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
    }

    /**
     * The charge extra holds the charge as JSON, and its id is the key reportChargePaid takes.
     */
    static String chargeId(Intent payment) {
        String charge = payment.getStringExtra("com.pingplusplus.android.PaymentActivity.CHARGE");
        return new JsonParser().parse(charge).getAsJsonObject().get("id").getAsString();
    }

    /**
     * Returns the fragment only when it is added and has a view, otherwise null. Awaits on != null
     * therefore wait for a usable dialog, and awaits on == null also treat a found but detached
     * fragment as closed.
     */
    static DialogFragment dialog(FragmentActivity activity, String tag) {
        DialogFragment f = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        return f != null && f.isAdded() && f.getView() != null ? f : null;
    }

    /**
     * Reads the broadcast's latest bonus record, which holds either the tipper's username or an
     * errcode.
     */
    private static JsonObject lastBonus(Live live) throws Exception {
        return AppGraph.call("GET", "bcs/" + live.bcId + "/bonuses/latest_user", false, null).getAsJsonObject();
    }
}

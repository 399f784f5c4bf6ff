/*
 * Drives the chat screen around a live-broadcast record between two friends, with the app signed
 * in as alice and bob reading the IM traffic through his own ImPeer connection. The @Before step
 * creates and ends a broadcast on the API server, fetches its playback info through the app's
 * BroadcastApi, sends it into the chat and waits until bob has received it. Each test therefore
 * starts with the record already delivered. The tests then open the one-to-one chat through
 * ImScreens and act on the record's cover: they play it, delete it, forward it through the share
 * panel, or end the live and read the lucky-money dialog. The fields are reset by @Before for each
 * test, while the servers live for the whole class.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.vallevo.common.utils.prefs.PreferenceUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.AppGraph;
import com.vallevo.livestreaming.model.bc_info.BroadcastApi;
import com.vallevo.livestreaming.model.bc_info.types.BcRecord;
import com.vallevo.livestreaming.model.user_info.types.Self;
import com.vallevo.livestreaming.ui.room.live.event.LiveStateBase;
import com.vallevo.livestreaming.ui.share.ShareActivity;
import com.vallevo.livestreaming.ui.share_url.BottomShareDialog;
import com.vallevo.livestreaming.ui.watch_playback.WatchPlaybackActivity;
import com.vallevo.standin.ApiServer;
import com.vallevo.standin.im.ImPeer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tv.evrovel.im.core.ChatRepository;

import static com.vallevo.livestreaming.app.AppGraph.component;
import static com.vallevo.livestreaming.app.AppGraph.first;
import static com.vallevo.livestreaming.ui.im_conversation_messages.ImScreens.befriend;
import static com.vallevo.livestreaming.ui.im_conversation_messages.ImScreens.frames;
import static com.vallevo.livestreaming.ui.im_conversation_messages.ImScreens.open;
import static com.vallevo.livestreaming.ui.im_conversation_messages.ImScreens.start;
import static com.vallevo.livestreaming.ui.im_conversation_messages.ImScreens.tap;
import static com.vallevo.livestreaming.ui.im_conversation_messages.ImScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The record of a live that the start-live screen posts into the chat: played back, deleted by
 * its host, forwarded to a friend; the lucky money left when the live ends.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaybackInChatTest {

    /**
     * The conversation partner; his uid, as a string, is the conversation id the chat screen is
     * opened with.
     */
    private Self bob;
    private ChatRepository chat;
    /**
     * Bob's separate IM login, which lets the tests assert what alice's app actually sent or
     * announced.
     */
    private ImPeer peer;
    private BcRecord record;

    /**
     * Started once per class, so every test shares the same API and IM servers and only the
     * per-test users differ.
     */
    @BeforeClass
    public static void startServers() throws Exception {
        AppGraph.startServers();
    }

    @AfterClass
    public static void stopServers() {
        AppGraph.stopServers();
    }

    /** alice went live to bob (playback kept) and the live ended; its record is in their chat. */
    @Before
    public void aliceLivedToBob() throws Exception {
        bob = AppGraph.signedInUser("bob");
        // Alice is signed in last, and befriend also ends signed in as its first argument, so the
        // app runs as alice from here on.
        Self alice = AppGraph.signedInUser("alice");
        befriend(alice, bob);
        // Logs in to IM after befriend, so the IM session belongs to alice and not to bob.
        chat = AppGraph.imLogin();
        peer = ImPeer.login(ApiServer.get().im().getAddress(), String.valueOf(bob.uid()), bob.im_password());
        PreferenceUtils.putInt("CREATE_LIVE_SAVE", 0);   // "save the playback", as the start-live screen keeps it
        // single_chat_uid ties the broadcast to bob; the new broadcast's id is read from the JSON
        // response.
        long bc = AppGraph.call("POST", "bcs/live", false, "type=4&deleted=0&title=my+trip&single_chat_uid=" + bob.uid())
                .getAsJsonObject().get("id").getAsLong();
        // The two status changes are applied in this order, 2 then 3, before the playback info is
        // requested.
        AppGraph.call("PATCH", "bcs/" + bc, false, "status=2");
        AppGraph.call("PATCH", "bcs/" + bc, false, "status=3");
        record = first(api().getBcPlaybackInfo(bc));
        chat.sendBcRecord(String.valueOf(bob.uid()), ChatRepository.TYPE_CHAT, record, false, "alice");
        // Blocks until bob's peer has the message, so no test opens the chat before the record
        // exists on both sides.
        assertEquals("broadcast", peer.nextMessage(10000).getAsJsonObject("attrs").get("yl_type").getAsString());
    }

    @After
    public void close() {
        // Screens are closed first so their IM listeners stop before bob's connection and alice's
        // IM session go away.
        ImScreens.closeAll();
        peer.close();
        EMClient.getInstance().logout(true);
    }

    @Test
    public void theHostPlaysTheRecordAndDeletesIt() throws Exception {
        IMConversationMessagesFragment screen = open(String.valueOf(bob.uid()), false);
        View list = screen.getView().findViewById(R.id.mRvMessages);
        // "my trip" is the title posted in setup, so seeing it means the record row has been
        // bound.
        frames("record shown", () -> texts(list).contains("my trip"));

        list.findViewById(R.id.mIvLiveCover).performLongClick();
        // The playback screen is started asynchronously, so the test lets frames pass until an
        // activity start is recorded.
        frames("playback opened", () -> shadowOf(screen.getActivity()).peekNextStartedActivity() != null);
        Intent play = shadowOf(screen.getActivity()).getNextStartedActivity();
        assertEquals(WatchPlaybackActivity.class.getName(), play.getComponent().getClassName());

        // A plain click, unlike the long click, opens the action dialog whose delete item is then
        // tapped.
        list.findViewById(R.id.mIvLiveCover).performClick();
        tapInDialog("删除");
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        JsonObject deleted = peer.nextMessage(10000);
        assertNotNull("bob is told", deleted);
        assertEquals("message_deleted", deleted.getAsJsonObject("body").get("action").getAsString());
        // After deletion the server's playback lookup no longer returns the record but the error
        // code 20308.
        assertEquals(20308, AppGraph.call("GET", "bcs/" + record.id() + "/playback_info", false, null)
                .getAsJsonObject().get("errcode").getAsInt());
        frames("record shown deleted", () -> !texts(list).contains("my trip"));
        // The cover stays tappable after deletion; the tap now yields a toast instead of starting
        // the playback.
        list.findViewById(R.id.mIvLiveCover).performClick();
        assertEquals("回放已被删除", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theRecordIsForwardedToAFriend() throws Exception {
        IMConversationMessagesFragment screen = open(String.valueOf(bob.uid()), false);
        View list = screen.getView().findViewById(R.id.mRvMessages);
        frames("record shown", () -> texts(list).contains("my trip"));
        list.findViewById(R.id.mIvLiveCover).performClick();
        tapInDialog("分享");
        // The share panel is a BottomShareDialog fragment that appears some frames after the tap.
        frames("share panel", () -> sharePanel(screen) != null);
        sharePanel(screen).getView().findViewById(R.id.mRlYolo).performClick();
        Intent share = shadowOf(screen.getActivity()).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());

        // Robolectric only records the started intent, so the picker is started by hand with that
        // same intent.
        ShareActivity picker = start(ShareActivity.class, share);
        View recent = picker.getWindow().getDecorView();
        // Bob appears among the recent chats because setup already sent him the record.
        frames("recent chats", () -> texts(recent).contains("bob"));
        tap(recent, "bob");
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(picker.isFinishing());
        JsonObject forwarded = peer.nextMessage(10000);
        assertEquals("broadcast", forwarded.getAsJsonObject("attrs").get("yl_type").getAsString());
        // A yl_destroyed of 0 in the forwarded attributes marks the record as still playable.
        assertEquals(0, forwarded.getAsJsonObject("attrs").get("yl_destroyed").getAsInt());
    }

    @Test
    public void theLuckyMoneyLeftIsShownWhenTheLiveEnds() throws Exception {
        JsonObject envelope = AppGraph.call("POST", "bcs/" + record.id() + "/red_envelopes", false,
                "amount=250&count=5&channel=1").getAsJsonObject();
        // The envelope response carries its charge; reporting that charge paid lets the status
        // change to 1 go through.
        ApiServer.reportChargePaid(envelope.getAsJsonObject("charge").get("id").getAsString());
        AppGraph.call("PATCH", "bcs/" + record.id() + "/red_envelopes/" + envelope.get("id").getAsLong(), false, "status=1");

        open(String.valueOf(bob.uid()), false);
        // Clears earlier dialogs so that the wait below can only be satisfied by the one raised by
        // the end-of-live event.
        ShadowDialog.reset();
        component().eventBus().post(new LiveStateBase());   // the room, as its live ends
        frames("remaining lucky money", () -> ShadowDialog.getLatestDialog() != null);
        String shown = ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString();
        // The 250 posted as the amount is expected to appear as 2.5, a hundredth of it.
        assertTrue(shown, shown.contains("2.5"));
    }

    /**
     * Waits until the latest dialog shows the item, then taps it through ImScreens.tap, which
     * climbs to the nearest clickable ancestor.
     */
    private static void tapInDialog(String item) {
        frames("dialog with " + item, () -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(item));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), item);
    }

    private static BottomShareDialog sharePanel(IMConversationMessagesFragment screen) {
        for (Fragment f : screen.getFragmentManager().getFragments()) {
            // A fragment whose view is still null is skipped, so callers get null until the panel
            // is laid out.
            if (f instanceof BottomShareDialog && f.getView() != null) {
                return (BottomShareDialog) f;
            }
        }
        return null;
    }

    private static BroadcastApi api() {
        return component().retrofit().create(BroadcastApi.class);
    }
}

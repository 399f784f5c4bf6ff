/*
 * These tests run the app's live-room screens under Robolectric against a local API and room
 * socket server. Each test signs users in through AppGraph and builds the start, entrance and room
 * activities. It then checks what they show and what they do: views, dialogs and toasts, server
 * state read back over HTTP, and frames seen by a plain RoomClient socket that stands in for the
 * other party. Most tests set up a group live with Live.group and then either watch or publish it.
 * Dialog fragments are looked up through RoomMoneyTest.dialog. Each test that opens a RoomClient
 * closes it in a finally block.
 */
package com.vallevo.livestreaming.ui.room;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.ui.room.Live.RoomClient;
import com.vallevo.livestreaming.app.AppGraph;
import com.vallevo.livestreaming.model.bc_info.types.BcPublisherFeed;
import com.vallevo.livestreaming.model.bc_info.types.BcWatcherFeed;
import com.vallevo.livestreaming.model.group_info.Group;
import com.vallevo.livestreaming.model.user_info.types.Self;
import com.vallevo.livestreaming.ui.im_conversation_messages.IMConversationMessagesActivity;
import com.vallevo.livestreaming.ui.room.live.bus.WsMessageBus;
import com.vallevo.livestreaming.ui.room.live.publish.LivePublishFragment2;
import com.vallevo.livestreaming.ui.roomentrance.RoomEntranceActivity;
import com.vallevo.livestreaming.ui.start_live.StartLiveActivity;
import com.vallevo.livestreaming.ws.messages.WsMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.Subscription;

import static com.vallevo.livestreaming.app.AppGraph.app;
import static com.vallevo.livestreaming.ui.room.Live.await;
import static com.vallevo.livestreaming.ui.room.Live.nextActivity;
import static com.vallevo.livestreaming.ui.room.Live.online;
import static com.vallevo.livestreaming.ui.room.Live.startSocketService;
import static com.vallevo.livestreaming.ui.room.Live.texts;
import static com.vallevo.livestreaming.app.AppGraph.component;
import static com.vallevo.livestreaming.app.AppGraph.first;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The live-room jobs from the start screen and the notification entrance to the room's chat
 * socket, against the API stand-in and its wss room server (trusted through the trust-store
 * setting ApiServer makes, with no change to the app's socket code).
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class RoomLiveTest extends Live.Base {
    /**
     * This test builds the group and membership by hand instead of through Live.group, so it can
     * cover the whole path: a refused start, the host's start, the notification entrance, presence
     * on the room socket, and a frame relayed to the app's bus.
     */
    @Test
    public void groupLiveStartsAndAViewerEntersItFromTheNotificationAndChats() throws Exception {
        Self viewer = AppGraph.signedInUser("viewer");
        Self host = AppGraph.signedInUser("host");
        Group group = first(component().groupRepo().createGroup("live group", true, 0, ""));
        // The form key is uids[] percent-encoded, so the server reads a one-element uid array
        // holding the viewer, who becomes a group member.
        AppGraph.call("POST", "groups/" + group.id() + "/members", false, "uids%5B%5D=" + viewer.uid());
        AppGraph.imLogin();

        // the owner turned "members may go live" off: a member's start is refused
        AppGraph.call("PATCH", "groups/" + group.id(), false, "is_create_bc_off=1");
        // Switching the app to the viewer, a member whose group now forbids members from going
        // live, should make the start click only toast start_live_fobbiden and leave the screen
        // open.
        app().loginSuccess(viewer);
        Activity refused = Robolectric.buildActivity(StartLiveActivity.class,
                StartLiveActivity.startGroupLive(app(), group.id())).setup().get();
        refused.findViewById(R.id.mBtnStartLive).performClick();
        await("refused", () -> ShadowToast.showedToast(app().getString(R.string.start_live_fobbiden)));
        assertFalse(refused.isFinishing());
        // The session is handed back to the host before the host's own start screen is built.
        app().loginSuccess(host);

        // the host's start screen: title, "start live" -> the room as publisher
        Activity start = Robolectric.buildActivity(StartLiveActivity.class,
                StartLiveActivity.startGroupLive(app(), group.id())).setup().get();
        ((EditText) start.findViewById(R.id.mEtTitle)).setText("  evening live ");
        // The title is typed with spaces around it, and the check below expects the stored title
        // without them.
        start.findViewById(R.id.mBtnStartLive).performClick();
        // nextActivity returns the intent the start screen launched, which must target the room.
        Intent room = nextActivity(start);
        assertEquals(RoomActivity.class.getName(), room.getComponent().getClassName());
        // The publisher feed carried in the room intent holds the new broadcast's id, which is
        // used to read the stored title back from the server.
        BcPublisherFeed feed = room.getParcelableExtra("mBcPublisherFeed");
        assertEquals("evening live", AppGraph.call("GET", "bcs/" + feed.id(), false, null)
                .getAsJsonObject().get("title").getAsString());
        assertTrue(start.isFinishing());

        // the viewer taps the group-live notification: conversation + room, then the room socket
        app().loginSuccess(viewer);
        // The entrance is opened as the viewer, just as a tap on the group-live notification would
        // open it.
        Activity entrance = Robolectric.buildActivity(RoomEntranceActivity.class,
                RoomEntranceActivity.newInstance4ImGroupLive(app(), group.id(), true)).setup().get();
        // The entrance starts two screens: the room, returned here, and the group conversation
        // checked next.
        Intent watch = nextActivity(entrance);
        assertEquals(RoomActivity.class.getName(), watch.getComponent().getClassName());
        assertEquals("under the room: the group's conversation", IMConversationMessagesActivity.class.getName(),
                shadowOf(entrance).getNextStartedActivity().getComponent().getClassName());
        BcWatcherFeed watched = watch.getParcelableExtra("mBcWatcherFeed");
        // The viewer's feed and the host's feed must name the same broadcast and the same room.
        assertEquals(feed.id(), watched.id());
        assertEquals(feed.room_id(), watched.room_id());
        // The entrance only asks for the socket service. The helper brings it up so that the
        // viewer's uid can appear in the room's online list, which is compared as strings.
        startSocketService(entrance);
        await("viewer online in the room", () -> online(feed.room_id()).contains(String.valueOf(viewer.uid())));
        assertTrue("entrance closes once the socket is asked for", entrance.isFinishing());

        // the host's own socket (a plain client): its room text reaches the viewer's socket
        RoomClient hostSocket = RoomClient.open(feed.chat_server(), feed.room_id(), host);
        try {
            // A copy-on-write list lets the subscription add frames while the await condition
            // reads the list, without a concurrent-modification failure.
            List<WsMessage> received = new CopyOnWriteArrayList<>();
            // The subscription is made before the send so that the relayed frame cannot arrive
            // before anyone is listening.
            Subscription bus = WsMessageBus.getInstance().observeRoom(feed.room_id()).subscribe(received::add);
            // The payload is a JSON string literal, so the data arrives as the bare text welcome
            // that the match below compares.
            hostSocket.send(feed.room_id(), feed.id(), "text", "\"welcome\"");
            await("host text at the viewer", () -> received.stream().anyMatch(m -> "welcome".equals(m.getMessage().getData())));
            bus.unsubscribe();
        } finally {
            hostSocket.close();
        }
    }

    /**
     * The fan is added to the group before the room opens. The fan's own socket joining later
     * should then grow the viewer list by exactly one.
     */
    @Test
    public void watchingARoomShowsTheHostTheViewersAndTheRoomChat() throws Exception {
        Live live = Live.group("watcher", "host");
        Self fan = AppGraph.signedInUser("fan");
        live.join(fan);
        RoomActivity room = live.watch();
        TextView host = (TextView) room.findViewById(R.id.mTvPublisherName);
        assertEquals("host", host.getText().toString());

        RecyclerView viewers = (RecyclerView) room.findViewById(R.id.mRvMemberList);
        await("the viewer list", () -> viewers.getAdapter() != null);
        // The current count is taken once the adapter exists, so the next await can expect exactly
        // one more entry.
        int before = viewers.getAdapter().getItemCount();
        RoomClient fanSocket = RoomClient.open(live.watcherFeed().chat_server(), live.roomId, fan);
        try {
            await("the fan in the viewer list", () -> viewers.getAdapter().getItemCount() == before + 1);
            fanSocket.send(live.roomId, live.bcId, "text", "\"nice live\"");
            // The fan's frame, sent from outside the app, must end up as a row in the room's
            // comment list.
            await("the fan's text in the room chat", () -> texts(room.findViewById(R.id.rv_comment_list)).contains("nice live"));

            // the viewer's own text, typed in the room's input
            room.findViewById(R.id.iv_op_comment_viewer).performClick();
            // The lookup returns the input dialog only once it is added and has a view, so this
            // waits until it can be typed into.
            await("the text input", () -> RoomMoneyTest.dialog(room, "TextInputDialogFragment") != null);
            View input = RoomMoneyTest.dialog(room, "TextInputDialogFragment").getView();
            ((EditText) input.findViewById(R.id.mEtCommentContent)).setText("hi all");
            input.findViewById(R.id.mIbSend).performClick();
            // The text sent from the app's input must reach the fan's socket as a text frame, with
            // the signed-in viewer as its sender.
            JsonObject text = fanSocket.next("text");
            assertEquals("hi all", text.getAsJsonObject("message").get("data").getAsString());
            assertEquals(live.viewer.uid(), text.get("sender_id").getAsLong());
        } finally {
            fanSocket.close();
        }
    }

    @Test
    public void aViewersHeldVoiceMessageReachesTheRoom() throws Exception {
        Live live = Live.group("viewer", "host");
        RoomActivity room = live.watch();
        RoomClient hostSocket = live.hostSocket();
        try {
            // The press-to-talk view is held for 2600 ms. The clip is reported with a duration of
            // 2, so the part under a whole second is dropped.
            Live.hold(room.findViewById(R.id.mTvPress2Say), 2600);
            JsonObject audio = hostSocket.next("audio");
            assertEquals(live.viewer.uid(), audio.get("sender_id").getAsLong());
            JsonObject clip = audio.getAsJsonObject("message").getAsJsonObject("data");
            assertEquals(2, clip.get("duration").getAsInt());
            // A separate OkHttp client fetches the clip's url, and a non-empty body shows the
            // upload reached the server.
            okhttp3.Request get = new okhttp3.Request.Builder().url(clip.get("url").getAsString()).build();
            assertTrue("the clip is on the server", new okhttp3.OkHttpClient().newCall(get).execute().body().bytes().length > 0);
        } finally {
            hostSocket.close();
        }
    }

    @Test
    public void aLongPressOnTheHostsInsertedImageOffersToSaveOrScanIt() throws Exception {
        Live live = Live.group("viewer", "host");
        RoomActivity room = live.watch();
        RoomClient hostSocket = live.hostSocket();
        try {
            // The host's set_background frame is what makes the room show the interact page that
            // takes the long press.
            hostSocket.send(live.roomId, live.bcId, "set_background", "{\"url\":\"http://127.0.0.1:1/poster.png\"}");
            // Both the interact fragment's view and the visible small-preview ghost view are
            // awaited before the long press, so the press lands on a page that is showing.
            await("the interact page", () -> interactPage(room) != null
                    && room.findViewById(R.id.mGhostViewForSmallPreview).getVisibility() == View.VISIBLE);
            interactPage(room).performLongClick();
            await("the image options", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                    && ShadowDialog.getLatestDialog().isShowing());
            // The options dialog must offer save first and scan second.
            List<CharSequence> items = ((MaterialDialog) ShadowDialog.getLatestDialog()).getItems();
            assertEquals(app().getString(R.string.save_image), items.get(0).toString());
            assertEquals(app().getString(R.string.scan_qr_code), items.get(1).toString());
        } finally {
            hostSocket.close();
        }
    }

    /**
     * Returns the view of the first LiveWatchInteractFragment that has one, or null while none is
     * attached. This null lets the caller's await keep checking.
     */
    private static View interactPage(RoomActivity room) {
        for (android.support.v4.app.Fragment f : room.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.vallevo.livestreaming.ui.room.live.watch.LiveWatchInteractFragment && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }

    @Test
    public void theHostsCardReportsTheLiveOnceAndSendsAFriendRequest() throws Exception {
        Live live = Live.group("viewer", "host");
        RoomActivity room = live.watch();
        // Tapping the live info area opens the host's card. The await also waits for the name host
        // in the card, so the card has finished loading before it is used.
        room.findViewById(R.id.mLiveInfoContainer).performClick();
        await("the host's card", () -> RoomMoneyTest.dialog(room, "UserInfoDialogFragment") != null
                && texts(RoomMoneyTest.dialog(room, "UserInfoDialogFragment").getView()).contains("host"));
        View card = RoomMoneyTest.dialog(room, "UserInfoDialogFragment").getView();

        // report: confirmed once, then the card says it is done
        CheckBox report = (CheckBox) card.findViewById(R.id.mOpReport);
        // The first tap asks for confirmation, and the positive button in that dialog sends the
        // report.
        report.performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        await("reported", report::isChecked);
        // Pending main-thread work is run so that the second tap sees the reported state.
        shadowOf(Looper.getMainLooper()).idle();
        // A second tap leaves the box checked and only toasts already_reported, so the live is
        // reported once.
        report.performClick();
        assertTrue(report.isChecked());
        assertEquals(app().getString(R.string.already_reported), ShadowToast.getTextOfLatestToast());

        // friend request with the default message
        shadowOf(Looper.getMainLooper()).idle();
        card.findViewById(R.id.mFriendRequestContainer).performClick();
        // The friend-request dialog is recognised by its custom view. Its positive button sends
        // the default message unchanged.
        await("the request dialog", () -> ShadowDialog.getLatestDialog().isShowing()
                && ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView() != null);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The request is checked on the server as the host: the viewer's uid must appear in the
        // host's new-friends page.
        await("the host has the request", () -> Live.as(live.host, "GET", "friendship/new_friends?page=1&count=20", null)
                .toString().contains("\"uid\":" + live.viewer.uid()));
    }

    @Test
    public void theHostOpensAViewersSwitchRequestSeesHisNameAndDeclinesIt() throws Exception {
        Live live = Live.group("viewer", "host");
        RoomActivity room = live.publish();
        // The viewer's socket is a plain client because the app here runs as the publishing host.
        RoomClient viewer = live.viewerSocket();
        try {
            String pair = "{\"from_uid\":" + live.host.uid() + ",\"to_uid\":" + live.viewer.uid() + "}";
            // The request_switch frame carries the host and viewer uids and is addressed to the
            // host's uid.
            viewer.send(live.roomId, live.bcId, "request_switch", pair, live.host.uid());
            RecyclerView cards = (RecyclerView) room.findViewById(R.id.rv_priority_msg_list);
            // The request should show up as exactly one card in the priority list, which the host
            // then taps.
            await("the request's card", () -> cards.getChildCount() == 1);
            cards.getChildAt(0).performClick();
            await("the request", () -> RoomMoneyTest.dialog(room, "RequestSwitchDialogFragment") != null);
            View request = RoomMoneyTest.dialog(room, "RequestSwitchDialogFragment").getView();
            assertEquals("viewer", ((TextView) request.findViewById(R.id.mInviteUsername)).getText().toString());
            // Declining must remove the request dialog.
            request.findViewById(R.id.mIvDeny).performClick();
            await("the request closed", () -> RoomMoneyTest.dialog(room, "RequestSwitchDialogFragment") == null);
        } finally {
            viewer.close();
        }
    }

    @Test
    public void theHostHandsTheLiveToTheWatchingViewerWhoseAppTakesItOver() throws Exception {
        Live live = Live.group("viewer", "host");
        // Camera and microphone are granted first because the viewer's app ends up publishing.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        RoomActivity room = live.watch();
        RoomClient host = live.hostSocket();
        try {
            String pair = "{\"from_uid\":" + live.host.uid() + ",\"to_uid\":" + live.viewer.uid() + "}";
            host.send(live.roomId, live.bcId, "open_switch", pair, live.viewer.uid());
            await("the invitation", () -> RoomMoneyTest.dialog(room, RoomActivity.INVITED_DIALOG_FRAGMENT) != null);
            // Accepting the invitation must send accept_switch back to the host's socket, with the
            // host as receiver.
            RoomMoneyTest.dialog(room, RoomActivity.INVITED_DIALOG_FRAGMENT).getView().findViewById(R.id.mIvAccept).performClick();
            assertEquals(live.host.uid(), host.next("accept_switch").get("receiver_id").getAsLong());

            // the host's app hands the live over and closes its stream to him: the viewer's app publishes
            Live.as(live.host, "PATCH", "bcs/" + live.bcId, "current_live_uid=" + live.viewer.uid());
            host.send(live.roomId, live.bcId, "ps_connection_closed", pair, live.viewer.uid());
            // The viewer's app must answer with begin_switch and then accomplish_switch, read here
            // in that order.
            host.next("begin_switch");
            host.next("accomplish_switch");
            // After the switch the room holds the publish fragment and no transferring fragment.
            assertTrue(room.getSupportFragmentManager().findFragmentByTag(RoomActivity.LIVE_PUBLISH_FRAGMENT) instanceof LivePublishFragment2);
            assertEquals(null, room.getSupportFragmentManager().findFragmentByTag(RoomActivity.TRANSFERRING_FRAGMENT));
        } finally {
            host.close();
        }
    }

    @Test
    public void aViewerWhoLeavesTheRoomBeforeItsSocketOpensLeavesTheRoomSocketToo() throws Exception {
        Live live = Live.group("viewer", "host");
        RoomClient host = live.hostSocket();
        try {
            app().loginSuccess(live.viewer);
            // The viewer's IM groups are loaded first, waiting for the first result, before the
            // room is built directly.
            first(AppGraph.imLogin().loadGroups(true));
            BcWatcherFeed feed = live.watcherFeed();
            ActivityController<RoomActivity> screen = Robolectric.buildActivity(RoomActivity.class,
                    RoomActivity.enterRoom4Watch(app(), feed, live.group.im_group_id(), false)).setup();
            // The room is entered without the entrance screen, and its delayed socket connect is
            // started by hand.
            RoomActivity.connectWsDelayed(screen.get(), feed);
            startSocketService(screen.get());
            // The screen is torn down right after the socket starts. The host must still see the
            // viewer's online frame followed by an offline frame.
            screen.pause().stop().destroy();   // backs out at once, the socket still connecting
            assertEquals(live.viewer.uid(), host.next("online").get("sender_id").getAsLong());
            assertEquals(live.viewer.uid(), host.next("offline").get("sender_id").getAsLong());
        } finally {
            host.close();
        }
    }

    @Test
    public void aLiveNotificationOfAGroupDismissedSinceSaysSoAndClosesTheEntrance() throws Exception {
        Live live = Live.group("viewer", "host");
        // The host deletes the group before the viewer opens its old live notification.
        Live.as(live.host, "DELETE", "groups/" + live.group.id(), "");
        app().loginSuccess(live.viewer);
        Activity entrance = Robolectric.buildActivity(RoomEntranceActivity.class,
                RoomEntranceActivity.newInstance4ImGroupLive(app(), live.group.id(), true)).setup().get();
        // The entrance must finish and toast error_20902 instead of opening the room.
        await("the entrance closes with the error", () -> entrance.isFinishing()
                && ShadowToast.showedToast(app().getString(R.string.error_20902)));
    }
}

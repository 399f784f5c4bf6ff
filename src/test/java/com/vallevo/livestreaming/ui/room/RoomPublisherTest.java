/*
 * Robolectric tests of the host's side of a room: the room screen opened as publisher through
 * Live.publish, and a second user's room socket opened through Live.viewerSocket as a plain
 * RoomClient. Each test drives the screen by clicks and dialogs, then checks what reaches the
 * viewer socket and the broadcast's state over the API, read by the status helper. The viewer
 * socket is closed in a finally block, so a failed assertion leaves no socket open; Live.Base then
 * stops the socket services and logs IM out.
 */
package com.vallevo.livestreaming.ui.room;


import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.ui.room.Live.RoomClient;
import com.vallevo.livestreaming.app.AppGraph;
import com.vallevo.livestreaming.model.bc_info.types.BcWatcherFeed;
import com.vallevo.livestreaming.ui.room.live.watch.LiveWatchFragment;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;


import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;

import static com.vallevo.livestreaming.app.AppGraph.first;
import static com.vallevo.livestreaming.ui.room.Live.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The publisher's jobs: going live in the room, the publisher's ops, ending the live. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class RoomPublisherTest extends Live.Base {
    @Test
    public void theHostGoesLiveInTheRoomAndEndsIt() throws Exception {
        // Passing false for started leaves the live at status 1, so the wait below checks that
        // opening the room as publisher moves it to status 2.
        Live live = Live.group("viewer", "host", false);
        RoomActivity room = live.publish();
        await("the live started", () -> status(live) == 2);
        RoomClient viewer = live.viewerSocket();
        try {
            // Ending goes through the stop button and the confirmation dialog's positive button;
            // the live then reaches status 3.
            room.findViewById(R.id.mOpStopLive).performClick();
            await("the stop dialog", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
            ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
            await("the live ended", () -> status(live) == 3);
            // After the end, the viewer socket receives an error envelope carrying errcode 7
            // rather than a room message.
            assertEquals(7, viewer.next(null).get("errcode").getAsInt());
        } finally {
            viewer.close();
        }
    }

    @Test
    public void theHostsTextsReachTheViewerAfterAMinuteOfHeartbeatsThenTheHostHandsTheLiveToHim() throws Exception {
        Live live = Live.group("viewer", "host", false);
        // Unlike watch(), publish() neither logs IM in nor loads the groups, so this test does it
        // first, for the host, the user Live.group signs in last.
        first(AppGraph.imLogin().loadGroups(true));   // as the app does at start: IM on, groups loaded
        RoomActivity room = live.publish();
        RoomClient viewer = live.viewerSocket();
        try {
            // a text every 16 s of the device's clock, the room socket's 5 s heartbeat running in between
            for (int i = 0; i < 4; i++) {
                long clicked = System.currentTimeMillis();
                // Each round first waits for more than 1.1 s of real time, with the main looper's
                // clock advancing alongside, so consecutive comment clicks stay that far apart.
                await("a click apart", () -> System.currentTimeMillis() - clicked > 1100);
                room.findViewById(R.id.mOpPlayerComment).performClick();
                await("the text input", () -> RoomMoneyTest.dialog(room, "TextInputDialogFragment") != null);
                View input = RoomMoneyTest.dialog(room, "TextInputDialogFragment").getView();
                ((EditText) input.findViewById(R.id.mEtCommentContent)).setText("hello " + i);
                input.findViewById(R.id.mIbSend).performClick();
                // The viewer's RoomClient skips envelopes it sent itself and returns the first
                // text from another sender; its data field holds the typed string.
                assertEquals("hello " + i, viewer.next("text").getAsJsonObject("message").get("data").getAsString());
                // Three 5 s steps of the looper's clock give 15 s, and the wait above adds just
                // over 1 s, making about 16 s per round; four rounds span about a minute, so the
                // texts are checked across several heartbeats.
                for (int beat = 0; beat < 3; beat++) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
                    // The sleep gives the socket thread time to send each beat that the Handler
                    // posted during the clock step.
                    Thread.sleep(100);   // the socket thread sends the beat
                }
            }

            // the host taps the viewer in the room's viewer list, then the card's screen transfer, and confirms
            RecyclerView viewers = (RecyclerView) room.findViewById(R.id.mRvMemberList);
            // Both the adapter and the laid-out children must hold two entries; the first child's
            // avatar is then tapped as the viewer's.
            await("the viewer in the list", () -> viewers.getAdapter().getItemCount() == 2 && viewers.getChildCount() == 2);
            viewers.getChildAt(0).findViewById(R.id.mAvatar).performClick();
            await("the viewer's card", () -> RoomMoneyTest.dialog(room, "UserInfoDialogFragment") != null
                    && RoomMoneyTest.dialog(room, "UserInfoDialogFragment").getView().findViewById(R.id.mScreenTransferContainer).isShown());
            RoomMoneyTest.dialog(room, "UserInfoDialogFragment").getView().findViewById(R.id.mScreenTransferContainer).performClick();
            await("the confirmation", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
            ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
            // The host's invitation arrives as open_switch, addressed by receiver_id to the viewer
            // alone.
            JsonObject invite = viewer.next("open_switch");
            assertEquals(live.viewer.uid(), invite.get("receiver_id").getAsLong());

            // the viewer's app accepts; the host's app hands the live over and closes its stream to him
            String pair = "{\"from_uid\":" + live.host.uid() + ",\"to_uid\":" + live.viewer.uid() + "}";
            // accept_switch is sent to the host only, since a receiver is given; in reply the
            // host's app sends ps_connection_closed to the viewer, and the server's
            // current_live_uid becomes the viewer's uid.
            viewer.send(live.roomId, live.bcId, "accept_switch", pair, live.host.uid());
            assertEquals(live.viewer.uid(), viewer.next("ps_connection_closed").get("receiver_id").getAsLong());
            assertEquals(live.viewer.uid(), AppGraph.call("GET", "bcs/" + live.bcId, false, null).getAsJsonObject().get("current_live_uid").getAsLong());

            // the viewer's app, now publishing, tells the room the switch began and then that it is done
            viewer.send(live.roomId, live.bcId, "begin_switch", pair);
            // begin_switch goes to the whole room; the host's screen must then hold the
            // transferring fragment and no longer the publish fragment.
            await("the host's room in the transfer", () -> room.getSupportFragmentManager().findFragmentByTag(RoomActivity.TRANSFERRING_FRAGMENT) != null
                    && room.getSupportFragmentManager().findFragmentByTag(RoomActivity.LIVE_PUBLISH_FRAGMENT) == null);
            // accomplish_switch ends the transfer: the transferring fragment goes away and the
            // viewers' countdown fragment appears.
            viewer.send(live.roomId, live.bcId, "accomplish_switch", pair);
            // the host's room goes on watching him, counts down to his live, then shows it
            await("the host watching the viewer's live", () -> room.getSupportFragmentManager().findFragmentByTag(RoomActivity.TRANSFERRING_FRAGMENT) == null
                    && room.getSupportFragmentManager().findFragmentByTag(RoomActivity.COUNTDOWN_FRAGMENT_4_VIEWERS) != null);
            LiveWatchFragment watch = (LiveWatchFragment) room.getSupportFragmentManager().findFragmentByTag(RoomActivity.LIVE_WATCH_FRAGMENT);
            // The watch fragment's feed argument already names the viewer as the current
            // publisher.
            assertEquals(live.viewer.uid(), watch.getArguments().<BcWatcherFeed>getParcelable("mFeed").current_live_uid());
            await("the countdown over", () -> room.getSupportFragmentManager().findFragmentByTag(RoomActivity.COUNTDOWN_FRAGMENT_4_VIEWERS) == null);
            // Once the countdown fragment is gone, the room must no longer report itself as a
            // viewer in transfer.
            assertFalse(room.isViewerInTransfer());
        } finally {
            viewer.close();
        }
    }

    /**
     * Reads the broadcast's status field from GET bcs/{id}: 2 once started and 3 once ended, as
     * the waits above use it.
     */
    private static int status(Live live) throws Exception {
        JsonObject bc = AppGraph.call("GET", "bcs/" + live.bcId, false, null).getAsJsonObject();
        return bc.get("status").getAsInt();
    }
}

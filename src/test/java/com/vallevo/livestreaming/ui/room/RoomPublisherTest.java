package com.vallevo.livestreaming.ui.room;

import android.Manifest;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.ui.room.Live.RoomClient;
import com.vallevo.livestreaming.app.AppGraph;
import com.vallevo.livestreaming.model.bc_info.types.BcPublisherFeed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;

import static com.vallevo.livestreaming.app.AppGraph.app;
import static com.vallevo.livestreaming.app.AppGraph.component;
import static com.vallevo.livestreaming.app.AppGraph.first;
import static com.vallevo.livestreaming.ui.room.Live.await;
import static com.vallevo.livestreaming.ui.room.Live.online;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The publisher's jobs: going live in the room, the publisher's ops, ending the live. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class RoomPublisherTest extends Live.Base {
    @Test
    public void theHostGoesLiveInTheRoomAndEndsIt() throws Exception {
        Live live = Live.group("viewer", "host", false);
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        BcPublisherFeed feed = (BcPublisherFeed) first(component().broadcastRepo().liveInfo(live.bcId));
        RoomActivity room = Robolectric.buildActivity(RoomActivity.class,
                RoomActivity.enterRoom4Publish(app(), feed, live.group.im_group_id(), true)).setup().get();
        Live.startSocketService(room);
        await("the host in the room", () -> online(live.roomId).contains(String.valueOf(live.host.uid())));
        await("the live started", () -> status(live) == 2);
        RoomClient viewer = RoomClient.open(feed.chat_server(), live.roomId, live.viewer);
        try {
            room.findViewById(R.id.mOpStopLive).performClick();
            await("the stop dialog", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
            ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
            await("the live ended", () -> status(live) == 3);
            assertEquals(7, viewer.next(null).get("errcode").getAsInt());
        } finally {
            viewer.close();
        }
    }

    private static int status(Live live) throws Exception {
        JsonObject bc = AppGraph.call("GET", "bcs/" + live.bcId, false, null).getAsJsonObject();
        return bc.get("status").getAsInt();
    }
}

package com.vallevo.livestreaming.ui.room;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.AppGraph;
import com.vallevo.livestreaming.ui.playback_list.PlaybackListActivity;
import com.vallevo.livestreaming.ui.playback_list.PlaybackListActivityAutoBundle;
import com.vallevo.livestreaming.ui.watch_playback.WatchPlaybackActivity;

import me.shaohui.vistarecyclerview.VistaRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.vallevo.livestreaming.app.AppGraph.app;
import static com.vallevo.livestreaming.ui.room.Live.await;
import static com.vallevo.livestreaming.ui.room.Live.nextActivity;
import static com.vallevo.livestreaming.ui.room.Live.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A group's playbacks: the list, watching one, deleting one (a deleted one no longer opens). */
@RunWith(RobolectricTestRunner.class)
public class RoomPlaybackTest extends Live.Base {
    @Test
    public void theHostWatchesHisPlaybackThenDeletesIt() throws Exception {
        Live live = Live.group("viewer", "host");
        // Status 3 is the value RoomPublisherTest waits for as the ended live; the list below then
        // waits for this one live as its single row.
        AppGraph.call("PATCH", "bcs/" + live.bcId, false, "status=3");
        Activity list = Robolectric.buildActivity(PlaybackListActivity.class,
                PlaybackListActivityAutoBundle.createIntentBuilder(live.group).createIntent(app())).setup().get();
        RecyclerView rows = ((VistaRecyclerView) list.findViewById(R.id.recycler)).getRecycler();
        // Both the single child and the title "live" set by Live.group must be on screen before
        // the row can be tapped; await advances the main looper until the list's load delivers
        // them.
        await("the playback listed", () -> rows.getChildCount() == 1 && texts(rows).contains("live"));

        tap(rows, rows.getChildAt(0));
        // The tap's result reaches the list through the main looper, so nextActivity waits until a
        // started activity can be peeked before taking it.
        Intent watch = nextActivity(list);
        assertEquals(WatchPlaybackActivity.class.getName(), watch.getComponent().getClassName());
        Activity player = Robolectric.buildActivity(WatchPlaybackActivity.class, watch).setup().get();
        await("the host's name", () -> "host".contentEquals(((TextView) player.findViewById(R.id.mTvPublisherName)).getText()));

        // Deleting goes through the row's delete button and then the confirmation dialog's
        // positive button; the row stays in the list with its delete button hidden.
        rows.getChildAt(0).findViewById(R.id.btn_delete).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        await("the row shows it deleted", () -> rows.getChildAt(0).findViewById(R.id.btn_delete).getVisibility() == View.GONE);
        // After the delete the server answers playback_info with errcode 20308 in place of the
        // playback.
        assertEquals(20308, AppGraph.call("GET", "bcs/" + live.bcId + "/playback_info", false, null)
                .getAsJsonObject().get("errcode").getAsInt());
        // Tapping the deleted row no longer opens the player; the list shows a toast with the
        // playback_has_destroied text instead.
        tap(rows, rows.getChildAt(0));
        assertEquals(app().getString(R.string.playback_has_destroied), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWideVideoFitsTheScreenWidth() throws Exception {
        Live live = Live.group("viewer", "host");
        AppGraph.call("PATCH", "bcs/" + live.bcId, false, "status=3");
        Activity list = Robolectric.buildActivity(PlaybackListActivity.class,
                PlaybackListActivityAutoBundle.createIntentBuilder(live.group).createIntent(app())).setup().get();
        RecyclerView rows = ((VistaRecyclerView) list.findViewById(R.id.recycler)).getRecycler();
        await("the playback listed", () -> rows.getChildCount() == 1);
        tap(rows, rows.getChildAt(0));
        WatchPlaybackActivity player = Robolectric.buildActivity(WatchPlaybackActivity.class, nextActivity(list)).setup().get();

        // Reports a 1280 × 720 video with no rotation and a pixel ratio of 1, as the player's size
        // callback would; the player view's layout width must then stay within the screen width
        // plus 16 px.
        player.onVideoSizeChanged(1280, 720, 0, 1f);
        int screenWidth = app().getResources().getDisplayMetrics().widthPixels;
        assertTrue(player.findViewById(R.id.mExoPlayerView).getLayoutParams().width <= screenWidth + 16);
    }

    /** A finger's tap on a row. */
    private static void tap(RecyclerView list, View row) {
        // The touch point is the row's centre in the list's coordinates: a row at left 0, width
        // 1080, top 200, height 160 gives x 540, y 280.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // DOWN and UP share the down time t and the same point, with UP 50 ms later, so the list
        // receives a tap rather than a drag.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}

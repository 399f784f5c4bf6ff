package com.vallevo.livestreaming.ui.profile;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.vallevo.livestreaming.app.AppGraph;
import com.vallevo.livestreaming.model.user_info.types.Self;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static com.vallevo.livestreaming.app.AppGraph.app;
import static com.vallevo.livestreaming.app.AppGraph.await;

/**
 * Test support of the friends/profile/QR tests: a second person acting through the app's API, the
 * screens started as the system starts them, and the dialogs they show.
 */
public final class People {

    /**
     * Only static helpers; nothing holds state between tests.
     */
    private People() {
    }

    /** Runs what as another signed-in user (the app's session is switched for the call and back). */
    public static <T> T as(Self who, Callable<T> what) throws Exception {
        // The session in place before the call is put back in the finally, even when what throws,
        // so a test's own user stays signed in afterwards.
        Self current = com.vallevo.livestreaming.app.ValleVoApp.selfInfo();
        app().loginSuccess(who);
        try {
            return what.call();
        } finally {
            app().loginSuccess(current);
        }
    }

    /** A JSON object answer of the API stand-in, through the app's own client as the signed-in user. */
    public static JsonObject api(String method, String path, String form) throws Exception {
        return AppGraph.call(method, path, false, form).getAsJsonObject();
    }

    /** from sends the user to a friend request with the verify message. */
    public static void request(Self from, long to, String message) throws Exception {
        // The message goes into the form as it is, so it should be plain text with no '&' or '='.
        as(from, () -> api("POST", "friendship/requests", "friend_uid=" + to + "&verify_message=" + message));
    }

    /** a and b become friends: a asks, b accepts (the server's request flow). */
    public static void befriend(Self a, Self b) throws Exception {
        // The second request, in the other direction, is what the server takes as b accepting a's
        // pending one.
        request(a, b.uid(), "hi");
        request(b, a.uid(), "ok");
    }

    public static boolean isFriend(long uid) throws Exception {
        // Asked as the signed-in user, about uid.
        return api("GET", "users/" + uid, null).get("is_friend").getAsBoolean();
    }

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() takes the screen through create, start, resume and visible. The always-true
        // await then lets the main looper run what those steps posted.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        AppGraph.await("screen idle", () -> true);
        return activity;
    }

    public static Fragment fragment(FragmentActivity activity, String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The fragment with this tag, once its view is created. */
    public static Fragment awaitFragment(FragmentActivity activity, String tag) {
        // A non-null view means onCreateView has run, so callers can look up widgets in it.
        await(tag, () -> fragment(activity, tag) != null && fragment(activity, tag).getView() != null);
        return fragment(activity, tag);
    }

    /** The dialog shown last, once one is showing. */
    public static MaterialDialog awaitDialog(String what, Dialog before) {
        // before lets a caller wait for a new dialog instead of the one already showing. With
        // null, any showing dialog counts.
        await(what, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().isShowing());
        // Throws ClassCastException if the latest dialog is not a MaterialDialog.
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    public static void positive(MaterialDialog dialog) {
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
    }

    /** A tap, then the main looper runs (ButterKnife's click debouncing re-enables clicks there). */
    public static void click(View view) {
        view.performClick();
        // The always-true condition just runs the main looper once.
        await("idle", () -> true);
    }

    /** The list row (a direct child of the list) showing text, once the list has laid it out. */
    public static View row(android.support.v7.widget.RecyclerView list, String text) {
        await("row " + text, () -> find(list, text) != null);
        return find(list, text);
    }

    private static View find(android.support.v7.widget.RecyclerView list, String text) {
        // A RecyclerView only makes child rows during a layout pass. An exact 720×1280 pass on
        // every poll brings in rows for the adapter's current data. Only rows that fit in those
        // 1280 px become children, so a row further down is never found.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Whether view or a view inside it is a TextView whose text contains text. */
    public static boolean shows(View view, String text) {
        if (view instanceof android.widget.TextView) {
            // Contains, not equals: the empty string matches any TextView.
            return ((android.widget.TextView) view).getText().toString().contains(text);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A title bar's side button ("mLeftButton" or "mRightButton"), as the user taps it. */
    public static void tapBar(View titleBar, String side) throws Exception {
        // getDeclaredField only sees fields declared on the title bar's own runtime class, not on
        // its superclasses. Any other name throws NoSuchFieldException.
        java.lang.reflect.Field f = titleBar.getClass().getDeclaredField(side);
        f.setAccessible(true);
        ((View) f.get(titleBar)).performClick();
    }
}

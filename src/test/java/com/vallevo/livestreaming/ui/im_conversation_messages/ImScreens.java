package com.vallevo.livestreaming.ui.im_conversation_messages;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.AppGraph;
import com.vallevo.livestreaming.model.user_info.FriendRepo;
import com.vallevo.livestreaming.model.user_info.types.FriendRequest;
import com.vallevo.livestreaming.model.user_info.types.Self;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static com.vallevo.livestreaming.app.AppGraph.app;
import static com.vallevo.livestreaming.app.AppGraph.await;
import static com.vallevo.livestreaming.app.AppGraph.first;
import static org.robolectric.Shadows.shadowOf;

/** Support for the conversation tests: friends, the chat screen as the app opens it, what a list shows. */
final class ImScreens {

    /** Screens the tests opened; closed after each test so that their IM listeners stop. */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    private ImScreens() {
    }

    /**
     * Recorded before setup, so a screen whose setup throws is still closed by closeAll.
     */
    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        OPENED.add(controller);
        return controller.setup().get();
    }

    static void closeAll() {
        // runs what the last taps posted (ButterKnife re-enables its debounced clicks by a post)
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> controller : OPENED) {
            try {
                // Screens that finished themselves can throw here; each is closed on its own, so
                // one failure doesn't keep the rest open.
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by the app
            }
        }
        // Cleared so that the next test never closes this test's controllers again.
        OPENED.clear();
    }

    /** other asks me for friendship and I accept, through the app's FriendRepo; ends signed in as me. */
    static void befriend(Self me, Self other) {
        FriendRepo friends = AppGraph.friendRepo();
        // The request is sent as other and accepted as me; the order of the two logins decides who
        // asks and who accepts.
        app().loginSuccess(other);
        FriendRequest request = first(friends.sendRequest(me.uid(), "hi"));
        app().loginSuccess(me);
        first(friends.acceptRequest(request.id(), other.uid()));
    }

    /** IMConversationMessagesActivity started with the extras its callers give it; its fragment. */
    static IMConversationMessagesFragment open(String conversationId, boolean group) {
        // Built through the generated AutoBundle builder, so the extras have the names and types
        // the activity reads.
        Intent intent = IMConversationMessagesActivityAutoBundle.createIntentBuilder(conversationId, group)
                .createIntent(RuntimeEnvironment.getApplication());
        IMConversationMessagesActivity activity = start(IMConversationMessagesActivity.class, intent);
        // Found by tag; this tag must match the one the activity uses when it adds its fragment,
        // or null is returned.
        return (IMConversationMessagesFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("IMConversationMessagesFragment");
    }

    /** Waits until cond holds, letting frames pass (layout runs on the Choreographer's frames). */
    static void frames(String what, Callable<Boolean> cond) {
        await(what, () -> {
            // Each check first runs 50 ms of the main looper, so posted work and frame callbacks
            // happen between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return cond.call();
        });
    }

    /** Holds a finger on the view for ms (press to talk). */
    static void hold(View view, long ms) {
        long down = SystemClock.uptimeMillis();
        // down is reused as the UP event's down time, so both events belong to one gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // The hold is measured in wall-clock time while frames keep the main looper running.
        long end = System.currentTimeMillis() + ms;
        frames("held", () -> System.currentTimeMillis() >= end);
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
    }

    /** Waits until the chat's message list shows the text. */
    static void shows(IMConversationMessagesFragment screen, String text) {
        // Only shown TextViews in the list count, so a hidden text does not satisfy the wait.
        frames("list shows " + text, () -> texts(screen.getView().findViewById(R.id.mRvMessages)).contains(text));
    }

    /** The texts a view shows. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    /** Taps the view showing text (its nearest clickable ancestor), as a finger would. */
    static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            // The failure lists every text currently shown, to tell a missing row from a
            // differently worded one.
            throw new AssertionError("nothing shows " + text + " in " + texts(root));
        }
        // The climb stops at the top of the view tree; if no ancestor is clickable, the root view
        // gets the click.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        // Only a shown TextView whose whole text equals text matches; a partial match is not
        // enough.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // Depth-first in child order, so the first match in layout order wins when several views
        // show the same text.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(View view, List<String> texts) {
        // EditTexts are TextViews too, so typed input is collected along with labels.
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}

package com.vallevo.livestreaming.ui.login;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.github.piasy.handywidgets.clearableedittext.ClearableEditText;
import com.vallevo.livestreaming.app.AppGraph;
import com.vallevo.livestreaming.ui.home.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.vallevo.livestreaming.app.AppGraph.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test support: the login screen as a user drives it (its steps are fragments in android.R.id.content). */
final class LoginScreens {

    private LoginScreens() {
    }

    static LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Waits until the login screen shows the step and returns it. */
    static <T extends Fragment> T step(LoginActivity login, Class<T> type) {
        // The step counts only once it is the fragment in the content container, has a view and is
        // resumed, so a fragment still being replaced is never returned.
        await(type.getSimpleName(), () -> {
            Fragment shown = login.getSupportFragmentManager().findFragmentById(android.R.id.content);
            return type.isInstance(shown) && shown.getView() != null && shown.isResumed();
        });
        return type.cast(login.getSupportFragmentManager().findFragmentById(android.R.id.content));
    }

    static View view(Fragment step, int id) {
        return step.getView().findViewById(id);
    }

    static void type(Fragment step, int id, String text) {
        View field = view(step, id);
        if (field instanceof ClearableEditText) {
            ((ClearableEditText) field).setText(text);
        } else {
            ((TextView) field).setText(text);
        }
        // An await whose condition always holds, so the typed text's follow-up work gets its run
        // before returning.
        AppGraph.await("typing", () -> true);
    }

    /** Waits for the button to be enabled (inputs are validated asynchronously), then taps it. */
    static void tap(Fragment step, int id) {
        await("enabled " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id),
                () -> view(step, id).isEnabled());
        // The view is looked up again, so a view replaced during the wait is the one tapped.
        view(step, id).performClick();
    }

    static boolean enabledAfterInput(Fragment step, int id) throws InterruptedException {
        Thread.sleep(400); // the phone field is debounced by 200 ms
        AppGraph.await("input checked", () -> true);
        return view(step, id).isEnabled();
    }

    /** The login screen finishes into the home screen (conversations tab). */
    static void entersHome(LoginActivity login) {
        await("home", () -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // -1 is the fallback, so a missing extra fails instead of passing as tab 0.
        assertEquals(0, next.getIntExtra("mInitPosition", -1));
        // The login screen must also finish, not only start the home screen.
        assertTrue(login.isFinishing());
    }

    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    static void toasted(int id) {
        // Only the latest toast is compared; an earlier toast with this text doesn't count.
        await("toast " + string(id), () -> string(id).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A code the phone did not receive. */
    static String wrongCode(String code) {
        // Always differs from code: "1111" gives "2222", anything else gives "1111".
        return "1111".equals(code) ? "2222" : "1111";
    }
}

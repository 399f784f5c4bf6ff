/*
 * Drives EditInfoActivity under Robolectric against running servers and checks each edit both
 * through the API (People.api) and in the app. Each step taps a row of the self-profile fragment,
 * waits with awaitFragment for the fragment it opens, and for text fields types into the one-field
 * editor through save, which presses its title-bar button. Checks that need a server round trip
 * poll with await until the API shows the change; the ID test runs a refusal on content, a refusal
 * as taken, then a success, then shows the row no longer opens the editor.
 */
package com.vallevo.livestreaming.ui.edit_info;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.github.piasy.handywidgets.clearableedittext.ClearableEditText;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.AppGraph;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.model.user_info.types.Self;
import com.vallevo.livestreaming.ui.profile.People;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.vallevo.livestreaming.app.AppGraph.await;
import static com.vallevo.livestreaming.ui.profile.People.api;
import static com.vallevo.livestreaming.ui.profile.People.awaitFragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Editing one's own profile (EditInfoActivity): the name, the gender, and the ID with its rules (not all
 * digits, not taken, changed once only), as the server and the app's session see them.
 */
@RunWith(RobolectricTestRunner.class)
public class EditInfoTest {

    /**
     * Tag of the one-field editor used for both the name and the ID; its absence shows the editor
     * has closed.
     */
    private static final String EDITOR = "EditRemarkFragment";

    @BeforeClass
    public static void startServers() throws Exception {
        AppGraph.startServers();
    }

    @AfterClass
    public static void stopServers() {
        AppGraph.stopServers();
    }

    @Test
    public void editsNameGenderAndTheIdOnce() throws Exception {
        Self bob = AppGraph.signedInUser("bob");
        // Bob takes "bobby1" first; the test expects "BOBBY1" from alice to be refused as taken
        // and "Alice1" to be stored as "alice1", so IDs are compared in lower case.
        People.as(bob, () -> api("PATCH", "users/" + bob.uid(), "yolo_id=bobby1"));
        Self alice = AppGraph.signedInUser("alice");
        EditInfoActivity screen = People.start(EditInfoActivity.class, EditInfoActivity.newIntent(RuntimeEnvironment.getApplication(), false));
        Fragment info = awaitFragment(screen, EditInfoActivity.SELF_PROFILE_FRAGMENT);

        info.getView().findViewById(R.id.mShadowUsername).performClick();
        save(screen, "Alice W");
        await("name saved", () -> "Alice W".equals(api("GET", "users/" + alice.uid(), null).get("username").getAsString()));
        // selfName shows the session's copy of the name changed too, not only the server's.
        assertEquals("Alice W", ValleVoApp.selfName());

        info.getView().findViewById(R.id.mShadowGender).performClick();
        awaitFragment(screen, EditInfoActivity.UPDATE_GENDER_FRAGMENT).getView().findViewById(R.id.mFlFemale).performClick();
        // Tapping the female option stores gender 2 on the server.
        await("gender saved", () -> api("GET", "users/" + alice.uid(), null).get("gender").getAsInt() == 2);

        info.getView().findViewById(R.id.mShadowYoloId).performClick();
        save(screen, "123456");
        // The all-digit ID is refused with a toast that is checked at once, without waiting.
        assertEquals(screen.getString(R.string.illegal_yolo_id_no_en_char), ShadowToast.getTextOfLatestToast());
        save(screen, "BOBBY1");
        await("taken", () -> screen.getString(R.string.user_home_set_yolo_id_already_exist).equals(ShadowToast.getTextOfLatestToast()));
        save(screen, "Alice1");
        await("id saved", () -> "alice1".equals(api("GET", "users/" + alice.uid(), null).get("yolo_id").getAsString()));
        // A successful save closes the editor, which is then missing from the fragment manager.
        await("editor closed", () -> People.fragment(screen, EDITOR) == null);
        assertTrue(((TextView) info.getView().findViewById(R.id.mTvYoloId)).getText().toString().contains("alice1"));

        // changed once: the ID row no longer opens the editor
        info.getView().findViewById(R.id.mShadowYoloId).performClick();
        // An await whose condition is always true gives pending work a chance to run before the
        // editor's absence is checked.
        AppGraph.await("idle", () -> true);
        assertNull(People.fragment(screen, EDITOR));
    }

    @Test
    public void theAreaPickerListsTheGpsRowAboveTheRegions() throws Exception {
        AppGraph.signedInUser("erin");
        EditInfoActivity screen = People.start(EditInfoActivity.class, EditInfoActivity.newIntent(RuntimeEnvironment.getApplication(), false));
        awaitFragment(screen, EditInfoActivity.SELF_PROFILE_FRAGMENT).getView().findViewById(R.id.mShadowArea).performClick();

        RecyclerView list = (RecyclerView) awaitFragment(screen, EditInfoActivity.UPDATE_LOCATION_FRAGMENT + "_0").getView().findViewById(R.id.mRvLocation);
        People.row(list, "北京");
        // The region row only has to be present; the GPS row must be the very first child of the
        // list.
        assertEquals(list.getChildAt(0), People.row(list, screen.getString(R.string.gps_locating)));
    }

    /** Types text into the one-field editor and taps its save button. */
    private static void save(EditInfoActivity screen, String text) throws Exception {
        Fragment editor = awaitFragment(screen, EDITOR);
        ((ClearableEditText) editor.getView().findViewById(R.id.mEtContent)).setText(text);
        // The title bar's "mRightButton" is the editor's save action.
        People.tapBar(editor.getView().findViewById(R.id.mTitleBar), "mRightButton");
    }
}

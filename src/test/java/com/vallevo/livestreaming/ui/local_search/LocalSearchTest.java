/*
 * Checks the friend search screen end to end. Two friends of the signed-in user are loaded, and
 * the screen is started for friend search with an empty query. Typing into its title bar's search
 * field filters the list or shows the no-result hint, and tapping a row returns that friend's uid
 * as the activity result.
 */
package com.vallevo.livestreaming.ui.local_search;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.AppGraph;
import com.vallevo.livestreaming.model.user_info.types.Self;
import com.vallevo.livestreaming.ui.profile.People;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static com.vallevo.livestreaming.app.AppGraph.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The local search among one's friends (LocalSearchActivity, as the mention and member screens start it):
 * the typed name filters the friends, no match shows the hint, and the chosen friend is returned.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalSearchTest {

    @BeforeClass
    public static void startServers() throws Exception {
        AppGraph.startServers();
    }

    @AfterClass
    public static void stopServers() {
        AppGraph.stopServers();
    }

    @Test
    public void filtersFriendsByNameAndReturnsTheChosenOne() throws Exception {
        Self bob = AppGraph.signedInUser("bob");
        Self carl = AppGraph.signedInUser("carl");
        // Alice is signed in last, so she is the app's user and bob and carl become her friends.
        Self alice = AppGraph.signedInUser("alice");
        People.befriend(bob, alice);
        People.befriend(carl, alice);
        // Awaits the friend list once before the screen opens, so the search has friends to
        // filter.
        AppGraph.first(AppGraph.friendRepo().getFriends());

        LocalSearchActivity screen = People.start(LocalSearchActivity.class, LocalSearchActivityAutoBundle
                .createIntentBuilder(LocalSearchActivity.SEARCH_CONTENT_FRIEND, "", false)
                .buildIntent(RuntimeEnvironment.getApplication()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // the search bar opens
        // The search field is a private field of the title bar reached by reflection; renaming
        // mSearchView breaks this test.
        java.lang.reflect.Field field = screen.mTitleBar.getClass().getDeclaredField("mSearchView");
        field.setAccessible(true);
        EditText query = (EditText) field.get(screen.mTitleBar);
        RecyclerView results = (RecyclerView) screen.findViewById(R.id.mRvList);

        // "zz" matches neither bob nor carl, so the empty result shows the hint.
        query.setText("zz");
        await("no result", () -> screen.findViewById(R.id.mTvNoResultHint).getVisibility() == View.VISIBLE);
        assertEquals(screen.getString(R.string.search_no_result_hint),
                ((android.widget.TextView) screen.findViewById(R.id.mTvNoResultHint)).getText().toString());

        // "ca" matches carl but not bob, so carl's row must appear and bob's must not.
        query.setText("ca");
        View carlRow = People.row(results, "carl");
        assertFalse(People.shows(results, "bob"));
        carlRow.performClick();
        await("chosen", screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The chosen friend comes back as his uid in string form under CHOSEN_RESULT_ID.
        assertEquals(String.valueOf(carl.uid()), shadowOf(screen).getResultIntent().getStringExtra(LocalSearchActivity.CHOSEN_RESULT_ID));
    }
}

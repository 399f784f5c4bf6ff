package com.vallevo.livestreaming.ui.search;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.hyphenate.chat.EMClient;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.AppGraph;
import com.vallevo.livestreaming.model.user_info.types.Self;
import com.vallevo.livestreaming.ui.home.HomeActivity;
import com.vallevo.livestreaming.ui.home.friendlist.FriendListFragment;
import com.vallevo.livestreaming.ui.new_friend.NewFriendActivity;
import com.vallevo.livestreaming.ui.profile.People;
import com.vallevo.livestreaming.ui.profile.ProfileActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.vallevo.livestreaming.app.AppGraph.await;
import static com.vallevo.livestreaming.ui.profile.People.api;
import static com.vallevo.livestreaming.ui.profile.People.awaitDialog;
import static com.vallevo.livestreaming.ui.profile.People.positive;
import static com.vallevo.livestreaming.ui.profile.People.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The friends tab of the home screen (the friend list, the new-request badge) and the user search
 * that sends a friend request, with the server's friend limit (standin.friendMax = 1 here).
 */
@RunWith(RobolectricTestRunner.class)
public class FriendsTabAndSearchTest {

    @BeforeClass
    public static void startServers() throws Exception {
        System.setProperty("standin.friendMax", "1");
        AppGraph.startServers();
    }

    @AfterClass
    public static void stopServers() {
        AppGraph.stopServers();
        System.clearProperty("standin.friendMax");
    }

    @After
    public void logoutIm() {
        EMClient.getInstance().logout(true);
    }

    @Test
    public void friendsTabListsFriendsWithTheRequestBadge() throws Exception {
        Self bob = AppGraph.signedInUser("bob");
        Self carol = AppGraph.signedInUser("carol");
        Self alice = AppGraph.signedInUser("alice");
        People.befriend(bob, alice);
        People.request(carol, alice.uid(), "hi alice");
        AppGraph.imLogin();

        HomeActivity home = People.start(HomeActivity.class, HomeActivity.start2Conversations(RuntimeEnvironment.getApplication()));
        FriendListFragment tab = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            tab = f instanceof FriendListFragment ? (FriendListFragment) f : tab;
        }
        RecyclerView list = (RecyclerView) tab.getView().findViewById(R.id.mRvFriendList);
        View header = row(list, "1");
        assertEquals("1", ((TextView) header.findViewById(R.id.mFriendRequestCount)).getText().toString());
        row(list, "bob").performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(bob.uid(), next.getLongExtra("mUid", 0));
        assertFalse(People.shows(list, "carol"));

        header.performClick();
        assertEquals(NewFriendActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        tab.getView().findViewById(R.id.mLlSearchArea).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchFindsAUserSendsARequestAndStopsAtTheFriendLimit() throws Exception {
        Self dave = AppGraph.signedInUser("dave");
        Self frank = AppGraph.signedInUser("frank");
        Self gina = AppGraph.signedInUser("gina");
        Self erin = AppGraph.signedInUser("erin");
        SearchActivity screen = People.start(SearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
        View page = screen.findViewById(R.id.mEtSearch).getRootView();
        RecyclerView results = (RecyclerView) page.findViewById(R.id.mRvContent);

        search(page, "no-such-id");
        await("no result", () -> page.findViewById(R.id.mTvNoSearchResult).getVisibility() == View.VISIBLE);
        assertTrue(People.shows(page.findViewById(R.id.mTvNoSearchResult), screen.getString(R.string.search_no_result_hint)));

        // by phone number, as the user signed up with it ("+" and all)
        String phone = "+86" + AppGraph.newPhone();
        Self hank = AppGraph.signUp(phone, "hank-pass");
        People.as(hank, () -> AppGraph.first(AppGraph.userRepo().updateUsername(hank.uid(), "hank")));
        search(page, phone);
        row(results, "hank");

        search(page, dave.yolo_id());
        row(results, "dave").findViewById(R.id.tv_friendship_status).performClick();
        positive(awaitDialog("verify message", null));
        await("request sent", () -> api("GET", "users/" + dave.uid(), null).has("from_me_friendship_request"));
        assertEquals(screen.getString(R.string.friendship_request_unprocessed),
                ((TextView) row(results, "dave").findViewById(R.id.tv_friendship_status)).getText().toString());

        // the limit: with her one friend erin's request to a new person is refused (20406)
        People.befriend(erin, frank);
        search(page, gina.yolo_id());
        MaterialDialog before = (MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        row(results, "gina").findViewById(R.id.tv_friendship_status).performClick();
        positive(awaitDialog("verify message", before));
        MaterialDialog limit = awaitDialog("friend limit", null);
        assertEquals(screen.getString(R.string.exceed_friend_num_limit_hint), limit.getContentView().getText().toString());
    }

    private static void search(View page, String text) {
        EditText input = (EditText) page.findViewById(R.id.mEtSearch);
        input.setText(text);
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }
}

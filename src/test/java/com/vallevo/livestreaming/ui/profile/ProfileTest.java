/*
 * Opens ProfileActivity for another user's uid and follows its fragments by tag as the
 * relationship changes. NonFriendProfileFragment shows for a stranger and FriendProfileFragment
 * after an accept; the friend setting and remark fragments are reached from the title bars.
 * Requests are made through the People helpers, and each on-screen action is checked against the
 * server's user record, which reports the request message, is_friend, starred and the remark.
 */
package com.vallevo.livestreaming.ui.profile;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.piasy.handywidgets.clearableedittext.ClearableEditText;
import com.google.gson.JsonObject;
import com.kyleduo.switchbutton.SwitchButton;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.AppGraph;
import com.vallevo.livestreaming.model.user_info.types.Self;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.vallevo.livestreaming.app.AppGraph.await;
import static com.vallevo.livestreaming.ui.profile.People.api;
import static com.vallevo.livestreaming.ui.profile.People.awaitDialog;
import static com.vallevo.livestreaming.ui.profile.People.awaitFragment;
import static com.vallevo.livestreaming.ui.profile.People.isFriend;
import static com.vallevo.livestreaming.ui.profile.People.positive;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Another user's profile (ProfileActivity as the system starts it): send a friend request, accept
 * one, and the friend settings (star, remark, delete), against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @BeforeClass
    public static void startServers() throws Exception {
        AppGraph.startServers();
    }

    @AfterClass
    public static void stopServers() {
        AppGraph.stopServers();
    }

    /**
     * Builds the profile from the intent newInstance4Others prepares; People.start lets the looper
     * settle before fragments are looked up.
     */
    private static ProfileActivity open(long uid) {
        return People.start(ProfileActivity.class,
                ProfileActivity.newInstance4Others(RuntimeEnvironment.getApplication(), uid, false));
    }

    @Test
    public void sendsAFriendRequestFromAStrangersProfile() throws Exception {
        Self bob = AppGraph.signedInUser("bob");
        // alice is signed in last, so she views bob's profile as a stranger.
        AppGraph.signedInUser("alice");
        ProfileActivity profile = open(bob.uid());
        Fragment body = awaitFragment(profile, "NonFriendProfileFragment");
        TextView add = (TextView) body.getView().findViewById(R.id.mTvAcceptRequest);
        // Checked by prefix, so the username only needs to begin with bob.
        assertTrue(((TextView) body.getView().findViewById(R.id.mTvUsername)).getText().toString().startsWith("bob"));
        assertEquals(profile.getString(R.string.text_add_friend), add.getText().toString());

        add.performClick();
        // Tapping add opens a dialog whose custom view holds the verify-message field.
        MaterialDialog verify = awaitDialog("verify message dialog", null);
        ((EditText) verify.getCustomView().findViewById(R.id.et_verify_message)).setText("hello bob");
        positive(verify);
        // The add button hides once the request is sent, which marks the end of the server call.
        await("request sent", () -> add.getVisibility() == View.GONE);

        JsonObject sent = api("GET", "users/" + bob.uid(), null).getAsJsonObject("from_me_friendship_request");
        assertEquals("hello bob", sent.get("message").getAsString());
        // A sent request alone does not make them friends.
        assertFalse(isFriend(bob.uid()));
    }

    @Test
    public void acceptsARequestAndThenStarsRemarksAndDeletesTheFriend() throws Exception {
        Self carol = AppGraph.signedInUser("carol");
        Self dave = AppGraph.signedInUser("dave");
        // carol asks dave, who is the signed-in user viewing her profile.
        People.request(carol, dave.uid(), "carol here");

        ProfileActivity profile = open(carol.uid());
        Fragment stranger = awaitFragment(profile, "NonFriendProfileFragment");
        TextView accept = (TextView) stranger.getView().findViewById(R.id.mTvAcceptRequest);
        // The stranger page shows the incoming request's message and offers accept instead of add.
        assertEquals("carol here", ((TextView) stranger.getView().findViewById(R.id.mTvFriendRequestVerifyMessage)).getText().toString());
        assertEquals(profile.getString(R.string.accept_friend_request), accept.getText().toString());
        accept.performClick();
        // Accepting swaps in the friend page.
        Fragment friend = awaitFragment(profile, "FriendProfileFragment");
        assertTrue(isFriend(carol.uid()));

        // star: the header's setting button opens the friend settings
        People.tapBar(awaitFragment(profile, "OthersProfileHeaderFragment").getView().findViewById(R.id.mTitleBar), "mRightButton");
        Fragment settings = awaitFragment(profile, "FriendSettingFragment");
        SwitchButton star = (SwitchButton) settings.getView().findViewById(R.id.mSwitchStarFriend);
        // The switch stays hidden until the friend record loads, so its state is read only after
        // that.
        await("friend loaded", () -> star.getVisibility() == View.VISIBLE);
        assertFalse(star.isChecked());
        star.performClick();
        // The switch is disabled while the change is saved, so enabled again means the call
        // finished.
        await("star saved", star::isEnabled);
        // The server stores starring as 1.
        assertEquals(1, api("GET", "users/" + carol.uid(), null).get("starred").getAsInt());
        // Leaves the settings before the remark step, which waits for the friend page's remark row
        // to be shown.
        profile.finishUpdateFriendSetting();

        // remark
        await("friend shown", () -> friend.getView().findViewById(R.id.mRlFriendRemark).isShown());
        friend.getView().findViewById(R.id.mRlFriendRemark).performClick();
        Fragment remark = awaitFragment(profile, "EditRemarkFragment");
        ((ClearableEditText) remark.getView().findViewById(R.id.mEtContent)).setText("my neighbour");
        People.tapBar(remark.getView().findViewById(R.id.mTitleBar), "mRightButton");
        // The remark fragment is removed once saving succeeds.
        await("remark saved", () -> profile.getSupportFragmentManager().findFragmentByTag("EditRemarkFragment") == null);
        assertEquals("my neighbour", api("GET", "users/" + carol.uid(), null).get("friend_remark").getAsString());

        // delete
        profile.updateFriendSetting(carol.uid());
        Fragment settings2 = awaitFragment(profile, "FriendSettingFragment");
        await("friend loaded", () -> settings2.getView().findViewById(R.id.mSwitchStarFriend).getVisibility() == View.VISIBLE);
        settings2.getView().findViewById(R.id.mTvDeleteFriend).performClick();
        positive(awaitDialog("delete confirmation", null));
        // Deleting returns the profile to the stranger page.
        awaitFragment(profile, "NonFriendProfileFragment");
        assertFalse(isFriend(carol.uid()));
    }
}

/*
 * Drives the real home screen under Robolectric against the servers started for the class, signing
 * users in through AppGraph and checking the Me tab, the logout flow and the bottom bar. Each test
 * builds HomeActivity from one of its start intents, then acts on views found by id. Asynchronous
 * results, such as server refreshes, badges and activity starts, are polled with await rather than
 * assumed. The IM session each test opens is logged out after it, so the next test starts without
 * one. The helpers at the end find the Me tab fragment, check the logout dialog and collect badge
 * texts from the bar.
 */
package com.vallevo.livestreaming.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.hyphenate.chat.EMClient;
import com.vallevo.common.utils.net.YLApiError;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.AppGraph;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.model.user_info.types.Self;
import com.vallevo.livestreaming.ui.aboutyolo.AboutYOLOActivity;
import com.vallevo.livestreaming.ui.autostarthelp.AutoStartHelpActivity;
import com.vallevo.livestreaming.ui.bonushistory.BonusHistoryActivity;
import com.vallevo.livestreaming.ui.edit_info.EditInfoActivity;
import com.vallevo.livestreaming.ui.group_list.GroupListActivity;
import com.vallevo.livestreaming.ui.home.self.SelfProfileFragment;
import com.vallevo.livestreaming.ui.login.LoginActivity;
import com.vallevo.livestreaming.ui.new_friend.NewFriendActivity;
import com.vallevo.livestreaming.ui.systemmessage.SystemMessageActivity;
import com.vallevo.livestreaming.ui.user_verify.UserVerifyActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.vallevo.livestreaming.app.AppGraph.await;
import static com.vallevo.livestreaming.app.AppGraph.first;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home screen's tabs and its Me tab (SelfProfileFragment): own info, the self screens it
 * opens, and logging out.
 */
@RunWith(RobolectricTestRunner.class)
public class SelfProfileTest {

    @BeforeClass
    public static void startServers() throws Exception {
        AppGraph.startServers();
    }

    @AfterClass
    public static void stopServers() {
        AppGraph.stopServers();
    }

    @After
    public void logoutIm() {
        // Each test calls AppGraph.imLogin, so without this the next test would start with the
        // previous user's IM session.
        EMClient.getInstance().logout(true);
    }

    @Test
    public void theMeTabShowsTheUserAsTheServerHasItAndOpensTheSelfScreens() throws Exception {
        Self me = AppGraph.signedInUser("me");
        // Renamed elsewhere: the tab refreshes the user from the server.
        AppGraph.call("PATCH", "users/" + me.uid(), false, "username=Renamed");
        AppGraph.imLogin();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                HomeActivity.start2SelfProfile(RuntimeEnvironment.getApplication())).setup().get();
        SelfProfileFragment tab = meTab(home);
        TextView name = (TextView) tab.getView().findViewById(R.id.mTvName);
        // Polls until the tab's TextView shows the server's name, because the refresh arrives
        // asynchronously after setup.
        await("name from the server", () -> "Renamed".equals(name.getText().toString()));
        // The refresh also updates the app-wide cached name, not just the view.
        assertEquals("Renamed", ValleVoApp.selfName());
        // The id is shown through a string resource formatter, so the expected text is built the
        // same way rather than hard-coded.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.self_yolo_id_formatter, me.yolo_id()),
                ((TextView) tab.getView().findViewById(R.id.mTvYoloId)).getText().toString());
        // The Me tab is page 2 of the pager; the third test shows page 0 is conversations and page
        // 1 is friends.
        assertEquals(2, ((ViewPager) home.findViewById(R.id.mViewPager)).getCurrentItem());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.home_bottom_me),
                ((TextView) home.findViewById(R.id.mTvYolo)).getText().toString());

        // Both arrays are read by the same index i, so each entry's position must match its
        // screen's position; a shorter screens array throws out of bounds inside the loop.
        int[] entries = {R.id.mLlSelfInfo, R.id.mTvMyGroups, R.id.mTvBonusHistory, R.id.mTvUserVerify,
                R.id.mTvSystemMessage, R.id.mTvAutoStartHelp, R.id.mTvAbout};
        Class<?>[] screens = {EditInfoActivity.class, GroupListActivity.class, BonusHistoryActivity.class,
                UserVerifyActivity.class, SystemMessageActivity.class, AutoStartHelpActivity.class, AboutYOLOActivity.class};
        for (int i = 0; i < entries.length; i++) {
            tab.getView().findViewById(entries[i]).performClick();
            // getNextStartedActivity consumes the queued intent, so each pass sees only the start
            // caused by its own click.
            Intent opened = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            // Each opened screen is actually set up from its intent, which catches a screen that
            // finishes itself immediately, for example on missing extras.
            assertFalse(screens[i].getSimpleName() + " stays open",
                    Robolectric.buildActivity(screens[i].asSubclass(Activity.class), opened).setup().get().isFinishing());
        }
    }

    @Test
    public void logoutEndsTheSessionHereAndOnTheServer() {
        Self me = AppGraph.signedInUser("leaving");
        AppGraph.imLogin();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                HomeActivity.start2SelfProfile(RuntimeEnvironment.getApplication())).setup().get();
        View logout = meTab(home).getView().findViewById(R.id.mTvLogout);

        // Cancelling first proves the negative button leaves the session alone before the positive
        // path is tried on the same button.
        logout.performClick();
        confirm().getActionButton(DialogAction.NEGATIVE).performClick();
        // The condition is true from the start, so this wait only gives pending work a turn, as
        // far as await runs any, before the token is compared.
        AppGraph.await("a while", () -> true);
        assertEquals(me.token(), ValleVoApp.token());

        logout.performClick();
        confirm().getActionButton(DialogAction.POSITIVE).performClick();
        // peekNextStartedActivity does not consume the intent, so the next line can still take it
        // with getNextStartedActivity.
        await("login screen", () -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
        // After logout the local uid is reset to a non-positive value instead of keeping the old
        // one.
        assertTrue(ValleVoApp.selfUid() <= 0);
        assertFalse(EMClient.getInstance().isLoggedInBefore());

        // The token the device had no longer works.
        ValleVoApp.getInstance().loginSuccess(me);
        // The old session was put back locally just before, so this refresh sends the old token;
        // only a server-side rejection passes.
        try {
            first(AppGraph.userRepo().refreshSelf(me.uid()));
            fail("the server still takes the token");
        } catch (YLApiError e) {
            // Either of these two error codes counts as the server refusing the token.
            assertTrue(e.getErrcode() == 10010 || e.getErrcode() == 20101);
        }
    }

    @Test
    public void theTabsFollowTheBarAndShowUnreadCounts() throws Exception {
        Self me = AppGraph.signedInUser("popular");
        // The friend request on the next line is made while the admirer is the signed-in user;
        // loginSuccess then makes me the app's user again.
        AppGraph.signedInUser("admirer");
        AppGraph.call("POST", "friendship/requests", false, "friend_uid=" + me.uid() + "&verify_message=hi");
        ValleVoApp.getInstance().loginSuccess(me);
        AppGraph.imLogin();

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                HomeActivity.start2Conversations(RuntimeEnvironment.getApplication())).setup().get();
        ViewPager pager = (ViewPager) home.findViewById(R.id.mViewPager);
        AHBottomNavigation bar = (AHBottomNavigation) home.findViewById(R.id.mBottomNavigation);
        assertEquals(0, pager.getCurrentItem());
        // The friend request waits on the friends tab's badge.
        await("friend badge", () -> badges(bar).contains("[1]"));

        // Switching through the bar, not the pager, checks that the bar drives the pager.
        bar.setCurrentItem(1);
        AppGraph.await("a frame", () -> true);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, home.findViewById(R.id.mIvAddFriend).getVisibility());
        // On the friends tab the other add icon is INVISIBLE rather than GONE, so it keeps its
        // space in the layout.
        assertEquals(View.INVISIBLE, home.findViewById(R.id.mIvAdd).getVisibility());
        home.findViewById(R.id.mIvAddFriend).performClick();
        assertEquals(NewFriendActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // A banner's "jump to me" switches to the Me tab.
        AppGraph.component().eventBus().post(new HomeActivity.SelfProfileEvent());
        // The event is posted on the app's event bus from outside the screen, and the pager has to
        // move to index 2 in response.
        await("me tab", () -> pager.getCurrentItem() == 2);
    }

    /**
     * Waits until a SelfProfileFragment has a view, then returns the first one found; the
     * AssertionError is reached only if that fragment is gone between the two loops.
     */
    private static SelfProfileFragment meTab(HomeActivity home) {
        await("me tab", () -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof SelfProfileFragment && f.getView() != null) {
                    return true;
                }
            }
            return false;
        });
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof SelfProfileFragment) {
                return (SelfProfileFragment) f;
            }
        }
        throw new AssertionError();
    }

    private static MaterialDialog confirm() {
        // The content text is checked before returning, so a test acting on some other dialog
        // fails here instead of pressing the wrong button.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.self_logout_confirm),
                dialog.getContentView().getText().toString());
        return dialog;
    }

    /** The texts of the bar's notification badges. */
    private static String badges(View view) {
        // Walks the view tree depth first and appends "[text]" for each badge view in visit order,
        // so badges showing 1 and 3 give "[1][3]". The badge id is looked up by name in the app's
        // package; if the name is missing, getIdentifier returns 0 and no view matches.
        StringBuilder texts = new StringBuilder();
        if (view instanceof TextView && view.getId() == RuntimeEnvironment.getApplication().getResources()
                .getIdentifier("bottom_navigation_notification", "id", RuntimeEnvironment.getApplication().getPackageName())) {
            texts.append('[').append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(badges(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }
}

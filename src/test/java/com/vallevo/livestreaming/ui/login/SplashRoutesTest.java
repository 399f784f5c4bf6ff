/*
 * Drives SplashActivity under Robolectric against the servers AppGraph starts for the class, and
 * checks where it routes. It covers the activities opened for view links and for a custom notify
 * action, when a forced-update dialog holds the start, and how a replaced token, a nameless
 * account or a missing network changes the target. Most cases go through launch, which builds the
 * activity, waits until it finishes and collects the intents it started in start order. Update
 * flags travel as system properties and the login as the EMClient session; reset clears both after
 * each test so one test cannot steer the next.
 */
package com.vallevo.livestreaming.ui.login;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.hyphenate.chat.EMClient;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.AppGraph;
import com.vallevo.livestreaming.model.user_info.types.Self;
import com.vallevo.livestreaming.ui.edit_info.EditInfoActivity;
import com.vallevo.livestreaming.ui.home.HomeActivity;
import com.vallevo.livestreaming.ui.profile.ProfileActivity;
import com.vallevo.livestreaming.ui.splash.SplashActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.vallevo.livestreaming.app.AppGraph.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start screen's jobs beyond the plain route (AppStartTest): the forced update, the session
 * checks (replaced token, missing username, no network) and the deep links it opens over home.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashRoutesTest {

    @BeforeClass
    public static void startServers() throws Exception {
        AppGraph.startServers();
    }

    @AfterClass
    public static void stopServers() {
        AppGraph.stopServers();
    }

    /**
     * Runs after every test: signing out and clearing both update properties gives the next test a
     * logged-out start with no update flags, which the LoginActivity expectations below rely on.
     */
    @After
    public void reset() {
        EMClient.getInstance().logout(true);
        System.clearProperty("standin.forceUpdate");
        System.clearProperty("standin.latestVersion");
    }

    @Test
    public void deepLinksOpenTheLinkedPageOverHome() {
        // other is only signed up while me becomes the signed-in user, so a link to other's id
        // opens a profile and a link to me's id opens the editor.
        Self other = AppGraph.signUp(AppGraph.newPhone(), "pass1234");
        Self me = AppGraph.signedInUser("me");

        List<Intent> user = launch(link(Intent.ACTION_VIEW, "https://share.example/users/" + other.uid()));
        // Home is started first and the linked page over it; launch returns them in start order,
        // so index 0 is home.
        assertEquals(2, user.size());
        assertEquals(HomeActivity.class.getName(), user.get(0).getComponent().getClassName());
        assertEquals(ProfileActivity.class.getName(), user.get(1).getComponent().getClassName());
        // The profile receives the id from the link's last segment as the long extra mUid; with 0
        // as the default, a missing extra fails the check.
        assertEquals(other.uid(), user.get(1).getLongExtra("mUid", 0));

        List<Intent> self = launch(link(Intent.ACTION_VIEW, "https://share.example/users/" + me.uid()));
        // A link to the signed-in user's own id opens the info editor instead of a profile.
        assertEquals(EditInfoActivity.class.getName(), self.get(1).getComponent().getClassName());

        // A group link under the custom action starts home alone, with the code taken from the
        // path: .../g/inv42 gives inv42.
        List<Intent> invite = launch(link("com.vallevo.NOTIFY", "https://share.grouplink.example/g/inv42"));
        assertEquals(1, invite.size());
        assertEquals(HomeActivity.class.getName(), invite.get(0).getComponent().getClassName());
        assertEquals("inv42", invite.get(0).getStringExtra("mPendingCheckInvitationCode"));

        // A foreign link or a user id 0 opens the conversations tab alone.
        for (String uri : new String[]{"https://elsewhere.example/users/5", "https://share.example/users/0"}) {
            List<Intent> none = launch(link(Intent.ACTION_VIEW, uri));
            assertEquals(1, none.size());
            // The code extra must be the empty string, not absent, since getStringExtra returns
            // null for a missing key.
            assertEquals("", none.get(0).getStringExtra("mPendingCheckInvitationCode"));
            // With -1 as the default, this passes only if home is explicitly told position 0.
            assertEquals(0, none.get(0).getIntExtra("mInitPosition", -1));
        }
    }

    @Test
    public void aForcedUpdateHoldsTheStartUntilTheStoreIsAsked() {
        // A newer release the server does not force, and a forced one that is not newer: no dialog.
        System.setProperty("standin.latestVersion", "1.9.2");
        // No one is signed in after reset, so a start that is not held ends on LoginActivity.
        assertEquals(LoginActivity.class.getName(), launch(null).get(0).getComponent().getClassName());
        System.setProperty("standin.forceUpdate", "true");
        System.setProperty("standin.latestVersion", "1.9.0");
        // Forced but not newer than the app, so the route goes straight on as well.
        assertEquals(LoginActivity.class.getName(), launch(null).get(0).getComponent().getClassName());

        System.setProperty("standin.latestVersion", "1.9.2");
        // Built directly instead of through launch, because launch waits for isFinishing and the
        // splash stays open while the dialog holds it.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, link(Intent.ACTION_MAIN, null)).setup().get();
        await("force update dialog", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(string(R.string.force_update), dialog.getContentView().getText().toString());
        // The back press must not close the dialog; the await whose condition is already true
        // gives the press a chance to take effect before the check.
        dialog.onBackPressed();
        AppGraph.await("a while", () -> true);
        assertTrue("the update dialog can't be dismissed", dialog.isShowing());
        // peekNextStartedActivity leaves the queue intact, so null here means nothing was started
        // while the dialog showed.
        assertNull(shadowOf(splash).peekNextStartedActivity());

        // Confirming asks the store (the Xiaomi agent finds nothing) and the start goes on.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // Confirming shows this toast first; the route follows only after the store check, hence
        // the wait below.
        assertEquals(string(R.string.force_update_init_tip), ShadowToast.getTextOfLatestToast());
        await("route after the store check", () -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aForcedUpdateToATwoDigitMinorVersionIsNotSkipped() {
        // 1.10.0 is newer than the app's 1.9.1, though it sorts below it as text.
        System.setProperty("standin.forceUpdate", "true");
        System.setProperty("standin.latestVersion", "1.10.0");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, link(Intent.ACTION_MAIN, null)).setup().get();
        // Waiting for either outcome means a skipped update ends this wait through isFinishing and
        // fails on the assertion below instead of timing out.
        await("dialog or route", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog || splash.isFinishing());
        assertTrue("the forced update was skipped", ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        assertNull(shadowOf(splash).peekNextStartedActivity());
    }

    @Test
    public void theSessionIsCheckedBeforeHome() throws Exception {
        // The token was replaced by a login on another device: login again.
        Self me = AppGraph.signedInUser("me");
        // Creating a fresh token for the same credentials is how this test replaces the session's
        // token.
        AppGraph.call("POST", "tokens", true, "phone_or_yolo_id=" + me.phone() + "&password=" + AppGraph.password("me"));
        Intent replaced = launch(null).get(0);
        assertEquals(LoginActivity.class.getName(), replaced.getComponent().getClassName());
        // Default true, so this passes only if the login intent carries mNeedSetUsername
        // explicitly set to false.
        assertFalse(replaced.getBooleanExtra("mNeedSetUsername", true));

        // An account without a username is sent to the account setting step.
        Self nameless = AppGraph.signUp(AppGraph.newPhone(), "pass1234");
        // Signs the app in as the new account, which was never given a username.
        AppGraph.app().loginSuccess(nameless);
        Intent setup = launch(null).get(0);
        // Default false: the extra must be present and true.
        assertTrue(setup.getBooleanExtra("mNeedSetUsername", false));
        // The routed intent is fed to a real LoginActivity to confirm it opens on the account
        // setting fragment in the content container.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, setup).setup().get();
        AppGraph.await("account setting step", () -> login.getSupportFragmentManager()
                .findFragmentById(android.R.id.content) instanceof AccountSettingFragment);

        // Offline the saved session is trusted without a token check, even a replaced one.
        Self offline = AppGraph.signedInUser("offline");
        AppGraph.call("POST", "tokens", true, "phone_or_yolo_id=" + offline.phone() + "&password="
                + AppGraph.password("offline"));
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection; without this, the token replaced
        // just above would send the start to login.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals(HomeActivity.class.getName(), launch(null).get(0).getComponent().getClassName());
    }

    /**
     * Builds a start intent; a null uri leaves it without data, which is how the launcher start
     * with ACTION_MAIN is made.
     */
    private static Intent link(String action, String uri) {
        Intent intent = new Intent(action);
        if (uri != null) {
            intent.setData(Uri.parse(uri));
        }
        return intent;
    }

    /** Starts the splash screen with the intent (null: as the launcher) and returns what it opens once it finishes. */
    private static List<Intent> launch(Intent intent) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                intent == null ? link(Intent.ACTION_MAIN, null) : intent).setup().get();
        // Routing ends with the splash finishing, and only then are all its started intents
        // queued.
        await("splash routing", splash::isFinishing);
        List<Intent> started = new ArrayList<>();
        // Each call removes one intent from the shadow; prepending reverses the order they come
        // out in, so the list reads home first and the page over it second, as the callers expect.
        for (Intent next; (next = shadowOf(splash).getNextStartedActivity()) != null; ) {
            started.add(0, next); // the latest comes first
        }
        return started;
    }

    /**
     * Resolves a string resource through the test application, so text checks follow the active
     * resources.
     */
    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}

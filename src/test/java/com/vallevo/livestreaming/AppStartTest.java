/*
 * Checks where the manifest's launcher activity routes, on a fresh Robolectric application for
 * each test. The package manager's launch intent must name SplashActivity. The intent it starts is
 * captured once the main looper has settled, and the target screen is then built to confirm it
 * does not finish itself at once. One test leaves no session; the other saves one first through
 * AppGraph.signedInUser.
 */
package com.vallevo.livestreaming;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.hyphenate.chat.EMClient;
import com.vallevo.livestreaming.app.AppGraph;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.ui.home.HomeActivity;
import com.vallevo.livestreaming.ui.login.LoginActivity;
import com.vallevo.livestreaming.ui.splash.SplashActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static com.vallevo.livestreaming.app.AppGraph.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app as the manifest declares it (ValleVoApp, SplashActivity as the launcher) routes
 * to the login screen without a session and to the home screen with a saved one.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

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
        // Logs the IM client out after each test so a session made by one test does not carry into
        // the next.
        EMClient.getInstance().logout(true);
    }

    @Test
    public void withoutASessionSplashOpensTheLoginScreen() {
        // Confirms that Robolectric created the application class named in the manifest rather
        // than a plain Application.
        assertTrue(RuntimeEnvironment.getApplication() instanceof ValleVoApp);
        Intent next = launch();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        shows(LoginActivity.class, next);
    }

    @Test
    public void withASavedSessionSplashOpensTheHomeScreen() {
        // ValleVoApp.loginSuccess keeps the session (SharedPreferences "yolo_self"), as the login screen does.
        AppGraph.signedInUser("home user");
        Intent next = launch();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        shows(HomeActivity.class, next);
    }

    /** Starts the manifest's launcher activity as a device would and returns the screen it opens. */
    private static Intent launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        // setup() runs the splash screen through create, start and resume before the wait begins.
        final ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        // Routing may complete asynchronously, so this idles the main looper until a started
        // activity is queued, failing after AppGraph.await's 20 seconds.
        await("splash routing", () -> shadowOf(splash.get()).peekNextStartedActivity() != null);
        return shadowOf(splash.get()).getNextStartedActivity();
    }

    private static <T extends Activity> void shows(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // A screen that finishes at once, for example to redirect elsewhere, would report
        // isFinishing here, so this proves the routed screen is the one that stays open.
        assertFalse(screen.getSimpleName() + " stays open", activity.isFinishing());
    }
}

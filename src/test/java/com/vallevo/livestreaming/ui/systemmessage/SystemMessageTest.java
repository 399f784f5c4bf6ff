package com.vallevo.livestreaming.ui.systemmessage;

import android.webkit.WebView;

import com.vallevo.common.utils.prefs.PreferenceUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.AppGraph;
import com.vallevo.livestreaming.model.user_info.types.Self;
import com.vallevo.livestreaming.ui.home.HomeActivity;
import com.vallevo.standin.ApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.vallevo.livestreaming.app.AppGraph.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * System messages (SystemMessageActivity): the home screen loads the unread count, the message page opens
 * from the Me tab and clears the count on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemMessageTest {

    @BeforeClass
    public static void startServers() throws Exception {
        AppGraph.startServers();
    }

    @AfterClass
    public static void stopServers() {
        AppGraph.stopServers();
    }

    @Test
    public void showsTheMessagesAndClearsTheUnreadMark() throws Exception {
        Self me = AppGraph.signedInUser("reader");
        assertTrue(ApiServer.postSystemMessage(me.uid()));
        assertTrue(ApiServer.postSystemMessage(me.uid()));
        // the home screen loads the unread counts; the Me tab's row opens the system messages
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                HomeActivity.start2SelfProfile(AppGraph.app())).setup().get();
        await("count loaded", () -> PreferenceUtils.getInt("PREF_SYSTEM_MESSAGE_UNREAD_COUNT", 0) == 2
                && home.findViewById(R.id.mTvSystemMessage) != null);
        home.findViewById(R.id.mTvSystemMessage).performClick();
        SystemMessageActivity activity = Robolectric.buildActivity(SystemMessageActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();

        WebView page = (WebView) activity.findViewById(R.id.mWebView);
        assertEquals("https://help.company.example/system_message/", shadowOf(page).getLastLoadedUrl());
        await("unread cleared", () -> PreferenceUtils.getInt("PREF_SYSTEM_MESSAGE_UNREAD_COUNT", -1) == 0);
        assertEquals(0, AppGraph.call("GET", "common/count", false, null).getAsJsonObject()
                .get("system_message_unread_count").getAsInt());

        activity.onBackPressed();   // no page history: back leaves the screen
        assertTrue(activity.isFinishing());
    }
}

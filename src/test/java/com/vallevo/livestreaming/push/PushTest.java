/*
 * Checks both halves of push against the servers AppGraph starts once for the class. The
 * registration test signs a user in, starts the push service with a CommonApi built from the
 * component's Retrofit, fakes JPush's registration broadcast, and waits for ApiServer to hold the
 * id; stopping push must then clear it on the server and stop JPush. The notification test fakes a
 * message broadcast whose JSON extra names a friend request, and expects one notification carrying
 * the message text. After logout, the same broadcast must show nothing.
 */
package com.vallevo.livestreaming.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.vallevo.livestreaming.app.AppGraph;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.model.common.CommonApi;
import com.vallevo.livestreaming.model.user_info.types.Self;
import com.vallevo.livestreaming.utils.PushHelper;
import com.vallevo.standin.ApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.vallevo.livestreaming.app.AppGraph.await;
import static com.vallevo.livestreaming.app.AppGraph.component;
import static com.vallevo.livestreaming.app.AppGraph.first;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Push (PushHelper, JPushLocalReceiver): the registration id JPush hands out goes to POST
 * /common/push and leaves with DELETE /common/push; a friend-request push becomes a notification
 * while the app is in the background, and is dropped once the user has logged out.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * Both tests share one server pair, so users made by one test stay on the server for the
     * other.
     */
    @BeforeClass
    public static void startServers() throws Exception {
        AppGraph.startServers();
    }

    @AfterClass
    public static void stopServers() {
        AppGraph.stopServers();
    }

    /** A broadcast from the JPush service, delivered to the receivers the manifest registers. */
    private static void jpush(String action, String key, String value, String extra) {
        // setPackage keeps delivery to this app's own receivers; key and value carry either the
        // registration id or the message text.
        Intent intent = new Intent(action).setPackage(AppGraph.app().getPackageName()).putExtra(key, value);
        // The registration broadcast passes null here, so only the message broadcast gets the JSON
        // extra.
        if (extra != null) {
            intent.putExtra(JPushInterface.EXTRA_EXTRA, extra);
        }
        AppGraph.app().sendBroadcast(intent);
        // sendBroadcast only queues delivery on the main looper; idling it runs the receivers
        // before jpush returns, so checks can follow at once.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void theRegistrationIdReachesTheServerAndLeavesAtLogout() {
        Self self = AppGraph.signedInUser("pushed");
        PushHelper.startPushService2(component().retrofit().create(CommonApi.class), true);   // as the login screen does

        jpush(JPushInterface.ACTION_REGISTRATION_ID, JPushInterface.EXTRA_REGISTRATION_ID, "jpush-reg-1", null);
        // The upload does not finish inside the broadcast, so this polls until ApiServer has an id
        // array for the uid; its first entry must be the id just broadcast.
        await("id uploaded", () -> ApiServer.pushIds(self.uid()) != null);
        assertEquals("jpush-reg-1", ApiServer.pushIds(self.uid())[0]);

        // stopPushService2 must yield true through first, and by then the server holds no ids for
        // the user and JPush reports itself stopped.
        assertTrue(first(PushHelper.stopPushService2()));   // as the Me tab's logout does
        assertNull(ApiServer.pushIds(self.uid()));
        assertTrue(JPushInterface.isPushStopped(AppGraph.app()));
    }

    @Test
    public void aFriendRequestPushIsShownOnlyToASignedInUser() {
        AppGraph.signedInUser("popular");
        NotificationManager notifications = (NotificationManager) AppGraph.app().getSystemService(Context.NOTIFICATION_SERVICE);

        jpush(JPushInterface.ACTION_MESSAGE_RECEIVED, JPushInterface.EXTRA_MESSAGE, "小明请求加你为好友",
                "{\"type\":\"new_friend_request\"}");
        assertEquals(1, shadowOf(notifications).size());
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("小明请求加你为好友", shadowOf(shown).getContentText().toString());

        // Emptying the list here means the count of 0 below can only come from the broadcast sent
        // after logout.
        notifications.cancelAll();
        AppGraph.app().logout();
        jpush(JPushInterface.ACTION_MESSAGE_RECEIVED, JPushInterface.EXTRA_MESSAGE, "小红请求加你为好友",
                "{\"type\":\"new_friend_request\"}");
        assertEquals(0, shadowOf(notifications).size());
        // Logout may leave the token null or empty; either counts as signed out.
        assertTrue(ValleVoApp.token() == null || ValleVoApp.token().isEmpty());
    }
}

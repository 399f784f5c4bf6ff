package com.vallevo.livestreaming.ui.im_conversation_messages;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.hyphenate.chat.EMClient;
import com.vallevo.common.utils.AppForegroundHelper;
import com.vallevo.livestreaming.app.AppGraph;
import com.vallevo.livestreaming.model.user_info.types.Self;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

import java.lang.reflect.Field;

import tv.evrovel.im.core.ChatRepository;

import static com.vallevo.livestreaming.app.AppGraph.app;
import static com.vallevo.livestreaming.app.AppGraph.await;
import static com.vallevo.livestreaming.app.AppGraph.component;
import static com.vallevo.livestreaming.app.AppGraph.first;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * IMNotificationManager (started after the IM login, as the splash screen does): a chat message
 * arriving while the app is in the background becomes the chat notification, which opens that
 * chat; a message flagged to raise no notification (an @all text) does not.
 */
@RunWith(RobolectricTestRunner.class)
public class ImNotificationTest {

    /**
     * Each test class starts the servers once and stops them after its last test, not around every
     * test.
     */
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
        // Stopped and logged out after every test so no listener or IM session carries into the
        // next one.
        component().imNotificationManager().stop();
        EMClient.getInstance().logout(true);
    }

    @Test
    public void aMessageInTheBackgroundBecomesTheChatNotification() throws Exception {
        Self alice = AppGraph.signedInUser("alice");
        Self bob = AppGraph.signedInUser("bob");
        // The IM side addresses a user by the uid written out in decimal.
        String aliceId = String.valueOf(alice.uid());
        // bob's app sends while alice is offline; the IM server keeps the messages for her
        ChatRepository chat = AppGraph.imLogin();
        first(chat.sendTextWithMentions(aliceId, "are you there", ChatRepository.TYPE_CHAT, "bob", false, new Long[0]));
        // The @all text: it must reach the conversation but raise no notification.
        first(chat.sendMentionAllText(aliceId, "to everyone", ChatRepository.TYPE_CHAT, "bob", false));
        // Bob leaves, so the server holds both messages until alice logs in.
        EMClient.getInstance().logout(true);

        app().loginSuccess(alice);
        // Without this the tracker could still be the one registered on an earlier test's
        // application, and its foreground state would be stale.
        freshForegroundTracker();
        assertFalse(AppForegroundHelper.getInstance().isForeground());
        // Started before the login that delivers the held messages, so they arrive while it
        // listens.
        component().imNotificationManager().start();
        AppGraph.imLogin();
        ShadowNotificationManager notifications = shadowOf((NotificationManager)
                app().getSystemService(Context.NOTIFICATION_SERVICE));
        // Both messages are awaited first, so the single notification below also shows that the
        // @all text added none.
        await("both messages in", () -> first(chat.loadConversation(String.valueOf(bob.uid()))).getAllMessages().size() == 2);
        await("chat notification", () -> notifications.size() == 1);

        Notification shown = notifications.getAllNotifications().get(0);
        // The separator is a full-width colon, not an ASCII one.
        assertEquals("bob：are you there", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        IMConversationMessagesActivity chatScreen = new IMConversationMessagesActivity();
        // Binding the intent onto a bare instance reads the extras the notification would open
        // with, without starting the screen.
        IMConversationMessagesActivityAutoBundle.bind(chatScreen, opens);
        assertEquals(String.valueOf(bob.uid()), chatScreen.mConversationId);
        assertFalse(chatScreen.mIsGroupChat);
    }

    /** The tracker as a freshly started process has it: registered on this test's application, nothing started. */
    private static void freshForegroundTracker() throws Exception {
        // Clearing the static instance lets getInstance(app()) build a new one on this
        // application.
        Field instance = AppForegroundHelper.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        AppForegroundHelper.getInstance(app());
    }
}

/*
 * Exercises the program's ChatRepository end to end against the loopback API and IM servers. Two
 * accounts are made, and the repository logs in to IM as the second one. It sends a text that must
 * show up in its conversation list. A separate ImPeer logged in as the first account reads that
 * text from the server and replies, and the reply must reach both the message stream and the
 * stored conversation.
 */
package com.vallevo.livestreaming;

import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.vallevo.livestreaming.app.AppGraph;
import com.vallevo.livestreaming.model.user_info.types.Self;
import com.vallevo.standin.ApiServer;
import com.vallevo.standin.im.ImPeer;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Subscription;
import tv.evrovel.im.core.ChatRepository;

import static com.vallevo.livestreaming.app.AppGraph.await;
import static com.vallevo.livestreaming.app.AppGraph.first;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * The ChatRepository the program creates (EasemobIMProvider on the IM SDK stand-in) sends a
 * text that the conversation list then shows, and receives one from a second account through the
 * stand-in IM server.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatRepositoryTest {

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
        EMClient.getInstance().logout(true);
    }

    @Test
    public void sendsATextAndReceivesOneFromASecondAccount() throws Exception {
        // This account is only signed up, not signed in. signedInUser on the next line makes me
        // the session, so the order of these two calls decides which account the app acts as.
        Self other = AppGraph.signUp(AppGraph.newPhone(), "other-pass");
        Self me = AppGraph.signedInUser("me");
        String otherId = String.valueOf(other.uid());

        ChatRepository chat = AppGraph.imLogin();

        assertEquals(Integer.valueOf(0),
                first(chat.sendMentionAllText(otherId, "hello", ChatRepository.TYPE_CHAT, me.username(), false)));
        // Conversations are keyed by the peer's id, here the other account's uid as a string.
        EMConversation sent = first(chat.loadConversations()).get(otherId);
        assertNotNull(sent);
        assertEquals("hello", text(sent.getLastMessage()));
        assertEquals(EMMessage.Status.SUCCESS, sent.getLastMessage().status());

        final AtomicReference<EMMessage> arrived = new AtomicReference<>();
        // Subscribes before the peer logs in and replies, so the reply cannot arrive before anyone
        // is listening.
        Subscription incoming = chat.observeChatMessages().subscribe(arrived::set);
        ImPeer peer = ImPeer.login(ApiServer.get().im().getAddress(), otherId, other.im_password());
        try {
            // The peer connects only after the send, so this checks delivery to an account that
            // was offline when the text went out.
            JsonObject delivered = peer.nextMessage(10000);
            assertNotNull("the other account gets the text", delivered);
            assertEquals("hello", delivered.getAsJsonObject("body").get("message").getAsString());
            peer.sendText(String.valueOf(me.uid()), false, "hi back");
            await("message from the other account", () -> arrived.get() != null);
        } finally {
            peer.close();
            incoming.unsubscribe();
        }
        assertEquals("hi back", text(arrived.get()));
        assertEquals(otherId, arrived.get().getFrom());
        EMConversation received = first(chat.loadConversation(otherId));
        assertEquals("hi back", text(received.getLastMessage()));
        // Only the received reply counts as unread; the text this account sent itself does not.
        assertEquals(1, received.getUnreadMsgCount());
    }

    /**
     * Assumes a text body; any other body type throws ClassCastException.
     */
    private static String text(EMMessage message) {
        return ((EMTextMessageBody) message.getBody()).getMessage();
    }
}

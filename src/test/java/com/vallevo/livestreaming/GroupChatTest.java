/*
 * Checks group chat across the API and IM servers. The owner, signed in last, creates a group
 * through the app's GroupRepo and adds the other account with a raw API call. After IM login, the
 * owner's group list must contain the group's IM id with that member in it. A separate ImPeer
 * logged in as the member receives the owner's group text and answers into the group. The answer
 * must reach both the repository's message stream and the group conversation.
 */
package com.vallevo.livestreaming;

import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.vallevo.livestreaming.app.AppGraph;
import com.vallevo.livestreaming.model.group_info.Group;
import com.vallevo.livestreaming.model.user_info.types.Self;
import com.vallevo.standin.ApiServer;
import com.vallevo.standin.im.ImPeer;

import java.util.List;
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
import static com.vallevo.livestreaming.app.AppGraph.component;
import static com.vallevo.livestreaming.app.AppGraph.first;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Group chat: a group the app creates through the API is an IM group with its members, and
 * messages go both ways between the app and another member through the stand-in servers.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupChatTest {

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
    public void groupMessagesGoBothWays() throws Exception {
        // The member is created first and the owner second, so the owner holds the session that
        // creates the group and makes the API call below.
        Self member = AppGraph.signedInUser("member");
        AppGraph.signedInUser("owner");
        Group group = first(component().groupRepo().createGroup("chat group", true, 0, ""));
        // Goes through the app's own OkHttp client with token signing (basicAuth is false), so the
        // request acts as the owner; the form body carries the member's uid.
        AppGraph.call("POST", "groups/" + group.id() + "/members", false, "uids%5B%5D=" + member.uid());
        String imGroupId = group.im_group_id();

        ChatRepository chat = AppGraph.imLogin();
        // Keeps the group whose id matches, and stays null when none does.
        EMGroup imGroup = null;
        for (EMGroup g : first(chat.loadGroups(true))) {
            imGroup = imGroupId.equals(g.getGroupId()) ? g : imGroup;
        }
        assertNotNull("the API's group is an IM group of the owner", imGroup);
        assertTrue(imGroup.getMembers().contains(String.valueOf(member.uid())));

        ImPeer peer = ImPeer.login(ApiServer.get().im().getAddress(), String.valueOf(member.uid()), member.im_password());
        final AtomicReference<EMMessage> arrived = new AtomicReference<>();
        // Keeps only messages whose sender is the member, so nothing else arriving on the stream
        // can end the wait early.
        Subscription incoming = chat.observeChatMessages().subscribe(m -> {
            if (String.valueOf(member.uid()).equals(m.getFrom())) {
                arrived.set(m);
            }
        });
        try {
            assertEquals(Integer.valueOf(0),
                    first(chat.sendMentionAllText(imGroupId, "hi all", ChatRepository.TYPE_GROUP, "owner", false)));
            // The owner's text must reach the member addressed to the IM group id with GroupChat
            // as its chat type, as the peer sees it in raw JSON.
            JsonObject delivered = peer.nextMessage(10000);
            assertNotNull("the member gets the group text", delivered);
            assertEquals(imGroupId, delivered.get("to").getAsString());
            assertEquals("GroupChat", delivered.get("chatType").getAsString());

            // The flag is true here for a group target; the one-to-one test passes false.
            peer.sendText(imGroupId, true, "hello group");
            await("group message from the member", () -> arrived.get() != null);
        } finally {
            peer.close();
            incoming.unsubscribe();
        }
        assertEquals(EMMessage.ChatType.GroupChat, arrived.get().getChatType());
        assertEquals("hello group", ((EMTextMessageBody) arrived.get().getBody()).getMessage());
        // The group's conversation is keyed by the IM group id, and its last message must be the
        // member's answer.
        assertEquals("hello group",
                ((EMTextMessageBody) first(chat.loadConversation(imGroupId)).getLastMessage().getBody()).getMessage());
    }
}

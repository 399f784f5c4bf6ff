package com.vallevo.livestreaming.ui.im_conversation_messages;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.AppGraph;
import com.vallevo.livestreaming.model.user_info.types.Self;
import com.vallevo.livestreaming.ui.home.HomeActivity;
import com.vallevo.livestreaming.ui.home.im_conversations.IMConversationsFragment;
import com.vallevo.standin.ApiServer;
import com.vallevo.standin.im.ImPeer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import tv.evrovel.im.core.ChatRepository;

import static com.vallevo.livestreaming.app.AppGraph.await;
import static com.vallevo.livestreaming.app.AppGraph.first;
import static com.vallevo.livestreaming.ui.im_conversation_messages.ImScreens.befriend;
import static com.vallevo.livestreaming.ui.im_conversation_messages.ImScreens.frames;
import static com.vallevo.livestreaming.ui.im_conversation_messages.ImScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Home tab 0 (IMConversationsFragment and its presenter): the conversations with their last
 * message and unread count, kept up to date as messages arrive, opening the chat on a tap.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationListTest {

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
        // Runs after every test, failed ones included.
        ImScreens.closeAll();
    }

    @Test
    public void listsConversationsWithUnreadCountsAndOpensOne() throws Exception {
        Self bob = AppGraph.signedInUser("bob");
        Self alice = AppGraph.signedInUser("alice");
        befriend(alice, bob);
        ChatRepository chat = AppGraph.imLogin();
        String bobId = String.valueOf(bob.uid());
        // Bob logs into the IM server as a separate client, so his messages reach the app from
        // outside.
        ImPeer peer = ImPeer.login(ApiServer.get().im().getAddress(), bobId, bob.im_password());
        try {
            peer.sendText(String.valueOf(alice.uid()), false, "first");
            // The conversation must be in the app's chat store before the home screen opens, or
            // the list would start without bob's row.
            await("bob's text", () -> first(chat.loadConversation(bobId)) != null);

            HomeActivity home = ImScreens.start(HomeActivity.class, null);
            IMConversationsFragment list = find(home.getSupportFragmentManager().getFragments());
            View rows = list.getView().findViewById(R.id.mRvConversations);
            // A row shows the name, then "name：text" with a full-width colon, then the unread
            // count.
            frames("row of bob", () -> texts(rows).containsAll(Arrays.asList("bob", "bob：first", "1")));

            // a new message moves into the row as it arrives
            peer.sendText(String.valueOf(alice.uid()), false, "second");
            // The preview switches to the newest text and the unread count goes from 1 to 2.
            frames("updated row", () -> texts(rows).containsAll(Arrays.asList("bob", "bob：second", "2")));

            ((RecyclerView) rows).getChildAt(0).findViewById(R.id.ll_root).performClick();
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(IMConversationMessagesActivity.class.getName(), next.getComponent().getClassName());
            // The chat screen is not launched; the intent's extras are bound onto a bare instance
            // so its conversation id and group flag can be read.
            IMConversationMessagesActivity opened = new IMConversationMessagesActivity();
            IMConversationMessagesActivityAutoBundle.bind(opened, next);
            assertEquals(bobId, opened.mConversationId);
            assertTrue(!opened.mIsGroupChat);
        } finally {
            // Closing bob's client in finally keeps a failed assertion from leaving him connected.
            peer.close();
        }
    }

    /**
     * Depth-first through fragments and their child fragments; returns null when no
     * IMConversationsFragment exists.
     */
    private static IMConversationsFragment find(List<Fragment> fragments) {
        for (Fragment f : fragments) {
            if (f instanceof IMConversationsFragment) {
                return (IMConversationsFragment) f;
            }
            IMConversationsFragment child = f.getChildFragmentManager().getFragments() == null ? null
                    : find(f.getChildFragmentManager().getFragments());
            if (child != null) {
                return child;
            }
        }
        return null;
    }
}

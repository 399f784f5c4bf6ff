package com.vallevo.livestreaming.ui.im_conversation_messages;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.AppGraph;
import com.vallevo.livestreaming.model.group_info.Group;
import com.vallevo.livestreaming.model.user_info.types.Self;
import com.vallevo.livestreaming.ui.home.HomeActivity;
import com.vallevo.livestreaming.ui.home.im_conversations.IMConversationsFragment;
import com.vallevo.livestreaming.ui.room.Live;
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

import static com.vallevo.livestreaming.app.AppGraph.app;
import static com.vallevo.livestreaming.app.AppGraph.await;
import static com.vallevo.livestreaming.app.AppGraph.component;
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
        // Runs once before the first test, so every test in the class shares the same servers.
        AppGraph.startServers();
    }

    @AfterClass
    public static void stopServers() {
        AppGraph.stopServers();
    }

    @After
    public void logoutIm() {
        // JUnit runs this after each test, whether it passed or failed, so the next test does not
        // inherit an IM session.
        ImScreens.closeAll();
    }

    @Test
    public void listsConversationsWithUnreadCountsAndOpensOne() throws Exception {
        Self bob = AppGraph.signedInUser("bob");
        // Alice is created last, and both texts go to her uid, so the list under test is hers.
        Self alice = AppGraph.signedInUser("alice");
        befriend(alice, bob);
        ChatRepository chat = AppGraph.imLogin();
        String bobId = String.valueOf(bob.uid());
        ImPeer peer = ImPeer.login(ApiServer.get().im().getAddress(), bobId, bob.im_password());
        try {
            peer.sendText(String.valueOf(alice.uid()), false, "first");
            // The screen is started only after bob's text is stored locally, so the list can show
            // his conversation.
            await("bob's text", () -> first(chat.loadConversation(bobId)) != null);

            HomeActivity home = ImScreens.start(HomeActivity.class, null);
            IMConversationsFragment list = find(home.getSupportFragmentManager().getFragments());
            View rows = list.getView().findViewById(R.id.mRvConversations);
            // A row shows the sender's name, the last text prefixed with the sender's name and a
            // full-width colon, and the unread count. Here that is "bob", "bob：first" and "1".
            frames("row of bob", () -> texts(rows).containsAll(Arrays.asList("bob", "bob：first", "1")));

            // a new message moves into the row as it arrives
            peer.sendText(String.valueOf(alice.uid()), false, "second");
            // The second text replaces "first" in the row and raises the unread count from 1 to 2.
            frames("updated row", () -> texts(rows).containsAll(Arrays.asList("bob", "bob：second", "2")));

            ((RecyclerView) rows).getChildAt(0).findViewById(R.id.ll_root).performClick();
            // The tap does not launch the chat screen. Its intent is only recorded on the shadow,
            // then checked here.
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(IMConversationMessagesActivity.class.getName(), next.getComponent().getClassName());
            IMConversationMessagesActivity opened = new IMConversationMessagesActivity();
            // The intent's extras are bound into a new activity that is never started, just to
            // read the conversation id and the group flag.
            IMConversationMessagesActivityAutoBundle.bind(opened, next);
            assertEquals(bobId, opened.mConversationId);
            assertTrue(!opened.mIsGroupChat);
        } finally {
            peer.close();
        }
    }

    @Test
    public void aRemovalNoticeKeepsTheGroupInItsPlaceSoLaterMessagesSortRight() throws Exception {
        Self carol = AppGraph.signedInUser("carol");
        Self alice = AppGraph.signedInUser("alice");
        Self bob = AppGraph.signedInUser("bob");
        // Bob was set up last, so the group created here is bob's, which matches the owner named
        // at the removal.
        Group club = first(component().groupRepo().createGroup("club", true, 0, ""));
        AppGraph.call("POST", "groups/" + club.id() + "/members", false, "uids%5B%5D=" + alice.uid());
        befriend(alice, carol);
        befriend(alice, bob);
        ChatRepository chat = AppGraph.imLogin();
        // Loads the groups into IM before the club's text is sent, so that text belongs to a known
        // group conversation.
        first(chat.loadGroups(true));
        String aliceId = String.valueOf(alice.uid());
        ImPeer bobIm = ImPeer.login(ApiServer.get().im().getAddress(), String.valueOf(bob.uid()), bob.im_password());
        ImPeer carolIm = ImPeer.login(ApiServer.get().im().getAddress(), String.valueOf(carol.uid()), carol.im_password());
        try {
            // oldest first: carol's text, then the group's, then bob's
            carolIm.sendText(aliceId, false, "from carol");
            await("carol's text", () -> first(chat.loadConversation(String.valueOf(carol.uid()))) != null);
            // The 50 ms sleeps give each conversation a later last-message time. The newest is
            // listed first, giving bob, club, carol.
            Thread.sleep(50);
            bobIm.sendText(club.im_group_id(), true, "club news");
            await("the club's text", () -> first(chat.loadConversation(club.im_group_id())) != null);
            Thread.sleep(50);
            bobIm.sendText(aliceId, false, "from bob");
            await("bob's text", () -> first(chat.loadConversation(String.valueOf(bob.uid()))) != null);

            HomeActivity home = ImScreens.start(HomeActivity.class, null);
            View rows = find(home.getSupportFragmentManager().getFragments()).getView().findViewById(R.id.mRvConversations);
            frames("three rows", () -> texts(rows).containsAll(Arrays.asList("bob", "club", "carol")));
            assertEquals(Arrays.asList("bob", "club", "carol"), names(rows));

            // bob, the owner, removes alice from the club in his own app
            Live.as(bob, "DELETE", "groups/" + club.id() + "/members/" + alice.uid(), "");
            // The notice is built from the same string resource with "bob" filled in. It is
            // matched with endsWith because the row may show more text before it.
            String notice = app().getString(R.string.group_kick_out_removed, "bob");
            frames("the removal notice", () -> texts(rows).stream().anyMatch(t -> t.endsWith(notice)));
            // The notice becomes the club's last row text, yet the order stays bob, club, carol.
            assertEquals(Arrays.asList("bob", "club", "carol"), names(rows));

            Thread.sleep(50);
            carolIm.sendText(aliceId, false, "carol again");
            frames("carol's new text", () -> texts(rows).contains("carol：carol again"));
            // Carol's newer text moves her to the top. Bob and club keep their order below her.
            assertEquals(Arrays.asList("carol", "bob", "club"), names(rows));
        } finally {
            bobIm.close();
            carolIm.close();
        }
    }

    /** The conversation names in the order the list shows them. */
    private static List<String> names(View rows) {
        // Copies the texts because retainAll changes its list. Every text other than the three
        // exact names is dropped, for example "carol：carol again", and the rest keep their
        // on-screen order.
        List<String> names = new java.util.ArrayList<>(texts(rows));
        names.retainAll(Arrays.asList("bob", "club", "carol"));
        return names;
    }

    /**
     * Searches depth first through the fragments and their child fragments. It returns the first
     * IMConversationsFragment found, or null if there is none.
     */
    private static IMConversationsFragment find(List<Fragment> fragments) {
        for (Fragment f : fragments) {
            if (f instanceof IMConversationsFragment) {
                return (IMConversationsFragment) f;
            }
            // Skips the recursion when a child manager's fragment list is null.
            IMConversationsFragment child = f.getChildFragmentManager().getFragments() == null ? null
                    : find(f.getChildFragmentManager().getFragments());
            if (child != null) {
                return child;
            }
        }
        return null;
    }
}

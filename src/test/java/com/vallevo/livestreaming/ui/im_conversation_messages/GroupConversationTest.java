/*
 * Tests the group conversation screen with alice as the app's user and bob, a group member,
 * reachable through a second IM connection. aliceAndBobInAGroup creates the group on the server,
 * adds bob, logs the app into IM and opens bob's peer. Those steps fill the bob, group and peer
 * fields, which the tests and the cleanup read. The tests follow the @mention picker, the owner's
 * announcement editor and a message arriving from another member, and check what the peer receives
 * or the server stores. The last test builds its own roles instead, with the app signed in as bob
 * and the peer as alice.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.AppGraph;
import com.vallevo.livestreaming.model.group_info.Group;
import com.vallevo.livestreaming.model.user_info.types.Self;
import com.vallevo.livestreaming.ui.announcement.AnnouncementActivity;
import com.vallevo.livestreaming.ui.announcement.EditAnnouncementActivity;
import com.vallevo.livestreaming.ui.mention_user.MentionUserActivity;
import com.vallevo.standin.ApiServer;
import com.vallevo.standin.im.ImPeer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static com.vallevo.livestreaming.app.AppGraph.app;
import static com.vallevo.livestreaming.app.AppGraph.component;
import static com.vallevo.livestreaming.app.AppGraph.first;
import static com.vallevo.livestreaming.ui.im_conversation_messages.ImScreens.frames;
import static com.vallevo.livestreaming.ui.im_conversation_messages.ImScreens.open;
import static com.vallevo.livestreaming.ui.im_conversation_messages.ImScreens.start;
import static com.vallevo.livestreaming.ui.im_conversation_messages.ImScreens.tap;
import static com.vallevo.livestreaming.ui.im_conversation_messages.ImScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A group's conversation screen: @mentions picked from the members, the announcement sent to
 * all members.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupConversationTest {

    private Self bob;
    private Group group;
    /**
     * Set by the setup helper or by the test itself, then closed in cleanup; it stays null if a
     * test fails before logging the peer in.
     */
    private ImPeer peer;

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
        ImScreens.closeAll();
        // The null check covers tests that fail before the peer is created.
        if (peer != null) {
            peer.close();
        }
    }

    /** alice owns a group with bob in it; bob is online through a second IM connection. */
    private void aliceAndBobInAGroup() throws Exception {
        bob = AppGraph.signedInUser("bob");
        AppGraph.signedInUser("alice");
        // alice was signed in last, so the group is created as hers and she is its owner.
        group = first(component().groupRepo().createGroup("friends", true, 0, ""));
        // The form field is uids[] percent-encoded, adding bob as a member on the server.
        AppGraph.call("POST", "groups/" + group.id() + "/members", false, "uids%5B%5D=" + bob.uid());
        AppGraph.imLogin();
        peer = ImPeer.login(ApiServer.get().im().getAddress(), String.valueOf(bob.uid()), bob.im_password());
    }

    @Test
    public void typingAtPicksAMemberAndTheTextMentionsHim() throws Exception {
        aliceAndBobInAGroup();
        IMConversationMessagesFragment screen = open(group.im_group_id(), true);
        EditText input = screen.getView().findViewById(R.id.mEtText);
        // Inserting "@" at the caret, as typing would, is what makes the screen start the member
        // picker for a result.
        input.getText().insert(input.getSelectionStart(), "@");

        ShadowActivity host = shadowOf(screen.getActivity());
        Intent pick = host.getNextStartedActivityForResult().intent;
        assertEquals(MentionUserActivity.class.getName(), pick.getComponent().getClassName());
        MentionUserActivity picker = start(MentionUserActivity.class, pick);
        View members = picker.getWindow().getDecorView();
        frames("members listed", () -> texts(members).contains("bob"));
        tap(members, "bob");
        assertTrue(picker.isFinishing());
        // The picker's own result code and intent are fed back to the conversation screen, as the
        // system would deliver them.
        host.receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The mention is inserted with a trailing space, so following text starts after it.
        assertEquals("@bob ", input.getText().toString());

        input.getText().insert(input.getSelectionStart(), "come and see");
        screen.getView().findViewById(R.id.opSendText).performClick();
        JsonObject sent = peer.nextMessage(10000);
        assertNotNull("bob gets the text", sent);
        assertEquals("@bob come and see", sent.getAsJsonObject("body").get("message").getAsString());
        // The mention list travels in the yl_mention attribute as the uids of the mentioned
        // members in brackets.
        assertEquals("[" + bob.uid() + "]", sent.getAsJsonObject("attrs").get("yl_mention").getAsString());
    }

    @Test
    public void theOwnersNewAnnouncementGoesToAllMembers() throws Exception {
        aliceAndBobInAGroup();
        IMConversationMessagesFragment screen = open(group.im_group_id(), true);
        // The announcement bar is loaded asynchronously, so the test waits until it is visible
        // before clicking.
        frames("announcement bar", () -> screen.getView().findViewById(R.id.announcement).isShown());
        screen.getView().findViewById(R.id.announcement).performClick();
        Intent show = shadowOf(screen.getActivity()).getNextStartedActivity();
        AnnouncementActivity announcement = start(AnnouncementActivity.class, show);
        // The edit button appears only after the screen loads, and here alice, the owner, is the
        // user.
        frames("edit button", () -> announcement.findViewById(R.id.rightButton).isShown());
        announcement.findViewById(R.id.rightButton).performClick();
        Intent edit = shadowOf(announcement).getNextStartedActivity();
        assertEquals(EditAnnouncementActivity.class.getName(), edit.getComponent().getClassName());
        EditAnnouncementActivity editor = start(EditAnnouncementActivity.class, edit);
        ((EditText) editor.findViewById(R.id.edit_content)).setText("meeting at 8");
        editor.findViewById(R.id.rightButton).performClick();
        // The editor finishing is the signal that saving went through.
        frames("editor closed", editor::isFinishing);

        assertEquals("meeting at 8", AppGraph.call("GET", "groups/" + group.id() + "/announcement", false, null)
                .getAsJsonObject().get("announcement").getAsString());
        JsonObject sent = peer.nextMessage(10000);
        assertNotNull("bob gets the announcement", sent);
        // The announcement is also sent to the group as an @all message, with the prefix added and
        // yl_mention_all set.
        assertEquals("@所有人 meeting at 8", sent.getAsJsonObject("body").get("message").getAsString());
        assertTrue(sent.getAsJsonObject("attrs").get("yl_mention_all").getAsBoolean());
    }

    @Test
    public void aMemberSeesTheMessagesOfAGroupWithoutIntroduction() throws Exception {
        Self alice = AppGraph.signedInUser("alice");
        bob = AppGraph.signedInUser("bob");
        // alice is made the app's user first so that she creates and owns the group.
        app().loginSuccess(alice);
        group = first(component().groupRepo().createGroup("no intro", true, 0, ""));
        AppGraph.call("POST", "groups/" + group.id() + "/members", false, "uids%5B%5D=" + bob.uid());
        // The app then switches to bob, who has never exchanged a message in this group.
        app().loginSuccess(bob);
        // Loads the group list before the peer sends, so the app's IM session knows the group when
        // the message arrives.
        first(AppGraph.imLogin().loadGroups(true));
        peer = ImPeer.login(ApiServer.get().im().getAddress(), String.valueOf(alice.uid()), alice.im_password());
        peer.sendText(group.im_group_id(), true, "hello members");
        IMConversationMessagesFragment screen = open(group.im_group_id(), true);
        ImScreens.shows(screen, "hello members");
    }
}

/*
 * Drives the announcement screens the way the conversation screen opens them, against servers
 * shared by the class. The owner first sees the empty text, opens the editor, is blocked past 500
 * characters, and publishes. Publishing posts an AnnouncementEvent on the component's EventBus,
 * closes the editor and stores the text on the server. A member then sees the text with no edit
 * button and a prompt instead. Finally the owner reopens the editor, finds the old text prefilled,
 * saves only spaces, and the server's announcement becomes empty.
 */
package com.vallevo.livestreaming.ui.announcement;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.hyphenate.chat.EMClient;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.AppGraph;
import com.vallevo.livestreaming.ui.group_setting.GroupScreens;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.vallevo.livestreaming.app.AppGraph.app;
import static com.vallevo.livestreaming.app.AppGraph.await;
import static com.vallevo.livestreaming.app.AppGraph.component;
import static com.vallevo.livestreaming.ui.group_setting.GroupScreens.click;
import static com.vallevo.livestreaming.ui.group_setting.GroupScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The group announcement as the conversation screen opens it: the owner writes and removes it, members read it. */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementTest {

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
        // The condition is already true, so this await only lets whatever it runs while waiting
        // happen before the IM client logs out after each test.
        await("pending main-thread work", () -> true);
        EMClient.getInstance().logout(true);
    }

    @Test
    public void ownerPublishesAndRemovesTheAnnouncement() throws Exception {
        GroupScreens g = new GroupScreens("notice board", 0, "member");
        g.signIn(g.owner);
        // announcement(g, true) opens the owner's view, which starts with the empty-announcement
        // string.
        AnnouncementActivity board = GroupScreens.open(AnnouncementActivity.class, announcement(g, true));
        assertEquals(board.getString(R.string.group_announcement_empty), text(board, R.id.content));
        click(board, R.id.rightButton);
        EditAnnouncementActivity edit = GroupScreens.open(EditAnnouncementActivity.class, shadowOf(board).getNextStartedActivity());

        EditText content = (EditText) edit.findViewById(R.id.edit_content);
        // new char[501] holds 501 NUL characters and replace turns each into 'x', one character
        // past the 500 limit.
        content.setText(new String(new char[501]).replace('\0', 'x'));
        assertFalse("over 500 characters: no publishing", edit.findViewById(R.id.rightButton).isEnabled());
        content.setText("Meeting at 8");
        // "Meeting at 8" is 12 characters, so the counter reads 12/500.
        assertEquals("12/500", text(edit, R.id.char_count));
        Published published = new Published();
        // The subscriber is registered only around the click, and finally unregisters it even if
        // the click throws, so it never hears later tests' events.
        component().eventBus().register(published);
        try {
            click(edit, R.id.rightButton);
        } finally {
            component().eventBus().unregister(published);
        }
        assertTrue(edit.isFinishing());
        assertEquals("the conversation is told (it @-mentions everybody)", "Meeting at 8", published.content);
        assertEquals("Meeting at 8", serverAnnouncement(g));

        // loginSuccess switches the app to the first member; the owner comes back the same way
        // further down.
        app().loginSuccess(g.members[0]);
        AnnouncementActivity memberBoard = GroupScreens.open(AnnouncementActivity.class, announcement(g, false));
        assertEquals("Meeting at 8", text(memberBoard, R.id.content));
        assertEquals(View.GONE, memberBoard.findViewById(R.id.rightButton).getVisibility());
        assertEquals(View.VISIBLE, memberBoard.findViewById(R.id.member_prompt).getVisibility());

        // emptied by the owner: the announcement is deleted
        app().loginSuccess(g.owner);
        board = GroupScreens.open(AnnouncementActivity.class, announcement(g, true));
        click(board, R.id.rightButton);
        edit = GroupScreens.open(EditAnnouncementActivity.class, shadowOf(board).getNextStartedActivity());
        assertEquals("Meeting at 8", text(edit, R.id.edit_content));
        ((EditText) edit.findViewById(R.id.edit_content)).setText("  ");
        click(edit, R.id.rightButton);
        assertTrue(edit.isFinishing());
        assertEquals("", serverAnnouncement(g));
    }

    /** As IMConversationMessagesFragment.startAnnouncement starts the screen. */
    private static Intent announcement(GroupScreens g, boolean isOwner) {
        // The extras id, cid and isOwner carry the group id, its IM group id and whether the
        // editor may open.
        Intent intent = new Intent(app(), AnnouncementActivity.class);
        intent.putExtra("id", g.group.id());
        intent.putExtra("cid", g.group.im_group_id());
        intent.putExtra("isOwner", isOwner);
        return intent;
    }

    private static String serverAnnouncement(GroupScreens g) throws Exception {
        // Reads the group's announcement field from the server as the signed-in user.
        return AppGraph.call("GET", "groups/" + g.group.id() + "/announcement", false, null)
                .getAsJsonObject().get("announcement").getAsString();
    }

    public static class Published {
        volatile String content;

        @Subscribe
        public void on(EditAnnouncementActivity.AnnouncementEvent event) {
            content = event.content;
        }
    }
}

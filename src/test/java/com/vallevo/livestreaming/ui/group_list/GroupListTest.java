/*
 * Checks the "my groups" screen first for a user in no group, then for a user in two groups.
 * GroupScreens creates "their group", owned by "owner" with lister added as a member. Lister then
 * creates "my group" and so owns it. The test checks that the own group is listed first and that
 * tapping its row opens its conversation. IM is logged out after each test.
 */
package com.vallevo.livestreaming.ui.group_list;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hyphenate.chat.EMClient;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.AppGraph;
import com.vallevo.livestreaming.model.user_info.types.Self;
import com.vallevo.livestreaming.ui.group_setting.GroupScreens;
import com.vallevo.livestreaming.ui.im_conversation_messages.IMConversationMessagesActivity;

import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.vallevo.livestreaming.app.AppGraph.app;
import static com.vallevo.livestreaming.app.AppGraph.await;
import static com.vallevo.livestreaming.app.AppGraph.component;
import static com.vallevo.livestreaming.app.AppGraph.first;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** "My groups" (GroupListActivity): the joined IM groups with their API info, the user's own first. */
@RunWith(RobolectricTestRunner.class)
public class GroupListTest {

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
        // Lets main-thread work queued by the screens run before IM is logged out.
        await("pending main-thread work", () -> true);
        EMClient.getInstance().logout(true);
    }

    @Test
    public void listsOwnGroupsFirstAndOpensTheConversation() throws Exception {
        GroupScreens theirs = new GroupScreens("their group", 0, "lister");
        // members[0] is the user named "lister", added to the group by its owner.
        Self lister = theirs.members[0];

        // a user in no group sees the hint
        theirs.signIn(AppGraph.signedInUser("newcomer"));
        GroupListActivity empty = GroupScreens.open(GroupListActivity.class, GroupListActivity.newInstance(app()));
        assertEquals(View.VISIBLE, empty.findViewById(R.id.mTvNoGroupHint).getVisibility());
        // Ends newcomer's IM session so the sign-in below starts a new one for lister.
        EMClient.getInstance().logout(true);

        app().loginSuccess(lister);
        // Created while lister is signed in, so lister owns it. Its IM group id is kept to find it
        // in the tapped row's intent.
        String mine = first(component().groupRepo().createGroup("my group", true, 0, "")).im_group_id();
        theirs.signIn(lister);
        GroupListActivity screen = GroupScreens.open(GroupListActivity.class, GroupListActivity.newInstance(app()));
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.mRvList);
        // Rows arrive after loading, so this waits until the other group shows, then reads all
        // visible texts in layout order.
        await("groups listed", () -> GroupScreens.texts(list).contains("their group"));
        List<String> shown = GroupScreens.texts(list);
        // The list's texts are the failure message when the order is wrong.
        assertTrue(shown.toString(), shown.indexOf("my group") < shown.indexOf("their group"));

        // Starts at the first row as a default; of the rows containing "my group", the last one
        // wins.
        View row = list.getChildAt(0);
        for (int i = 0; i < list.getChildCount(); i++) {
            row = GroupScreens.texts(list.getChildAt(i)).contains("my group") ? list.getChildAt(i) : row;
        }
        GroupScreens.tap(row);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(IMConversationMessagesActivity.class.getName(), next.getComponent().getClassName());
        // The own group's IM id must appear somewhere in the extras' string form.
        assertTrue(next.getExtras().toString().contains(mine));
    }
}

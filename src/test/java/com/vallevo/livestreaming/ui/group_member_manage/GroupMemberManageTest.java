/*
 * Drives adding and removing group members from GroupSettingActivity under Robolectric, with
 * servers started once per class and the IM client logged out after each test. GroupScreens builds
 * a group with an owner and named members, signs a user in, and opens an ImPeer that receives the
 * messages another user is sent. The first test goes from the settings' member grid to
 * GroupMemberManageActivity twice, once to invite a friend and once to remove a member, checking
 * the invitation the peer receives, the group code inside it and the IM member list. The second
 * checks that the invite screen still lists friends after the activity is recreated.
 */
package com.vallevo.livestreaming.ui.group_member_manage;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.chat.EMClient;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.AppGraph;
import com.vallevo.livestreaming.model.user_info.types.Self;
import com.vallevo.livestreaming.ui.group_setting.GroupScreens;
import com.vallevo.livestreaming.ui.group_setting.GroupSettingActivity;
import com.vallevo.livestreaming.ui.room.invite.InviteActivity;
import com.vallevo.standin.im.ImPeer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static com.vallevo.livestreaming.app.AppGraph.app;
import static com.vallevo.livestreaming.app.AppGraph.await;
import static com.vallevo.livestreaming.ui.group_setting.GroupScreens.click;
import static com.vallevo.livestreaming.ui.group_setting.GroupScreens.confirm;
import static com.vallevo.livestreaming.ui.group_setting.GroupScreens.tap;
import static com.vallevo.livestreaming.ui.group_setting.GroupScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Adding friends to a group (an invitation with a group code goes to each) and removing members,
 * from the owner's group settings through GroupMemberManageActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupMemberManageTest {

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
        // Lets pending main-thread work run before the IM logout rather than after it.
        await("pending main-thread work", () -> true);
        EMClient.getInstance().logout(true);
    }

    @Test
    public void ownerInvitesAFriendAndRemovesAMember() throws Exception {
        // The owner plus one member named "member".
        GroupScreens g = new GroupScreens("crew", 0, "member");
        Self pal = AppGraph.signedInUser("pal");
        for (Self friend : new Self[]{pal, g.members[0]}) {   // friends of the owner: each asks, he accepts
            app().loginSuccess(friend);
            // The owner's own request back to the friend is how the acceptance is made here.
            AppGraph.call("POST", "friendship/requests", false, "friend_uid=" + g.owner.uid());
            app().loginSuccess(g.owner);
            AppGraph.call("POST", "friendship/requests", false, "friend_uid=" + friend.uid());
        }
        g.signIn(g.owner);
        // Pal's peer is opened before the invite so it is there to receive it; it is closed in
        // finally.
        ImPeer palsPhone = g.peer(pal);
        try {
            // "+" in the settings' member grid
            GroupSettingActivity settings = GroupScreens.settings(g.group);
            RecyclerView grid = (RecyclerView) settings.findViewById(R.id.mRvGroupMembers);
            await("member grid", () -> grid.getChildCount() == 4);   // owner, member, add, remove
            // Child 2 of the grid is the "add" cell.
            tap(grid.getChildAt(2).findViewById(R.id.mIvOp));
            GroupMemberManageActivity add = open(settings);

            RecyclerView friends = (RecyclerView) add.findViewById(R.id.mRvUserList);
            await("friends listed", () -> texts(friends).contains("pal"));
            // Tapping someone already in the group selects nothing, so pal alone is invited.
            tap(row(friends, "member"));   // already in the group: not selectable
            tap(row(friends, "pal"));
            click(add, R.id.mBtnConfirm);
            assertEquals(add.getString(R.string.invite_yolo_friend_success), ShadowToast.getTextOfLatestToast());
            assertTrue(add.isFinishing());

            JsonObject invite = GroupScreens.nextOf(palsPhone, "normal_group_invite");
            assertNotNull("pal gets the invitation", invite);
            // An invitation does not add pal to the IM group.
            assertFalse("invited, not added", g.imMembers().contains(String.valueOf(pal.uid())));
            // yl_data is a JSON string inside attrs, so it is parsed again to reach the group
            // invitation code.
            String code = new JsonParser().parse(invite.getAsJsonObject("attrs").get("yl_data").getAsString())
                    .getAsJsonObject().get("group_invitation_code").getAsString();
            app().loginSuccess(pal);
            // Looked up as pal, the code resolves to this group; the owner then logs back in for
            // the removal half.
            JsonObject info = AppGraph.call("GET", "group_invitation_codes/" + code, false, null).getAsJsonObject();
            assertEquals(g.group.id(), info.getAsJsonObject("group").get("id").getAsLong());
            app().loginSuccess(g.owner);
        } finally {
            palsPhone.close();
        }

        // "-" in the grid: the members but the owner
        GroupSettingActivity settings = GroupScreens.settings(g.group);
        RecyclerView grid = (RecyclerView) settings.findViewById(R.id.mRvGroupMembers);
        await("member grid", () -> grid.getChildCount() == 4);
        // Child 3 of the grid is the "remove" cell.
        tap(grid.getChildAt(3).findViewById(R.id.mIvOp));
        GroupMemberManageActivity remove = open(settings);
        RecyclerView members = (RecyclerView) remove.findViewById(R.id.mRvUserList);
        await("members listed", () -> texts(members).contains("member"));
        assertFalse(texts(members).contains("owner"));
        tap(row(members, "member"));
        click(remove, R.id.mBtnConfirm);
        // Confirming the dialog removes the member and closes the screen, leaving only the owner
        // in the IM group.
        confirm();
        await("removed", remove::isFinishing);
        assertEquals(1, g.imMembers().size());
    }

    @Test
    public void theInviteScreenStillListsTheFriendsAfterARotation() throws Exception {
        GroupScreens g = new GroupScreens("crew", 0);
        Self pal = AppGraph.signedInUser("pal");
        app().loginSuccess(pal);
        AppGraph.call("POST", "friendship/requests", false, "friend_uid=" + g.owner.uid());
        app().loginSuccess(g.owner);
        AppGraph.call("POST", "friendship/requests", false, "friend_uid=" + pal.uid());
        g.signIn(g.owner);

        ActivityController<InviteActivity> screen = Robolectric.buildActivity(InviteActivity.class,
                InviteActivity.createInviteIntent(app(), g.group.id(), g.group.name(), g.group.im_group_id())).setup();
        await("friends listed", () -> texts(screen.get().findViewById(R.id.mRvFriendList)).contains("pal"));
        screen.recreate();   // a rotation: the fragment manager restores the fragment into the layout
        // The null check covers the moment after recreation when the list view is not yet in the
        // layout.
        await("friends listed again", () -> screen.get().findViewById(R.id.mRvFriendList) != null
                && texts(screen.get().findViewById(R.id.mRvFriendList)).contains("pal"));
    }

    /**
     * getNextStartedActivity consumes the intent the settings screen started, so each call opens
     * the screen from the latest click.
     */
    private static GroupMemberManageActivity open(GroupSettingActivity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return GroupScreens.open(GroupMemberManageActivity.class, next);
    }

    /**
     * Only children currently laid out are searched; the failure message lists the texts that were
     * there.
     */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(name)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(name + " not in " + texts(list));
    }
}

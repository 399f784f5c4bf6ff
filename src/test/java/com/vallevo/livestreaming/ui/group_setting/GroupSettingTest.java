/*
 * Drives GroupSettingActivity and the fragments and activities it opens under Robolectric, as a
 * member and as the owner, with servers started once per class and the IM client logged out after
 * each test. Each test builds a group through GroupScreens from a name, a price and member names,
 * signs one user in, opens the settings screen and checks the outcome in three places: views and
 * toasts, the server's group and settings JSON (g.serverGroup, AppGraph.call), and the IM side
 * (g.imMembers, local conversations, and what an ImPeer receives). Users are switched mid-test
 * with g.signIn, and g.fresh() is passed when the screen is reopened after the group has changed.
 */
package com.vallevo.livestreaming.ui.group_setting;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.github.piasy.handywidgets.clearableedittext.ClearableEditText;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.kyleduo.switchbutton.SwitchButton;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.AppGraph;
import com.vallevo.livestreaming.ui.group_introduction.EditIntrodutionActivity;
import com.vallevo.livestreaming.ui.group_introduction.IntroductionActivity;
import com.vallevo.livestreaming.ui.local_search.LocalSearchActivity;
import com.vallevo.standin.im.ImPeer;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import tv.evrovel.im.core.ChatRepository;

import static com.vallevo.livestreaming.app.AppGraph.await;
import static com.vallevo.livestreaming.app.AppGraph.first;
import static com.vallevo.livestreaming.ui.group_setting.GroupScreens.click;
import static com.vallevo.livestreaming.ui.group_setting.GroupScreens.confirm;
import static com.vallevo.livestreaming.ui.group_setting.GroupScreens.tap;
import static com.vallevo.livestreaming.ui.group_setting.GroupScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The group settings screen (GroupSettingActivity / GroupSettingFragment / GroupSettingPresenter)
 * as a member and as the owner use it, against the API and IM stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupSettingTest {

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
        await("pending main-thread work", () -> true);
        EMClient.getInstance().logout(true);
    }

    @Test
    public void memberBlocksGroupMessagesAndLiveNoticesThenQuits() throws Exception {
        // Price 0 and one member named "member", so the count shown is 2: the owner and the
        // member.
        GroupScreens g = new GroupScreens("settings group", 0, "member");
        g.signIn(g.members[0]);
        GroupSettingActivity screen = GroupScreens.settings(g.group);
        // Waiting for the count shows the group info has loaded before the switches are used.
        await("group info", () -> text(screen, R.id.mTvMemberCount).contains("2"));
        assertEquals("settings group", text(screen, R.id.mTvName));

        SwitchButton messages = (SwitchButton) screen.findViewById(R.id.mMuteNormalMessageControl);
        tap(messages);
        SwitchButton lives = (SwitchButton) screen.findViewById(R.id.mMuteLiveMessageControl);
        tap(lives);
        // Each tap saved its block setting, so the server reports both flags true.
        JsonObject setting = AppGraph.call("GET", "groups/" + g.group.id() + "/settings", false, null).getAsJsonObject();
        assertTrue(setting.get("has_block_group_chat").getAsBoolean());
        assertTrue(setting.get("has_block_group_bc").getAsBoolean());
        assertTrue("switched on, and ready for the next tap", messages.isChecked() && messages.isEnabled());
        assertTrue(lives.isChecked() && lives.isEnabled());

        click(screen, R.id.mTvDeleteAndExit);
        // Confirming the quit dialog removes the member from the IM group and deletes the local
        // conversation.
        confirm();
        await("screen closed", screen::isFinishing);
        assertFalse(g.imMembers().contains(String.valueOf(g.members[0].uid())));
        assertTrue(g.imMembers().contains(String.valueOf(g.owner.uid())));
        assertNull("the group's conversation is gone", EMClient.getInstance().chatManager().getConversation(g.group.im_group_id()));
    }

    @Test
    public void ownerRenamesTheGroupAndMembersAreTold() throws Exception {
        GroupScreens g = new GroupScreens("old name", 0, "member");
        g.signIn(g.owner);
        // The member's peer is opened before the rename so it receives the notice.
        ImPeer member = g.peer(g.members[0]);
        try {
            GroupSettingActivity screen = GroupScreens.settings(g.group);
            click(screen, R.id.mGroupSettingNameContainer);
            EditGroupNameFragment edit = (EditGroupNameFragment) screen.getSupportFragmentManager()
                    .findFragmentByTag("EditGroupNameFragment");
            ((ClearableEditText) edit.getView().findViewById(R.id.mEtContent)).setText("  new name ");
            tap(GroupScreens.rightButton(edit.getView().findViewById(R.id.mTitleBar)));

            await("name shown", () -> "new name".equals(text(screen, R.id.mTvName)));
            assertEquals("new name", g.serverGroup().get("name").getAsString());
            assertFalse("the editor closed", edit.isAdded());
            JsonObject notice = GroupScreens.nextOf(member, "group_name_updated");
            // The notice is addressed to the group's IM id, and its yl_data carries the new name.
            assertEquals(g.group.im_group_id(), notice.get("to").getAsString());
            assertTrue(notice.getAsJsonObject("attrs").get("yl_data").getAsString().contains("new name"));
        } finally {
            member.close();
        }
    }

    @Test
    public void onlyTheOwnerManagesRenamesOrInvitesInAPaidGroup() throws Exception {
        GroupScreens g = new GroupScreens("paid club", 500, "member");
        g.signIn(g.owner);
        GroupSettingActivity screen = GroupScreens.settings(g.group);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.mGroupSettingPriceContainer).getVisibility());
        // A price of 500 is shown through money_text_formatter as 5, that is divided by 100.
        assertEquals(String.format(screen.getString(R.string.money_text_formatter), 5f), text(screen, R.id.mTvPrice));
        click(screen, R.id.mGroupSettingManageContainer);
        ManageGroupFragment manage = (ManageGroupFragment) screen.getSupportFragmentManager()
                .findFragmentByTag("ManageGroupFragment");
        List<String> labels = GroupScreens.texts(manage.getView());   // a ticked switch turns its feature off
        assertTrue(labels.toString(), labels.containsAll(Arrays.asList("禁止分享群回放", "禁止成员开直播", "禁止成员邀请")));
        // Each tap turns a feature off and the server stores 1 for it: playback sharing as
        // is_share_end_bc_off, starting a live as is_create_bc_off, inviting as is_invite_off.
        for (int id : new int[]{R.id.mPlaybackShareControl, R.id.mStartLiveControl, R.id.mInviteControl}) {
            tap(manage.getView().findViewById(id));
            assertTrue(((SwitchButton) manage.getView().findViewById(id)).isChecked());
            assertTrue(manage.getView().findViewById(id).isEnabled());
        }
        JsonObject server = g.serverGroup();
        assertEquals(1, server.get("is_share_end_bc_off").getAsInt());
        assertEquals(1, server.get("is_create_bc_off").getAsInt());
        assertEquals(1, server.get("is_invite_off").getAsInt());

        // a member sees no group management and may not rename the paid group
        g.signIn(g.members[0]);
        // g.fresh() gives the group as it now stands, with invitations off, for the member's
        // screen.
        GroupSettingActivity memberScreen = GroupScreens.settings(g.fresh());
        assertEquals(View.GONE, memberScreen.findViewById(R.id.mGroupSettingManageContainer).getVisibility());
        // A member's rename is refused with a toast and no editor fragment is added.
        click(memberScreen, R.id.mGroupSettingNameContainer);
        assertEquals(memberScreen.getString(R.string.tip_only_group_owner_can_edit_name),
                ShadowToast.getTextOfLatestToast());
        assertNull(memberScreen.getSupportFragmentManager().findFragmentByTag("EditGroupNameFragment"));
        click(memberScreen, R.id.mGroupQrCode);   // invitations are off: no QR code for members
        assertEquals(memberScreen.getString(R.string.invite_disable_member),
                GroupScreens.dialog().getContentView().getText().toString());
        assertNull(shadowOf(memberScreen).getNextStartedActivity());
    }

    @Test
    public void settingsPreviewSomeMembersAndTheFullListShowsAll() throws Exception {
        // Five members plus the owner make six.
        GroupScreens g = new GroupScreens("big group", 0, "ann", "bob", "cid", "dan", "eve");
        g.signIn(g.members[0]);
        GroupSettingActivity screen = GroupScreens.settings(g.group);
        await("member count", () -> text(screen, R.id.mTvMemberCount).contains("6"));
        // a member sees five of the six members, then the "add" cell (no "remove" cell)
        assertEquals(6, ((RecyclerView) screen.findViewById(R.id.mRvGroupMembers)).getAdapter().getItemCount());

        click(screen, R.id.mGroupSettingAllMemberContainer);
        AllGroupMemberFragment all = (AllGroupMemberFragment) screen.getSupportFragmentManager()
                .findFragmentByTag("AllGroupMemberFragment");
        RecyclerView list = (RecyclerView) all.getView().findViewById(R.id.mRvGroupMembers);
        // The full list shows all six, unlike the grid, whose six items hold five members and the
        // add cell.
        await("all members listed", () -> list.getAdapter().getItemCount() == 6);
        List<String> shown = GroupScreens.texts(all.getView());
        // The title is formatted with the member count, 6.
        assertTrue(shown.toString(), shown.contains(String.format(screen.getString(R.string.all_group_member_title_formatter), 6)));
        for (String name : new String[]{"owner", "ann", "bob", "cid", "dan", "eve"}) {
            assertTrue(name + " in " + shown, shown.contains(name));
        }
    }

    @Test
    public void theSearchButtonOfTheFullListOpensTheMemberSearch() throws Exception {
        GroupScreens g = new GroupScreens("searched group", 0, "ann");
        g.signIn(g.members[0]);
        GroupSettingActivity screen = GroupScreens.settings(g.group);
        await("member count", () -> text(screen, R.id.mTvMemberCount).contains("2"));
        click(screen, R.id.mGroupSettingAllMemberContainer);
        AllGroupMemberFragment all = (AllGroupMemberFragment) screen.getSupportFragmentManager()
                .findFragmentByTag("AllGroupMemberFragment");
        tap(all.getView().findViewById(R.id.mBtnOpenSearch));
        // The search button starts LocalSearchActivity.
        Intent search = shadowOf(screen).getNextStartedActivity();
        assertNotNull("the member search opens", search);
        assertEquals(LocalSearchActivity.class.getName(), search.getComponent().getClassName());
    }

    @Test
    public void ownerClearsTheHistoryCannotJustLeaveAndDismissesTheGroup() throws Exception {
        GroupScreens g = new GroupScreens("short lived", 0, "member");
        // signIn returns the owner's ChatRepository, used to send a text so that the clear has
        // something to remove.
        ChatRepository chat = g.signIn(g.owner);
        first(chat.sendMentionAllText(g.group.im_group_id(), "before the clear", ChatRepository.TYPE_GROUP, "owner", false));
        GroupSettingActivity screen = GroupScreens.settings(g.group);
        click(screen, R.id.mGroupSettingClearHistoryMessageContainer);
        confirm();
        await("cleared", screen::isFinishing);
        // The loop looks for that text in each remaining message rather than requiring an empty
        // conversation.
        for (EMMessage m : EMClient.getInstance().chatManager().getConversation(g.group.im_group_id()).getAllMessages()) {
            assertFalse(m.getBody() instanceof EMTextMessageBody
                    && "before the clear".equals(((EMTextMessageBody) m.getBody()).getMessage()));
        }

        GroupSettingActivity again = GroupScreens.settings(g.group);
        click(again, R.id.mTvDeleteAndExit);
        confirm();   // leave without dismissing: the owner may not just leave
        // The owner's plain leave fails with the no-network toast, the screen stays open and both
        // users remain in the IM group.
        assertEquals(again.getString(R.string.no_network_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
        assertEquals(2, g.imMembers().size());

        ImPeer member = g.peer(g.members[0]);
        try {
            click(again, R.id.mTvDeleteAndExit);
            ((CheckBox) GroupScreens.dialog().getCustomView().findViewById(R.id.mCbDismissGroup)).setChecked(true);
            confirm();
            await("dismissed", again::isFinishing);
            // Dismissing empties the IM group.
            assertTrue(g.imMembers().isEmpty());
            JsonObject event = member.nextGroupEvent(10000);
            // Skips group events until one of kind "destroyed"; a null from nextGroupEvent ends
            // the loop and fails the assertion.
            while (event != null && !"destroyed".equals(event.get("kind").getAsString())) {
                event = member.nextGroupEvent(10000);
            }
            assertTrue("the member is told", event != null);
        } finally {
            member.close();
        }
    }

    @Test
    public void ownerWritesTheIntroductionAndMembersReadIt() throws Exception {
        GroupScreens g = new GroupScreens("quiet group", 0, "member");
        g.signIn(g.members[0]);
        GroupSettingActivity memberView = GroupScreens.settings(g.group);
        // With no introduction the member sees the hint, and tapping it opens nothing.
        assertEquals(memberView.getString(R.string.group_introduce_hint), text(memberView, R.id.empty_introduction));
        click(memberView, R.id.introduction);   // nothing to read, and only the owner writes
        assertNull(shadowOf(memberView).getNextStartedActivity());
        // The member's IM session is ended before the owner signs in, as the After method does
        // between tests.
        EMClient.getInstance().logout(true);

        g.signIn(g.owner);
        GroupSettingActivity screen = GroupScreens.settings(g.group);
        click(screen, R.id.introduction);
        EditIntrodutionActivity edit = GroupScreens.open(EditIntrodutionActivity.class, shadowOf(screen).getNextStartedActivity());
        ((EditText) edit.findViewById(R.id.edit_content)).setText(" We meet on Fridays. ");
        click(edit, R.id.rightButton);
        assertTrue(edit.isFinishing());
        assertEquals("We meet on Fridays.", g.serverGroup().get("introduction").getAsString());
        // Saving closes the editor, and both the server and the open settings screen show the
        // trimmed text.
        assertEquals("We meet on Fridays.", text(screen, R.id.introduction_text));

        g.signIn(g.members[0]);
        GroupSettingActivity later = GroupScreens.settings(g.fresh());
        assertEquals("We meet on Fridays.", text(later, R.id.introduction_text));
        click(later, R.id.introduction);
        // A member with an introduction to read gets IntroductionActivity instead of the editor.
        IntroductionActivity read = GroupScreens.open(IntroductionActivity.class, shadowOf(later).getNextStartedActivity());
        assertEquals("We meet on Fridays.", text(read, R.id.content));
        // The member's view is read-only: no save button, and the member prompt is shown.
        assertEquals(View.GONE, read.findViewById(R.id.rightButton).getVisibility());
        assertEquals(View.VISIBLE, read.findViewById(R.id.member_prompt).getVisibility());
    }
}

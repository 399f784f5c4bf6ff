/*
 * Hosts the group-setting screens in one content container, starting with the settings fragment
 * that is built from the Group passed in the launch Intent. Listener callbacks from the child
 * fragments add the member-list, name-edit and manage screens on top by tag, each with its own
 * back-stack entry. The matching finish callbacks remove them by that same tag. The activity
 * builds and owns the Dagger component and exposes it through getComponent, so child fragments can
 * inject from it.
 */
package com.vallevo.livestreaming.ui.group_setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;

import com.google.gson.Gson;
import com.zalnevex.autobundle.AutoBundleField;
import com.vallevo.common.app.HasComponent;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.base.BaseYoloActivity;
import com.vallevo.livestreaming.model.group_info.Group;
import com.vallevo.livestreaming.ui.group_setting.di.DaggerGroupSettingComponent;
import com.vallevo.livestreaming.ui.group_setting.di.GroupSettingComponent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class GroupSettingActivity extends BaseYoloActivity implements
        HasComponent<GroupSettingComponent>,
        AllGroupMemberFragment.ActionListener,
        EditGroupNameFragment.ActionListener,
        GroupSettingFragment.GroupSettingListener,
        ManageGroupFragment.ManageGroupListener {

    @Inject
    EventBus eventBus;

    private GroupSettingComponent component;

    private static final String TAG_ALL_GROUP_MEMBER = "AllGroupMemberFragment";
    private static final String TAG_EDIT_GROUP_NAME = "EditGroupNameFragment";
    private static final String TAG_GROUP_SETTING = "GroupSettingFragment";
    private static final String TAG_MANAGE_GROUP = "ManageGroupFragment";

    /**
     * Filled from the launch Intent's extras that newInstance writes through the generated bundle
     * code.
     */
    @AutoBundleField
    Group mGroup;

    @AutoBundleField
    boolean mCouldStartLive;

    @Inject
    Gson gson;

    private FragmentManager fragmentManager;

    public static Intent newInstance(Context context, Group group, boolean couldStartLive) {
        // Packs both values as extras, so callers should launch through this method rather than
        // building the Intent by hand.
        return GroupSettingActivityAutoBundle.createIntentBuilder(group, couldStartLive).createIntent(context);
    }

    @Nullable
    @Override
    protected EventBus getBus() {
        return eventBus;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_view);

        fragmentManager = getSupportFragmentManager();

        // On recreation the FragmentManager restores the earlier fragments, so adding again would
        // stack a duplicate settings screen.
        if (savedInstanceState == null) {
            // The root screen is not put on the back stack, so Back from it leaves the activity.
            GroupSettingFragment fragment = GroupSettingFragmentAutoBundle.createFragmentBuilder(mGroup, mCouldStartLive).build();
            safeCommit(fragmentManager.beginTransaction()
                    .add(R.id.content_view, fragment, TAG_GROUP_SETTING)
            );
        }
    }

    @Override
    protected void initializeInjector() {
        component = DaggerGroupSettingComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build();
        // Must run before any child fragment calls getComponent, because that is where it reads
        // component.
        component.injectGroupSettingActivity(this);
    }

    @Override
    public GroupSettingComponent getComponent() {
        return component;
    }

    @Override
    public void manageGroup(long groupId) {
        ManageGroupFragment fragment = ManageGroupFragmentAutoBundle.createFragmentBuilder(groupId).build();
        // Uses add rather than replace, so the settings screen stays underneath; the tag lets
        // finishManageGroup find this fragment again.
        safeCommit(fragmentManager.beginTransaction()
                .add(R.id.content_view, fragment, TAG_MANAGE_GROUP)
                .addToBackStack(TAG_MANAGE_GROUP)
        );
    }

    @Override
    public void setGroupName(long groupId, String groupName) {
        // The title argument is taken from a string resource, so the edit screen is labelled for
        // the group name.
        EditGroupNameFragment fragment = EditGroupNameFragmentBuilder.newInstance(groupName, groupId, getResources().getString(R.string.label_group_name));
        safeCommit(fragmentManager.beginTransaction()
                .add(R.id.content_view, fragment, TAG_EDIT_GROUP_NAME)
                .addToBackStack(TAG_EDIT_GROUP_NAME)
        );
    }

    @Override
    public void showAllGroupMembers(Group group, int memberNum, boolean isGroupAdmin) {
        AllGroupMemberFragment fragment = AllGroupMemberFragmentAutoBundle.createFragmentBuilder(group, isGroupAdmin, memberNum).build();
        safeCommit(fragmentManager.beginTransaction()
                .add(R.id.content_view, fragment, TAG_ALL_GROUP_MEMBER)
                .addToBackStack(TAG_ALL_GROUP_MEMBER)
        );
    }

    @Override
    public void finishSetGroupName() {
        // Looks up the fragment by TAG_EDIT_GROUP_NAME, so it removes the instance that
        // setGroupName added under that tag.
        safeCommit(com.github.piasy.safelyandroid.fragment.SupportFragmentTransactionBuilder.transaction(fragmentManager).remove(TAG_EDIT_GROUP_NAME).build());
    }

    @Override
    public void finishViewAllMember() {
        safeCommit(com.github.piasy.safelyandroid.fragment.SupportFragmentTransactionBuilder.transaction(fragmentManager).remove(TAG_ALL_GROUP_MEMBER).build());
    }

    @Override
    public void finishManageGroup() {
        safeCommit(com.github.piasy.safelyandroid.fragment.SupportFragmentTransactionBuilder.transaction(fragmentManager).remove(TAG_MANAGE_GROUP).build());
    }
}

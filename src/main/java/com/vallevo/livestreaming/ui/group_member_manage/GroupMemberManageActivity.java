/*
 * Hosts the screen for adding members to a group or removing them from it. The static intent
 * factories pack the mode, group id, name, chat group id and member count into extras, and
 * onCreate forwards those five annotated fields to a new GroupMemberManageFragment.
 * initializeInjector builds a GroupMemberManageComponent from the application component, injects
 * this activity and keeps the component, so the fragment can fetch it through getComponent.
 */
package com.vallevo.livestreaming.ui.group_member_manage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.zalnevex.autobundle.AutoBundleField;
import com.vallevo.common.app.HasComponent;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.base.BaseYoloActivity;
import com.vallevo.livestreaming.model.group_info.Group;
import com.vallevo.livestreaming.ui.group_member_manage.di.DaggerGroupMemberManageComponent;
import com.vallevo.livestreaming.ui.group_member_manage.di.GroupMemberManageComponent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class GroupMemberManageActivity extends BaseYoloActivity implements HasComponent<GroupMemberManageComponent> {
    private static final String FRAGMENT_TAG = "InviteFriendsFragment";

    @AutoBundleField
    int mType;
    @AutoBundleField
    long mGroupId;
    @AutoBundleField
    String mImGroupId;
    @AutoBundleField
    String mGroupName;
    @AutoBundleField
    int mGroupMemberCount;

    @Inject
    EventBus eventBus;
    @Inject
    Gson gson;

    private GroupMemberManageComponent component;

    /**
     * Remove mode passes 0 as the member count, so the fragment's selection cap works out to
     * min(500 - 0, 40) = 40.
     */
    public static Intent removeGroupMember(Context context, long groupId, String groupName, String imGroupId) {
        return GroupMemberManageActivityAutoBundle.createIntentBuilder(
            GroupMemberManageFragment.TYPE_REMOVE,
            groupId,
            groupName,
            imGroupId,
            0
        ).createIntent(context);
    }

    /**
     * The group must not be null. The caller supplies the current member count, which caps
     * invitations: 480 members gives min(500 - 480, 40) = 20.
     */
    public static Intent addGroupMember(Context context, Group group, int groupMemberCount) {
        return GroupMemberManageActivityAutoBundle.createIntentBuilder(
            GroupMemberManageFragment.TYPE_ADD,
            group.id(),
            group.name(),
            group.im_group_id(),
            groupMemberCount
        ).createIntent(context);
    }


    @Nullable
    @Override
    protected EventBus getBus() {
        // The value is null until initializeInjector has injected it.
        return eventBus;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_member_manage);

        // This runs only on first creation. After a configuration change the fragment manager
        // restores the fragment itself, and adding it again would create a second copy.
        if (savedInstanceState == null) {
            safeCommit(
                getSupportFragmentManager().beginTransaction().add(R.id.mContainer, GroupMemberManageFragmentAutoBundle.createFragmentBuilder(mType, mGroupId, mImGroupId, mGroupName, mGroupMemberCount).build(), FRAGMENT_TAG)
            );
        }
    }

    @Override
    protected void initializeInjector() {
        // The fragment reads this component through getComponent, so it must be assigned before
        // the fragment injects itself.
        component = DaggerGroupMemberManageComponent.builder()
            .appComponent(getApplicationComponent())
            .build();
        component.injectActivity(this);
    }

    @Override
    public GroupMemberManageComponent getComponent() {
        return component;
    }
}

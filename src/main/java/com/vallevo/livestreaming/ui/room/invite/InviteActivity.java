/*
 * Hosts InviteFriendsFragment in invite or remove mode for one group, carrying the group's numeric
 * id, name and chat group id. Callers build the launching Intent with createInviteIntent or
 * createRemoveIntent, which store the mode and group fields as extras through
 * InviteActivityAutoBundle. The annotated fields hold those values and are passed on to the
 * fragment's builder. initializeInjector creates the InviteComponent, and getComponent exposes it
 * so the fragment can inject itself and take its presenter from it.
 */
package com.vallevo.livestreaming.ui.room.invite;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.zalnevex.autobundle.AutoBundleField;
import com.vallevo.common.app.HasComponent;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.base.BaseYoloActivity;
import com.vallevo.livestreaming.ui.room.invite.di.InviteComponent;
import com.vallevo.livestreaming.ui.room.invite.di.InviteComponentBuilder;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

public class InviteActivity extends BaseYoloActivity implements HasComponent {
    /**
     * Tag under which the fragment is added to the container.
     */
    private static final String FRAGMENT_TAG = "InviteFriendsFragment";

    @AutoBundleField int mType;
    @AutoBundleField long mGroupId;
    @AutoBundleField String mGroupName;
    @AutoBundleField String mImGroupId;

    @Inject Gson gson;
    @Inject EventBus bus;

    private InviteComponent component;

    @Override public Object getComponent() {
        return getActivityComponent();
    }

    /**
     * Opens the screen in invite mode; createRemoveIntent below differs only in the mode constant.
     */
    public static Intent createInviteIntent(Context context, long groupId, String groupName, String imGroupId) {
        return InviteActivityAutoBundle
                .createIntentBuilder(InviteFriendsFragment.TYPE_INVITE, groupId, groupName, imGroupId)
                .build(context);
    }

    public static Intent createRemoveIntent(Context context, long groupId, String groupName, String imGroupId) {
        return InviteActivityAutoBundle
                .createIntentBuilder(InviteFriendsFragment.TYPE_REMOVE, groupId, groupName, imGroupId)
                .build(context);
    }

    @android.support.annotation.Nullable
    @Override protected EventBus getBus() {
        return bus;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);

        // Only the first creation adds the fragment; after recreation the fragment manager
        // restores the one already added, so no second copy is stacked.
        if (savedInstanceState == null) {
            safeCommit(getSupportFragmentManager().beginTransaction()
                .add(R.id.mContainer, InviteFriendsFragmentAutoBundle
                        .createFragmentBuilder(mType, mGroupId, mImGroupId, mGroupName).build(), FRAGMENT_TAG));
        }
    }

    @Override protected void initializeInjector() {
        // Builds the component from the application component and injects gson and bus into this
        // activity; getActivityComponent returns null until this has run.
        component = InviteComponentBuilder.builder()
            .applicationComponent(getApplicationComponent())
            .build();
        component.inject(this);
    }

    public InviteComponent getActivityComponent() {
        return component;
    }
}

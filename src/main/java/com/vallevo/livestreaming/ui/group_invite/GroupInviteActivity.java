/*
 * Shows a group invitation by placing a GroupInviteFragment in the content view, handing it the
 * invitation info and code held in this activity's bundled fields. initializeInjector builds the
 * GroupInviteComponent from the application component and injects the bus. getComponent returns
 * that same component, which the fragment uses to inject itself, so the component must be built
 * before the fragment injects.
 */
package com.vallevo.livestreaming.ui.group_invite;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.zalnevex.autobundle.AutoBundleField;
import com.vallevo.common.app.HasComponent;
import com.vallevo.livestreaming.base.BaseActivity;
import com.vallevo.livestreaming.model.group_info.GroupInvitationInfo;
import com.vallevo.livestreaming.ui.group_invite.di.GroupInviteComponent;
import com.vallevo.livestreaming.ui.group_invite.di.GroupInviteComponentBuilder;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

/**
 * Hosts a single GroupInviteFragment and owns the DI component that the fragment looks up through
 * HasComponent.
 */
public class GroupInviteActivity extends BaseActivity implements HasComponent {

    private GroupInviteComponent component;

    @Inject
    EventBus bus;

    /**
     * GroupInviteActivityAutoBundle.bind fills these fields from the launch intent's extras, and
     * it throws if either key is absent.
     */
    @AutoBundleField
    GroupInvitationInfo mGroupInvitationInfo;

    @AutoBundleField
    String mInvitationCode;

    @Override
    public Object getComponent() {
        return getActivityComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new fragment is built only on first creation, not when a saved state is being
        // restored.
        if (savedInstanceState == null) {
            getSupportFragmentManager().a().b(android.R.id.content,
                    GroupInviteFragmentAutoBundle.createFragmentBuilder(mGroupInvitationInfo,
                            mInvitationCode).build()).h();
        }
    }

    @Nullable
    @Override
    protected EventBus getBus() {
        return bus;
    }

    @Override
    protected void initializeInjector() {
        component = GroupInviteComponentBuilder.builder().applicationComponent(getApplicationComponent()).build();
        component.inject(this);
    }

    public GroupInviteComponent getActivityComponent() {
        return component;
    }
}

/*
 * Hosts the invitation screen. It builds its own Dagger component from the application component
 * and injects itself. On first creation it places a PaidGroupInvitationFragment, built from its
 * two bundle fields, into the content view. The fragment later retrieves the same component
 * through HasComponent, and the injected EventBus is handed to the base class through getBus.
 */
package com.vallevo.livestreaming.ui.paid_group_invitation;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.zalnevex.autobundle.AutoBundleField;
import com.vallevo.common.app.HasComponent;
import com.vallevo.livestreaming.base.BaseYoloActivity;
import com.vallevo.livestreaming.model.group_info.GroupInvitationInfo;
import com.vallevo.livestreaming.ui.paid_group_invitation.component.DaggerPaidGroupInvitationComponent;
import com.vallevo.livestreaming.ui.paid_group_invitation.component.PaidGroupInvitationComponent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class PaidGroupInvitationActivity extends BaseYoloActivity implements HasComponent<PaidGroupInvitationComponent> {

    @Inject
    EventBus eventBus;

    @AutoBundleField
    GroupInvitationInfo mGroupInvitationInfo;

    @AutoBundleField
    String mInvitationCode;


    private PaidGroupInvitationComponent component;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, PaidGroupInvitationFragmentAutoBundle.createFragmentBuilder(mGroupInvitationInfo, mInvitationCode).build())
                    .commit();
        }
    }

    @Override
    @Nullable
    protected EventBus getBus() {
        return eventBus;
    }

    @Override
    protected void initializeInjector() {
        component = DaggerPaidGroupInvitationComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build();
        // Must run before getComponent is used, since component stays null until the assignment
        // above.
        component.injectActivity(this);
    }

    @Override public PaidGroupInvitationComponent getComponent() {
        return component;
    }
}

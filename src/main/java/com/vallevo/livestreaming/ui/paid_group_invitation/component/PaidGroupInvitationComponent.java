/*
 * Declares the activity-scoped injector for the paid group invitation screen, which takes app-wide
 * objects from ApplicationComponent and the rest from three modules.
 */
package com.vallevo.livestreaming.ui.paid_group_invitation.component;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.livestreaming.app.di.ApplicationComponent;
import com.vallevo.livestreaming.model.group_info.GroupInfoModule;
import com.vallevo.livestreaming.model.user_info.UserInfoModule;
import com.vallevo.livestreaming.ui.paid_group_invitation.PaidGroupInvitationActivity;
import com.vallevo.livestreaming.ui.paid_group_invitation.PaidGroupInvitationFragment;
import com.vallevo.livestreaming.ui.paid_group_invitation.contract.PaidGroupInvitationContract;

import dagger.Component;

@ActivityScope
@Component(
    modules = {PaidGroupInvitationModule.class, GroupInfoModule.class, UserInfoModule.class},
    dependencies = ApplicationComponent.class)
public interface PaidGroupInvitationComponent {
    // Fills the activity's injected fields; the fragment has its own method because the two need
    // different dependencies.
    void injectActivity(PaidGroupInvitationActivity activity);
    
    void injectFragment(PaidGroupInvitationFragment fragment);

    // Hands out the screen presenter as its contract type, built through
    // PaidGroupInvitationModule.
    PaidGroupInvitationContract.Presenter presenter();
}

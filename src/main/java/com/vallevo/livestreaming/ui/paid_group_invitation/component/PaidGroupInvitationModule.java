/*
 * Binds the concrete paid group invitation presenter to the presenter contract interface,
 * returning the instance it is given unchanged.
 */
package com.vallevo.livestreaming.ui.paid_group_invitation.component;

import dagger.Module;
import dagger.Provides;

import com.vallevo.livestreaming.ui.paid_group_invitation.PaidGroupInvitationPresenter;
import com.vallevo.livestreaming.ui.paid_group_invitation.contract.PaidGroupInvitationContract;

@Module
public class PaidGroupInvitationModule {

    @Provides
    PaidGroupInvitationContract.Presenter providePresenter(PaidGroupInvitationPresenter presenter) {
        return presenter;
    }

}

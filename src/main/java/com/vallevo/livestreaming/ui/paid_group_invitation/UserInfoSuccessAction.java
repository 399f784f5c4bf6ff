/*
 * Success callback of loadGroup; it casts the emitted user info to ApiUser and hands it to the
 * presenter's showUserInfo, which forwards the username to the view only while one is attached.
 */
package com.vallevo.livestreaming.ui.paid_group_invitation;

import com.vallevo.livestreaming.model.user_info.types.ApiUser;

import rx.functions.Action1;

final class UserInfoSuccessAction implements Action1 {
    private final PaidGroupInvitationPresenter presenter;

    private UserInfoSuccessAction(PaidGroupInvitationPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(PaidGroupInvitationPresenter presenter) {
        return new UserInfoSuccessAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.showUserInfo((ApiUser) o);
    }
}

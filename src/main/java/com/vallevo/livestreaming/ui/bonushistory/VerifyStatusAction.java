/*
 * Forwards each UserVerifyStatus from refreshRecords to the presenter's showVerifyStatus; the
 * subscription observes on the main thread, so the view updates happen there.
 */
package com.vallevo.livestreaming.ui.bonushistory;

import com.vallevo.livestreaming.model.user_info.types.UserVerifyStatus;

import rx.functions.Action1;

final class VerifyStatusAction implements Action1<UserVerifyStatus> {

    private final BonusHistoryPresenter presenter;

    private VerifyStatusAction(BonusHistoryPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<UserVerifyStatus> create(BonusHistoryPresenter presenter) {
        return new VerifyStatusAction(presenter);
    }

    @Override public void call(UserVerifyStatus verifyStatus) {
        presenter.showVerifyStatus(verifyStatus);
    }
}

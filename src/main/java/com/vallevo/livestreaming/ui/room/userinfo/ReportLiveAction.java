/*
 * Serves as the RxJava success callback of showFriendRequestRemoved. It casts the emitted value to
 * BooleanResult and hands it to onReportSuccess, which hides the follow button only when the
 * result succeeded and the view is attached.
 */
package com.vallevo.livestreaming.ui.room.userinfo;

import com.vallevo.livestreaming.model.BooleanResult;

import rx.functions.Action1;

final class ReportLiveAction implements Action1 {
  private final UserInfoDialogPresenter presenter;

  private ReportLiveAction(UserInfoDialogPresenter presenter) {

    this.presenter = presenter;

  }

  public static Action1 create(UserInfoDialogPresenter presenter) {

    return new ReportLiveAction(presenter);

  }

  @Override
  public void call(Object object) {
    presenter.onReportSuccess((BooleanResult) object);
  }
}

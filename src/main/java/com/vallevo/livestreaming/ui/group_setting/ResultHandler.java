/*
 * Rx callback that passes each emitted item, cast to Pair, to the presenter's onInvitationCreated.
 */
package com.vallevo.livestreaming.ui.group_setting;

import rx.functions.Action1;

final class ResultHandler implements Action1 {
  private final GroupSettingPresenter presenter;

  private ResultHandler(GroupSettingPresenter presenter) {
    this.presenter = presenter;
  }

  /**
   * Each call makes a new handler bound to the given presenter.
   */
  public static Action1 create(GroupSettingPresenter presenter) {
    return new ResultHandler(presenter);
  }

  @Override
  public void call(Object x0) {
    // Expects a Pair value; other types throw a ClassCastException.
    this.presenter.onInvitationCreated((android.support.v4.util.Pair) x0);
  }
}

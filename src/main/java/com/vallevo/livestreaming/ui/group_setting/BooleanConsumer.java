/*
 * Rx callback that casts each emitted item to Boolean and passes it to the presenter's
 * onExitCompleted; a non-Boolean item throws ClassCastException.
 */
package com.vallevo.livestreaming.ui.group_setting;

import rx.functions.Action1;

final class BooleanConsumer implements Action1 {
  private final GroupSettingPresenter presenter;

  private BooleanConsumer(GroupSettingPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(GroupSettingPresenter presenter) {
    return new BooleanConsumer(presenter);
  }

  @Override
  public void call(Object x0) {
    this.presenter.onExitCompleted((Boolean) x0);
  }
}

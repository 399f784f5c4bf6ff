package com.vallevo.livestreaming.ui.group_setting;

import rx.functions.Action1;

/**
 * Adapter that forwards each emitted value to the presenter's showMembers callback.
 */
final class ResponseConsumer implements Action1 {
  private final GroupSettingPresenter presenter;

  private ResponseConsumer(GroupSettingPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(GroupSettingPresenter presenter) {
    return new ResponseConsumer(presenter);
  }

  @Override
  public void call(Object x0) {
    // The cast fails with a ClassCastException if the upstream emits anything but Pair.
    this.presenter.showMembers((android.support.v4.util.Pair) x0);
  }
}

/*
 * Rx callback that casts each emitted item to Group and hands it to the presenter's
 * removeGroupLocally; anything that is not a Group fails the cast with ClassCastException.
 */
package com.vallevo.livestreaming.ui.group_setting;

import com.vallevo.livestreaming.model.group_info.Group;

import rx.functions.Action1;

final class GroupConsumer implements Action1 {
  private final GroupSettingPresenter presenter;

  private GroupConsumer(GroupSettingPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(GroupSettingPresenter presenter) {
    return new GroupConsumer(presenter);
  }

  @Override
  public void call(Object x0) {
    this.presenter.removeGroupLocally((Group) x0);
  }
}

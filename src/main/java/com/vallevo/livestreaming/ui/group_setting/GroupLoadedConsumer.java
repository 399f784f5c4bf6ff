/*
 * Rx success callback used by GroupSettingPresenterImpl.leaveGroup: it casts the loaded item to
 * Group and calls the presenter's showGroup, which updates the view only while one is attached.
 */
package com.vallevo.livestreaming.ui.group_setting;

import com.vallevo.livestreaming.model.group_info.Group;

import rx.functions.Action1;

final class GroupLoadedConsumer implements Action1 {
  private final GroupSettingPresenterImpl presenter;

  private GroupLoadedConsumer(GroupSettingPresenterImpl presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(GroupSettingPresenterImpl presenter) {
    return new GroupLoadedConsumer(presenter);
  }

  @Override
  public void call(Object x0) {
    this.presenter.showGroup((Group) x0);
  }
}

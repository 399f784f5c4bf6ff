/*
 * Rx callback bound to one group id: each emitted item is cast to GroupSetting and passed, with
 * that stored id, to the presenter's onSettingLoaded.
 */
package com.vallevo.livestreaming.ui.group_setting;

import com.vallevo.livestreaming.model.group_info.GroupSetting;

import rx.functions.Action1;

final class GroupSettingUpdater implements Action1 {
  private final GroupSettingPresenter presenter;

  private final long groupId;

  private GroupSettingUpdater(GroupSettingPresenter presenter, long groupId) {
    this.presenter = presenter;
    this.groupId = groupId;
  }

  public static Action1 create(GroupSettingPresenter presenter, long groupId) {
    return new GroupSettingUpdater(presenter, groupId);
  }

  @Override
  public void call(Object x0) {
    this.presenter.onSettingLoaded(this.groupId, (GroupSetting) x0);
  }
}

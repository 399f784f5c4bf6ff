/*
 * Rx success callback for setShowNickname: it casts the emitted item to Group and calls
 * onInviteUpdated with the value captured at creation, so the view shows the requested state
 * rather than anything read from the Group.
 */
package com.vallevo.livestreaming.ui.group_setting;

import com.vallevo.livestreaming.model.group_info.Group;

import rx.functions.Action1;

final class InviteSuccessConsumer implements Action1 {
  private final GroupSettingPresenterImpl presenter;
  private final boolean enabled;

  private InviteSuccessConsumer(GroupSettingPresenterImpl presenter, boolean enabled) {
    this.presenter = presenter;
    this.enabled = enabled;
  }

  public static Action1 create(GroupSettingPresenterImpl presenter, boolean enabled) {
    return new InviteSuccessConsumer(presenter, enabled);
  }

  @Override
  public void call(Object x0) {
    this.presenter.onInviteUpdated(this.enabled, (Group) x0);
  }
}

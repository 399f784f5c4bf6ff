/*
 * Rx success callback for setPinned: it casts the emitted item to Group and calls
 * onStartLiveUpdated with the pinned value captured at creation, so the view shows the requested
 * state with a success flag.
 */
package com.vallevo.livestreaming.ui.group_setting;

import com.vallevo.livestreaming.model.group_info.Group;

import rx.functions.Action1;

final class StartLiveSuccessConsumer implements Action1 {
  private final GroupSettingPresenterImpl presenter;
  private final boolean enabled;

  private StartLiveSuccessConsumer(GroupSettingPresenterImpl presenter, boolean enabled) {
    this.presenter = presenter;
    this.enabled = enabled;
  }

  public static Action1 create(GroupSettingPresenterImpl presenter, boolean enabled) {
    return new StartLiveSuccessConsumer(presenter, enabled);
  }

  @Override
  public void call(Object x0) {
    this.presenter.onStartLiveUpdated(this.enabled, (Group) x0);
  }
}

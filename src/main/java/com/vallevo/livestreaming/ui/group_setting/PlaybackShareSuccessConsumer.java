/*
 * Rx success callback for setDoNotDisturb: it casts the result to Group and calls
 * onPlaybackShareUpdated with the pause value captured at creation; the view then shows that value
 * with a success flag if still attached.
 */
package com.vallevo.livestreaming.ui.group_setting;

import com.vallevo.livestreaming.model.group_info.Group;

import rx.functions.Action1;

final class PlaybackShareSuccessConsumer implements Action1 {
  private final GroupSettingPresenterImpl presenter;
  private final boolean enabled;

  private PlaybackShareSuccessConsumer(GroupSettingPresenterImpl presenter, boolean enabled) {
    this.presenter = presenter;
    this.enabled = enabled;
  }

  public static Action1 create(GroupSettingPresenterImpl presenter, boolean enabled) {
    return new PlaybackShareSuccessConsumer(presenter, enabled);
  }

  @Override
  public void call(Object x0) {
    this.presenter.onPlaybackShareUpdated(this.enabled, (Group) x0);
  }
}

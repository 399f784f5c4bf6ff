/*
 * Rx error callback for setDoNotDisturb: it hands the requested pause value and the Throwable to
 * onPlaybackShareUpdateFailed, which shows that value with a failure flag when a view is attached.
 */
package com.vallevo.livestreaming.ui.group_setting;

import rx.functions.Action1;

final class PlaybackShareErrorConsumer implements Action1 {
  private final GroupSettingPresenterImpl presenter;
  private final boolean enabled;

  private PlaybackShareErrorConsumer(GroupSettingPresenterImpl presenter, boolean enabled) {
    this.presenter = presenter;
    this.enabled = enabled;
  }

  public static Action1 create(GroupSettingPresenterImpl presenter, boolean enabled) {
    return new PlaybackShareErrorConsumer(presenter, enabled);
  }

  @Override
  public void call(Object x0) {
    this.presenter.onPlaybackShareUpdateFailed(this.enabled, (Throwable) x0);
  }
}

/*
 * Rx error callback for setPinned: it passes the requested pinned value and the Throwable to
 * onStartLiveUpdateFailed, which shows that value with a failure flag while a view is attached.
 */
package com.vallevo.livestreaming.ui.group_setting;

import rx.functions.Action1;

final class StartLiveErrorConsumer implements Action1 {
  private final GroupSettingPresenterImpl presenter;
  private final boolean enabled;

  private StartLiveErrorConsumer(GroupSettingPresenterImpl presenter, boolean enabled) {
    this.presenter = presenter;
    this.enabled = enabled;
  }

  public static Action1 create(GroupSettingPresenterImpl presenter, boolean enabled) {
    return new StartLiveErrorConsumer(presenter, enabled);
  }

  @Override
  public void call(Object x0) {
    this.presenter.onStartLiveUpdateFailed(this.enabled, (Throwable) x0);
  }
}

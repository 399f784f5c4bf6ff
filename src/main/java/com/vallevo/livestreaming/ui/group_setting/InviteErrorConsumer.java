/*
 * Rx error callback for GroupSettingPresenterImpl.setShowNickname: it passes the requested value
 * and the Throwable to onInviteUpdateFailed, which shows that value on the view with a failure
 * flag when attached.
 */
package com.vallevo.livestreaming.ui.group_setting;

import rx.functions.Action1;

final class InviteErrorConsumer implements Action1 {
  private final GroupSettingPresenterImpl presenter;
  private final boolean enabled;

  private InviteErrorConsumer(GroupSettingPresenterImpl presenter, boolean enabled) {
    this.presenter = presenter;
    this.enabled = enabled;
  }

  public static Action1 create(GroupSettingPresenterImpl presenter, boolean enabled) {
    return new InviteErrorConsumer(presenter, enabled);
  }

  @Override
  public void call(Object x0) {
    this.presenter.onInviteUpdateFailed(this.enabled, (Throwable) x0);
  }
}

/*
 * Wraps the presenter as an RxJava Action1 for an error path: it casts the emitted value to
 * Throwable and passes it, with a flag fixed at creation, to onBlockMsgNotificationError.
 */
package com.vallevo.livestreaming.ui.im_user_setting;

final class ThrowableAction implements rx.functions.Action1 {

  private final ImUserSettingPresenterImpl presenter;
  private final boolean flag;

  private ThrowableAction(ImUserSettingPresenterImpl presenter, boolean flag) {
    this.presenter = presenter;
    this.flag = flag;
  }

  public static rx.functions.Action1 create(ImUserSettingPresenterImpl presenter, boolean flag) {
    return new ThrowableAction(presenter, flag);
  }

  @Override
  public void call(Object object) {
    presenter.onBlockMsgNotificationError(flag, (Throwable) object);
  }
}

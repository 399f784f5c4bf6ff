/*
 * Wraps the presenter as an RxJava Action1 that passes each emitted value, uncast, to
 * onBlockMsgNotificationSuccess together with a flag fixed when the action is created.
 */
package com.vallevo.livestreaming.ui.im_user_setting;

final class BooleanParamAction implements rx.functions.Action1 {

  private final ImUserSettingPresenterImpl presenter;
  private final boolean flag;

  private BooleanParamAction(ImUserSettingPresenterImpl presenter, boolean flag) {
    this.presenter = presenter;
    this.flag = flag;
  }

  public static rx.functions.Action1 create(ImUserSettingPresenterImpl presenter, boolean flag) {
    return new BooleanParamAction(presenter, flag);
  }

  @Override
  public void call(Object object) {
    presenter.onBlockMsgNotificationSuccess(flag, object);
  }
}

/*
 * Wraps the presenter as an RxJava Action1 that calls clearConversation with a long value fixed at
 * creation, followed by the emitted item passed through without a cast.
 */
package com.vallevo.livestreaming.ui.im_user_setting;

final class LongParamAction implements rx.functions.Action1 {

  private final ImUserSettingPresenterImpl presenter;
  private final long value;

  private LongParamAction(ImUserSettingPresenterImpl presenter, long value) {
    this.presenter = presenter;
    this.value = value;
  }

  public static rx.functions.Action1 create(ImUserSettingPresenterImpl presenter, long value) {
    return new LongParamAction(presenter, value);
  }

  @Override
  public void call(Object object) {
    presenter.clearConversation(value, object);
  }
}

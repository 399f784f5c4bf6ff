package com.vallevo.livestreaming.ui.im_user_setting;

final class LongParamAction implements rx.functions.Action1 {

  private final ImUserSettingPresenter presenter;
  private final long value;

  private LongParamAction(ImUserSettingPresenter presenter, long value) {
    this.presenter = presenter;
    this.value = value;
  }

  public static rx.functions.Action1 create(ImUserSettingPresenter presenter, long value) {
    return new LongParamAction(presenter, value);
  }

  @Override
  public void call(Object object) {
    // The id captured at creation is passed alongside the emitted value, letting one presenter
    // method see which conversation the result belongs to.
    presenter.clearConversation(value, object);
  }
}

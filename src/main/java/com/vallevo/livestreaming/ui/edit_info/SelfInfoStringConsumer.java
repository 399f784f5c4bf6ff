/*
 * Success callback for saveInfo. It casts each emitted item to String and passes it to
 * SelfInfoPresenter.showMessage, which drops it when no view is attached.
 */
package com.vallevo.livestreaming.ui.edit_info;


import rx.functions.Action1;

final class SelfInfoStringConsumer implements Action1 {
  private final SelfInfoPresenter presenter;

  private SelfInfoStringConsumer(SelfInfoPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(SelfInfoPresenter presenter) {
    return new SelfInfoStringConsumer(presenter);
  }

  @Override
  public void call(Object o) {
    presenter.showMessage((String) o);
  }
}

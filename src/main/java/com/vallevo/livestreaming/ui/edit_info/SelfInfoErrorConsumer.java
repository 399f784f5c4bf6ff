/*
 * Error callback for an RxJava subscription. It casts the item to Throwable and passes it to
 * SelfInfoPresenter.handleError, which decides whether the view shows an empty location.
 */
package com.vallevo.livestreaming.ui.edit_info;


import rx.functions.Action1;

final class SelfInfoErrorConsumer implements Action1 {
  private final SelfInfoPresenter presenter;

  private SelfInfoErrorConsumer(SelfInfoPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(SelfInfoPresenter presenter) {
    return new SelfInfoErrorConsumer(presenter);
  }

  @Override
  public void call(Object o) {
    presenter.handleError((Throwable) o);
  }
}

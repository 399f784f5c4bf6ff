/*
 * An RxJava Action1 that casts the emitted error to Throwable and forwards it to
 * BindWxPresenter.onBindWxError; a non-Throwable value throws ClassCastException.
 */
package com.vallevo.livestreaming.ui.withdraw;


import rx.functions.Action1;

final class WrappedErrorAction implements Action1 {
  private final BindWxPresenter presenter;

  private WrappedErrorAction(BindWxPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(BindWxPresenter presenter) {
    return new WrappedErrorAction(presenter);
  }

  @Override
  public void call(Object error) {
    presenter.onBindWxError((Throwable) error);
  }
}

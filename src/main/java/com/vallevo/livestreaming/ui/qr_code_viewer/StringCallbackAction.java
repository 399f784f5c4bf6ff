/*
 * Rx Action1 adapter that casts each emitted value to String and passes it to
 * QrCodePresenter.showHasContent; a value that is not a String fails with ClassCastException.
 */
package com.vallevo.livestreaming.ui.qr_code_viewer;

import rx.functions.Action1;

final class StringCallbackAction implements Action1 {
  private final QrCodePresenter presenter;

  private StringCallbackAction(QrCodePresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(QrCodePresenter presenter) {
    return new StringCallbackAction(presenter);
  }

  @Override
  public void call(Object arg) {
    presenter.showHasContent((String) arg);
  }
}

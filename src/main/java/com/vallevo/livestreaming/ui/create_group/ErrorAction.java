/*
 * Adapts the presenter's handleCreateError to an untyped RxJava Action1 by casting each value to
 * Throwable, so any other type throws ClassCastException.
 */
package com.vallevo.livestreaming.ui.create_group;

import rx.functions.Action1;

final class ErrorAction implements Action1 {
  private final CreateGroupPresenter presenter;

  private ErrorAction(CreateGroupPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(CreateGroupPresenter presenter) {
    return new ErrorAction(presenter);
  }

  @Override
  public void call(Object value) {
    presenter.handleCreateError((Throwable) value);
  }
}

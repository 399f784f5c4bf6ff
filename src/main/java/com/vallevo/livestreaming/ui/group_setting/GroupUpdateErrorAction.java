/*
 * Error callback for the rename stream. It casts the value to Throwable and passes it to
 * EditGroupNamePresenter.onUpdateError, which notifies the view only if one is attached.
 */
package com.vallevo.livestreaming.ui.group_setting;

import rx.functions.Action1;

final class GroupUpdateErrorAction implements Action1 {
  private final EditGroupNamePresenter presenter;

  private GroupUpdateErrorAction(EditGroupNamePresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(EditGroupNamePresenter presenter) {
    return new GroupUpdateErrorAction(presenter);
  }

  @Override
  public void call(Object value) {
    presenter.onUpdateError((Throwable) value);
  }
}

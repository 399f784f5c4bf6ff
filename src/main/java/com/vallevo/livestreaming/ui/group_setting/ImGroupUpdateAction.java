/*
 * Success callback for the rename stream. Each emitted value is cast to Group and handed to
 * onUpdateSuccess on the presenter, which tells an attached view that the name changed.
 */
package com.vallevo.livestreaming.ui.group_setting;

import com.vallevo.livestreaming.model.group_info.Group;

import rx.functions.Action1;

final class ImGroupUpdateAction implements Action1 {
  private final EditGroupNamePresenter presenter;

  private ImGroupUpdateAction(EditGroupNamePresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(EditGroupNamePresenter presenter) {
    return new ImGroupUpdateAction(presenter);
  }

  @Override
  public void call(Object value) {
    presenter.onUpdateSuccess((Group) value);
  }
}

/*
 * Side-effect step of the rename stream. Each Group emitted by the repository is passed to
 * saveImGroup, which announces the new name over chat before success reaches the view.
 */
package com.vallevo.livestreaming.ui.group_setting;

import com.vallevo.livestreaming.model.group_info.Group;

import rx.functions.Action1;

final class UpdateGroupSuccessAction implements Action1 {
  private final EditGroupNamePresenter presenter;

  private UpdateGroupSuccessAction(EditGroupNamePresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(EditGroupNamePresenter presenter) {
    return new UpdateGroupSuccessAction(presenter);
  }

  @Override
  public void call(Object value) {
    presenter.saveImGroup((Group) value);
  }
}

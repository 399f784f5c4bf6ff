/*
 * Adapts the presenter's handleGroupCreated to an untyped RxJava Action1. Each value is cast to
 * Group before the call, so a value of another type throws ClassCastException.
 */
package com.vallevo.livestreaming.ui.create_group;

import com.vallevo.livestreaming.model.group_info.Group;

import rx.functions.Action1;

final class GroupLoadedAction implements Action1 {
  private final CreateGroupPresenter presenter;

  private GroupLoadedAction(CreateGroupPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(CreateGroupPresenter presenter) {
    return new GroupLoadedAction(presenter);
  }

  @Override
  public void call(Object value) {
    presenter.handleGroupCreated((Group) value);
  }
}

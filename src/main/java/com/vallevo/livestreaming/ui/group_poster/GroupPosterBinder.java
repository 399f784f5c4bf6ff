/*
 * Adapts an RxJava Action1 callback so that each emitted Group is passed to the presenter's
 * quitImGroup method; input that is not a Group throws ClassCastException.
 */
package com.vallevo.livestreaming.ui.group_poster;

import com.vallevo.livestreaming.model.group_info.Group;

import rx.functions.Action1;

final class GroupPosterBinder implements Action1 {
  private final GroupPosterPresenterImpl presenter;

  private GroupPosterBinder(GroupPosterPresenterImpl presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(GroupPosterPresenterImpl presenter) {
    return new GroupPosterBinder(presenter);
  }

  @Override
  public void call(Object o) {
    presenter.quitImGroup(/* group */ (Group) o);
  }
}

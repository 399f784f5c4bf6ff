/*
 * Adapts an RxJava Action1 callback so that each emitted Group is handed to the presenter's
 * deliverGroup method; input that is not a Group throws ClassCastException.
 */
package com.vallevo.livestreaming.ui.group_poster;

import com.vallevo.livestreaming.model.group_info.Group;

import rx.functions.Action1;

final class GroupPosterSubscriber implements Action1 {
  private final GroupPosterPresenterImpl presenter;

  private GroupPosterSubscriber(GroupPosterPresenterImpl presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(GroupPosterPresenterImpl presenter) {
    return new GroupPosterSubscriber(presenter);
  }

  @Override
  public void call(Object o) {
    presenter.deliverGroup(/* group */ (Group) o);
  }
}

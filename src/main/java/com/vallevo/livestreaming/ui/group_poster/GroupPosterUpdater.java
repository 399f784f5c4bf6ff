/*
 * Adapts an RxJava Action1 callback so that each emitted Group goes to the presenter's
 * deliverGroupResult method; input that is not a Group throws ClassCastException.
 */
package com.vallevo.livestreaming.ui.group_poster;

import com.vallevo.livestreaming.model.group_info.Group;

import rx.functions.Action1;

final class GroupPosterUpdater implements Action1 {
  private final GroupPosterPresenterImpl presenter;

  private GroupPosterUpdater(GroupPosterPresenterImpl presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(GroupPosterPresenterImpl presenter) {
    return new GroupPosterUpdater(presenter);
  }

  @Override
  public void call(Object o) {
    presenter.deliverGroupResult(/* group */ (Group) o);
  }
}

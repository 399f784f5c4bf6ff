/*
 * Maps an emitted MediaUrl to whatever the presenter's buildUpdatePoster returns. It binds the
 * group id and index fixed at creation, so each instance always builds for that one pair; input
 * that is not a MediaUrl throws ClassCastException.
 */
package com.vallevo.livestreaming.ui.group_poster;

import com.vallevo.livestreaming.model.multimedia.MediaUrl;

import rx.functions.Func1;

final class MediaUrlFunc implements Func1 {
  private final GroupPosterPresenterImpl presenter;
  private final long groupId;
  private final int index;

  private MediaUrlFunc(GroupPosterPresenterImpl presenter, long groupId, int index) {
    this.presenter = presenter;
    this.groupId = groupId;
    this.index = index;
  }

  public static Func1 create(GroupPosterPresenterImpl presenter, long groupId, int index) {
    return new MediaUrlFunc(presenter, groupId, index);
  }

  @Override
  public Object call(Object o) {
    return presenter.buildUpdatePoster(groupId, index, /* mediaUrl */ (MediaUrl) o);
  }
}

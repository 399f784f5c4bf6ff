/*
 * Success callback used in ShareFriendPresenter.loadFriends. It forwards the raw friend list to
 * onFriendsLoaded, which shows it only while a view is attached.
 */
package com.vallevo.livestreaming.ui.share;

import java.util.List;

import rx.functions.Action1;

final class FriendsLoadedAction implements Action1<List> {
  private final ShareFriendPresenter presenter;

  private FriendsLoadedAction(ShareFriendPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1<List> create(ShareFriendPresenter presenter) {
    return new FriendsLoadedAction(presenter);
  }

  @Override
  public void call(List friendInfoModels) {
    presenter.onFriendsLoaded(friendInfoModels);
  }
}

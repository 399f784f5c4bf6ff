/*
 * Rx success callback for loading records. It casts each emitted value to a raw Pair and hands it
 * to NewFriendPresenter.onRecordsLoaded, which reads the Pair as a list of records plus the next
 * page.
 */
package com.vallevo.livestreaming.ui.new_friend;

import android.support.v4.util.Pair;

import rx.functions.Action1;

final class NewFriendLoadAction implements Action1{
  private final NewFriendPresenter presenter;

  private NewFriendLoadAction(NewFriendPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(NewFriendPresenter presenter) {
    return new NewFriendLoadAction(presenter);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void call(Object p){
    presenter.onRecordsLoaded((Pair) p);
  }
}

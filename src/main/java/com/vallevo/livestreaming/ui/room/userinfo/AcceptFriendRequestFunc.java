/*
 * Adapts a presenter and a friend request into an RxJava Func1, so that an accept result can be
 * flatMapped into a fetch of the other user's info. call casts its input to FriendRequest and
 * delegates to loadOtherUserInfo.
 */
package com.vallevo.livestreaming.ui.room.userinfo;

import com.vallevo.livestreaming.model.user_info.types.FriendRequest;

import rx.functions.Func1;

final class AcceptFriendRequestFunc implements Func1 {
  private final UserInfoDialogPresenter presenter;

  private final FriendRequest request;

  private AcceptFriendRequestFunc(UserInfoDialogPresenter presenter, FriendRequest request) {

    this.presenter = presenter;

    this.request = request;

  }

  /**
   * The private constructor forces creation through this factory. The captured request, not the
   * emitted value, supplies the friend_uid that loadOtherUserInfo reads.
   */
  public static Func1 create(UserInfoDialogPresenter presenter, FriendRequest request) {

    return new AcceptFriendRequestFunc(presenter, request);

  }

  @Override
  public Object call(Object object) {
    return presenter.loadOtherUserInfo(request, (FriendRequest) object);
  }
}

/*
 * RxJava Action1 that passes each UserInfoModel it receives to
 * FriendListFragment4Share.onUserClick. It holds the fragment reference for as long as the action
 * lives.
 */
package com.vallevo.livestreaming.ui.share;

import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;

import rx.functions.Action1;

final class FriendListUserAction implements Action1<UserInfoModel> {
  private final FriendListFragment4Share fragment;

  private FriendListUserAction(FriendListFragment4Share fragment) {
    this.fragment = fragment;
  }

  public static Action1<UserInfoModel> create(FriendListFragment4Share fragment) {
    return new FriendListUserAction(fragment);
  }

  @Override
  public void call(UserInfoModel userInfoModel) {
    fragment.onUserClick(userInfoModel);
  }
}

/*
 * Lists the screen operations ProfileActivity carries out: swapping between the friend and
 * non-friend profile bodies, opening an avatar, and opening and closing the remark and
 * friend-setting screens.
 */
package com.vallevo.livestreaming.ui.profile;

import com.vallevo.livestreaming.model.user_info.types.Friend;
import com.vallevo.livestreaming.model.user_info.types.NonFriend;

public interface ProfileView {

  /**
   * ProfileActivity uses the second parameter to decide whether to replace the header and the
   * third to decide whether to remove the friend-setting fragment.
   */
  void showNonFriendProfile(NonFriend nonFriend, boolean shouldRemoveRelationshipFragment, boolean justHere);

  void showFriendProfile(Friend friend, boolean shouldRemoveRelationshipFragment);

  void showUserAvatar(long uid, String avatarUrl);

  void editFriendRemark(String remark, long uid);

  void finishEditFriendRemark();

  void updateFriendSetting(long uid);

  void finishUpdateFriendSetting();

}

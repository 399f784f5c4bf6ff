/*
 * Adds copy-with methods to the three-field base. Each method builds a new AutoValue_FriendInfo
 * that keeps uid and one current field and replaces the other.
 */
package com.vallevo.livestreaming.model.user_info.types;

abstract class $AutoValue_FriendInfo extends $$AutoValue_FriendInfo {

  $AutoValue_FriendInfo(
      long uid,
      int starred,
      String friend_remark) {
    super(
        uid,
        starred,
        friend_remark);
  }

  /**
   * It is package-private, unlike withRemark, so only code in this package can call it.
   */
  @Override final FriendInfo withStar(int starred) {
    return new AutoValue_FriendInfo(
        this.uid(),
        starred,
        this.friend_remark());
  }

  @Override public final FriendInfo withRemark(String friend_remark) {
    return new AutoValue_FriendInfo(
        this.uid(),
        this.starred(),
        friend_remark);
  }

}

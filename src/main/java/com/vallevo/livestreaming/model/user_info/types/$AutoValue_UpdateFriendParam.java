/*
 * Immutable pair of optional friend settings, a remark string and a starred Integer, either of
 * which may be null. equals compares both fields through the other object's accessors against any
 * UpdateFriendParam. hashCode mixes the two with the same multiply-by-1000003 and XOR steps, a
 * null counting as 0.
 */
package com.vallevo.livestreaming.model.user_info.types;

import android.support.annotation.Nullable;

abstract class $AutoValue_UpdateFriendParam extends UpdateFriendParam {

  private final String friend_remark;
  private final Integer starred;

  $AutoValue_UpdateFriendParam(
      @Nullable String friend_remark,
      @Nullable Integer starred) {
    this.friend_remark = friend_remark;
    this.starred = starred;
  }

  @Nullable
  @Override
  public String friend_remark() {
    return friend_remark;
  }

  @Nullable
  @Override
  public Integer starred() {
    return starred;
  }

  @Override
  public String toString() {
    return "UpdateFriendParam{"
        + "friend_remark=" + friend_remark + ", "
        + "starred=" + starred
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UpdateFriendParam) {
      UpdateFriendParam that = (UpdateFriendParam) o;
      // starred is compared with Integer.equals, so a null starred equals only another null, never
      // 0.
      return ((this.friend_remark == null) ? (that.friend_remark() == null) : this.friend_remark.equals(that.friend_remark()))
           && ((this.starred == null) ? (that.starred() == null) : this.starred.equals(that.starred()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (friend_remark == null) ? 0 : this.friend_remark.hashCode();
    h *= 1000003;
    h ^= (starred == null) ? 0 : this.starred.hashCode();
    return h;
  }

}

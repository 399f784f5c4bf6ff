/*
 * Immutable value holding the five fields of CustomPushContent. The constructor rejects a null
 * type, while from_user and invite_user may be null. equals, hashCode and toString cover all five
 * fields, so two instances holding the same values compare equal.
 */
package com.vallevo.livestreaming.push;

import android.support.annotation.Nullable;

abstract class $AutoValue_CustomPushContent extends CustomPushContent {

  private final long bc_id;
  private final String type;
  private final PushUserInfo from_user;
  private final PushUserInfo invite_user;
  private final long group_id;

  $AutoValue_CustomPushContent(
      long bc_id,
      String type,
      @Nullable PushUserInfo from_user,
      @Nullable PushUserInfo invite_user,
      long group_id) {
    this.bc_id = bc_id;
    // Failing here keeps type() non-null, which equals and hashCode rely on when they call type
    // methods without a check.
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    this.from_user = from_user;
    this.invite_user = invite_user;
    this.group_id = group_id;
  }

  @Override
  public long bc_id() {
    return bc_id;
  }

  @Override
  public String type() {
    return type;
  }

  @Nullable
  @Override
  public PushUserInfo from_user() {
    return from_user;
  }

  @Nullable
  @Override
  public PushUserInfo invite_user() {
    return invite_user;
  }

  @Override
  public long group_id() {
    return group_id;
  }

  @Override
  public String toString() {
    return "CustomPushContent{"
         + "bc_id=" + bc_id + ", "
         + "type=" + type + ", "
         + "from_user=" + from_user + ", "
         + "invite_user=" + invite_user + ", "
         + "group_id=" + group_id
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any CustomPushContent, not only this class, and compares through the other object's
    // accessors. The nullable user fields count as equal when both are null.
    if (o instanceof CustomPushContent) {
      CustomPushContent that = (CustomPushContent) o;
      return (this.bc_id == that.bc_id())
           && (this.type.equals(that.type()))
           && (this.from_user == null ? that.from_user() == null : this.from_user.equals(that.from_user()))
           && (this.invite_user == null ? that.invite_user() == null : this.invite_user.equals(that.invite_user()))
           && (this.group_id == that.group_id());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 before mixing in each field, and null users contribute 0. Each long is
    // folded to an int by XOR of its high and low 32 bits, so bc_id 5 contributes 5.
    int h = 1;
    h *= 1000003;
    h ^= (int) ((bc_id >>> 32) ^ bc_id);
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= (from_user == null) ? 0 : from_user.hashCode();
    h *= 1000003;
    h ^= (invite_user == null) ? 0 : invite_user.hashCode();
    h *= 1000003;
    h ^= (int) ((group_id >>> 32) ^ group_id);
    return h;
  }

}

/*
 * Holds four optional Boolean flags and gives them value semantics. The constructor stores what it
 * receives without checks. equals, hashCode and toString treat the four fields in the same order,
 * so they agree with one another.
 */
package com.vallevo.livestreaming.model.user_info.types;

import android.support.annotation.Nullable;

abstract class $AutoValue_ImUserSetting extends ImUserSetting {

  private final Boolean has_block_single_chat;
  private final Boolean has_block_single_bc;
  private final Boolean has_block_bc_invite;
  private final Boolean has_been_block_single_chat;

  $AutoValue_ImUserSetting(
      @Nullable Boolean has_block_single_chat,
      @Nullable Boolean has_block_single_bc,
      @Nullable Boolean has_block_bc_invite,
      @Nullable Boolean has_been_block_single_chat) {
    // Nothing is checked, so each flag has three states: true, false or null. A caller that
    // unboxes an accessor result straight to boolean gets a NullPointerException when the flag is
    // null.
    this.has_block_single_chat = has_block_single_chat;
    this.has_block_single_bc = has_block_single_bc;
    this.has_block_bc_invite = has_block_bc_invite;
    this.has_been_block_single_chat = has_been_block_single_chat;
  }

  @Nullable
  @Override
  public Boolean has_block_single_chat() {
    return has_block_single_chat;
  }

  @Nullable
  @Override
  public Boolean has_block_single_bc() {
    return has_block_single_bc;
  }

  @Nullable
  @Override
  public Boolean has_block_bc_invite() {
    return has_block_bc_invite;
  }

  @Nullable
  @Override
  public Boolean has_been_block_single_chat() {
    return has_been_block_single_chat;
  }

  @Override
  public String toString() {
    return "ImUserSetting{"
        + "has_block_single_chat=" + has_block_single_chat + ", "
        + "has_block_single_bc=" + has_block_single_bc + ", "
        + "has_block_bc_invite=" + has_block_bc_invite + ", "
        + "has_been_block_single_chat=" + has_been_block_single_chat
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ImUserSetting) {
      ImUserSetting that = (ImUserSetting) o;
      // Compares through the other object's accessors, so an instance can equal any ImUserSetting
      // implementation. A null flag matches only another null, and a non-null flag matches only
      // the same truth value.
      return ((this.has_block_single_chat == null) ? (that.has_block_single_chat() == null) : this.has_block_single_chat.equals(that.has_block_single_chat()))
           && ((this.has_block_single_bc == null) ? (that.has_block_single_bc() == null) : this.has_block_single_bc.equals(that.has_block_single_bc()))
           && ((this.has_block_bc_invite == null) ? (that.has_block_bc_invite() == null) : this.has_block_bc_invite.equals(that.has_block_bc_invite()))
           && ((this.has_been_block_single_chat == null) ? (that.has_been_block_single_chat() == null) : this.has_been_block_single_chat.equals(that.has_been_block_single_chat()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A true flag contributes Boolean.hashCode 1231, false contributes 1237 and null contributes
    // 0. Null and false therefore hash differently, just as equals tells them apart.
    h ^= (has_block_single_chat == null) ? 0 : this.has_block_single_chat.hashCode();
    h *= 1000003;
    h ^= (has_block_single_bc == null) ? 0 : this.has_block_single_bc.hashCode();
    h *= 1000003;
    h ^= (has_block_bc_invite == null) ? 0 : this.has_block_bc_invite.hashCode();
    // Each step multiplies by 1000003 before the xor, so the same value in a different flag
    // position moves h differently.
    h *= 1000003;
    h ^= (has_been_block_single_chat == null) ? 0 : this.has_been_block_single_chat.hashCode();
    return h;
  }

}

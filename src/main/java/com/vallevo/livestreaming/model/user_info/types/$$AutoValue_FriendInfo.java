/*
 * Keeps a friend entry's uid, starred value and optional friend_remark as an immutable value with
 * value-based equals, hashCode and toString. The nested Builder collects property values, checks
 * that the required ones are set, and only then creates an AutoValue_FriendInfo. A Builder can
 * start empty or copy all three values from an existing FriendInfo, so a caller can change one
 * property and build a new instance.
 */
package com.vallevo.livestreaming.model.user_info.types;

import android.support.annotation.Nullable;

abstract class $$AutoValue_FriendInfo extends FriendInfo {

  private final long uid;
  private final int starred;
  private final String friend_remark;

  $$AutoValue_FriendInfo(
      long uid,
      int starred,
      @Nullable String friend_remark) {
    this.uid = uid;
    this.starred = starred;
    this.friend_remark = friend_remark;
  }

  @Override
  public long uid() {
    return uid;
  }

  @Override
  public int starred() {
    return starred;
  }

  @Nullable
  @Override
  public String friend_remark() {
    return friend_remark;
  }

  @Override
  public String toString() {
    return "FriendInfo{"
        + "uid=" + uid + ", "
        + "starred=" + starred + ", "
        + "friend_remark=" + friend_remark
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any FriendInfo, compared through its accessors. friend_remark treats two nulls as
    // equal.
    if (o instanceof FriendInfo) {
      FriendInfo that = (FriendInfo) o;
      return (this.uid == that.uid())
           && (this.starred == that.starred())
           && (this.friend_remark == null ? that.friend_remark() == null : this.friend_remark.equals(that.friend_remark()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Folds the long uid into an int by XORing its high and low 32 bits before mixing it with the
    // multiply-and-XOR step.
    h ^= (int) ((uid >>> 32) ^ uid);
    h *= 1000003;
    h ^= starred;
    h *= 1000003;
    h ^= (friend_remark == null) ? 0 : friend_remark.hashCode();
    return h;
  }

  /**
   * Uses boxed Long and Integer so that null can mean "not yet set". With primitives, an unset
   * value would default to 0 and could not be told apart from a real 0.
   */
  static final class Builder extends FriendInfo.Builder {
    private Long uid;
    private Integer starred;
    private String friend_remark;
    Builder() {
    }
    /**
     * Copies every property from source, so build() succeeds immediately after this constructor.
     */
    Builder(FriendInfo source) {
      this.uid = source.uid();
      this.starred = source.starred();
      this.friend_remark = source.friend_remark();
    }
    @Override
    public FriendInfo.Builder uid(long uid) {
      this.uid = uid;
      return this;
    }
    @Override
    public FriendInfo.Builder starred(int starred) {
      this.starred = starred;
      return this;
    }
    @Override
    public FriendInfo.Builder friend_remark(@Nullable String friend_remark) {
      this.friend_remark = friend_remark;
      return this;
    }
    @Override
    public FriendInfo build() {
      // Appends the name of each unset required property. For example, if neither is set, missing
      // becomes " uid starred" and the message reads "Missing required properties: uid starred".
      // friend_remark is not checked and may stay null.
      String missing = "";
      if (this.uid == null) {
        missing += " uid";
      }
      if (this.starred == null) {
        missing += " starred";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing uid and starred cannot hit null here, because the checks above have already
      // thrown in that case.
      return new AutoValue_FriendInfo(
          this.uid,
          this.starred,
          this.friend_remark);
    }
  }

}

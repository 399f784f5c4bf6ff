/*
 * Holds four optional update values in boxed or String types, so each one can be null, which is
 * distinct from 0. Equality and hashing treat null as a value of its own. No checks are made, so
 * any mix of set and unset values, including none set, is allowed.
 */
package com.vallevo.livestreaming.model.bc_info.types;

import android.support.annotation.Nullable;

abstract class $AutoValue_UpdateBcParam extends UpdateBcParam {

  private final String cover_img_url;
  private final Integer is_audio_on;
  private final Integer status;
  private final Long current_live_uid;

  /**
   * No null checks: any of the four may be null, and all four null is a valid instance.
   */
  $AutoValue_UpdateBcParam(
      @Nullable final String cover_img_url, 
      @Nullable final Integer is_audio_on, 
      @Nullable final Integer status, 
      @Nullable final Long current_live_uid) {
    this.cover_img_url = cover_img_url;
    this.is_audio_on = is_audio_on;
    this.status = status;
    this.current_live_uid = current_live_uid;
  }

  @Nullable
  @Override
  public String cover_img_url() {
    return cover_img_url;
  }

  @Nullable
  @Override
  public Integer is_audio_on() {
    return is_audio_on;
  }

  @Nullable
  @Override
  public Integer status() {
    return status;
  }

  @Nullable
  @Override
  public Long current_live_uid() {
    return current_live_uid;
  }

  @Override
  public String toString() {
    return "UpdateBcParam{"
        + "cover_img_url=" + cover_img_url + ", "
        + "is_audio_on=" + is_audio_on + ", "
        + "status=" + status + ", "
        + "current_live_uid=" + current_live_uid
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UpdateBcParam) {
      UpdateBcParam that = (UpdateBcParam) o;
      // Each field matches when both sides are null or when equals holds. For example, status null
      // against status 0 is unequal.
      return ((this.cover_img_url == null) ? (that.cover_img_url() == null) : this.cover_img_url.equals(that.cover_img_url()))
           && ((this.is_audio_on == null) ? (that.is_audio_on() == null) : this.is_audio_on.equals(that.is_audio_on()))
           && ((this.status == null) ? (that.status() == null) : this.status.equals(that.status()))
           && ((this.current_live_uid == null) ? (that.current_live_uid() == null) : this.current_live_uid.equals(that.current_live_uid()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // A null field adds 0 at its position. Integer 0 also hashes to 0, so status null and status 0
    // hash the same even though equals tells them apart.
    int h = 1;
    h *= 1000003;
    h ^= (cover_img_url == null) ? 0 : this.cover_img_url.hashCode();
    h *= 1000003;
    h ^= (is_audio_on == null) ? 0 : this.is_audio_on.hashCode();
    h *= 1000003;
    h ^= (status == null) ? 0 : this.status.hashCode();
    h *= 1000003;
    h ^= (current_live_uid == null) ? 0 : this.current_live_uid.hashCode();
    return h;
  }
}

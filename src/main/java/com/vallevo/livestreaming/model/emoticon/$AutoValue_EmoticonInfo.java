/*
 * Immutable value describing an emoticon ready for display. url and type are required, while
 * result_url may be null. Equality and hashing cover all five fields, including the hasPlayed
 * flag.
 */
package com.vallevo.livestreaming.model.emoticon;

import android.support.annotation.Nullable;

abstract class $AutoValue_EmoticonInfo extends EmoticonInfo  {
  private final String url;
  private final String type;
  private final long duration;
  private final String result_url;
  private final boolean hasPlayed;

  $AutoValue_EmoticonInfo(
      String url,
      String type,
      long duration,
      @Nullable String result_url,
      boolean hasPlayed) {
    // A null url or type throws a NullPointerException at construction, so the accessors never
    // return null for them.
    if (url == null) {
      throw new NullPointerException("Null url");
    }
    this.url = url;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    this.duration = duration;
    this.result_url = result_url;
    this.hasPlayed = hasPlayed;
  }

  @Override
  public String url() {
    return url;
  }

  @Override
  public String type() {
    return type;
  }

  @Override
  public long duration() {
    return duration;
  }

  @Nullable
  @Override
  public String result_url() {
    return result_url;
  }

  @Override
  public boolean hasPlayed() {
    return hasPlayed;
  }

  @Override
  public String toString() {
    return "EmoticonInfo{"
        + "url=" + url + ", "
        + "type=" + type + ", "
        + "duration=" + duration + ", "
        + "result_url=" + result_url + ", "
        + "hasPlayed=" + hasPlayed
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any EmoticonInfo, comparing field by field through its accessors.
    if (o instanceof EmoticonInfo) {
      EmoticonInfo that = (EmoticonInfo) o;
      return (this.url.equals(that.url()))
           && (this.type.equals(that.type()))
           && (this.duration == that.duration())
           && ((this.result_url == null) ? (that.result_url() == null) : this.result_url.equals(that.result_url()))
           && (this.hasPlayed == that.hasPlayed());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= url.hashCode();
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    // The long duration is folded to an int by XORing its upper 32 bits into its lower 32 bits.
    h ^= (duration >>> 32) ^ duration;
    h *= 1000003;
    h ^= (result_url == null) ? 0 : result_url.hashCode();
    h *= 1000003;
    // Uses the same constants as Boolean.hashCode, 1231 for true and 1237 for false.
    h ^= hasPlayed ? 1231 : 1237;
    return h;
  }

}

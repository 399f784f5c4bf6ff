/*
 * Immutable emoticon value object. The constructor stores six fields and rejects a null type or
 * url. equals and hashCode cover every field, and gif_url and result_urls may be null.
 */
package com.vallevo.livestreaming.model.emoticon;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;

abstract class $AutoValue_Emoticon extends Emoticon  {
  private final long _id;
  private final String type;
  private final String url;
  private final String gif_url;
  private final long gif_duration;
  private final List<String> result_urls;

  $AutoValue_Emoticon(
      long _id,
      String type,
      String url,
      @Nullable String gif_url,
      long gif_duration,
      @Nullable List<String> result_urls) {
    this._id = _id;
    // type and url are required. A missing value fails here at construction instead of later in
    // the accessors, which are marked @NonNull.
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (url == null) {
      throw new NullPointerException("Null url");
    }
    this.url = url;
    this.gif_url = gif_url;
    this.gif_duration = gif_duration;
    this.result_urls = result_urls;
  }

  @Override
  public long _id() {
    return _id;
  }

  @NonNull
  @Override
  public String type() {
    return type;
  }

  @NonNull
  @Override
  public String url() {
    return url;
  }

  @Nullable
  @Override
  public String gif_url() {
    return gif_url;
  }

  @Override
  public long gif_duration() {
    return gif_duration;
  }

  @Nullable
  @Override
  public List<String> result_urls() {
    return result_urls;
  }

  @Override
  public String toString() {
    return "Emoticon{"
        + "_id=" + _id + ", "
        + "type=" + type + ", "
        + "url=" + url + ", "
        + "gif_url=" + gif_url + ", "
        + "gif_duration=" + gif_duration + ", "
        + "result_urls=" + result_urls
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Emoticon instance can be equal to this one, because comparison goes through the
    // accessors rather than requiring the same concrete class.
    if (o instanceof Emoticon) {
      Emoticon that = (Emoticon) o;
      // The nullable fields match only when both are null or both are equal by equals.
      return (this._id == that._id())
           && (this.type.equals(that.type()))
           && (this.url.equals(that.url()))
           && ((this.gif_url == null) ? (that.gif_url() == null) : this.gif_url.equals(that.gif_url()))
           && (this.gif_duration == that.gif_duration())
           && ((this.result_urls == null) ? (that.result_urls() == null) : this.result_urls.equals(that.result_urls()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Before each field is mixed in, the running hash is multiplied by the prime 1000003, so the
    // order of fields affects the result.
    h *= 1000003;
    // Folds the 64-bit id into the int hash by XORing its high half into its low half. For
    // example, _id = 1L<<32 gives 1 ^ 4294967296 = 4294967297, which truncates to 1.
    h ^= (_id >>> 32) ^ _id;
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= url.hashCode();
    h *= 1000003;
    h ^= (gif_url == null) ? 0 : gif_url.hashCode();
    h *= 1000003;
    h ^= (gif_duration >>> 32) ^ gif_duration;
    h *= 1000003;
    h ^= (result_urls == null) ? 0 : result_urls.hashCode();
    return h;
  }

}

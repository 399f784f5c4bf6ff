/*
 * Immutable record of one broadcast feed with 21 fields: ids, status and type codes, location
 * strings, stream URLs, viewer counts, a creation time and the creator. The constructor requires
 * created_at, playback_hls_url, live_rtmp_url and creator to be non-null, and accepts null for the
 * seven @Nullable strings. equals compares against any BcPublisherFeed through its accessors. It
 * uses null-aware checks for the nullable fields and plain equals for the required ones. hashCode
 * folds the same 21 fields in the same order, so equal feeds hash alike.
 */
package com.vallevo.livestreaming.model.bc_info.types;

import android.support.annotation.Nullable;

import com.vallevo.livestreaming.model.bc_info.LiveCreator;

import org.threeten.bp.ZonedDateTime;

abstract class $AutoValue_BcPublisherFeed extends BcPublisherFeed {
  private final long id;
  private final long uid;
  private final int status;
  private final String cover_img_url;
  private final ZonedDateTime created_at;
  private final String title;
  private final int duration;
  private final String playback_hls_url;
  private final long current_live_uid;
  private final int type;
  private final String country;
  private final String province;
  private final String city;
  private final String live_rtmp_url;
  private final int history_viewer_count;
  private final int current_viewer_count;
  private final long room_id;
  private final String chat_server;
  /**
   * Held as an int rather than a boolean, so equality compares the raw number and two different
   * non-zero values count as different.
   */
  private final int is_audio_on;
  private final String publish_rtmp_url;
  /**
   * The nested creator's own equals and hashCode take part in this feed's equality and hash.
   */
  private final BcCreator creator;

  $AutoValue_BcPublisherFeed(
      long id,
      long uid,
      int status,
      @Nullable String cover_img_url,
      ZonedDateTime created_at,
      @Nullable String title,
      int duration,
      String playback_hls_url,
      long current_live_uid,
      int type,
      @Nullable String country,
      @Nullable String province,
      @Nullable String city,
      String live_rtmp_url,
      int history_viewer_count,
      int current_viewer_count,
      long room_id,
      @Nullable String chat_server,
      int is_audio_on,
      @Nullable String publish_rtmp_url,
      BcCreator creator) {
    this.id = id;
    this.uid = uid;
    this.status = status;
    this.cover_img_url = cover_img_url;
    // Required fields are checked as they are reached; with both created_at and creator null, the
    // message names created_at, and earlier fields are already assigned when it throws.
    if (created_at == null) {
      throw new NullPointerException("Null created_at");
    }
    this.created_at = created_at;
    this.title = title;
    this.duration = duration;
    if (playback_hls_url == null) {
      throw new NullPointerException("Null playback_hls_url");
    }
    this.playback_hls_url = playback_hls_url;
    this.current_live_uid = current_live_uid;
    this.type = type;
    this.country = country;
    this.province = province;
    this.city = city;
    if (live_rtmp_url == null) {
      throw new NullPointerException("Null live_rtmp_url");
    }
    this.live_rtmp_url = live_rtmp_url;
    this.history_viewer_count = history_viewer_count;
    this.current_viewer_count = current_viewer_count;
    this.room_id = room_id;
    this.chat_server = chat_server;
    this.is_audio_on = is_audio_on;
    this.publish_rtmp_url = publish_rtmp_url;
    if (creator == null) {
      throw new NullPointerException("Null creator");
    }
    this.creator = creator;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public long uid() {
    return uid;
  }

  @Override
  public int status() {
    return status;
  }

  @Nullable
  @Override
  public String cover_img_url() {
    return cover_img_url;
  }

  @Override
  public ZonedDateTime created_at() {
    return created_at;
  }

  @Nullable
  @Override
  public String title() {
    return title;
  }

  @Override
  public int duration() {
    return duration;
  }

  @Override
  public String playback_hls_url() {
    return playback_hls_url;
  }

  @Override
  public long current_live_uid() {
    return current_live_uid;
  }

  @Override
  @LiveCreator.LiveType
  public int type() {
    return type;
  }

  @Nullable
  @Override
  public String country() {
    return country;
  }

  @Nullable
  @Override
  public String province() {
    return province;
  }

  @Nullable
  @Override
  public String city() {
    return city;
  }

  @Override
  public String live_rtmp_url() {
    return live_rtmp_url;
  }

  @Override
  public int history_viewer_count() {
    return history_viewer_count;
  }

  @Override
  public int current_viewer_count() {
    return current_viewer_count;
  }

  @Override
  public long room_id() {
    return room_id;
  }

  @Nullable
  @Override
  public String chat_server() {
    return chat_server;
  }

  @Override
  public int is_audio_on() {
    return is_audio_on;
  }

  @Nullable
  @Override
  public String publish_rtmp_url() {
    return publish_rtmp_url;
  }

  @Override
  public BcCreator creator() {
    return creator;
  }

  @Override
  public String toString() {
    // Every field is printed, with nulls shown as "null", and created_at and creator use their own
    // toString output.
    return "BcPublisherFeed{"
        + "id=" + id
        + ", uid=" + uid
        + ", status=" + status
        + ", cover_img_url=" + cover_img_url
        + ", created_at=" + created_at
        + ", title=" + title
        + ", duration=" + duration
        + ", playback_hls_url=" + playback_hls_url
        + ", current_live_uid=" + current_live_uid
        + ", type=" + type
        + ", country=" + country
        + ", province=" + province
        + ", city=" + city
        + ", live_rtmp_url=" + live_rtmp_url
        + ", history_viewer_count=" + history_viewer_count
        + ", current_viewer_count=" + current_viewer_count
        + ", room_id=" + room_id
        + ", chat_server=" + chat_server
        + ", is_audio_on=" + is_audio_on
        + ", publish_rtmp_url=" + publish_rtmp_url
        + ", creator=" + creator
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BcPublisherFeed) {
      BcPublisherFeed that = (BcPublisherFeed) o;
      // Fields are compared in declaration order and the chain stops at the first mismatch;
      // created_at uses ZonedDateTime.equals, which also compares offset and zone, so the same
      // instant in two zones is not equal.
      return (this.id == that.id())
           && (this.uid == that.uid())
           && (this.status == that.status())
           && ((this.cover_img_url == null) ? (that.cover_img_url() == null) : this.cover_img_url.equals(that.cover_img_url()))
           && (this.created_at.equals(that.created_at()))
           && ((this.title == null) ? (that.title() == null) : this.title.equals(that.title()))
           && (this.duration == that.duration())
           && (this.playback_hls_url.equals(that.playback_hls_url()))
           && (this.current_live_uid == that.current_live_uid())
           && (this.type == that.type())
           && ((this.country == null) ? (that.country() == null) : this.country.equals(that.country()))
           && ((this.province == null) ? (that.province() == null) : this.province.equals(that.province()))
           && ((this.city == null) ? (that.city() == null) : this.city.equals(that.city()))
           && (this.live_rtmp_url.equals(that.live_rtmp_url()))
           && (this.history_viewer_count == that.history_viewer_count())
           && (this.current_viewer_count == that.current_viewer_count())
           && (this.room_id == that.room_id())
           && ((this.chat_server == null) ? (that.chat_server() == null) : this.chat_server.equals(that.chat_server()))
           && (this.is_audio_on == that.is_audio_on())
           && ((this.publish_rtmp_url == null) ? (that.publish_rtmp_url() == null) : this.publish_rtmp_url.equals(that.publish_rtmp_url()))
           && (this.creator.equals(that.creator()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Long fields are folded as Long.hashCode does: for id 0x100000002, the high word 1 XOR the
    // low word 2 leaves 3 in the low 32 bits that the compound assignment keeps.
    h ^= (id >>> 32) ^ id;
    h *= 1000003;
    h ^= (uid >>> 32) ^ uid;
    h *= 1000003;
    h ^= status;
    h *= 1000003;
    // Each nullable string contributes 0 when absent, matching equals, where two nulls count as
    // equal.
    h ^= (cover_img_url == null) ? 0 : this.cover_img_url.hashCode();
    h *= 1000003;
    // created_at contributes its ZonedDateTime hash, which agrees with the zone-sensitive equality
    // used above.
    h ^= created_at.hashCode();
    h *= 1000003;
    h ^= (title == null) ? 0 : this.title.hashCode();
    h *= 1000003;
    h ^= duration;
    h *= 1000003;
    h ^= playback_hls_url.hashCode();
    h *= 1000003;
    h ^= (current_live_uid >>> 32) ^ current_live_uid;
    h *= 1000003;
    h ^= type;
    h *= 1000003;
    h ^= (country == null) ? 0 : this.country.hashCode();
    h *= 1000003;
    h ^= (province == null) ? 0 : this.province.hashCode();
    h *= 1000003;
    h ^= (city == null) ? 0 : this.city.hashCode();
    h *= 1000003;
    h ^= live_rtmp_url.hashCode();
    h *= 1000003;
    h ^= history_viewer_count;
    h *= 1000003;
    h ^= current_viewer_count;
    h *= 1000003;
    // room_id is folded the same way as id, uid and current_live_uid, so values that differ only
    // in the high word still change the hash.
    h ^= (room_id >>> 32) ^ room_id;
    h *= 1000003;
    h ^= (chat_server == null) ? 0 : this.chat_server.hashCode();
    h *= 1000003;
    h ^= is_audio_on;
    h *= 1000003;
    h ^= (publish_rtmp_url == null) ? 0 : this.publish_rtmp_url.hashCode();
    h *= 1000003;
    // The creator's hash is folded in last, so any change to the nested creator's fields changes
    // the feed's hash.
    h ^= creator.hashCode();
    return h;
  }

}

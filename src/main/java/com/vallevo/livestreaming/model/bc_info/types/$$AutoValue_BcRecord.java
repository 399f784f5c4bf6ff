/*
 * Immutable broadcast record with ids, status, cover, creation time, title, duration, playback HLS
 * URL, creator, share flag, group and viewer count, plus a nested Builder. Callers fill the
 * Builder through chained setters and call build(). build() reports every unset required property
 * at once before passing the values to AutoValue_BcRecord. The copying Builder constructor lets an
 * existing record be rebuilt with some fields changed. Equality and hashing cover all fourteen
 * fields, and the five nullable ones count as equal when both are null.
 */
package com.vallevo.livestreaming.model.bc_info.types;

import android.support.annotation.Nullable;

import com.vallevo.livestreaming.model.group_info.Group;

import org.threeten.bp.ZonedDateTime;

abstract class $$AutoValue_BcRecord extends BcRecord {

  private final long id;
  private final long uid;
  private final int status;
  private final String cover_img_url;
  private final ZonedDateTime created_at;
  private final String title;
  private final int duration;
  private final String playback_hls_url;
  private final BcCreator user;
  private final int from_share;
  private final long group_id;
  private final Group group;
  private final String share_url;
  private final int history_viewer_count;

  /**
   * Only created_at and playback_hls_url are checked for null. cover_img_url, title, user, group
   * and share_url may be null, and the numeric fields get no range checks.
   */
  $$AutoValue_BcRecord(
      long id,
      long uid,
      int status,
      @Nullable String cover_img_url,
      ZonedDateTime created_at,
      @Nullable String title,
      int duration,
      String playback_hls_url,
      @Nullable BcCreator user,
      int from_share,
      long group_id,
      @Nullable Group group,
      @Nullable String share_url,
      int history_viewer_count) {
    this.id = id;
    this.uid = uid;
    this.status = status;
    this.cover_img_url = cover_img_url;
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
    this.user = user;
    this.from_share = from_share;
    this.group_id = group_id;
    this.group = group;
    this.share_url = share_url;
    this.history_viewer_count = history_viewer_count;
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

  @Nullable
  @Override
  public BcCreator user() {
    return user;
  }

  /**
   * from_share() has package access, unlike the other accessors, so only code in this package can
   * read it; equals and the Builder use it from here.
   */
  @Override
  int from_share() {
    return from_share;
  }

  @Override
  public long group_id() {
    return group_id;
  }

  @Nullable
  @Override
  public Group group() {
    return group;
  }

  @Nullable
  @Override
  public String share_url() {
    return share_url;
  }

  /**
   * 历史访问人数
   */
  @Override
  public int history_viewer_count() {
    return history_viewer_count;
  }

  @Override
  public String toString() {
    return "BcRecord{"
        + "id=" + id + ", "
        + "uid=" + uid + ", "
        + "status=" + status + ", "
        + "cover_img_url=" + cover_img_url + ", "
        + "created_at=" + created_at + ", "
        + "title=" + title + ", "
        + "duration=" + duration + ", "
        + "playback_hls_url=" + playback_hls_url + ", "
        + "user=" + user + ", "
        + "from_share=" + from_share + ", "
        + "group_id=" + group_id + ", "
        + "group=" + group + ", "
        + "share_url=" + share_url + ", "
        + "history_viewer_count=" + history_viewer_count
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BcRecord) {
      BcRecord that = (BcRecord) o;
      // Compares through the other record's accessors, including the package-private from_share().
      // Nullable fields match only when both sides are null or both are equal by value.
      return (this.id == that.id())
           && (this.uid == that.uid())
           && (this.status == that.status())
           && ((this.cover_img_url == null) ? (that.cover_img_url() == null) : this.cover_img_url.equals(that.cover_img_url()))
           && (this.created_at.equals(that.created_at()))
           && ((this.title == null) ? (that.title() == null) : this.title.equals(that.title()))
           && (this.duration == that.duration())
           && (this.playback_hls_url.equals(that.playback_hls_url()))
           && ((this.user == null) ? (that.user() == null) : this.user.equals(that.user()))
           && (this.from_share == that.from_share())
           && (this.group_id == that.group_id())
           && ((this.group == null) ? (that.group() == null) : this.group.equals(that.group()))
           && ((this.share_url == null) ? (that.share_url() == null) : this.share_url.equals(that.share_url()))
           && (this.history_viewer_count == that.history_viewer_count());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Each long is folded as (x >>> 32) ^ x before narrowing. For example, id 0x200000005 yields 2
    // ^ 0x200000005, whose low 32 bits are 7.
    h ^= (id >>> 32) ^ id;
    h *= 1000003;
    h ^= (uid >>> 32) ^ uid;
    h *= 1000003;
    h ^= status;
    h *= 1000003;
    // Absent nullable fields contribute 0, consistent with equals treating two nulls as equal.
    h ^= (cover_img_url == null) ? 0 : cover_img_url.hashCode();
    h *= 1000003;
    h ^= created_at.hashCode();
    h *= 1000003;
    h ^= (title == null) ? 0 : title.hashCode();
    h *= 1000003;
    h ^= duration;
    h *= 1000003;
    h ^= playback_hls_url.hashCode();
    h *= 1000003;
    h ^= (user == null) ? 0 : user.hashCode();
    h *= 1000003;
    h ^= from_share;
    h *= 1000003;
    h ^= (group_id >>> 32) ^ group_id;
    h *= 1000003;
    h ^= (group == null) ? 0 : group.hashCode();
    h *= 1000003;
    h ^= (share_url == null) ? 0 : share_url.hashCode();
    h *= 1000003;
    h ^= history_viewer_count;
    return h;
  }

  /**
   * Holds boxed wrappers so that null marks a property as never set; a primitive field could not
   * tell an unset 0 from an explicit 0.
   */
  static final class Builder extends BcRecord.Builder {
    private Long id;
    private Long uid;
    private Integer status;
    private String cover_img_url;
    private ZonedDateTime created_at;
    private String title;
    private Integer duration;
    private String playback_hls_url;
    private BcCreator user;
    private Integer from_share;
    private Long group_id;
    private Group group;
    private String share_url;
    private Integer history_viewer_count;
    /**
     * Starts with every property unset. build() fails until all nine required ones (id, uid,
     * status, created_at, duration, playback_hls_url, from_share, group_id, history_viewer_count)
     * have been given.
     */
    Builder() {
    }
    /**
     * Copies every property from source, boxing the primitives, so a built record can be loaded,
     * changed through the setters and rebuilt. The optional fields carry their nulls along.
     */
    Builder(BcRecord source) {
      id = source.id();
      uid = source.uid();
      status = source.status();
      cover_img_url = source.cover_img_url();
      created_at = source.created_at();
      title = source.title();
      duration = source.duration();
      playback_hls_url = source.playback_hls_url();
      user = source.user();
      from_share = source.from_share();
      group_id = source.group_id();
      group = source.group();
      share_url = source.share_url();
      history_viewer_count = source.history_viewer_count();
    }
    /**
     * Each setter stores its value and returns this for chaining. Calling one twice keeps the last
     * value.
     */
    @Override
    public BcRecord.Builder id(long id) {
      this.id = id;
      return this;
    }
    @Override
    public BcRecord.Builder uid(long uid) {
      this.uid = uid;
      return this;
    }
    @Override
    public BcRecord.Builder status(int status) {
      this.status = status;
      return this;
    }
    @Override
    public BcRecord.Builder cover_img_url(@Nullable String cover_img_url) {
      this.cover_img_url = cover_img_url;
      return this;
    }
    @Override
    public BcRecord.Builder created_at(ZonedDateTime created_at) {
      this.created_at = created_at;
      return this;
    }
    @Override
    public BcRecord.Builder title(@Nullable String title) {
      this.title = title;
      return this;
    }
    @Override
    public BcRecord.Builder duration(int duration) {
      this.duration = duration;
      return this;
    }
    @Override
    public BcRecord.Builder playback_hls_url(String playback_hls_url) {
      this.playback_hls_url = playback_hls_url;
      return this;
    }
    @Override
    public BcRecord.Builder user(@Nullable BcCreator user) {
      this.user = user;
      return this;
    }
    @Override
    public BcRecord.Builder from_share(int from_share) {
      this.from_share = from_share;
      return this;
    }
    @Override
    public BcRecord.Builder group_id(long group_id) {
      this.group_id = group_id;
      return this;
    }
    @Override
    public BcRecord.Builder group(@Nullable Group group) {
      this.group = group;
      return this;
    }
    @Override
    public BcRecord.Builder share_url(@Nullable String share_url) {
      this.share_url = share_url;
      return this;
    }
    @Override
    public BcRecord.Builder history_viewer_count(int history_viewer_count) {
      this.history_viewer_count = history_viewer_count;
      return this;
    }
    @Override
    public BcRecord build() {
      // Collects the names of all unset required properties in check order instead of failing on
      // the first. For example, with id and duration unset, the message is "Missing required
      // properties: id duration".
      String missing = "";
      if (id == null) {
        missing += " id";
      }
      if (uid == null) {
        missing += " uid";
      }
      if (status == null) {
        missing += " status";
      }
      if (created_at == null) {
        missing += " created_at";
      }
      if (duration == null) {
        missing += " duration";
      }
      if (playback_hls_url == null) {
        missing += " playback_hls_url";
      }
      if (from_share == null) {
        missing += " from_share";
      }
      if (group_id == null) {
        missing += " group_id";
      }
      if (history_viewer_count == null) {
        missing += " history_viewer_count";
      }
      // The optional properties cover_img_url, title, user, group and share_url are not checked
      // and may reach the record as null.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Every required wrapper is non-null at this point, so none of the values passed on is an
      // unset required property.
      return new AutoValue_BcRecord(
          this.id,
          this.uid,
          this.status,
          this.cover_img_url,
          this.created_at,
          this.title,
          this.duration,
          this.playback_hls_url,
          this.user,
          this.from_share,
          this.group_id,
          this.group,
          this.share_url,
          this.history_viewer_count);
    }
  }

}

/*
 * Holds one broadcast record's fifteen values as an immutable object with value-based equality,
 * hashing and a readable string form, plus a builder that collects the values one at a time. The
 * constructor rejects a null created_at or playback_hls_url, so equals and hashCode can
 * dereference those two directly, while the five @Nullable references are compared and hashed with
 * null checks. The builder keeps every primitive value boxed so that an unset value can be told
 * apart from zero. build reports all unset required values in one exception, then passes the
 * fifteen values to AutoValue_PageBcRecord, whose constructor hands them back up to this class.
 */
package com.vallevo.livestreaming.model.bc_info;

import android.support.annotation.Nullable;

import com.vallevo.livestreaming.model.bc_info.types.BcCreator;
import com.vallevo.livestreaming.model.group_info.Group;

 abstract class $$AutoValue_PageBcRecord extends PageBcRecord {

  private final long id;
  private final long uid;
  private final int status;
  private final String cover_img_url;
  private final org.threeten.bp.ZonedDateTime created_at;
  private final String title;
  private final int duration;
  private final String playback_hls_url;
  private final BcCreator user;
  private final int from_share;
  private final long group_id;
  private final Group group;
  private final String share_url;
  private final int history_viewer_count;
  private final int deleted;

  $$AutoValue_PageBcRecord(
      long id,
      long uid,
      int status,
      @Nullable String cover_img_url,
      org.threeten.bp.ZonedDateTime created_at,
      @Nullable String title,
      int duration,
      String playback_hls_url,
      @Nullable BcCreator user,
      int from_share,
      long group_id,
      @Nullable Group group,
      @Nullable String share_url,
      int history_viewer_count,
      int deleted) {
    this.id = id;
    this.uid = uid;
    this.status = status;
    this.cover_img_url = cover_img_url;
    // Only created_at and playback_hls_url are checked; the other reference parameters may be
    // null, and the primitive ones cannot be.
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
    this.deleted = deleted;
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
  public org.threeten.bp.ZonedDateTime created_at() {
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
   * Package-private, unlike the other accessors, so only code in this package can call it; equals
   * still compares it through that.from_share().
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

  @Override
  public int history_viewer_count() {
    return history_viewer_count;
  }

  @Override
  public int deleted() {
    return deleted;
  }

  @Override
  public String toString() {
    // Every field is listed, with null references printed as null; user and group appear through
    // their own toString.
    return "PageBcRecord{"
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
        + "history_viewer_count=" + history_viewer_count + ", "
        + "deleted=" + deleted
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    // Accepts any PageBcRecord, not only this class, because the other side is read through its
    // accessors; two records holding the same fifteen values are equal whatever their concrete
    // class.
    if (o == this) {
      return true;
    }
    if (o instanceof PageBcRecord) {
      PageBcRecord that = (PageBcRecord) o;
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
           && (this.history_viewer_count == that.history_viewer_count())
           && (this.deleted == that.deleted());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies the running hash by 1000003 and XORs in one field, in field order, so
    // the same values in different fields usually hash differently; a null reference contributes
    // 0, matching equals treating two nulls as equal.
    int h = 1;
    h *= 1000003;
    // A long is folded by XORing its high 32 bits onto its low bits, and the compound assignment
    // keeps only the low 32 bits of the result; for id = 0x100000002, id >>> 32 is 1, the XOR
    // gives 0x100000003, and 3 is what gets mixed into h.
    h ^= (id >>> 32) ^ id;
    h *= 1000003;
    h ^= (uid >>> 32) ^ uid;
    h *= 1000003;
    h ^= status;
    h *= 1000003;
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
    h *= 1000003;
    h ^= deleted;
    return h;
  }

  /**
   * Mutable builder whose fields are boxed so that null means not yet set, which build relies on
   * to find required values that were never given.
   */
  static final class Builder extends PageBcRecord.Builder {
    private Long id;
    private Long uid;
    private Integer status;
    private String cover_img_url;
    private org.threeten.bp.ZonedDateTime created_at;
    private String title;
    private Integer duration;
    private String playback_hls_url;
    private BcCreator user;
    private Integer from_share;
    private Long group_id;
    private Group group;
    private String share_url;
    private Integer history_viewer_count;
    private Integer deleted;

    Builder() {
    }

    /**
     * Starts from an existing record, so every required value is already set and build succeeds
     * unless created_at or playback_hls_url is later set to null.
     */
    Builder(PageBcRecord source) {
      this.id = source.id();
      this.uid = source.uid();
      this.status = source.status();
      this.cover_img_url = source.cover_img_url();
      this.created_at = source.created_at();
      this.title = source.title();
      this.duration = source.duration();
      this.playback_hls_url = source.playback_hls_url();
      this.user = source.user();
      this.from_share = source.from_share();
      this.group_id = source.group_id();
      this.group = source.group();
      this.share_url = source.share_url();
      this.history_viewer_count = source.history_viewer_count();
      this.deleted = source.deleted();
    }

    /**
     * Each setter stores its value and returns this builder so calls can be chained; setting the
     * same value twice keeps the last one.
     */
    @Override
    public PageBcRecord.Builder id(long id) {
      this.id = id;
      return this;
    }

    @Override
    public PageBcRecord.Builder uid(long uid) {
      this.uid = uid;
      return this;
    }

    @Override
    public PageBcRecord.Builder status(int status) {
      this.status = status;
      return this;
    }

    @Override
    public PageBcRecord.Builder cover_img_url(@Nullable String cover_img_url) {
      this.cover_img_url = cover_img_url;
      return this;
    }

    /**
     * A null is accepted here and only caught when build runs, where it is reported as missing.
     */
    @Override
    public PageBcRecord.Builder created_at(org.threeten.bp.ZonedDateTime created_at) {
      this.created_at = created_at;
      return this;
    }

    @Override
    public PageBcRecord.Builder title(@Nullable String title) {
      this.title = title;
      return this;
    }

    @Override
    public PageBcRecord.Builder duration(int duration) {
      this.duration = duration;
      return this;
    }

    @Override
    public PageBcRecord.Builder playback_hls_url(String playback_hls_url) {
      this.playback_hls_url = playback_hls_url;
      return this;
    }

    @Override
    public PageBcRecord.Builder user(@Nullable BcCreator user) {
      this.user = user;
      return this;
    }

    @Override
    public PageBcRecord.Builder from_share(int from_share) {
      this.from_share = from_share;
      return this;
    }

    @Override
    public PageBcRecord.Builder group_id(long group_id) {
      this.group_id = group_id;
      return this;
    }

    @Override
    public PageBcRecord.Builder group(@Nullable Group group) {
      this.group = group;
      return this;
    }

    @Override
    public PageBcRecord.Builder share_url(@Nullable String share_url) {
      this.share_url = share_url;
      return this;
    }

    @Override
    public PageBcRecord.Builder history_viewer_count(int history_viewer_count) {
      this.history_viewer_count = history_viewer_count;
      return this;
    }

    @Override
    public PageBcRecord.Builder deleted(int deleted) {
      this.deleted = deleted;
      return this;
    }

    @Override
    public PageBcRecord build() {
      // Collects the name of each required value still unset, each with a leading space, so a
      // builder missing id and duration fails with "Missing required properties: id duration"; the
      // five nullable values are never checked.
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.uid == null) {
        missing += " uid";
      }
      if (this.status == null) {
        missing += " status";
      }
      if (this.created_at == null) {
        missing += " created_at";
      }
      if (this.duration == null) {
        missing += " duration";
      }
      if (this.playback_hls_url == null) {
        missing += " playback_hls_url";
      }
      if (this.from_share == null) {
        missing += " from_share";
      }
      if (this.group_id == null) {
        missing += " group_id";
      }
      if (this.history_viewer_count == null) {
        missing += " history_viewer_count";
      }
      if (this.deleted == null) {
        missing += " deleted";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The Long and Integer fields are unboxed in this call; without the checks above, an unset
      // one would throw NullPointerException instead of the descriptive IllegalStateException.
      return new AutoValue_PageBcRecord(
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
          this.history_viewer_count,
          this.deleted);
    }
  }

}

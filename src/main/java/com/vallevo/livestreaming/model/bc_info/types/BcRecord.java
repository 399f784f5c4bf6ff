/*
 * Immutable, parcelable record of a past Bc with its creator, group and share state, parsed by
 * Gson or assembled through the builder. Every factory method starts from the private builder(),
 * which seeds history_viewer_count and duration with 0. The factories copy the BcBasicInfo fields
 * and differ only in how from_share, group_id, user and group are filled.
 */
package com.vallevo.livestreaming.model.bc_info.types;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.vallevo.livestreaming.model.bc_info.PageBcRecord;
import com.vallevo.livestreaming.model.group_info.Group;

import org.threeten.bp.ZonedDateTime;

@AutoValue
public abstract class BcRecord implements Parcelable, BcBasicInfo {

  /**
   * Only this value of from_share counts as shared in isShare(); 0 or any other number means not
   * shared.
   */
  private static final int FROM_SHARE = 1;

  public BcRecord() {
  }

  @Nullable public abstract BcCreator user();

  /**
   * Set to -1 by the factories when there is no group to take an id from.
   */
  public abstract long group_id();

  public abstract int history_viewer_count();

  /**
   * 是否分享: 0 代表不是 1 代表是
   */
  abstract int from_share();

  @Nullable public abstract String share_url();

  @Nullable public abstract Group group();

  public boolean isShare() {
    return from_share() == FROM_SHARE;
  }

  public static TypeAdapter<BcRecord> typeAdapter(Gson gson) {
    return new $AutoValue_BcRecord.GsonTypeAdapter(gson);
  }

  private static Builder builder() {
    return new $$AutoValue_BcRecord.Builder().history_viewer_count(0).duration(0);
  }

  /**
   * Prefilled with every property of lastRecord, so callers set only what changes before build().
   */
  public static Builder builder(BcRecord lastRecord) {
    return new $$AutoValue_BcRecord.Builder(lastRecord);
  }

  /**
   * Passes fromShare false and groupId -1, giving from_share 0 and no group id.
   */
  public static Builder builder(BcBasicInfo basicInfo, BcCreator creator) {
    return builder(basicInfo, creator, false, -1);
  }

  /**
   * duration is not copied from basicInfo and stays at the seeded 0; group and share_url stay
   * unset. With fromShare true, from_share becomes 1.
   */
  public static Builder builder(BcBasicInfo basicInfo, BcCreator creator, boolean fromShare, long groupId) {

    return builder()
        .id(basicInfo.id())
        .uid(basicInfo.uid())
        .status(basicInfo.status())
        .playback_hls_url(basicInfo.playback_hls_url())
        .created_at(basicInfo.created_at())
        .title(basicInfo.title())
        .cover_img_url(basicInfo.cover_img_url())
        .user(creator)
        .from_share(fromShare ? FROM_SHARE : 0)
        .group_id(groupId);

  }

  /**
   * Build for share.
   */
  public static BcRecord buildForShare(BcRecord basicInfo) {

    // from_share is forced to 1 whatever the source held; group_id is the source group's id, or -1
    // when group() is null, and the group object itself is not copied. history_viewer_count
    // returns to 0 and share_url is dropped.
    return builder()
        .id(basicInfo.id())
        .uid(basicInfo.uid())
        .status(basicInfo.status())
        .playback_hls_url(basicInfo.playback_hls_url())
        .created_at(basicInfo.created_at())
        .title(basicInfo.title())
        .cover_img_url(basicInfo.cover_img_url())
        .from_share(FROM_SHARE)
        .group_id(basicInfo.group() == null ? -1 : basicInfo.group().id())
        .user(basicInfo.user())
        .duration(basicInfo.duration())
        .build();
  }

  public static BcRecord buildForPage(PageBcRecord basicInfo) {

    // Same mapping as buildForShare but from a PageBcRecord, so the result is also marked shared.
    return builder()
        .id(basicInfo.id())
        .uid(basicInfo.uid())
        .status(basicInfo.status())
        .playback_hls_url(basicInfo.playback_hls_url())
        .created_at(basicInfo.created_at())
        .title(basicInfo.title())
        .cover_img_url(basicInfo.cover_img_url())
        .from_share(FROM_SHARE)
        .group_id(basicInfo.group() == null ? -1 : basicInfo.group().id())
        .user(basicInfo.user())
        .duration(basicInfo.duration())
        .build();
  }

  public static BcRecord buildForIM(BcRecord basicInfo, BcCreator creator, Group group) {

    // Keeps the source's from_share and group_id as stored, replaces user and group with the given
    // ones, and resets history_viewer_count to 0.
    return builder()
        .id(basicInfo.id())
        .uid(basicInfo.uid())
        .status(basicInfo.status())
        .playback_hls_url(basicInfo.playback_hls_url())
        .created_at(basicInfo.created_at())
        .title(basicInfo.title())
        .cover_img_url(basicInfo.cover_img_url())
        .from_share(basicInfo.from_share())
        .group_id(basicInfo.group_id())
        .duration(basicInfo.duration())
        .user(creator)
        .group(group)
        .build();
  }


  /**
   * build() needs every non-nullable property set, which is why builder() seeds the view count and
   * duration.
   */
  @AutoValue.Builder
  public abstract static class Builder {

    public abstract Builder id(long id);

    public abstract Builder uid(long uid);

    public abstract Builder status(int status);

    public abstract Builder user(@Nullable BcCreator user);

    public abstract Builder group_id(long group_id);

    public abstract Builder history_viewer_count(int history_viewer_count);

    public abstract Builder from_share(int fromShare);

    public abstract Builder share_url(String share_url);

    public abstract Builder cover_img_url(String cover_img_url);

    public abstract Builder created_at(ZonedDateTime created_at);

    public abstract Builder title(String title);

    public abstract Builder playback_hls_url(String playback_hls_url);

    public abstract Builder duration(int duration);

    public abstract Builder group(Group group);

    public abstract BcRecord build();
  }
}

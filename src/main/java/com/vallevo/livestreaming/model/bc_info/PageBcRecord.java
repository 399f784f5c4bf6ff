/*
 * Immutable AutoValue record for one broadcast entry. It can be parcelled and read from JSON
 * through a Gson type adapter, and it adds deletion state, viewer count, creator, share and group
 * data to BcBasicInfo. New records come from builder factories: one copies a whole record, and the
 * others start from a base with zeroed counters and copy the basic fields from a BcBasicInfo or
 * from another record. The from_share int backs isShare.
 */
package com.vallevo.livestreaming.model.bc_info;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.vallevo.livestreaming.model.bc_info.types.BcBasicInfo;
import com.vallevo.livestreaming.model.bc_info.types.BcCreator;
import com.vallevo.livestreaming.model.group_info.Group;

import org.threeten.bp.ZonedDateTime;

@AutoValue public abstract class PageBcRecord implements Parcelable, BcBasicInfo {

    private static final int FROM_SHARE = 1;

    public static TypeAdapter<PageBcRecord> typeAdapter(Gson gson) {
        return new $AutoValue_PageBcRecord.GsonTypeAdapter(gson);
    }

    public abstract int deleted();

    /**
     * True only when from_share equals exactly 1; the factories here store 1 or 0.
     */
    public boolean isShare() {
        return from_share() == 1;
    }

    public abstract int history_viewer_count();

    @Nullable public abstract BcCreator user();

    /**
     * Private base builder that defaults history_viewer_count, duration and deleted to 0. Builders
     * made by the public factories below start from it.
     */
    private static Builder builder() {
        return new $$AutoValue_PageBcRecord.Builder().history_viewer_count(0).duration(0).deleted(0);
    }

    /**
     * Copy builder that starts with every property of from set, so any of them can be overridden
     * before build.
     */
    public static Builder builder(PageBcRecord from) {
        return new $$AutoValue_PageBcRecord.Builder(from);
    }

    /**
     * Shortcut that marks the record as not shared and uses -1 as the group id.
     */
    public static Builder builder(BcBasicInfo bc, BcCreator user) {
        return builder(bc, user, false, -1);
    }

    /**
     * Copies only the BcBasicInfo fields. Duration, history_viewer_count and deleted keep their 0
     * defaults, and share_url and group stay unset. fromShare is stored as 1 or 0.
     */
    public static Builder builder(BcBasicInfo bc, BcCreator user, boolean fromShare, long groupID) {
        return builder().id(bc.id()).uid(bc.uid()).status(bc.status()).playback_hls_url(bc.playback_hls_url()).created_at(bc.created_at()).title(bc.title()).cover_img_url(bc.cover_img_url()).user(user).from_share(fromShare? 1 : 0).group_id(groupID);
    }

    /**
     * Rebuilds bc with from_share forced to 1 and group_id taken from the embedded group, or -1
     * when group is null. history_viewer_count and deleted go back to 0, and share_url and group
     * are left unset.
     */
    public static PageBcRecord buildForShare(PageBcRecord bc) {
        return builder().id(bc.id()).uid(bc.uid()).status(bc.status()).playback_hls_url(bc.playback_hls_url()).created_at(bc.created_at()).title(bc.title()).cover_img_url(bc.cover_img_url()).from_share(1).group_id(bc.group() == null? -1 : bc.group().id()).user(bc.user()).duration(bc.duration()).build();
    }

    /**
     * Keeps the from_share, group_id and duration of bc but puts in the given user and group.
     * history_viewer_count and deleted go back to 0, and share_url is left unset.
     */
    public static PageBcRecord buildForIM(PageBcRecord bc, BcCreator user, Group group) {
        return builder().id(bc.id()).uid(bc.uid()).status(bc.status()).playback_hls_url(bc.playback_hls_url()).created_at(bc.created_at()).title(bc.title()).cover_img_url(bc.cover_img_url()).from_share(bc.from_share()).group_id(bc.group_id()).duration(bc.duration()).user(user).group(group).build();
    }

    @Nullable public abstract String share_url();
    /**
     * Stored apart from group: buildForShare derives it from group, while buildForIM copies it
     * unchanged.
     */
    public abstract long group_id();
    @Nullable public abstract Group group();
    /**
     * Package-private, so code outside this package reads it only through isShare.
     */
    abstract int from_share();

    @AutoValue.Builder public abstract static class Builder {
        public abstract Builder user(@Nullable  BcCreator user);

        public abstract Builder id(long id);

        public abstract Builder uid(long uid);

        public abstract Builder status(int status);

        public abstract Builder playback_hls_url(String playback_hls_url);

        public abstract Builder deleted(int deleted);

        public abstract Builder share_url(String live_share_url);

        public abstract Builder created_at(ZonedDateTime created_at);

        public abstract Builder title(String title);

        public abstract Builder cover_img_url(String cover_url);

        public abstract Builder duration(int duration);

        public abstract Builder from_share(int fromShare);

        public abstract Builder group_id(long groupID);

        public abstract Builder group(Group group);

        public abstract Builder history_viewer_count(int viewers);

        public abstract PageBcRecord build();
    }
}

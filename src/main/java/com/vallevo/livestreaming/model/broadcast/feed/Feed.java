/*
 * Gson-mapped record of one broadcast: cover image, owner, status, viewer counts, room, stream and
 * location details, and start and end times. Getters smooth over missing JSON values. Null counts
 * and status become 0, null flags become false, null location strings become empty, and null ids
 * become sentinel values. The end time is converted once to a zoned time and cached. Field names
 * either match the JSON keys or are mapped with @SerializedName.
 */
package com.vallevo.livestreaming.model.broadcast.feed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.vallevo.livestreaming.model.user.User;

import java.util.Date;

import org.threeten.bp.Instant;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

public class Feed {
    /**
     * 当 id 为空时由 getId 返回
     */
    public static final Long NO_BC_ID = -1L;


    @Expose
    @SerializedName("cover_img_url")
    String mSnapshotUrl;
    @Expose
    @SerializedName("user")
    User mPlayer;
    @Expose
    @SerializedName("status")
    Integer mPlayingStatus;
    @Expose
    @SerializedName("history_viewer_count")
    Integer mTotalViewCount;
    @Expose
    Long id;
    @Expose
    Long room_id;
    @Expose
    Long uid;
    @Expose
    Integer is_audio_on;
    @Expose
    Integer is_invite_on;
    @Expose
    Long current_live_uid;
    @Expose
    Date created_at;
    @Expose
    Date end_at;
    @Expose
    @SerializedName("current_viewer_count")
    Integer mCurrentViewCount;
    @Expose
    String token;
    @Expose
    String vhall_stream_name;
    @Expose
    String country;
    @Expose
    String province;
    @Expose
    String city;
    @Expose
    String chat_server;

    /**
     * Transient, so Gson skips it and a deserialized or bundled Feed starts with no cached value;
     * getEnd_at_ZonedDateTime fills it lazily.
     */
    private transient ZonedDateTime mCachedZonedDateTimeEnd_at = null;

    public String getSnapshotUrl() {
        return mSnapshotUrl;
    }

    public void setSnapshotUrl(String snapshotUrl) {
        this.mSnapshotUrl = snapshotUrl;
    }

    public User getPlayer() {
        return mPlayer;
    }

    public void setPlayer(User player) {
        this.mPlayer = player;
    }

    public int getPlayingStatus() {
        return mPlayingStatus == null ? 0 : mPlayingStatus;
    }

    public void setPlayingStatus(int playingStatus) {
        this.mPlayingStatus = playingStatus;
    }

    public int getTotalViewCount() {
        return mTotalViewCount == null ? 0 : mTotalViewCount;
    }

    public Long getId() {
        return id == null ? NO_BC_ID : id;
    }

    public Long getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public String getVhall_stream_name() {
        return vhall_stream_name;
    }

    /**
     * Requires end_at to be non-null. The first call converts the Date's epoch millis in the
     * device's default zone and caches the result. Later calls return the cache even if the
     * default zone has changed, and nothing here resets it.
     */
    public ZonedDateTime getEnd_at_ZonedDateTime() {
        if (mCachedZonedDateTimeEnd_at == null) {
            mCachedZonedDateTimeEnd_at =
                    ZonedDateTime.ofInstant(Instant.ofEpochMilli(end_at.getTime()), ZoneId.systemDefault());
        }
        return mCachedZonedDateTimeEnd_at;
    }

    public int getCurrentViewCount() {
        return mCurrentViewCount == null ? 0 : mCurrentViewCount;
    }

    /**
     * Only the exact value 1 counts as on; null, 0 or any other number, such as 2, gives false.
     */
    public boolean getIs_audio_on() {
        return is_audio_on != null && is_audio_on == 1;
    }

    public void setIs_audio_on(Integer is_audio_on) {
        this.is_audio_on = is_audio_on;
    }

    public boolean getIs_invite_on() {
        return is_invite_on != null && is_invite_on == 1;
    }

    public void setIs_invite_on(Integer is_invite_on) {
        this.is_invite_on = is_invite_on;
    }

    /**
     * The method unboxes to a primitive, so a null id is replaced with User.INVALID_UID instead of
     * being returned.
     */
    public long getCurrent_live_uid() {
        return current_live_uid == null ? User.INVALID_UID : current_live_uid;
    }

    public void setCurrent_live_uid(Long current_live_uid) {
        this.current_live_uid = current_live_uid;
    }

    public String getChat_server() {
        return chat_server;
    }


    public Long getRoom_id() {
        return room_id;
    }

    public Date getCreated_at() {
        return created_at;
    }

    public String getCountry() {
        return country == null ? "" : country;
    }

    public String getProvince() {
        return province == null ? "" : province;
    }

    public String getCity() {
        return city == null ? "" : city;
    }

    /**
     * 状态 3 对应类型 1,其余状态对应类型 0
     */
    public int getType() {
        // A null status is read as 0 by getPlayingStatus, so a Feed with no status also gets type
        // 0.
        int type = 0;
        switch (getPlayingStatus()) {
            case 3:
                type = 1;
                break;
            default:
                break;
        }
        return type;
    }


}

/*
 * Moves a publisher feed entry through an Android Parcel: writeToParcel writes twenty-one values
 * in a fixed order, and createFromParcel reads them back in that same order. Most nullable strings
 * are preceded by an int flag. playback_hls_url and live_rtmp_url rely on Parcel.writeString's own
 * null handling, created_at goes through Java serialization, and the nested creator is written as
 * its own Parcelable. The constructor forwards every argument to the superclass, whose accessors
 * writeToParcel reads.
 */
package com.vallevo.livestreaming.model.bc_info.types;

import android.os.Parcel;
import android.os.Parcelable;

import org.threeten.bp.ZonedDateTime;

final class AutoValue_BcPublisherFeed extends $AutoValue_BcPublisherFeed {

    AutoValue_BcPublisherFeed(
            final long id,
            final long uid,
            final int status,
            final String cover_img_url,
            final ZonedDateTime created_at,
            final String title,
            final int duration,
            final String playback_hls_url,
            final long current_live_uid,
            final int type,
            final String country,
            final String province,
            final String city,
            final String live_rtmp_url,
            final int history_viewer_count,
            final int current_viewer_count,
            final long room_id,
            final String chat_server,
            final int is_audio_on,
            final String publish_rtmp_url,
            final BcCreator creator) {
        super(id, uid, status, cover_img_url, created_at, title, duration, playback_hls_url, current_live_uid, type, country, province, city, live_rtmp_url, history_viewer_count, current_viewer_count, room_id, chat_server, is_audio_on, publish_rtmp_url, creator);
    }

    /**
     * Java evaluates constructor arguments left to right, so these reads happen in exactly the
     * order writeToParcel wrote them. A flagged field reads the int first and reads the string
     * only when that int is 0. For example, a null title was written as the single int 1, so the
     * reader yields null and moves straight on to duration.
     */
    public static final Parcelable.Creator<AutoValue_BcPublisherFeed> CREATOR = new Parcelable.Creator<AutoValue_BcPublisherFeed>() {
        @Override
        public AutoValue_BcPublisherFeed createFromParcel(final Parcel in) {
            return new AutoValue_BcPublisherFeed(
                in.readLong(),
                in.readLong(),
                in.readInt(),
                in.readInt() == 0 ? in.readString() : null,
                (ZonedDateTime) in.readSerializable(),
                in.readInt() == 0 ? in.readString() : null,
                in.readInt(),
                in.readString(),
                in.readLong(),
                in.readInt(),
                in.readInt() == 0 ? in.readString() : null,
                in.readInt() == 0 ? in.readString() : null,
                in.readInt() == 0 ? in.readString() : null,
                in.readString(),
                in.readInt(),
                in.readInt(),
                in.readLong(),
                in.readInt() == 0 ? in.readString() : null,
                in.readInt(),
                in.readInt() == 0 ? in.readString() : null,
                (BcCreator) in.readParcelable(BcCreator.class.getClassLoader()));
        }

        @Override
        public AutoValue_BcPublisherFeed[] newArray(final int size) {
            return new AutoValue_BcPublisherFeed[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeLong(id());
        dest.writeLong(uid());
        dest.writeInt(status());
        // This flag convention covers every optional string below: 1 means null and nothing
        // follows, and 0 means a string follows. For example, a cover of "a.jpg" is written as 0
        // and then "a.jpg".
        if (cover_img_url() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(cover_img_url());
        }
        // created_at is written with writeSerializable to match the readSerializable cast to
        // ZonedDateTime in createFromParcel.
        dest.writeSerializable(created_at());
        if (title() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(title());
        }
        dest.writeInt(duration());
        // No flag is written here because the reader calls readString directly at this position,
        // so adding a flag means changing the reader at the same spot.
        dest.writeString(playback_hls_url());
        dest.writeLong(current_live_uid());
        dest.writeInt(type());
        if (country() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(country());
        }
        if (province() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(province());
        }
        if (city() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(city());
        }
        dest.writeString(live_rtmp_url());
        dest.writeInt(history_viewer_count());
        dest.writeInt(current_viewer_count());
        dest.writeLong(room_id());
        if (chat_server() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(chat_server());
        }
        dest.writeInt(is_audio_on());
        if (publish_rtmp_url() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(publish_rtmp_url());
        }
        // The creator comes last, written with the caller's flags and read back with BcCreator's
        // class loader.
        dest.writeParcelable(creator(), flags);
    }
}

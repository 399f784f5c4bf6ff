/*
 * Moves a broadcast record through an Android Parcel: writeToParcel writes fourteen values in a
 * fixed order, and CREATOR rebuilds the record by reading that same order. Nullable text gets an
 * int flag before the string, created_at is serialized, and the nested user and group objects are
 * written as Parcelables. The constructor only forwards its arguments to the superclass, whose
 * accessors are read when writing.
 */
package com.vallevo.livestreaming.model.bc_info.types;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallevo.livestreaming.model.group_info.Group;

import org.threeten.bp.ZonedDateTime;

final class AutoValue_BcRecord extends $AutoValue_BcRecord {

    AutoValue_BcRecord(
            final long id,
            final long uid,
            final int status,
            final String cover_img_url,
            final ZonedDateTime created_at,
            final String title,
            final int duration,
            final String playback_hls_url,
            final BcCreator user,
            final int from_share,
            final long group_id,
            final Group group,
            final String share_url,
            final int history_viewer_count) {
        super(id, uid, status, cover_img_url, created_at, title, duration, playback_hls_url, user, from_share, group_id, group, share_url, history_viewer_count);
    }

    /**
     * Each read must mirror writeToParcel one for one. user and group are unparcelled with their
     * own classes' loaders, and each flagged string becomes null whenever its flag is not 0.
     */
    public static final Parcelable.Creator<AutoValue_BcRecord> CREATOR = new Parcelable.Creator<AutoValue_BcRecord>() {
        @Override
        public AutoValue_BcRecord createFromParcel(final Parcel in) {
            return new AutoValue_BcRecord(
                in.readLong(),
                in.readLong(),
                in.readInt(),
                in.readInt() == 0 ? in.readString() : null,
                (ZonedDateTime) in.readSerializable(),
                in.readInt() == 0 ? in.readString() : null,
                in.readInt(),
                in.readString(),
                (BcCreator) in.readParcelable(BcCreator.class.getClassLoader()),
                in.readInt(),
                in.readLong(),
                (Group) in.readParcelable(Group.class.getClassLoader()),
                in.readInt() == 0 ? in.readString() : null,
                in.readInt());
        }

        @Override
        public AutoValue_BcRecord[] newArray(final int size) {
            return new AutoValue_BcRecord[size];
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
        if (cover_img_url() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(cover_img_url());
        }
        dest.writeSerializable(created_at());
        if (title() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(title());
        }
        dest.writeInt(duration());
        dest.writeString(playback_hls_url());
        // user and group are nested Parcelables written with the flags the caller passed in. In
        // the sequence they sit between playback_hls_url and from_share and between group_id and
        // share_url.
        dest.writeParcelable(user(), flags);
        dest.writeInt(from_share());
        dest.writeLong(group_id());
        dest.writeParcelable(group(), flags);
        // share_url follows the same 1-for-null, 0-then-string flag, so a null share_url adds one
        // int and no string.
        if (share_url() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(share_url());
        }
        dest.writeInt(history_viewer_count());
    }
}

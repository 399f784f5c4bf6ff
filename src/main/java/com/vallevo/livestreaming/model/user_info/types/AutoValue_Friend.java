/*
 * Makes Friend values Parcelable so they can travel through Android Parcels. writeToParcel lays
 * out the ten components in a fixed order, and CREATOR reads them back in that same order. Any
 * change on one side must be mirrored on the other. Five nullable strings are each preceded by an
 * int flag; the nested FriendInfo is stored as a Parcelable and restored with FriendInfo's class
 * loader.
 */
package com.vallevo.livestreaming.model.user_info.types;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Friend extends $AutoValue_Friend {

    public static final Parcelable.Creator<AutoValue_Friend> CREATOR = new Parcelable.Creator<AutoValue_Friend>() {
        @Override
        public AutoValue_Friend createFromParcel(Parcel src) {

            // Arguments are evaluated left to right, and that order matches the write order. Each
            // flag is read just before its string.
            return new AutoValue_Friend(
                    src.readLong(),
                    src.readString(),
                    src.readString(),
                    src.readInt(),
                    src.readInt() == 0 ? (java.lang.String) src.readString() : null,
                    src.readInt() == 0 ? (java.lang.String) src.readString() : null,
                    src.readInt() == 0 ? (java.lang.String) src.readString() : null,
                    src.readInt() == 0 ? (java.lang.String) src.readString() : null,
                    src.readInt() == 0 ? (java.lang.String) src.readString() : null,
                    (FriendInfo) src.readParcelable(FriendInfo.class.getClassLoader()));
        }

        @Override
        public AutoValue_Friend[] newArray(int size) {
            return new AutoValue_Friend[size];
        }
    };


    AutoValue_Friend(
            final long uid,
            final String yolo_id,
            final String username,
            final int gender,
            final String country,
            final String province,
            final String city,
            final String avatar_url,
            final String signature,
            final FriendInfo friendInfo) {
        super(uid, yolo_id, username, gender, country, province, city, avatar_url, signature, friendInfo);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.uid());
        // yolo_id and username are written without a flag. Parcel.writeString records null itself,
        // and readString on the other side returns it.
        dest.writeString(this.yolo_id());
        dest.writeString(this.username());
        dest.writeInt(this.gender());
        // Flag 1 marks null with no string after it; flag 0 is followed by the value. The reader
        // checks for 0 to decide whether to read.
        if (this.country() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.country());
        }
        if (this.province() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.province());
        }
        if (this.city() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.city());
        }
        if (this.avatar_url() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.avatar_url());
        }
        if (this.signature() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.signature());
        }
        // flags are passed through so the nested FriendInfo is written under the same conditions
        // as this object.
        dest.writeParcelable(this.friendInfo(), flags);
    }
}

/*
 * Carries a NonFriend across Android Parcel boundaries. writeToParcel lays the fields down in a
 * fixed sequence, and CREATOR reads them back in exactly that sequence, so the two must change
 * together. Five optional strings are each preceded by an int presence flag, and the two friend
 * requests are written as nested Parcelables.
 */
package com.vallevo.livestreaming.model.user_info.types;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_NonFriend extends $AutoValue_NonFriend {

    AutoValue_NonFriend(
            final long uid,
            final String yolo_id,
            final String username,
            final int gender,
            final String country,
            final String province,
            final String city,
            final String avatar_url,
            final String signature,
            final FriendRequest from_me_friendship_request,
            final FriendRequest to_me_friendship_request) {
        super(uid, yolo_id, username, gender, country, province, city, avatar_url, signature, from_me_friendship_request, to_me_friendship_request);
    }

    public static final Parcelable.Creator<AutoValue_NonFriend> CREATOR = new Parcelable.Creator<AutoValue_NonFriend>() {
        @Override
        public AutoValue_NonFriend createFromParcel(Parcel in) {
            // Java evaluates constructor arguments left to right, so these reads run in the same
            // order that writeToParcel wrote the fields.
            return new AutoValue_NonFriend(
                    in.readLong(),
                    in.readString(),
                    in.readString(),
                    in.readInt(),
                    (in.readInt() == 0) ? in.readString() : null,
                    (in.readInt() == 0) ? in.readString() : null,
                    (in.readInt() == 0) ? in.readString() : null,
                    (in.readInt() == 0) ? in.readString() : null,
                    (in.readInt() == 0) ? in.readString() : null,
                    in.<FriendRequest>readParcelable(FriendRequest.class.getClassLoader()),
                    in.<FriendRequest>readParcelable(FriendRequest.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_NonFriend[] newArray(int size) {
            return new AutoValue_NonFriend[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // yolo_id and username are written with writeString directly, without a presence flag.
        // createFromParcel must read them in the same way.
        dest.writeLong(uid());
        dest.writeString(yolo_id());
        dest.writeString(username());
        dest.writeInt(gender());
        // The flag is written before the value, so the reader can decide whether to call
        // readString at all.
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
        if (avatar_url() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(avatar_url());
        }
        if (signature() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(signature());
        }
        // The flags argument is forwarded so the nested requests receive the same write options as
        // this object.
        dest.writeParcelable(from_me_friendship_request(), flags);
        dest.writeParcelable(to_me_friendship_request(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}

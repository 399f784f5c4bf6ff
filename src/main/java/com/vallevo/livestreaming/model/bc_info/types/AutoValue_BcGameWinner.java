/*
 * Lets a game-winner value cross Android Parcel boundaries by writing its nine values in a fixed
 * order and rebuilding the object by reading that same order. The constructor forwards every
 * argument to the superclass, and the superclass supplies the accessors that writeToParcel reads.
 */
package com.vallevo.livestreaming.model.bc_info.types;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_BcGameWinner extends $AutoValue_BcGameWinner {

    AutoValue_BcGameWinner(
            final long uid,
            final String yolo_id,
            final String username,
            final int gender,
            final String country,
            final String province,
            final String city,
            final String avatar_url,
            final String signature) {
        super(uid, yolo_id, username, gender, country, province, city, avatar_url, signature);
    }

    /**
     * Android looks this up as a public static field named CREATOR. createFromParcel must read the
     * same types in the same order that writeToParcel writes them, or every later field shifts and
     * gets the wrong value.
     */
    public static final Parcelable.Creator<AutoValue_BcGameWinner> CREATOR = new Parcelable.Creator<AutoValue_BcGameWinner>() {
        @Override
        public AutoValue_BcGameWinner createFromParcel(final Parcel in) {
            return new AutoValue_BcGameWinner(
                in.readLong(),
                in.readString(),
                in.readString(),
                in.readInt(),
                in.readString(),
                in.readString(),
                in.readString(),
                in.readString(),
                in.readString());
        }

        @Override
        public AutoValue_BcGameWinner[] newArray(final int size) {
            return new AutoValue_BcGameWinner[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeLong(uid());
        dest.writeString(yolo_id());
        dest.writeString(username());
        dest.writeInt(gender());
        dest.writeString(country());
        dest.writeString(province());
        dest.writeString(city());
        dest.writeString(avatar_url());
        dest.writeString(signature());
    }
}

/*
 * Android Parcelable implementation of BcCreator. writeToParcel writes uid, name and avatar in
 * that order, and CREATOR reads them back in the same order into a new instance.
 */
package com.vallevo.livestreaming.model.bc_info.types;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_BcCreator extends $AutoValue_BcCreator {


    AutoValue_BcCreator(
            final long uid,
            final String name,
            final String avatar) {
        super(uid, name, avatar);
    }

    public static final Parcelable.Creator<AutoValue_BcCreator> CREATOR = new Parcelable.Creator<AutoValue_BcCreator>() {
        @Override
        public AutoValue_BcCreator createFromParcel(Parcel in) {
            // These reads must mirror writeToParcel exactly: a long, then two strings. Because
            // name and avatar are both strings, reordering either side would swap them silently.
            return new AutoValue_BcCreator(
                    in.readLong(),
                    in.readString(),
                    in.readString());
        }

        @Override
        public AutoValue_BcCreator[] newArray(int size) {
            return new AutoValue_BcCreator[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(uid());
        dest.writeString(name());
        dest.writeString(avatar());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

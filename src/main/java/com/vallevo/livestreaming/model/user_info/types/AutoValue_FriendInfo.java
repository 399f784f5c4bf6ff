/*
 * Makes FriendInfo Parcelable as uid, starred and an optional friend_remark. These are written and
 * read in that order, and a leading int flag marks whether the remark is present.
 */
package com.vallevo.livestreaming.model.user_info.types;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_FriendInfo extends $AutoValue_FriendInfo {
    public static final Parcelable.Creator<AutoValue_FriendInfo> CREATOR = new Parcelable.Creator<AutoValue_FriendInfo>() {
        @Override
        public AutoValue_FriendInfo createFromParcel(Parcel src) {
            return new AutoValue_FriendInfo(
                    src.readLong(),
                    src.readInt(),
                    src.readInt() == 0 ? (java.lang.String) src.readString() : null);
        }

        @Override
        public AutoValue_FriendInfo[] newArray(int size) {
            return new AutoValue_FriendInfo[size];
        }
    };


    AutoValue_FriendInfo(
            final long uid,
            final int starred,
            final String friend_remark) {
        super(uid, starred, friend_remark);
    }


    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(
                this.uid()
        );
        dest.writeInt(this.starred());
        // A null remark is stored as flag 1 with nothing after it. For example, uid 7, starred 1
        // and no remark write long 7, int 1, int 1.
        if (this.friend_remark() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.friend_remark());
        }
    }
}

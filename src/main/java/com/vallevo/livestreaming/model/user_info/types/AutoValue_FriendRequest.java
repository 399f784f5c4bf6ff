/*
 * Makes FriendRequest Parcelable. writeToParcel stores three longs (id, uid, friend_uid), then two
 * ints (type, status), then the message string. createFromParcel reads them back in exactly that
 * order, so both sides must change together.
 */
package com.vallevo.livestreaming.model.user_info.types;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_FriendRequest extends $AutoValue_FriendRequest {
    public static final Parcelable.Creator<AutoValue_FriendRequest> CREATOR = new Parcelable.Creator<AutoValue_FriendRequest>() {
        @Override
        public AutoValue_FriendRequest createFromParcel(Parcel src) {
            return new AutoValue_FriendRequest(
                    src.readLong(),
                    src.readLong(),
                    src.readLong(),
                    src.readInt(),
                    src.readInt(),
                    src.readString());
        }

        @Override
        public AutoValue_FriendRequest[] newArray(int size) {
            return new AutoValue_FriendRequest[size];
        }
    };


    AutoValue_FriendRequest(
            final long id,
            final long uid,
            final long friend_uid,
            final int type,
            final int status,
            final String message) {
        super(id, uid, friend_uid, type, status, message);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The three longs are indistinguishable in the parcel, so reordering them on one side only
        // would silently swap ids.
        dest.writeLong(
                this.id()
        );
        dest.writeLong(
                this.uid()
        );
        dest.writeLong(
                this.friend_uid()
        );
        dest.writeInt(this.type());
        dest.writeInt(this.status());
        dest.writeString(this.message());

    }
}

/*
 * Makes the Self value Parcelable by writing its eighteen values to a Parcel and reading them back
 * in the same order. writeToParcel first writes uid, yolo_id, username and gender directly. It
 * then writes twelve nullable strings, each preceded by an int flag, and finally two booleans as
 * ints. CREATOR.createFromParcel follows that sequence exactly and passes the results to the
 * constructor, which forwards them unchanged to $AutoValue_Self.
 */
package com.vallevo.livestreaming.model.user_info.types;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Self extends $AutoValue_Self {

    /**
     * Parcel values carry no names, so every read here must come in the same order and with the
     * same type as the writes in writeToParcel; adding or moving a field means changing both
     * places together.
     */
    public static final Parcelable.Creator<AutoValue_Self> CREATOR = new Parcelable.Creator<AutoValue_Self>() {
        @Override
        public AutoValue_Self createFromParcel(Parcel src) {
            return new AutoValue_Self(
                    src.readLong(),
                    src.readString(),
                    src.readString(),
                    src.readInt(),
                    src.readInt() == 0 ? (java.lang.String) src.readString() : null,
                    src.readInt() == 0 ? (java.lang.String) src.readString() : null,
                    src.readInt() == 0 ? (java.lang.String) src.readString() : null,
                    src.readInt() == 0 ? (java.lang.String) src.readString() : null,
                    src.readInt() == 0 ? (java.lang.String) src.readString() : null,
                    src.readInt() == 0 ? (java.lang.String) src.readString() : null,
                    src.readInt() == 0 ? (java.lang.String) src.readString() : null,
                    src.readInt() == 0 ? (java.lang.String) src.readString() : null,
                    src.readInt() == 0 ? (java.lang.String) src.readString() : null,
                    src.readInt() == 0 ? (java.lang.String) src.readString() : null,
                    src.readInt() == 0 ? (java.lang.String) src.readString() : null,
                    src.readInt() == 0 ? (java.lang.String) src.readString() : null,
                    src.readInt() == 1,
                    src.readInt() == 1);
        }

        @Override
        public AutoValue_Self[] newArray(int size) {
            // Required by the Parcelable contract for typed arrays; every slot starts null.
            return new AutoValue_Self[size];
        }
    };

    AutoValue_Self(
            final long uid,
            final String yolo_id,
            final String username,
            final int gender,
            final String country,
            final String province,
            final String city,
            final String avatar_url,
            final String signature,
            final String phone,
            final String formatted_phone,
            final String im_password,
            final String token,
            final String mac_key,
            final String wxpay_account,
            final String weixin_id,
            final boolean is_new,
            final boolean has_modified_yolo_id) {
        super(uid, yolo_id, username, gender, country, province, city, avatar_url, signature, phone, formatted_phone, im_password, token, mac_key, wxpay_account, weixin_id, is_new, has_modified_yolo_id);
    }

    @Override
    public int describeContents() {
        // 0 means no special contents such as file descriptors are flattened into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // yolo_id and username are written without a flag; Parcel.writeString itself records a
        // null, and readString returns it as null.
        dest.writeLong(this.uid());
        dest.writeString(this.yolo_id());
        dest.writeString(this.username());
        dest.writeInt(this.gender());
        // Flag 1 marks null and nothing else is written; otherwise flag 0 is followed by the
        // string. For country null and province set, the parcel holds 1, 0, province, and the
        // reader goes straight from the first flag to the second.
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
        if (this.phone() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.phone());
        }
        if (this.formatted_phone() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.formatted_phone());
        }
        if (this.im_password() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.im_password());
        }
        if (this.token() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.token());
        }
        if (this.mac_key() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.mac_key());
        }
        if (this.wxpay_account() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.wxpay_account());
        }
        if (this.weixin_id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.weixin_id());
        }
        // Each boolean is written as 1 or 0 and is read back as true only for 1.
        dest.writeInt(this.is_new() ? 1 : 0);
        dest.writeInt(this.has_modified_yolo_id() ? 1 : 0);
    }
}

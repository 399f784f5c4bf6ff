/*
 * Lets a group record with fifteen fields pass through an Android Parcel. writeToParcel writes the
 * fields in a fixed order, and CREATOR.createFromParcel reads them back in that same order with
 * matching read calls, so any change to one side must be mirrored on the other. Only introduction
 * is preceded by an int flag that records whether it is null. The two timestamps are stored as
 * Serializable objects.
 */
package com.vallevo.livestreaming.model.group_info;

import android.os.Parcel;
import android.os.Parcelable;

import org.threeten.bp.ZonedDateTime;

final class AutoValue_Group extends $AutoValue_Group {
    /**
     * Android finds this static CREATOR field by name when it rebuilds an instance from a Parcel.
     */
    public static final Parcelable.Creator<AutoValue_Group> CREATOR = new Parcelable.Creator<AutoValue_Group>() {
        @Override public AutoValue_Group createFromParcel(Parcel in) {
            // The arguments follow the write order exactly. The last one reads the flag first: 0
            // means a string follows, and any other value gives null without reading further.
            return new AutoValue_Group(
                    in.readLong(),
                    in.readString(),
                    in.readLong(),
                    in.readString(),
                    in.readString(),
                    (ZonedDateTime) in.readSerializable(),
                    (ZonedDateTime) in.readSerializable(),
                    in.readInt(),
                    in.readInt(),
                    in.readInt(),
                    in.readInt(),
                    in.readInt(),
                    in.readInt(),
                    in.readString(),
                    in.readInt() == 0 ? in.readString() : null
            );
        }

        // This is called by the Parcelable machinery to size arrays of this type.
        @Override public AutoValue_Group[] newArray(int size) {
            return new AutoValue_Group[size];
        }
    };

    AutoValue_Group(
        final long id,
        final String name,
        final long owner_uid,
        final String avatar_url,
        final String im_group_id,
        final ZonedDateTime updated_at,
        final ZonedDateTime created_at,
        final int type,
        final int fee,
        final int is_share_end_bc_off,
        final int is_create_bc_off,
        final int is_invite_off,
        final int template_id,
        final String template_generated_bg_url,
        final String introduction) {
        super(id, name, owner_uid, avatar_url, im_group_id, updated_at, created_at,
            type, fee, is_share_end_bc_off, is_create_bc_off, is_invite_off, template_id, template_generated_bg_url,
            introduction);
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id());
        dest.writeString(name());
        dest.writeLong(owner_uid());
        dest.writeString(avatar_url());
        dest.writeString(im_group_id());
        // The two timestamps travel as Java Serializable and are cast back to ZonedDateTime when read.
        dest.writeSerializable(updated_at());
        dest.writeSerializable(created_at());
        // All six of these are ints, so reading them back in a different order would raise no
        // error but would quietly swap values between fields.
        dest.writeInt(type());
        dest.writeInt(fee());
        dest.writeInt(is_share_end_bc_off());
        dest.writeInt(is_create_bc_off());
        dest.writeInt(is_invite_off());
        dest.writeInt(template_id());
        dest.writeString(template_generated_bg_url());
        // The flag is written before the string because the reader must decide from it whether a
        // string follows: 1 is written for null, and 0 is written followed by the text.
        if (introduction() == null) {
            // String is Null Flag
            dest.writeInt(1);
        } else {
            // String is not Null Flag
            dest.writeInt(0);
            dest.writeString(introduction());
        }
    }

    /**
     * The value is 0 because no file descriptors are written into the parcel.
     */
    @Override public int describeContents() {
        return 0;
    }
}

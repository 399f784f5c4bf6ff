/*
 * Abstract record linking a user (uid) to another user (friend_uid), with an int type, an int
 * status, and an optional message, dates and User object; the concrete class is
 * AutoParcel_NewFriendRecord. The int constants are the values type() and status() are compared
 * against. builder(source) copies every field, so one value can be changed and the record rebuilt.
 * Equality and hashing use only id(), so two records with the same id are equal whatever their
 * other fields hold.
 */
package com.vallevo.livestreaming.model.friendship.newfriend;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.vallevo.common.utils.h.AutoGson;
import com.vallevo.livestreaming.model.user.User;

import java.util.Date;

/**
 * The annotation names the concrete class to use for this abstract type.
 */
@AutoGson(autoClass= AutoParcel_NewFriendRecord.class)
public abstract class NewFriendRecord implements Parcelable {

    /**
     * Status values; status() is a plain int, so nothing here limits it to these constants.
     */
    public static final int NEW_FRIEND_RECORD_STATUS_UN_SENT = 1;
    public static final int NEW_FRIEND_RECORD_STATUS_UN_PROCESSED = 2;

    public static final int NEW_FRIEND_RECORD_STATUS_TO_ACCEPT = 3;
    public static final int NEW_FRIEND_RECORD_STATUS_ACCEPTED = 4;

    public static final int NEW_FRIEND_RECORD_TYPE_HE_IS_IN_YOUR_CONTACT = 1;
    public static final int NEW_FRIEND_RECORD_TYPE_YOU_ARE_IN_HIS_CONTACT = 2;
    public static final int NEW_FRIEND_RECORD_TYPE_BOTH_IN_CONTACT = 3;
    public static final int NEW_FRIEND_RECORD_TYPE_REQUEST_TO_ME = 4;
    public static final int NEW_FRIEND_RECORD_TYPE_REQUEST_TO_HIM = 5;

    //@formatter:off

    public abstract long id();
    public abstract long uid();
    public abstract long friend_uid();

    public abstract int type();
    public abstract int status();

    @Nullable public abstract String message();

    @Nullable public abstract Date created_at();
    @Nullable public abstract Date updated_at();

    /** Denormalized fields */
    @Nullable public abstract User user();

    //@formatter:on

    @NonNull
    public static Builder builder() {
        return new AutoParcel_NewFriendRecord.Builder();
    }

    @NonNull
    public static Builder builder(NewFriendRecord source) {
        return new AutoParcel_NewFriendRecord.Builder()
                .id(source.id())
                .uid(source.uid())
                .friend_uid(source.friend_uid())
                .type(source.type())
                .status(source.status())
                .message(source.message())
                .created_at(source.created_at())
                .updated_at(source.updated_at())
                .user(source.user());
    }

    public static abstract class Builder {

        @NonNull public abstract Builder id(long id);
        @NonNull public abstract Builder uid(long uid);
        @NonNull public abstract Builder friend_uid(long friend_uid);
        @NonNull public abstract Builder type(int type);
        @NonNull public abstract Builder status(int status);
        @NonNull public abstract Builder message(@Nullable String message);
        @NonNull public abstract Builder created_at(@NonNull Date created_at);
        @NonNull public abstract Builder updated_at(@NonNull Date updated_at);
        @NonNull public abstract Builder user(@Nullable User user);

        @NonNull public abstract  NewFriendRecord  build();
    }

    @Override
    public int hashCode() {
        // Only id contributes to the hash. For id 5, Long.hashCode gives 5, so the result is 31 *
        // 1 + 5 = 36.
        final int prime = 31;
        int result = 1;
        result = prime * result + Long.valueOf(id()).hashCode();
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Uses getClass rather than instanceof, so only objects of the same concrete class can be
        // equal; after that, only id() is compared.
        if (getClass() != obj.getClass())
            return false;
        NewFriendRecord other = (NewFriendRecord) obj;
        if (id() != other.id())
            return false;
        return true;
    }


}

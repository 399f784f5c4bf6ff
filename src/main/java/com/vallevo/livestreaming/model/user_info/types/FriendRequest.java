/*
 * Describes a friend request received from the server (ids, type, status and message) and supplies
 * its Gson adapter. The type and status constants reuse the same small integers, so a number's
 * meaning depends on which of the two fields it was read from.
 */
package com.vallevo.livestreaming.model.user_info.types;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class FriendRequest implements Parcelable {

    public abstract long id();

    public abstract long uid();

    public abstract long friend_uid();

    public abstract int type();

    /**
     * These values are the codes for status().
     */
    public static final int NEW_FRIEND_RECORD_STATUS_UN_SENT = 1;
    public static final int NEW_FRIEND_RECORD_STATUS_UN_PROCESSED = 2;

        /**
         * These values are the codes for type(). For example, 3 in type() is BOTH_IN_CONTACT, but
         * 3 in status() is TO_ACCEPT.
         */
        public static final int NEW_FRIEND_RECORD_TYPE_HE_IS_IN_YOUR_CONTACT = 1;
        public static final int NEW_FRIEND_RECORD_TYPE_YOU_ARE_IN_HIS_CONTACT = 2;

    /**双方都在通信录里边的*/
    public static final int NEW_FRIEND_RECORD_TYPE_BOTH_IN_CONTACT = 3;

        /**我给对方发送好友请求，对方准备处理*/
        public static final int NEW_FRIEND_RECORD_STATUS_TO_ACCEPT = 3;
        /**
         * NewFriendRecord.becomeFriend writes this value, 4, as the status.
         */
        public static final int NEW_FRIEND_RECORD_STATUS_ACCEPTED = 4;

        /**对方主动请求添加好友，这是我收到好友请求的记录*/
        public static final int NEW_FRIEND_RECORD_TYPE_REQUEST_TO_ME = 4;
        /** 我主动对对方进行好友请求*/
        public static final int NEW_FRIEND_RECORD_TYPE_REQUEST_TO_HIM = 5;



    public abstract int status();

    public abstract String message();

    /**
     * This returns the Gson adapter that reads and writes FriendRequest.
     */
    public static TypeAdapter<FriendRequest> typeAdapter(Gson gson) {
        return new $AutoValue_FriendRequest.GsonTypeAdapter(gson);
    }
}

/*
 * Represents an entry in the new-friend list: the request fields plus a Person snapshot, which is
 * the other user's profile with a phone number. Every factory path goes through the private
 * create, which copies the profile into a new Person. The transition methods return new records
 * rather than changing this one. Two records are equal when their ids match, whatever their other
 * fields hold.
 */
package com.vallevo.livestreaming.model.user_info.types;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

abstract public class NewFriendRecord {

    public abstract long id();

    public abstract long uid();

    public abstract long friend_uid();

    public abstract int type();

    public abstract int status();

    public abstract String message();

    @Nullable
    public abstract Person user();

    public static TypeAdapter<NewFriendRecord> typeAdapter(Gson gson) {
        return new AutoValue_NewFriendRecord.GsonTypeAdapter(gson);
    }

    /**
     * Only the class and the id are compared. This means that a record whose status has changed
     * still counts as the same entry, for example in sets or in list replacement.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        return this.id() == ((NewFriendRecord)obj).id();
    }

    /**
     * The hash uses only the id, so it stays consistent with equals. For example, id 5 gives
     * Long's hash 5, and 31 + 5 = 36.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        long thisId = id();
        return prime + Long.valueOf(thisId).hashCode();
    }

    /**
     * The server record's user is copied into a Person, and that user's phone is carried along as
     * well.
     */
    public static NewFriendRecord transform(ApiNewFriendRecord apiRecord) {
        return create(
                apiRecord.id(),
                apiRecord.uid(),
                apiRecord.friend_uid(),
                apiRecord.type(),
                apiRecord.status(),
                apiRecord.message(),
                apiRecord.user(),
                apiRecord.user().phone());
    }

    /**
     * The id, type, status and message all come from the request, while the profile and phone
     * already on this record are kept.
     */
    public NewFriendRecord updateStatus(FriendRequest request) {
        return create(
                request.id(),
                request.uid(),
                request.friend_uid(),
                request.type(),
                request.status(),
                request.message(),
                user(),
                user().phone()
        );
    }

    /**
     * Only the status changes, to ACCEPTED (4). When there is no user, the phone falls back to ""
     * before the copy is made.
     */
    public NewFriendRecord becomeFriend() {
        String phone = user() == null ? "" :user().phone();
        return create(
                id(),
                uid(),
                friend_uid(),
                type(),
                FriendRequest.NEW_FRIEND_RECORD_STATUS_ACCEPTED,
                message(),
                user(),
                phone
        );
    }

    @Deprecated
    public static NewFriendRecord fromRequest(FriendRequest request, UserInfoModel userInfoModel) {
        return create(
                request.id(),
                request.uid(),
                request.friend_uid(),
                request.type(),
                request.status(),
                request.message(),
                userInfoModel,
                ""
        );
    }

    /**
     * A fresh Person is built from the given profile and phone on every call, so even a Person
     * that is passed in is copied rather than shared.
     */
    private static NewFriendRecord create(long id, long uid, long friend_uid, int type, int status, String message, UserInfoModel userInfoModel, String phone) {
        return new AutoValue_NewFriendRecord(
                id,
                uid,
                friend_uid,
                type,
                status,
                message,
                Person.from(userInfoModel, phone)
        );
    }

    /**
     * Person carries the standard profile fields plus a phone number, for display in a new-friend
     * entry.
     */
    public static abstract class Person implements UserInfoModel {

        @Nullable
        public abstract String phone();


        /**
         * The nine profile fields are copied from the model, and the phone argument is used
         * instead of anything the model may hold.
         */
        static Person from(UserInfoModel userInfoModel, String phone) {
            return new AutoValue_NewFriendRecord_Person(
                    userInfoModel.uid(),
                    userInfoModel.yolo_id(),
                    userInfoModel.username(),
                    userInfoModel.gender(),
                    userInfoModel.country(),
                    userInfoModel.province(),
                    userInfoModel.city(),
                    userInfoModel.avatar_url(),
                    userInfoModel.signature(),
                    phone
            );
        }

        public static TypeAdapter<Person> typeAdapter(Gson gson) {
            return new AutoValue_NewFriendRecord_Person.GsonTypeAdapter(gson);
        }
    }

}

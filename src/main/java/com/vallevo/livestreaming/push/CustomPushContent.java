/*
 * Describes one push message read from JSON: a type string, a bc_id, a group_id and up to two
 * users, each a PushUserInfo with a uid and a username. The is... methods classify the message by
 * comparing type() with eight fixed strings. Because the strings all differ, at most one of these
 * methods is true for a given message.
 */
package com.vallevo.livestreaming.push;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class CustomPushContent {

    public static TypeAdapter<CustomPushContent> typeAdapter(Gson gson) {
        return new AutoValue_CustomPushContent.GsonTypeAdapter(gson);
    }

    /**
     * These constants are private, so outside code can test these values only through the is...
     * methods.
     */
    private static final String TYPE_NEW_FRIENDS = "new_friend";

    private static final String TYPE_NEW_FRIEND_REQUEST = "new_friend_request";

    private static final String TYPE_OFFLINE = "offline";

    private static final String TYPE_NEW_CONTACT_FRIEND = "new_contact_friend";

    private static final String TYPE_NEW_GROUP_LIVE = "group_broadcast";

    private static final String TYPE_SINGLE_LIVE = "single_broadcast";

    private static final String VERIFY_STATUS_CHANGED = "verify_status_changed";

    private static final String NEW_PAY_GROUP_MEMBER = "new_pay_group_member";

    public abstract long bc_id();

    public abstract String type();

    @Nullable
    public abstract PushUserInfo from_user();

    @Nullable
    public abstract PushUserInfo invite_user();

    public abstract long group_id();

    /**
     * Calling equals on the constant keeps the check null-safe, although the constructor already
     * forbids a null type.
     */
    public boolean isNewFriends() {
        return TYPE_NEW_FRIENDS.equals(type());
    }

    public boolean isNewContactFriend() {
        return TYPE_NEW_CONTACT_FRIEND.equals(type());
    }

    public boolean isNewFriendRequest() {
        return TYPE_NEW_FRIEND_REQUEST.equals(type());
    }

    public boolean isOffline() {
        return TYPE_OFFLINE.equals(type());
    }

    public boolean isNewGroupLive() {
        return TYPE_NEW_GROUP_LIVE.equals(type());
    }

    public boolean isSingleLive() {
        return TYPE_SINGLE_LIVE.equals(type());
    }

    public boolean isVerifyStatus() {
        return  VERIFY_STATUS_CHANGED.equals(type());
    }

    public boolean isNewPayMember() {
        return  NEW_PAY_GROUP_MEMBER.equals(type());
    }

    /**
     * A user reference inside a push, decoded through its own adapter from typeAdapter.
     */
    public abstract static class PushUserInfo {
        public static TypeAdapter<PushUserInfo> typeAdapter(Gson gson) {
            return new AutoValue_CustomPushContent_PushUserInfo.GsonTypeAdapter(gson);
        }

        public abstract long uid();

        public abstract String username();
    }

}

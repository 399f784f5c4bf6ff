/*
 * Supplies the FriendInfoModel.Creator that turns database column values into FriendInfo objects.
 */
package com.vallevo.livestreaming.model.user_info.types;

public final class FriendInfoCreator {
    /**
     * The three arguments arrive in column order (uid, starred, friend_remark) and are passed
     * unchanged to the FriendInfo constructor.
     */
    public static FriendInfoModel.Creator<FriendInfo> CREATOR =
            (uid, starred, friend_remark) -> new AutoValue_FriendInfo(uid, starred, friend_remark);



    private FriendInfoCreator() {
    }
}

/*
 * Represents a friend as the shared profile fields plus a FriendInfo that holds the star flag and
 * the remark. Instances are built either from an ApiUser, through createFrom, or from any
 * UserInfoModel plus a FriendInfo, through compose, and both paths end in create. The display
 * helpers prefer the friend's remark over the username and cache the sorting letter on the
 * instance.
 */
package com.vallevo.livestreaming.model.user_info.types;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;

import com.vallevo.common.utils.text.ChineseUtils;
import com.vallevo.livestreaming.model.user_info.UserRepo;

public abstract class Friend implements Parcelable, UserInfoModel {

    /**
     * This caches the letter used for sorting. The value '\0' means it has not been computed yet,
     * so the cache is filled on the first call to firstLetterOfName on each instance.
     */
    private transient char mFirstLetterOfName = '\0';

    public abstract FriendInfo friendInfo();


    /**
     * The ApiUser supplies both parts. Its uid, starred and friend_remark become the FriendInfo,
     * and compose then copies the nine profile fields from the same object.
     */
    public static Friend createFrom(ApiUser user) {
        return compose(user, FriendInfo.builder().uid(user.uid()).starred(user.starred()).friend_remark(user.friend_remark()).build());
    }

    @VisibleForTesting
    public static Friend compose(UserInfoModel userInfoModel, FriendInfo friendInfo) {
        return create(userInfoModel.uid(),
                userInfoModel.yolo_id(),
                userInfoModel.username(),
                userInfoModel.gender(),
                userInfoModel.country(),
                userInfoModel.province(),
                userInfoModel.city(),
                userInfoModel.avatar_url(),
                userInfoModel.signature(),
                friendInfo);
    }


    @VisibleForTesting
    public static Friend create(long uid, @NonNull String yolo_id, @NonNull String username, int gender, @Nullable String country,
                                @Nullable String province, @Nullable String city, @Nullable String avatar_url, @Nullable String signature,
                                @NonNull FriendInfo friendInfo) {
        return new AutoValue_Friend(
                uid, yolo_id, username, gender, country, province, city, avatar_url, signature, friendInfo
        );
    }

    /**
     * The result is computed lazily. If ChineseUtils.getFirstLetter ever returns '\0', the value
     * is never cached and is recomputed on each call.
     */
    public char firstLetterOfName() {
        if (mFirstLetterOfName == '\0') {
            final String remark = friendInfo().friend_remark();
            // A non-empty remark takes priority. For example, a friend with username "Bob" and
            // remark "Alice" sorts by the first letter of "Alice", while an empty or null remark
            // falls back to the username.
            if (!TextUtils.isEmpty(remark)) {
                mFirstLetterOfName = ChineseUtils.getFirstLetter(remark);
            }
            else {
                mFirstLetterOfName = ChineseUtils.getFirstLetter(username());
            }
        }
        return mFirstLetterOfName;
    }

    /**
     * Only the stored value 1 counts as starred. Any other integer in FriendInfo.starred(),
     * including 0, yields false.
     */
    public boolean starred(){
        return friendInfo().starred() == FriendInfo.STARRED_TRUE;
    }

    public String usernameOrFriendRemark() {
        return UserRepo.usernameOrRemark(this);
    }

}

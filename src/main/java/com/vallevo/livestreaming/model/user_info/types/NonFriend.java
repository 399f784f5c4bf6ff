/*
 * Represents another user who is not a friend, made up of the profile fields and the optional
 * requests pending in each direction. It can be built from any UserInfoModel, which gives no
 * requests, or from an ApiUser, which keeps both requests, or field by field through the public
 * create. The sorting letter is cached on the instance.
 */
package com.vallevo.livestreaming.model.user_info.types;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

import com.vallevo.common.utils.text.ChineseUtils;

abstract public class NonFriend implements Parcelable, FriendRequestRecord, UserInfoModel {

    /**
     * This caches the letter used for sorting, with '\0' meaning it has not been computed yet.
     */
    private transient char mFirstLetterOfName = '\0';

    /**
     * Unlike Friend, no remark is considered here, so the letter always comes from the username.
     */
    public char firstLetterOfName() {
        if (mFirstLetterOfName == '\0') {
            mFirstLetterOfName = ChineseUtils.getFirstLetter(username());
        }
        return mFirstLetterOfName;
    }

    /**
     * An existing NonFriend is returned as it is, which keeps any requests it already holds. Any
     * other model is copied with both requests set to null.
     */
    public static NonFriend createFrom(UserInfoModel userInfoModel) {
        if (userInfoModel instanceof NonFriend) {
            return (NonFriend) userInfoModel;
        }
        return create(userInfoModel, null, null);
    }

    public static NonFriend createFromApiUser(ApiUser user) {
        return create(user, user.from_me_friendship_request(), user.to_me_friendship_request());
    }

    @VisibleForTesting
    public static NonFriend create(long uid, @NonNull String yolo_id, @NonNull String username, int gender, @Nullable String country,
                                   @Nullable String province, @Nullable String city, @Nullable String avatar_url, @Nullable String signature,
                                   @Nullable FriendRequest fromMeFriendRequest, @Nullable FriendRequest toMeFriendRequest) {
        return new AutoValue_NonFriend(
                uid, yolo_id, username, gender, country, province, city, avatar_url, signature,
                fromMeFriendRequest, toMeFriendRequest
        );
    }


    /**
     * This overload spreads the model's nine profile fields into the public create, together with
     * the two requests.
     */
    private static NonFriend create(UserInfoModel userInfoModel,
                                    @Nullable FriendRequest fromMeFriendRequest,
                                    @Nullable FriendRequest toMeFriendRequest) {
        return create(
                userInfoModel.uid(),
                userInfoModel.yolo_id(),
                userInfoModel.username(),
                userInfoModel.gender(),
                userInfoModel.country(),
                userInfoModel.province(),
                userInfoModel.city(),
                userInfoModel.avatar_url(),
                userInfoModel.signature(),
                fromMeFriendRequest,
                toMeFriendRequest
        );
    }
}

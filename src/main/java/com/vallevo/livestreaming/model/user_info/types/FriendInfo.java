/*
 * Holds the per-friend extras (uid, star flag and remark) as an immutable value that is built
 * through Builder and changed only by the with-methods that return copies. The star is stored as
 * an int so that it matches the INTEGER column in FriendInfoModel.
 */
package com.vallevo.livestreaming.model.user_info.types;

import android.os.Parcelable;

abstract public class FriendInfo implements Parcelable, FriendInfoModel {

    /**
     * The two star values written to storage are 0 and 1. STARRED_TRUE is package-visible so that
     * Friend.starred can compare against it.
     */
    private static final int STARRED_FALSE = 0;
    static final int STARRED_TRUE = 1;

    public static Builder builder() {
        return new $$AutoValue_FriendInfo.Builder();
    }

    /**
     * The boolean is mapped to the stored integer. For example, withStar(true) calls withStar(1),
     * and withStar(false) calls withStar(0).
     */
    public FriendInfo withStar(boolean star) {
        return withStar(star ? STARRED_TRUE : STARRED_FALSE);
    }

    abstract FriendInfo withStar(int star);

    public abstract FriendInfo withRemark(String remark);


    public static abstract class Builder {
        public abstract Builder uid(long uid);
        public abstract Builder starred(int starred);
        public abstract Builder friend_remark(String remark);
        public abstract FriendInfo build();
    }

}

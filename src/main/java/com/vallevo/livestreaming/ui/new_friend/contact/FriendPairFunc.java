/*
 * Stateless Func2 shared as a single instance. sendFriendRequest's zip uses it to pair the
 * FriendRequest with the UserInfoModel in that order, and showFriendInfo reads them back as first
 * and second.
 */
package com.vallevo.livestreaming.ui.new_friend.contact;

import android.support.v4.util.Pair;

import com.vallevo.livestreaming.model.user_info.types.FriendRequest;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;

import rx.functions.Func2;

final class FriendPairFunc implements Func2 {
    private static final FriendPairFunc INSTANCE = new FriendPairFunc();

    private FriendPairFunc() {
    }

    public static Func2 get() {
        return INSTANCE;
    }

    @Override
    public Object call(Object obj, Object obj2) {
        return Pair.create((FriendRequest) obj, (UserInfoModel) obj2);
    }
}

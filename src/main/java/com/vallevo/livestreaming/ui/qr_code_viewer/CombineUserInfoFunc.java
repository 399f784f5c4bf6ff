package com.vallevo.livestreaming.ui.qr_code_viewer;

import android.support.v4.k.l_2;

import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;

/**
 * Swaps the pair's second slot from the group to the user info while keeping the file in the first
 * slot.
 */
final class CombineUserInfoFunc
        implements rx.d.p {
    private final l_2 pair;

    private CombineUserInfoFunc(l_2 pair) {
        this.pair = pair;
    }

    public static rx.d.p create(l_2 pair) {
        return new CombineUserInfoFunc(pair);
    }

    @Override
    public Object call(Object userInfoModel) {
        return l_2.a(pair.a, (UserInfoModel) userInfoModel);
    }
}

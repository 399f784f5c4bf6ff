/*
 * Rx mapping function that keeps the first element of the captured Pair, which is the QR file, and
 * pairs it with each emitted UserInfoModel.
 */
package com.vallevo.livestreaming.ui.qr_code_viewer;

import android.support.v4.util.Pair;

import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;

final class CombineUserInfoFunc
        implements rx.functions.Func1 {
    private final Pair pair;

    private CombineUserInfoFunc(Pair pair) {
        this.pair = pair;
    }

    public static rx.functions.Func1 create(Pair pair) {
        return new CombineUserInfoFunc(pair);
    }

    @Override
    public Object call(Object userInfoModel) {
        // The captured pair's second element is dropped, so only pair.first carries forward.
        return Pair.create(pair.first, (UserInfoModel) userInfoModel);
    }
}

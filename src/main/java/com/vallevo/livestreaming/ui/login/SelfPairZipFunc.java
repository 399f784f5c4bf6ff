/*
 * Zip combiner for the WeChat login that pairs the Self from the server login with the share
 * token, so the next flatMap step has both.
 */
package com.vallevo.livestreaming.ui.login;

import android.support.v4.util.Pair;

import com.vallevo.livestreaming.model.user_info.types.Self;
import me.shaohui.shareutil.login.result.BaseToken;

import rx.functions.Func2;

final class SelfPairZipFunc implements Func2<Self, BaseToken, Pair<Self, BaseToken>> {

    private static final SelfPairZipFunc instance = new SelfPairZipFunc();

    private SelfPairZipFunc() {
    }

    /**
     * One shared instance suffices because it keeps no state. The raw Func2 type fits the untyped
     * zip call.
     */
    public static Func2 getInstance() {
        return instance;
    }

    @Override
    public Pair<Self, BaseToken> call(Self self, BaseToken shareAuthInfo) {
        return Pair.create(self, shareAuthInfo);
    }
}

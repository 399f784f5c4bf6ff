package com.vallevo.livestreaming.ui.login;

import android.support.v4.k.Pair;

import com.vallevo.livestreaming.model.user_info.types.Self;
import me.shaohui.shareutil.a.b.a_2;

import rx.d.Func2;

/**
 * Stateless zip function shared as one instance. It keeps the order (Self, auth info) that
 * bindWxUser reads as first.
 */
final class SelfPairZipFunc implements Func2<Self, a_2, Pair<Self, a_2>> {

    private static final SelfPairZipFunc instance = new SelfPairZipFunc();

    private SelfPairZipFunc() {
    }

    public static Func2 getInstance() {
        return instance;
    }

    @Override
    public Pair<Self, a_2> call(Self self, a_2 shareAuthInfo) {
        return Pair.create(self, shareAuthInfo);
    }
}

package com.vallevo.livestreaming.ui.login;

import android.support.v4.k.Pair;

import com.vallevo.livestreaming.model.user_info.types.Self;
import me.shaohui.shareutil.a.c_2;
import me.shaohui.shareutil.a.b.a_2;

import rx.Observable;
import rx.d.Func1;

/**
 * Keeps the share result because the zipped pair lacks the user info from c(). Both are handed to
 * bindWxUser, which uses only pair.first.
 */
final class ShareLoginFunc implements Func1<Pair<Self, a_2>, Observable<Pair<Boolean, Self>>> {

    private final LoginPresenterImpl presenter;
    private final c_2 shareResult;

    private ShareLoginFunc(LoginPresenterImpl presenter, c_2 shareResult) {
        this.presenter = presenter;
        this.shareResult = shareResult;
    }

    public static Func1 create(LoginPresenterImpl presenter, c_2 shareResult) {
        return new ShareLoginFunc(presenter, shareResult);
    }

    @Override
    public Observable<Pair<Boolean, Self>> call(Pair<Self, a_2> selfShareAuthInfoPair) {
        return presenter.bindWxUser(shareResult, selfShareAuthInfoPair);
    }
}

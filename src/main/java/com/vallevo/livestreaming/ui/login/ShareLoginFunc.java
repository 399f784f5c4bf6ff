package com.vallevo.livestreaming.ui.login;

import android.support.v4.util.Pair;

import com.vallevo.livestreaming.model.user_info.types.Self;
import me.shaohui.shareutil.login.LoginResult;
import me.shaohui.shareutil.login.result.BaseToken;

import rx.Observable;
import rx.functions.Func1;

/**
 * Keeps the share result because the zipped pair lacks the user info from getUserInfo(). Both are
 * handed to bindWxUser, which uses only pair.first.
 */
final class ShareLoginFunc implements Func1<Pair<Self, BaseToken>, Observable<Pair<Boolean, Self>>> {

    private final LoginPresenterImpl presenter;
    private final LoginResult shareResult;

    private ShareLoginFunc(LoginPresenterImpl presenter, LoginResult shareResult) {
        this.presenter = presenter;
        this.shareResult = shareResult;
    }

    public static Func1 create(LoginPresenterImpl presenter, LoginResult shareResult) {
        return new ShareLoginFunc(presenter, shareResult);
    }

    @Override
    public Observable<Pair<Boolean, Self>> call(Pair<Self, BaseToken> selfShareAuthInfoPair) {
        return presenter.bindWxUser(shareResult, selfShareAuthInfoPair);
    }
}

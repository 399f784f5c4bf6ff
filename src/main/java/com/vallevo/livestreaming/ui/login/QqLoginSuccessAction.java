/*
 * Final subscriber callback of the QQ login chain. It forwards the Pair(avatarUploaded, self) to
 * onQqLoginSuccess, which runs on the main thread after observeOn.
 */
package com.vallevo.livestreaming.ui.login;

import android.support.v4.util.Pair;

import com.vallevo.livestreaming.model.user_info.types.Self;

import rx.functions.Action1;

final class QqLoginSuccessAction implements Action1<Pair<Boolean, Self>> {

    private final LoginPresenterImpl presenter;

    private QqLoginSuccessAction(LoginPresenterImpl presenter) {
        this.presenter = presenter;
    }

    /**
     * The raw Action1 return lets it fit the untyped subscribe call.
     */
    public static Action1 create(LoginPresenterImpl presenter) {
        return new QqLoginSuccessAction(presenter);
    }

    @Override
    public void call(Pair<Boolean, Self> booleanPair) {
        presenter.onQqLoginSuccess(booleanPair);
    }
}

/*
 * Rx side-effect callback that forwards each emitted login pair to the presenter's
 * onContactAuthSuccess, which syncs contact authorization; the WeChat login chain uses it in
 * doOnNext.
 */
package com.vallevo.livestreaming.ui.login;

import android.support.v4.util.Pair;

import com.vallevo.livestreaming.model.user_info.types.Self;

import rx.functions.Action1;

final class ContactAuthAction implements Action1<Pair<Boolean, Self>> {

    private final LoginPresenterImpl presenter;

    private ContactAuthAction(LoginPresenterImpl presenter) {
        this.presenter = presenter;
    }

    /**
     * Returns the raw Action1 so it can be passed to that chain's untyped doOnNext.
     */
    public static Action1 create(LoginPresenterImpl presenter) {
        return new ContactAuthAction(presenter);
    }

    @Override
    public void call(Pair<Boolean, Self> booleanPair) {
        presenter.onContactAuthSuccess(booleanPair);
    }
}

/*
 * Wraps presenter.onWeiboContactAuth as an RxJava Action1. Each emitted value is cast to a
 * support-library Pair before the call, so any other type throws ClassCastException.
 */
package com.vallevo.livestreaming.ui.login;

import rx.functions.Action1;


final class WeiboContactAuthAction implements Action1 {
    private final LoginPresenterImpl presenter;

    private WeiboContactAuthAction(LoginPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(LoginPresenterImpl presenter) {
        return new WeiboContactAuthAction(presenter);
    }

    @Override
    public void call(Object value) {
        presenter.onWeiboContactAuth((android.support.v4.util.Pair) value);
    }
}

/*
 * Hands each Pair unchanged to LoginPresenterImpl.onQqContactAuth; Pair is a raw type here, so its
 * element types are not checked, and a null result is passed through as null.
 */
package com.vallevo.livestreaming.ui.login;

import rx.functions.Action1;

/**
 * Forwards each result of type Pair to the presenter's contact authorization handler.
 */
final class QqContactAuthAction implements Action1<android.support.v4.util.Pair> {

    private final LoginPresenterImpl presenter;

    private QqContactAuthAction(LoginPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Action1<android.support.v4.util.Pair> create(LoginPresenterImpl presenter) {
        return new QqContactAuthAction(presenter);
    }

    @Override
    public void call(android.support.v4.util.Pair result) {
        presenter.onQqContactAuth(result);
    }
}

/*
 * An Rx action tied to a single presenter instance. It can be obtained only through create(),
 * because the constructor is private, and it keeps no state other than that presenter.
 */
package com.vallevo.livestreaming.ui.edit_info;

import com.vallevo.livestreaming.model.user_info.types.Self;

import rx.functions.Action1;

/**
 * Passes each emitted Self to the presenter's showSignature.
 */
final class ShowSignatureAction implements Action1<Self> {
    /**
     * A strong reference: a subscription that still holds this action keeps the presenter
     * reachable.
     */
    private final SelfProfileEditPresenter presenter;

    private ShowSignatureAction(SelfProfileEditPresenter selfProfileEditPresenter) {
        this.presenter = selfProfileEditPresenter;
    }

    @Override
    public void call(Self self) {
        presenter.showSignature(self);
    }

    public static Action1<Self> create(SelfProfileEditPresenter selfProfileEditPresenter) {
        return new ShowSignatureAction(selfProfileEditPresenter);
    }
}

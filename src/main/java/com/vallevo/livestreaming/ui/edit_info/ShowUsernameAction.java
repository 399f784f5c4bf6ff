/*
 * An Rx action bound to one presenter instance. Callers get it only from create(), because the
 * constructor is private, and one action serves any number of emissions.
 */
package com.vallevo.livestreaming.ui.edit_info;

import com.vallevo.livestreaming.model.user_info.types.Self;

import rx.functions.Action1;

/**
 * Passes each emitted Self to the presenter's showUsername.
 */
final class ShowUsernameAction implements Action1<Self> {
    /**
     * A strong reference: while a subscription keeps this action, it also keeps the presenter
     * reachable.
     */
    private final SelfProfileEditPresenter presenter;

    private ShowUsernameAction(SelfProfileEditPresenter selfProfileEditPresenter) {
        this.presenter = selfProfileEditPresenter;
    }

    @Override
    public void call(Self self) {
        presenter.showUsername(self);
    }

    public static Action1<Self> create(SelfProfileEditPresenter selfProfileEditPresenter) {
        return new ShowUsernameAction(selfProfileEditPresenter);
    }
}

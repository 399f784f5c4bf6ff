/*
 * An Rx action bound to one presenter through create(), because the constructor is private. Each
 * emitted Self goes to that presenter's showYoloId. The presenter is held strongly for as long as
 * the action is referenced.
 */
package com.vallevo.livestreaming.ui.edit_info;

import com.vallevo.livestreaming.model.user_info.types.Self;

import rx.functions.Action1;

final class ShowSelfAction implements Action1<Self> {
    private final SelfProfileEditPresenter presenter;

    private ShowSelfAction(SelfProfileEditPresenter selfProfileEditPresenter) {
        this.presenter = selfProfileEditPresenter;
    }

    @Override
    public void call(Self self) {
        presenter.showYoloId(self);
    }

    public static Action1<Self> create(SelfProfileEditPresenter selfProfileEditPresenter) {
        return new ShowSelfAction(selfProfileEditPresenter);
    }
}

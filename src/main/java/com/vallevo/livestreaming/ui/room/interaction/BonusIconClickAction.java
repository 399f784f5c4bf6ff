/*
 * Turns each bonus icon click from RxView into a call to BonusPresenter.onBonusIconClicked,
 * passing the Void click item through so the presenter opens the first dialog.
 */
package com.vallevo.livestreaming.ui.room.interaction;

import rx.functions.Action1;

final class BonusIconClickAction implements Action1 {
    private final BonusPresenter presenter;

    private BonusIconClickAction(BonusPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(BonusPresenter presenter) {
        return new BonusIconClickAction(presenter);
    }

    @Override
    public void call(Object object) {
        presenter.onBonusIconClicked((Void) object);
    }
}

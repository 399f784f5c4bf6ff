/*
 * A singleton Action1 that passes each emitted Self to the static
 * SelfProfileEditPresenter.updateBasicInfo. It holds no state, so one shared instance can serve
 * every subscriber.
 */
package com.vallevo.livestreaming.ui.edit_info;

import com.vallevo.livestreaming.model.user_info.types.Self;

import rx.functions.Action1;

final class RefreshSelfAction implements Action1<Self> {
    private static final RefreshSelfAction instance = new RefreshSelfAction();

    private RefreshSelfAction() {
    }

    @Override
    public void call(Self self) {
        SelfProfileEditPresenter.updateBasicInfo(self);
    }

    public static Action1<Self> getInstance() {
        return instance;
    }
}

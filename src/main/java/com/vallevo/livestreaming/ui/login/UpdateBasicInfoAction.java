/*
 * Side effect in the avatar upload chain's doOnNext. It hands the Self emitted by the avatar
 * update to ValleVoApp.updateBasicInfo before that Self is wrapped into a pair.
 */
package com.vallevo.livestreaming.ui.login;

import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.model.user_info.types.Self;

import rx.functions.Action1;

final class UpdateBasicInfoAction implements Action1<Self> {

    private static final UpdateBasicInfoAction instance = new UpdateBasicInfoAction();

    private UpdateBasicInfoAction() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Self self) {
        ValleVoApp.getInstance().updateBasicInfo(self);
    }
}

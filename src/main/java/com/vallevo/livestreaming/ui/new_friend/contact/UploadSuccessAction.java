/*
 * Single shared subscriber for the contact sync chain. It only logs a debug line for each emitted
 * value, whether the sync ran (true) or was skipped (false).
 */
package com.vallevo.livestreaming.ui.new_friend.contact;

import rx.functions.Action1;

final class UploadSuccessAction implements Action1 {
    private static final UploadSuccessAction INSTANCE = new UploadSuccessAction();

    private UploadSuccessAction() {
    }

    public static Action1 get() {
        return INSTANCE;
    }

    @Override
    public void call(Object obj) {
        timber.log.Timber.d("Upload contact success");
    }
}

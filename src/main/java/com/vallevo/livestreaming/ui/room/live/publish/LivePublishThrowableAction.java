/*
 * Action1 that casts each emission to Throwable and passes it to
 * LivePublishFragment.onUploadFailure.
 */
package com.vallevo.livestreaming.ui.room.live.publish;

import rx.functions.Action1;

final class LivePublishThrowableAction implements Action1 {
    private final LivePublishFragment fragment;

    private LivePublishThrowableAction(LivePublishFragment livePublishFragment) {
        this.fragment = livePublishFragment;
    }

    public static Action1 create(LivePublishFragment livePublishFragment) {
        return new LivePublishThrowableAction(livePublishFragment);
    }

    @Override
    public void call(Object obj) {
        // A non-Throwable argument throws ClassCastException here, and a null argument reaches
        // onUploadFailure as null.
        this.fragment.onUploadFailure((Throwable) obj);
    }
}

/*
 * Bridges an RxJava error callback to the fragment's onUploadError, casting each received object
 * to Throwable.
 */
package com.vallevo.livestreaming.ui.room.live.publish;

import rx.functions.Action1;

final class LivePublishErrorAction implements Action1 {
    private final LivePublishFragment fragment;

    private LivePublishErrorAction(LivePublishFragment livePublishFragment) {
        this.fragment = livePublishFragment;
    }

    public static Action1 create(LivePublishFragment livePublishFragment) {
        return new LivePublishErrorAction(livePublishFragment);
    }

    @Override
    public void call(Object obj) {
        // An argument that is not a Throwable fails with ClassCastException before the fragment is
        // called. A null argument passes through as null.
        this.fragment.onUploadError((Throwable) obj);
    }
}

/*
 * RxJava error callback that casts each received object to Throwable and passes it to
 * LivePublishFragment2.onUploadFailed2.
 */
package com.vallevo.livestreaming.ui.room.live.publish;

import rx.functions.Action1;

final class LivePublishFragment2ErrorAction implements Action1 {
    private final LivePublishFragment2 fragment;

    private LivePublishFragment2ErrorAction(LivePublishFragment2 livePublishFragment2) {
        this.fragment = livePublishFragment2;
    }

    public static Action1 create(LivePublishFragment2 livePublishFragment2) {
        return new LivePublishFragment2ErrorAction(livePublishFragment2);
    }

    @Override
    public void call(Object obj) {
        // A non-Throwable argument throws ClassCastException at this cast, and a null argument
        // arrives as null.
        this.fragment.onUploadFailed2((Throwable) obj);
    }
}

/*
 * RxJava Action1 that hands each emitted List to LivePublishFragment2.updateImages.
 */
package com.vallevo.livestreaming.ui.room.live.publish;

import java.util.List;

import rx.functions.Action1;

final class LivePublishFragment2DataAction implements Action1 {
    private final LivePublishFragment2 fragment;

    private LivePublishFragment2DataAction(LivePublishFragment2 livePublishFragment2) {
        this.fragment = livePublishFragment2;
    }

    public static Action1 create(LivePublishFragment2 livePublishFragment2) {
        return new LivePublishFragment2DataAction(livePublishFragment2);
    }

    @Override
    public void call(Object obj) {
        // An emission that is not a List throws ClassCastException at this cast, so updateImages
        // is not called.
        this.fragment.updateImages((List) obj);
    }
}

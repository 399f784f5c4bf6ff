/*
 * Adapts an RxJava Action1 callback so that each emitted value reaches the fragment's
 * onImagesUploaded as a List.
 */
package com.vallevo.livestreaming.ui.room.live.publish;

import java.util.List;

import rx.functions.Action1;

final class LivePublishDataAction implements Action1 {
    private final LivePublishFragment fragment;

    private LivePublishDataAction(LivePublishFragment livePublishFragment) {
        this.fragment = livePublishFragment;
    }

    public static Action1 create(LivePublishFragment livePublishFragment) {
        return new LivePublishDataAction(livePublishFragment);
    }

    @Override
    public void call(Object obj) {
        // This is a raw cast: an emission that is not a List throws ClassCastException here and
        // never reaches the fragment.
        this.fragment.onImagesUploaded((List) obj);
    }
}

/*
 * Action1 that passes each emitted List to LivePublishFragment.onUploadSucceeded.
 */
package com.vallevo.livestreaming.ui.room.live.publish;

import java.util.List;

import rx.functions.Action1;

final class LivePublishListAction implements Action1 {
    private final LivePublishFragment fragment;

    private LivePublishListAction(LivePublishFragment livePublishFragment) {
        this.fragment = livePublishFragment;
    }

    public static Action1 create(LivePublishFragment livePublishFragment) {
        return new LivePublishListAction(livePublishFragment);
    }

    @Override
    public void call(Object obj) {
        // Only the outer List type is checked by the cast, and a non-List emission throws
        // ClassCastException.
        this.fragment.onUploadSucceeded((List) obj);
    }
}

/*
 * Delivers each List emitted through the raw Action1 interface to
 * LivePublishFragment2.onUploadSuccess.
 */
package com.vallevo.livestreaming.ui.room.live.publish;

import java.util.List;

import rx.functions.Action1;

final class LivePublishFragment2ListAction implements Action1 {
    private final LivePublishFragment2 fragment;

    private LivePublishFragment2ListAction(LivePublishFragment2 livePublishFragment2) {
        this.fragment = livePublishFragment2;
    }

    public static Action1 create(LivePublishFragment2 livePublishFragment2) {
        return new LivePublishFragment2ListAction(livePublishFragment2);
    }

    @Override
    public void call(Object obj) {
        // The cast is unchecked against element type, so only the outer type is checked, and a
        // non-List throws ClassCastException.
        this.fragment.onUploadSuccess((List) obj);
    }
}

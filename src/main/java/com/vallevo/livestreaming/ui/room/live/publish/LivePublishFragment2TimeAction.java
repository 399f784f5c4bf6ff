/*
 * Action1 that casts each emission to Long and passes it to LivePublishFragment2.tryStartPlayer.
 */
package com.vallevo.livestreaming.ui.room.live.publish;

import rx.functions.Action1;

final class LivePublishFragment2TimeAction implements Action1 {
    private final LivePublishFragment2 fragment;

    private LivePublishFragment2TimeAction(LivePublishFragment2 livePublishFragment2) {
        this.fragment = livePublishFragment2;
    }

    public static Action1 create(LivePublishFragment2 livePublishFragment2) {
        return new LivePublishFragment2TimeAction(livePublishFragment2);
    }

    @Override
    public void call(Object obj) {
        // The value stays boxed. Emitting any other numeric type, such as an Integer, throws
        // ClassCastException here.
        this.fragment.tryStartPlayer((Long) obj);
    }
}

/*
 * Action1 that casts each emission to LiveStateEvent and forwards it to
 * LivePublishFragment.onLiveEvent.
 */
package com.vallevo.livestreaming.ui.room.live.publish;

import com.vallevo.livestreaming.ui.room.live.event.LiveStateEvent;

import rx.functions.Action1;

final class LivePublishFragmentEventAction implements Action1 {
    private final LivePublishFragment fragment;

    private LivePublishFragmentEventAction(LivePublishFragment livePublishFragment) {
        this.fragment = livePublishFragment;
    }

    public static Action1 create(LivePublishFragment livePublishFragment) {
        return new LivePublishFragmentEventAction(livePublishFragment);
    }

    @Override
    public void call(Object obj) {
        // Every event emitted into this action reaches onLiveEvent, because no filtering happens
        // here. A value of another type throws ClassCastException.
        this.fragment.onLiveEvent((LiveStateEvent) obj);
    }
}

/*
 * Action1 that casts each emission to TransferState and hands it to
 * LivePublishFragment2.onStreamStopped.
 */
package com.vallevo.livestreaming.ui.room.live.publish;

import com.vallevo.livestreaming.ui.room.live.event.TransferState;

import rx.functions.Action1;

final class LivePublishFragment2ResultAction implements Action1 {
    private final LivePublishFragment2 fragment;

    private LivePublishFragment2ResultAction(LivePublishFragment2 livePublishFragment2) {
        this.fragment = livePublishFragment2;
    }

    public static Action1 create(LivePublishFragment2 livePublishFragment2) {
        return new LivePublishFragment2ResultAction(livePublishFragment2);
    }

    @Override
    public void call(Object obj) {
        // No check on the state is made here, so every TransferState emitted into this action
        // reaches onStreamStopped whatever its getState value.
        this.fragment.onStreamStopped((TransferState) obj);
    }
}

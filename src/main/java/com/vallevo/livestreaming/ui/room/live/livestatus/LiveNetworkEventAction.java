/*
 * Forwards each StateEvent from the audio-chat state stream to the view manager's
 * handleNetworkEvent, so the subscription can be built without an anonymous inner class.
 */
package com.vallevo.livestreaming.ui.room.live.livestatus;

import com.vallevo.livestreaming.ui.room.live.event.StateEvent;

import rx.functions.Action1;

final class LiveNetworkEventAction implements Action1<StateEvent> {
    private final LiveStatusViewManager view;

    private LiveNetworkEventAction(LiveStatusViewManager view) {
        this.view = view;
    }

    public static Action1<StateEvent> create(LiveStatusViewManager view) {
        return new LiveNetworkEventAction(view);
    }

    @Override
    public void call(StateEvent stateEvent) {
        view.handleNetworkEvent(stateEvent);
    }
}

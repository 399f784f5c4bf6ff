/*
 * Forwards each LiveStateEvent from the live-state stream to the view manager's onLiveStateEvent,
 * which filters by broadcast id and dispatches on the state code.
 */
package com.vallevo.livestreaming.ui.room.live.livestatus;

import com.vallevo.livestreaming.ui.room.live.event.LiveStateEvent;

import rx.functions.Action1;

final class LiveStateAction implements Action1<LiveStateEvent> {
    private final LiveStatusViewManager view;

    private LiveStateAction(LiveStatusViewManager view) {
        this.view = view;
    }

    public static Action1<LiveStateEvent> create(LiveStatusViewManager view) {
        return new LiveStateAction(view);
    }

    @Override
    public void call(LiveStateEvent liveStateEvent) {
        view.onLiveStateEvent(liveStateEvent);
    }
}

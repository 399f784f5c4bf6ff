/*
 * Success handler for finishLiveById: it only posts the finish events (room id, finish widget and
 * live state) and sends no chat report, as it holds neither a chat repository nor a stream id.
 */
package com.vallevo.livestreaming.ui.room.live;

import com.vallevo.livestreaming.model.bc_info.types.BcPublisherFeed;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

final class NotifyLiveStateAction implements Action1<BcPublisherFeed> {

    private final EventBus eventBus;

    private NotifyLiveStateAction(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    static Action1<BcPublisherFeed> create(EventBus eventBus) {
        return new NotifyLiveStateAction(eventBus);
    }

    @Override
    public void call(BcPublisherFeed data) {
        FinishLiveActions.postFinishEvents(eventBus, data);
    }
}

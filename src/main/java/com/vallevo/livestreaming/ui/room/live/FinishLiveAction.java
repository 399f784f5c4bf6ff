/*
 * Success handler for a finish-live request: given the feed the server returns, it posts the
 * room-id, finish-widget and live-state events, then reports the broadcast end to chat under the
 * stream id captured at creation.
 */
package com.vallevo.livestreaming.ui.room.live;

import com.vallevo.livestreaming.model.bc_info.types.BcPublisherFeed;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

import tv.evrovel.im.core.ChatRepository;

/**
 * Action that handles finish livestreaming side effects
 */
final class FinishLiveAction implements Action1<BcPublisherFeed> {

    private final ChatRepository chatRepository;
    private final EventBus eventBus;
    private final String streamId;

    private FinishLiveAction(EventBus eventBus, ChatRepository chatRepository, String streamId) {
        this.eventBus = eventBus;
        this.chatRepository = chatRepository;
        this.streamId = streamId;
    }

    static Action1<BcPublisherFeed> create(EventBus eventBus, ChatRepository chatRepository, String streamId) {
        return new FinishLiveAction(eventBus, chatRepository, streamId);
    }

    /**
     * Runs on the main thread because finishLiveRequest observes there; the events go out before
     * the chat report, so an exception while posting skips the report.
     */
    @Override
    public void call(BcPublisherFeed data) {
        // fire websocket event
        FinishLiveActions.postFinishEvents(eventBus, data);
        // set livestreaming status
        FinishLiveActions.reportLiveEnd(chatRepository, streamId, data);
    }
}

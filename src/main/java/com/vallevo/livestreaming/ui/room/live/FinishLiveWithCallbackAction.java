/*
 * Success handler for finishLiveWithCallback: it performs the same two side effects as
 * FinishLiveAction, finish events first and then the chat broadcast-end report, and only
 * afterwards invokes the caller's callback, so the callback runs once both have been sent.
 */
package com.vallevo.livestreaming.ui.room.live;

import com.vallevo.livestreaming.model.bc_info.types.BcPublisherFeed;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action0;
import rx.functions.Action1;

import tv.evrovel.im.core.ChatRepository;

final class FinishLiveWithCallbackAction implements Action1<BcPublisherFeed> {

    private final ChatRepository chatRepository;
    private final EventBus eventBus;
    private final String streamId;
    /**
     * Caller's continuation, invoked last in call and only if both side effects return without
     * throwing.
     */
    private final Action0 callback;

    private FinishLiveWithCallbackAction(EventBus eventBus, ChatRepository chatRepository, String streamId, Action0 callback) {
        this.eventBus = eventBus;
        this.chatRepository = chatRepository;
        this.streamId = streamId;
        this.callback = callback;
    }

    static Action1<BcPublisherFeed> create(EventBus bus, ChatRepository chatRepository, String streamId, Action0 callback) {
        return new FinishLiveWithCallbackAction(bus, chatRepository, streamId, callback);
    }

    @Override
    public void call(BcPublisherFeed data) {
        // post ws events
        FinishLiveActions.postFinishEvents(eventBus, data);
        // set livestreaming status
        FinishLiveActions.reportLiveEnd(chatRepository, streamId, data);
        // invoke next callback
        callback.call();
    }
}

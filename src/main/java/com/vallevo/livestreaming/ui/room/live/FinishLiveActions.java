package com.vallevo.livestreaming.ui.room.live;

import com.yolo.livesdk.widget.event.LiveWidgetEvents;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.bc_info.types.BcPublisherFeed;
import com.vallevo.livestreaming.ui.room.live.bus.LiveStateBus;
import com.vallevo.livestreaming.ui.room.live.event.LiveStateEvent;
import com.vallevo.livestreaming.ws.event.RoomIdEvent;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import tv.evrovel.im.core.ChatRepository;

/**
 * Grouped actions to be used with finishLive()
 */
@SuppressWarnings("Convert2MethodRef")
public final class FinishLiveActions {

    private FinishLiveActions() {}

    /**
     * Finish current streaming, with minimal side effects
     *
     * @param api Live API instance
     * @param chatRepository chat repository for IM side effects
     * @param bus EventBus for success side effects
     * @param streamId Current streaming id
     * @param bcInfo Current broadcast info
     * @return Action subscription
     */
    public static Subscription finishLive(BroadcastRepo api, ChatRepository chatRepository, EventBus bus, String streamId, BcPublisherFeed bcInfo) {
        // Only the id is read from bcInfo. The server's response feed is what gets passed to the
        // side effects.
        return finishLiveRequest(api, bcInfo.id(), FinishLiveAction.create(bus, chatRepository, streamId));
    }

    /**
     * Finish current streaming with callback. This method will invoke onFinished after important status notifiers have been sent
     *
     * @param api Live API instance
     * @param chatRepository IM instance
     * @param bus Event Bus instance
     * @param streamId Current streaming id
     * @param bcInfo Current broadcast info
     * @param onFinished Callback that will be invoked after livestreaming side effects have been sent
     * @return Action subscription
     */
    public static Subscription finishLiveWithCallback(BroadcastRepo api, ChatRepository chatRepository, EventBus bus, String streamId, BcPublisherFeed bcInfo, Action0 onFinished) {
        return finishLiveRequest(api, bcInfo.id(), FinishLiveWithCallbackAction.create(bus, chatRepository, streamId, onFinished));
    }

    /**
     * Finishes streaming using reported broadcast Id
     *
     * @param api Live API instance
     * @param bus Event Bus instance
     * @param bcId Broadcast Id
     * @return Action subscription
     */
    public static Subscription finishLiveById(BroadcastRepo api, EventBus bus, long bcId) {
        // This path has no stream id or chat repository, so only the bus and live-state events are
        // posted, and no message status is updated.
        return finishLiveRequest(api, bcId, NotifyLiveStateAction.create(bus));
    }

    /**
     * All three public entry points funnel through here, so the HTTP call always runs on the io
     * scheduler and the success action always runs on the Android main thread. Network errors go
     * to RxUtils.NetErrorProcessor, and in that case no finish events are posted.
     */
    private static Subscription finishLiveRequest(BroadcastRepo api, long bcId, Action1<BcPublisherFeed> onSuccess) {
        return api.finishLive(bcId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, RxUtils.NetErrorProcessor);
    }

    /**
     * The two EventBus posts come first, then the LiveStateBus update. All three are built from
     * the server's response, not from the caller's arguments.
     */
    static void postFinishEvents(EventBus bus, BcPublisherFeed data) {
        bus.post(new RoomIdEvent(data.room_id()));
        bus.post(new LiveWidgetEvents.FinishLiveEvent());
        LiveStateBus.getInstance().update2(new LiveStateEvent(data.status(), data.id(), data.current_live_uid()));
    }

    /**
     * A feed with type 1 sends the broadcast end to a group (chat type 2); any other type to a single chat.
     * The broadcast id comes from the response.
     */
    static void reportLiveEnd(ChatRepository chatRepository, String streamId, BcPublisherFeed data) {
        chatRepository.sendBroadcastEnd(streamId, data.type() == 1 ? 2 : 1, data.id());
    }
}

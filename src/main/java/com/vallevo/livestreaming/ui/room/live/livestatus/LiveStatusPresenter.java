/*
 * Presenter for the OpsView role: it restarts publishing and performs the server update that a
 * screen transfer needs before the live stream is handed over. loadRoom asks BroadcastRepo to set
 * the current live uid of the broadcast to the transfer target. The result comes back through
 * FeedLoadedAction to onFeedLoaded, which asks the view to hand over the stream. A view must be
 * attached through attachView for that last step to run; otherwise the result is dropped.
 */
package com.vallevo.livestreaming.ui.room.live.livestatus;

import android.support.annotation.NonNull;

import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.livestreaming.base.BasePresenter;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.bc_info.types.BcPublisherFeed;
import com.vallevo.livestreaming.ui.room.live.FinishLiveActions;
import com.vallevo.livestreaming.ui.room.live.event.ScreenTransferEvent;
import com.vallevo.livestreaming.ui.room.live.ops.mvp.OpsPresenter;
import com.vallevo.livestreaming.ui.room.live.ops.mvp.OpsView;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.evrovel.im.core.ChatRepository;

/**
 * 直播状态展示Presenter
 */
public class LiveStatusPresenter extends BasePresenter<OpsView> implements OpsPresenter {

    private final EventBus bus;
    private final BroadcastRepo broadcastRepo;
    private final ChatRepository chatRepository;

    @Inject
    LiveStatusPresenter(EventBus bus,
                        BroadcastRepo broadcastRepo,
                        ChatRepository chatRepository) {
        this.bus = bus;
        this.broadcastRepo = broadcastRepo;
        this.chatRepository = chatRepository;
    }

    @NonNull
    @Override
    protected EventBus getBus() {
        return bus;
    }

    @Override
    public void startPublishing(String url, BcPublisherFeed publisherFeed) {
        // Hands the subscription returned by FinishLiveActions.finishLive to addSubscribe. The
        // view calls this from its publisher reconnect dialog, passing the publish url and feed it
        // stored earlier.
        addSubscribe(FinishLiveActions.finishLive(broadcastRepo, chatRepository, bus, url, publisherFeed));
    }

    @Override
    public void loadRoom(long bcId, ScreenTransferEvent event) {
        // The update runs on the io scheduler and its result is delivered on the Android main
        // thread, so onFeedLoaded can touch the view. Network errors go to
        // RxUtils.NetErrorProcessor and handOverLive is not called.
        addSubscribe(broadcastRepo.updateCurrentLiveUid(bcId, event.toUid())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(FeedLoadedAction.create(this, event), RxUtils.NetErrorProcessor));
    }

    /**
     * Receives the result of loadRoom on the main thread. The loaded feed is not used; only the
     * original event is passed on.
     */
    void onFeedLoaded(ScreenTransferEvent event, BcPublisherFeed feed) {
        // The view can be detached while the io request is still running; in that case the
        // handover is skipped and nothing else happens.
        if (isViewAttached()) {
            getView().handOverLive(event);
        }
    }
}

/*
 * Drives the publisher's in-room operations. It records the current broadcast and room ids, asks
 * the broadcast API to create or update lucky money, switches audio chat on the server and reacts
 * to headset plug events. Server calls run on the io scheduler, deliver on the main thread and are
 * registered through addSubscribe. Results reach the screen or the bus only while a view is
 * attached and are dropped otherwise. The ids stored by onLiveStatusChanged feed the audio-config
 * request and the status messages, so that call has to come first; until then both ids are 0.
 */
package com.vallevo.livestreaming.ui.room.live.opspublisher;

import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.base.BasePresenter;
import com.vallevo.livestreaming.headsetplug.HeadsetPlugEvent;
import com.vallevo.livestreaming.model.bc_info.BroadcastApi;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.bc_info.types.BcPublisherFeed;
import com.vallevo.livestreaming.model.bc_info.types.money.LuckyMoney;
import com.vallevo.livestreaming.ui.room.live.FinishLiveActions;
import com.vallevo.livestreaming.ui.room.live.bus.LiveConfig;
import com.vallevo.livestreaming.ui.room.live.bus.LiveConfigBus;
import com.vallevo.livestreaming.ui.room.live.opspublisher.mvp.OpsPublisherPresenter;
import com.vallevo.livestreaming.ui.room.live.opspublisher.mvp.OpsPublisherView;
import com.vallevo.livestreaming.ws.event.SendMessageEvent;
import com.vallevo.livestreaming.ws.messages.LuckyMoneyData;
import com.vallevo.livestreaming.ws.messages.Message;
import com.vallevo.livestreaming.ws.messages.WsMessage;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import tv.evrovel.im.core.ChatRepository;

public class PublisherOpsPresenter extends BasePresenter<OpsPublisherPresenter> implements OpsPublisherView {

    private final BroadcastApi broadcastApi;
    private final BroadcastRepo broadcastRepo;
    private final ChatRepository chatRepository;
    private EventBus bus;
    /**
     * Broadcast id from onLiveStatusChanged. It is sent as is in audio-config requests and in the
     * audio-chat status message.
     */
    private long channelId;
    /**
     * Room id from onLiveStatusChanged, used both as the event's target and inside the multicast
     * message.
     */
    private long roomId;

    @Inject
    PublisherOpsPresenter(EventBus bus, BroadcastApi broadcastApi,
            BroadcastRepo broadcastRepo, ChatRepository chatRepository) {
        this.bus = bus;
        this.broadcastApi = broadcastApi;
        this.broadcastRepo = broadcastRepo;
        this.chatRepository = chatRepository;
    }

    @android.support.annotation.NonNull
    @Override
    protected EventBus getBus() {
        return bus;
    }


    @Override
    public void onLiveStatusChanged(long bcId, long roomId) {
        this.channelId = bcId;
        this.roomId = roomId;
    }


    @Override
    public void onPublishStatsUpdated(long totalCount, long netCount,
            int rtt, int totalTime, int totalLen) {
        // netCount goes out as a string and the timing values as ints. On success the returned
        // LuckyMoney is shown; on failure an error text is shown and the error is handed to the
        // shared network error processor.
        addSubscribe(
                broadcastApi.createLuckyMoney(String.valueOf(netCount), rtt, totalTime, totalLen)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<LuckyMoney>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                if (isViewAttached()) {
                                    getView().showError("Create LuckyMoney Failed!");
                                }
                                // The error processor runs whether or not a view is attached; only
                                // the message needs a view.
                                RxUtils.NetErrorProcessor.call(e);

                            }

                            @Override
                            public void onNext(LuckyMoney luckyMoney) {
                                onLuckyMoney(luckyMoney);
                            }

                            private void onLuckyMoney(LuckyMoney luckyMoney) {

                                if (isViewAttached()) {
                                    getView().showLuckyMoney(luckyMoney);
                                }

                            }
                        })
        );
    }


    @Override
    public void onViewerCountChanged(final long childRoomId, final long netCount,
            final long totalSendCount) {
        // Sends both counts as strings with a fixed third argument of 1. A reply counts as success
        // only when it is non-null and its status is 1.
        addSubscribe(broadcastApi.updateLuckyMoney(String.valueOf(netCount), String.valueOf(totalSendCount), 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LuckyMoney>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getView().showToast("Give luckyMoney Failed!");
                        }
                        RxUtils.NetErrorProcessor.call(e);

                    }

                    @Override
                    public void onNext(LuckyMoney lms) {
                        onLuckyMoney(lms);
                    }

                    private void onLuckyMoney(LuckyMoney lms) {
                        if (isViewAttached()) {
                            // On success, a new_red_envelope message carrying totalSendCount is
                            // wrapped in a multicast message for childRoomId and posted on the
                            // bus. Any other reply, including null, shows the failure toast
                            // instead.
                            if (lms != null && lms.getStatus() == 1) {
                                Message msg = new Message<>("new_red_envelope", new LuckyMoneyData(totalSendCount));
                                // The sender uid comes from the server reply, while the name and
                                // avatar are the local user's.
                                WsMessage wsMessage =
                                        WsMessage.createMultiCastMsg(childRoomId, netCount, lms.getUid(),
                                                ValleVoApp.selfName(), ValleVoApp.selfAvatar(), msg);
                                SendMessageEvent p = new SendMessageEvent<>(childRoomId, wsMessage);
                                bus.post(p);
                            } else {
                                getView().showToast("Give luckyMoney Failed!");
                            }

                        }

                    }
                }));

    }


    @Override
    public void onFeedReady(String url, BcPublisherFeed feed) {
        // Hands the URL and feed to FinishLiveActions.finishLive. The returned subscription is
        // registered through addSubscribe like the other requests here.
        addSubscribe(FinishLiveActions.finishLive(broadcastRepo, chatRepository, bus, url, feed));
    }


    /**
     * Runs on the main thread. setLoading takes the plug state directly, and plugging in also
     * calls onLiveEnded. On unplug, hideLoading is called only if the view reports a connection,
     * so a disconnected view is not told to hide loading.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveHeadsetStatusChangedEvent(HeadsetPlugEvent event) {
        if (isViewAttached()) {

            getView().setLoading(event.isPlugged());
            if (event.isPlugged()) {

                getView().onLiveEnded();
            } else {
                if (getView().isConnected()) {
                    getView().hideLoading();
                }
            }
        }

    }


    @Override
    public void onPublishingChanged(boolean enabled) {
        // Sends the new audio flag for the current channelId. The updated feed reaches
        // onFeedUpdated through FeedAction, and errors go straight to the network error processor
        // with no message on screen.
        addSubscribe(
                broadcastRepo.updateAudioConfig(channelId, enabled)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(FeedAction.of(this), RxUtils.NetErrorProcessor)
        );
    }

    /**
     * Package-private so FeedAction can call it. With a view attached, it first publishes a
     * LiveConfig for channelId with the feed's audio flag, then broadcasts the audio-chat state
     * that BroadcastRepo.isAudioChatOn derives from the same feed.
     */
    void onFeedUpdated(BcPublisherFeed feed) {
        if (isViewAttached()) {
            //更新FeedFlag到缓冲器
            LiveConfigBus.getInstance().publish(
                    LiveConfig.create(channelId, feed.is_audio_on())
            );
            //站内消息我广播通知状态改变
            sendAudioChatStatus(BroadcastRepo.isAudioChatOn(feed));
        }
    }

    /**
     * Picks audio_chat_on or audio_chat_off with an empty payload and wraps it in a multicast
     * message from the local user carrying roomId and channelId. It then posts it on the bus,
     * addressed to roomId. For example, a feed with audio chat on sends audio_chat_on.
     */
    private void sendAudioChatStatus(boolean audioChatOn) {
        Message msg;
        if (audioChatOn) {
            msg = new Message("audio_chat_on", "");
        } else {
            msg = new Message("audio_chat_off", "");
        }
        SendMessageEvent p = new SendMessageEvent(roomId, WsMessage.createMultiCastMsg(roomId, channelId, ValleVoApp.selfUid(),
                ValleVoApp.selfName(), ValleVoApp.selfAvatar(), msg
        ));
        bus.post(p);
    }


}

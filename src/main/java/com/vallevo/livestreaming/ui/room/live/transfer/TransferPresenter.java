/*
 * Presenter for the rebroadcast invite flow, driving an InviteView from BroadcastRepo network
 * calls. Each request is subscribed on the IO scheduler and registered through addSubscribe.
 * Results reach the view through showBasicInfo or showPublisherFeed, which drop them when no view
 * is attached. Sending an invite also posts a multicast audio chat message on the EventBus.
 */
package com.vallevo.livestreaming.ui.room.live.transfer;

import android.support.annotation.NonNull;

import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.base.BasePresenter;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.bc_info.types.BcBasicInfo;
import com.vallevo.livestreaming.model.bc_info.types.BcPublisherFeed;
import com.vallevo.livestreaming.ui.room.live.FinishLiveActions;
import com.vallevo.livestreaming.ui.room.live.transfer.invite.InvitePresenter;
import com.vallevo.livestreaming.ui.room.live.transfer.invite.InviteView;
import com.vallevo.livestreaming.ws.event.SendMessageEvent;
import com.vallevo.livestreaming.ws.messages.Message;
import com.vallevo.livestreaming.ws.messages.WsMessage;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

import rx.schedulers.Schedulers;

/**
 * 转播功能Presenter
 */

public class TransferPresenter extends BasePresenter<InviteView> implements InvitePresenter {

    /**
     * Returned to the base class through getBus and also used to post outgoing SendMessageEvent
     * messages.
     */
    private final EventBus bus;

    private final BroadcastRepo broadcastRepo;

    @Inject
    TransferPresenter(EventBus bus, BroadcastRepo broadcastRepo) {
        this.bus = bus;
        this.broadcastRepo = broadcastRepo;
    }

    @NonNull
    @Override
    protected EventBus getBus() {
        return bus;
    }

    @Override
    public void rejectInvite(long liveId) {
        // 获取直播信息并显示
        addSubscribe(broadcastRepo.liveInfo(liveId)
                .subscribeOn(Schedulers.io())
                .subscribe(basicInfo -> showBasicInfo(basicInfo), RxUtils.NetErrorProcessor));
    }

    /**
     * Checks attachment at delivery time, so live info that arrives after the view detaches is
     * discarded.
     */
    void showBasicInfo(BcBasicInfo info) {
        if (isViewAttached()) {
            getView().showInvite(info);
        }
    }

    /**
     * doOnNext posts the audio chat message before the subscriber updates the view, so a
     * successful config update is broadcast even when no view is attached. Errors go to
     * RxUtils.NetErrorProcessor and skip both steps.
     */
    @Override
    public void sendInvite(long liveId, long uid, boolean isJoin) {
        // 更新连麦开关并广播开关消息
        addSubscribe(broadcastRepo.updateAudioConfig(uid, isJoin)
                .doOnNext(pubFeed -> sendAudioChatMessage(liveId, uid, pubFeed))
                .subscribeOn(Schedulers.io())
                .subscribe(feed -> showPublisherFeed(feed), RxUtils.NetErrorProcessor));
    }

    /**
     * Picks "audio_chat_on" or "audio_chat_off" according to BroadcastRepo.isAudioChatOn for the
     * feed. It wraps the choice in a multicast message carrying this user's uid, name and avatar,
     * then posts it keyed by liveId.
     */
    void sendAudioChatMessage(long liveId, long uid, BcPublisherFeed feed) {
        Message msg = BroadcastRepo.isAudioChatOn(feed) ? new Message<>("audio_chat_on", "") : new Message<>("audio_chat_off", "");
        bus.post(new SendMessageEvent(liveId, WsMessage.createMultiCastMsg(liveId, uid, ValleVoApp.selfUid(), ValleVoApp.selfName(), ValleVoApp.selfAvatar(), msg)));
    }

    void showPublisherFeed(BcPublisherFeed feed) {
        if (isViewAttached()) {
            getView().showPublisherFeed(feed);
        }
    }


    /**
     * Registered through addSubscribe like the other requests.
     */
    @Override
    public void cancelInvite(long liveId) {
        // 结束直播
        addSubscribe(FinishLiveActions.finishLiveById(broadcastRepo, bus, liveId));
    }
}

/*
 * Presenter behind the viewer interaction bar that turns user actions into websocket messages
 * posted on the EventBus as SendMessageEvent, addressed by liveUid. showBonus stores the ids that
 * onBonusTapped and sendAudioMessage later read, so it must run before either. Recorded audio is
 * uploaded off the main thread and then multicast as an audio message; errors are passed to an
 * ignoring handler.
 */
package com.vallevo.livestreaming.ui.room.live.interact;

import android.support.annotation.NonNull;

import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.base.BasePresenter;
import com.vallevo.livestreaming.model.multimedia.AudioUrl;
import com.vallevo.livestreaming.model.multimedia.MultiMediaApi;
import com.vallevo.livestreaming.model.multimedia.MultiMediaUtil;
import com.vallevo.livestreaming.ui.room.live.interact.contract.InteractPresenter;
import com.vallevo.livestreaming.ui.room.live.interact.contract.InteractView;
import com.vallevo.livestreaming.ws.event.SendMessageEvent;
import com.vallevo.livestreaming.ws.messages.AudioMsg;
import com.vallevo.livestreaming.ws.messages.Message;
import com.vallevo.livestreaming.ws.messages.ScreenTransferData;
import com.vallevo.livestreaming.ws.messages.WsMessage;

import java.io.File;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RoomInteractPresenter extends BasePresenter<InteractView> implements InteractPresenter {

    private final EventBus bus;
    private final MultiMediaApi multiMediaApi;

    /**
     * Boxed ids that stay null until showBonus stores them.
     */
    private Long liveUid;
    private Long roomId;
    private Long peerUid;

    @Inject
    RoomInteractPresenter(EventBus bus, MultiMediaApi multiMediaApi) {
        this.bus = bus;
        this.multiMediaApi = multiMediaApi;
    }

    @Override
    protected
    @NonNull
    EventBus getBus() {
        return bus;
    }

    @Override
    public void showBonus(long liveUid, long roomId, long peerUid) {
        this.liveUid = liveUid;
        this.roomId = roomId;
        this.peerUid = peerUid;
    }

    @Override
    public void onBonusTapped() {
        long selfUid = ValleVoApp.selfUid();
        // The switch request carries both the peer and the sender uid and is single-cast to
        // peerUid.
        Message switchReq = new Message<>("request_switch", new ScreenTransferData(peerUid, selfUid));
        bus.post(new SendMessageEvent(liveUid, WsMessage.createSingleCastSwitchMsg(liveUid, roomId, selfUid, peerUid, ValleVoApp.selfName(), ValleVoApp.selfAvatar(), switchReq)));
    }

    @Override
    public void onRecorded(File file_audio, int duration_s) {
        // Flow: upload the file on the io scheduler, post the audio message with the returned URL,
        // and observe the result on the main thread, where success needs no work.
        addSubscribe(Observable.just(file_audio)
                .flatMap(MultiMediaUtil.uploadAudio(multiMediaApi))
                .flatMap(uploadResult -> sendAudioMessage(duration_s, uploadResult))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    // success
                }, e -> {
                    // ignore
                    RxUtils.IgnoreErrorProcessor.call((Throwable) e);
                }));
    }

    /**
     * Posts the message right away and returns a one-item Observable so the flatMap chain in
     * onRecorded emits and completes.
     */
    Observable sendAudioMessage(int duration_s, AudioUrl uploadResult) {
        AudioMsg audioMsg = new AudioMsg(uploadResult.getAudio_url(), duration_s);

        Message message = new Message<>("audio", audioMsg);
        WsMessage wsMessage = WsMessage.createMultiCastMsg(liveUid, roomId, ValleVoApp.selfUid(), ValleVoApp.selfName(), ValleVoApp.selfAvatar(), message);

        bus.post(new SendMessageEvent(liveUid, wsMessage));

        return Observable.just(true);
    }
}

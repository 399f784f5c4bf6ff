/*
 * Receives game events from EventBus on the main thread and passes them to the attached view. A
 * start event also subscribes to the room's message feed for that game id. Each message goes
 * through WsMessageAction to handleMessage, which turns text and screenshot messages into danmaku
 * through YLDanmuLayer. The built item comes back through DanmakuAction to showDanmakuItem and
 * then to the view. A stop event cancels the feed, and only the latest feed is kept in the
 * subscription field.
 */
package com.vallevo.livestreaming.ui.room.live.watch;

import android.content.Context;
import android.support.annotation.NonNull;

import com.anbetter.danmuku.model.DanMuModel;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.base.BasePresenter;
import com.vallevo.livestreaming.ui.room.game.YLDanmuLayer;
import com.vallevo.livestreaming.ui.room.live.bus.WsMessageBus;
import com.vallevo.livestreaming.ui.room.live.watch.contract.LiveWatchPresenter;
import com.vallevo.livestreaming.ui.room.live.watch.contract.LiveWatchView;
import com.vallevo.livestreaming.ws.messages.WsMessage;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * 处理在看直播页面的弹幕逻辑。
 */

public class LiveWatchPresenterImpl extends BasePresenter<LiveWatchView> implements LiveWatchPresenter {

    /**
     * Given to the base class through getBus; this class itself never posts to it.
     */
    private final EventBus eventBus;

    /**
     * Current room feed; subscribeGameStatus replaces it and unsubscribeGameStatus cancels it.
     */
    private Subscription subscription;

    /**
     * Used to read the screenshot string resource and passed to YLDanmuLayer when items are built.
     */
    private final Context context;

    @Inject
    LiveWatchPresenterImpl(EventBus bus, Context context) {
        this.eventBus = bus;
        this.context = context;
    }

    /**
     * With no view attached the whole event is dropped, including the room subscription, so that
     * game gets no danmaku feed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startGameAsPlayer(StartGameAsPlayerEvent event) {
        if (isViewAttached()) {
            getView().startGame(event.name, event.isPlayer);
            subscribeGameStatus(event.gameId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showGameScreen(ShowGameEvent event) {
        if (isViewAttached()) {
            getView().showGameScreen(event.text, event.isStarted, event.isVisible);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void stopGame(StopGameEvent event) {
        // Runs before the view check so the feed stops even with no view attached.
        unsubscribeGameStatus();
        if (isViewAttached()) {
            getView().stopGame();
        }
    }

    /**
     * Cancels any live feed before replacing the field, so starting games 7 then 9 leaves only
     * room 9 handled.
     */
    private void subscribeGameStatus(long gameId) {
        // 先取消订阅，在进行订阅
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

        // 订阅 ws 消息
        subscription = WsMessageBus.getInstance()
                .observeRoom(gameId)
                .subscribeOn(Schedulers.computation())
                .subscribe(WsMessageAction.create(this), RxUtils.IgnoreErrorProcessor);

        addSubscribe(subscription);
    }

    /**
     * Types other than text and screenshot are ignored, and a null type throws from the string
     * switch; for text the payload must be a String or the cast throws.
     */
    void handleMessage(WsMessage wsMessage) {
        timber.log.Timber.d("liveWatchP收到弹幕：");
        switch (wsMessage.getMessage().getType()) {
            case "text":
                String data = (String) wsMessage.getMessage().getData();
                showDanmu(wsMessage.getSender_avatar_url(), wsMessage.getSender_username(), data);
                break;
            case "screenshot":
                // The formatter is filled with an empty string, while the sender's avatar and name
                // still go with it.
                String formatter = String.format(context.getString(R.string.snatch_screen_shot_formatter), "");
                showDanmu(wsMessage.getSender_avatar_url(), wsMessage.getSender_username(), formatter);
                break;
        }
    }

    /**
     * A new DanmakuAction goes with each message; when YLDanmuLayer calls it with a DanMuModel,
     * the item reaches showDanmakuItem.
     */
    private void showDanmu(String avatar, String username, String message) {
        YLDanmuLayer.showDanmu(context, avatar, username, message,
                DanmakuAction.create(this));
    }

    /**
     * Items delivered while no view is attached are discarded, not queued.
     */
    void showDanmakuItem(DanMuModel danmakuItem) {
        if (isViewAttached()) {
            getView().showDanmakuItem(danmakuItem);
        }
    }

    /**
     * Does nothing when no feed is held or it is already cancelled.
     */
    private void unsubscribeGameStatus() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            subscription = null;
        }
    }

    @NonNull
    @Override
    protected EventBus getBus() {
        return eventBus;
    }

    /**
     * name and isPlayer go to the view, and gameId picks the room feed; the private fields are
     * readable by the enclosing presenter.
     */
    public static class StartGameAsPlayerEvent {

        private final long gameId;

        private final boolean isPlayer;

        private final String name;

        public StartGameAsPlayerEvent(String name, long gameId, boolean isPlayer) {
            this.name = name;
            this.gameId = gameId;
            this.isPlayer = isPlayer;
        }
    }

    /**
     * Built only through its factories: startGame sets isStarted true, stopGame2 sets it false,
     * and the second argument becomes isVisible in both.
     */
    public static final class ShowGameEvent {

        private final boolean isStarted;

        private final String text;

        private final boolean isVisible;

        private ShowGameEvent(String text, boolean isStarted, boolean isVisible) {
            this.text = text;
            this.isStarted = isStarted;
            this.isVisible = isVisible;
        }

        public static ShowGameEvent startGame(String text, boolean tips) {
            return new ShowGameEvent(text, true, tips);
        }

        public static ShowGameEvent stopGame2(String text, boolean tips) {
            return new ShowGameEvent(text, false, tips);
        }
    }

    /**
     * Carries no data; receiving it is the signal to stop.
     */
    public static class StopGameEvent {

    }
}

/*
 * Shows the connection and network state of a live room to both the publisher and the watchers,
 * and drives the screen-transfer handover. The feed callbacks must run before onViewBound.
 * onViewBound copies the room, feed and live-uid ids from whichever feed is set, registers a
 * connectivity receiver, and subscribes to room websocket messages and to per-feed state events.
 * Each resume adds invite and live-state streams that end at the next pause. State events are
 * dispatched by role and either show or hide a loading animation with a hint, or open dialogs that
 * block the screen. Transfer requests arriving on the EventBus go to the presenter, which calls
 * back handOverLive.
 */
package com.vallevo.livestreaming.ui.room.live.livestatus;

import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.piasy.handywidgets.endlessmovingview.EndlessMovingView;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.yolo.livesdk.rx.NetDetectorReceiver;
import com.yolo.livesdk.widget.event.SenderControlEvent;
import com.vallevo.common.utils.net.NetUtils;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.common.utils.ui.ToastUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.model.bc_info.types.BcPublisherFeed;
import com.vallevo.livestreaming.model.bc_info.types.BcWatcherFeed;
import com.vallevo.livestreaming.model.user_info.FriendRepo;
import com.vallevo.livestreaming.ui.group_kickout.GroupKickoutActivity;
import com.vallevo.livestreaming.ui.room.di.RoomComponent;
import com.vallevo.livestreaming.ui.room.interact_base.BaseInteractViewManager;
import com.vallevo.livestreaming.ui.room.live.bonus.OpenPackDialogFragment;
import com.vallevo.livestreaming.ui.room.live.bus.AudioChatStateBus;
import com.vallevo.livestreaming.ui.room.live.bus.LiveStateBus;
import com.vallevo.livestreaming.ui.room.live.bus.WsMessageBus;
import com.vallevo.livestreaming.ui.room.live.event.LiveStateEvent;
import com.vallevo.livestreaming.ui.room.live.event.ScreenTransferEvent;
import com.vallevo.livestreaming.ui.room.live.event.StateEvent;
import com.vallevo.livestreaming.ui.room.live.event.TransferState;
import com.vallevo.livestreaming.ui.room.live.ops.mvp.OpsPresenter;
import com.vallevo.livestreaming.ui.room.live.ops.mvp.OpsView;
import com.vallevo.livestreaming.ui.room.live.transfer.TransferView;
import com.vallevo.livestreaming.ui.room.live.transfer.cache.InviteEventCache;
import com.vallevo.livestreaming.ui.room.status.YoloLoadingView;
import com.vallevo.livestreaming.ui.room.userinfo.UserInfoDialogFragment;
import com.vallevo.livestreaming.ws.event.RoomIdEvent;
import com.vallevo.livestreaming.ws.event.SendMessageEvent;
import com.vallevo.livestreaming.ws.messages.Message;
import com.vallevo.livestreaming.ws.messages.ScreenTransferData;
import com.vallevo.livestreaming.ws.messages.WsMessage;

import timber.log.Timber;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LiveStatusViewManager extends BaseInteractViewManager implements OpsView {

    private static final String TAG = "LiveStatusViewManager";

    private static final int HINT_DELAY_MS = 3000;

    @Inject
    OpsPresenter presenter;
    @Inject
    EventBus bus;
    @Inject
    NetUtils netUtils;
    @Inject
    Gson gson;
    @Inject
    Resources resources;
    @Inject
    FriendRepo friendRepo;

    /**
     * Set by the feed callbacks. In onViewBound, publisherFeed wins when both feeds are set, and
     * watcherFeed is used only when publisherFeed is null.
     */
    BcWatcherFeed watcherFeed;
    BcPublisherFeed publisherFeed;
    /**
     * Enables the connecting hint in onViewBound and lets the low-speed and stuck hints show
     * before live state 11 has arrived.
     */
    boolean isPublisher;
    /**
     * Kept so the publisher reconnect dialog can retry startPublishing with the same url and feed.
     */
    private String publishUrl;
    /**
     * The host activity, stored in onAttached and cleared in onDestroyEvent; showInviteDialog
     * skips its work while this is null.
     */
    private TransferView screenTransferController;

    /**
     * The uid currently broadcasting. When it is the user's own uid, onStart returns true and
     * state events take the publisher branch. Together with feedId it also filters the invite and
     * live-state streams.
     */
    private long liveUid;
    /**
     * Broadcast id. Live-state events whose bcid differs from it are ignored, and it is passed as
     * bcId to loadRoom.
     */
    private long feedId;
    private long roomId;
    /**
     * Set when live state 11 arrives. Until then, watchers who are not the publisher see no
     * low-speed or stuck hints.
     */
    private volatile boolean liveStarted;
    private YoloLoadingView loadingView;
    private EndlessMovingView movingView;
    private TextView hintView;
    private NetDetectorReceiver netDetectorReceiver = null;

    /**
     * Set by the finish state or by kickOut, so a later finish event returns at once.
     */
    private boolean liveFinished = false;
    private AtomicBoolean loadErrorResumed = new AtomicBoolean(false);
    /**
     * Toggled by "leave" and "come_back" websocket messages. While it is true, handleLeavingState
     * gets the first look at each network event.
     */
    private volatile boolean leaving = false;

    public LiveStatusViewManager(InteractHost interactHost) {
        super(interactHost);
    }

    @Override
    protected void bindInteractListener(RoomComponent component) {
        component.inject(this);
    }

    @Override
    protected void onReady2() {
        this.presenter.attachView(this);
    }

    @Override
    protected void onPublisherModeChanged(boolean inPublisherMode) {
        this.presenter.detachView(inPublisherMode);
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return bus;
    }

    @Override
    public void onAttached(Context context) {
        if (!(context instanceof TransferView)) {
            // Fails fast when the host context cannot show the transfer dialogs and fragments this
            // class depends on.
            throw new IllegalStateException("Activity must implement ScreenTransferController");
        }
        screenTransferController = (TransferView) context;
    }

    @Override
    public void onWatcherFeed(BcWatcherFeed feed, String url, boolean isPublisher) {
        watcherFeed = feed;
        this.isPublisher = isPublisher;
    }

    @Override
    public void onPublisherFeed(BcPublisherFeed feed, String publishUrl, boolean isPublisher) {
        publisherFeed = feed;
        this.publishUrl = publishUrl;
        this.isPublisher = isPublisher;
    }

    @Override
    public void onViewBound(View view, @Nullable Bundle savedInstanceState) {
        super.onViewBound(view, savedInstanceState);

        // At least one feed must be set before this point; with both null, the else branch
        // dereferences a null watcherFeed.
        if (publisherFeed != null) {
            roomId = publisherFeed.room_id();
            feedId = publisherFeed.id();
            liveUid = publisherFeed.current_live_uid();
        } else {
            roomId = watcherFeed.room_id();
            feedId = watcherFeed.id();
            liveUid = watcherFeed.current_live_uid();
        }

        // Only a publisher with the global hint flag enabled sees the connecting hint. It is
        // hidden again when live state 11 reaches handleLiveState.
        if (isPublisher && NetworkHintFlag.isEnabled()) {
            Timber.d("onViewCreated showBadNetworkAnimation");
            showBadNetworkAnimation(R.string.watch_live_connecting_hint);
        }

        registerNetReceiver();

        // Websocket messages for this room are delivered on the main thread and only update the
        // leaving flag; errors are ignored and do not end the view.
        addSubscription(WsMessageBus.getInstance()
                .observeRoom(roomId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(WsMessageAction.create(this), RxUtils.IgnoreErrorProcessor));

        // distinctUntilChanged() is applied before subscribing; state events are routed to
        // handleNetworkEvent.
        addSubscription(AudioChatStateBus.getInstance().observe(feedId)
                .observeOn(AndroidSchedulers.mainThread()).distinctUntilChanged()
                .subscribe(LiveNetworkEventAction.create(this), RxUtils.IgnoreErrorProcessor));
    }

    void onWsMessage(WsMessage wsMessage) {
        Message msg = wsMessage.getMessage();
        String msgType = msg.getType();
        // Message types other than these two leave the flag unchanged.
        if ("leave".equals(msgType)) {
            leaving = true;
        } else if ("come_back".equals(msgType)) {
            leaving = false;
        }
    }


    @Override
    public void onResumeEvent() {
        super.onResumeEvent();
        // Valid invites for this feed and live uid. bindUntilEvent(PAUSE) ends the stream at
        // pause, so each resume subscribes again without the subscriptions piling up.
        InviteEventCache.getInstance()
                .observeValid(feedId, liveUid)
                .compose(bindUntilEvent(com.trello.rxlifecycle.FragmentEvent.PAUSE))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ScreenTransferAction.create(this), RxUtils.IgnoreErrorProcessor);

        // Live-state events are subscribed on the io scheduler and delivered on the main thread.
        // Like the invite stream, this one ends at the next pause.
        LiveStateBus.getInstance().observe(feedId, liveUid)
                .compose(bindUntilEvent(com.trello.rxlifecycle.FragmentEvent.PAUSE))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LiveStateAction.create(this), RxUtils.IgnoreErrorProcessor);
    }

    void onLiveStateEvent(LiveStateEvent stateEvent) {
        handleLiveState(stateEvent);
    }

    /**
     * 监听转播邀请状态
     **/
    void onScreenTransferEvent(TransferState transferState) {
        // The extra message carries the sender's details that are shown in the invite dialog and
        // the transfer fragment.
        final WsMessage<ScreenTransferData> message = transferState.getExtraMessage();
        // 邀请有效期 30 秒
        long surplusTime = 30000L - (System.currentTimeMillis() - transferState.getCreatedAtMillis());
        // Only states 101 and 105 are consumed; any other state is neither consumed nor acted on.
        switch (transferState.getState()) {
            case 101:
                // 邀请
                transferState.consume();
                // For example, an invite created 12000 ms ago leaves surplusTime at 18000, so the
                // dialog opens with 18 s left. One created 31000 ms ago gives -1000; it is still
                // consumed, but no dialog is shown.
                if (surplusTime > 0) {
                    showInviteDialog(message.getSender_avatar_url(), friendRepo.usernameOrRemark(message.getSender_id(), message.getSender_username()), ValleVoApp.selfAvatar(),
                            ValleVoApp.selfName(), message.getSender_id(), ValleVoApp.selfUid(), surplusTime);
                }
                break;
            case 105:
                transferState.consume();
                // Closes any open pack dialog before the transfer fragment appears.
                bus.post(new OpenPackDialogFragment.OpenPackDismissEvent());
                // A missing message, or one sent by the user's own uid, shows nothing; other
                // viewers see the transferring fragment with both users' avatar, name and uid.
                if (message != null && !ValleVoApp.isMyself(message.getSender_id())) {
                    final ScreenTransferData screenTransferData = message.getMessage().getData();
                    screenTransferController.showTransferringFragment4NewViewers(
                            roomId, feedId,
                            screenTransferData.getFrom_user().getAvatar_url(),
                            screenTransferData.getFrom_user().getUsernameOrRemark(),
                            screenTransferData.getFrom_user().getUid(),
                            screenTransferData.getTo_user().getAvatar_url(),
                            screenTransferData.getTo_user().getUsernameOrRemark(),
                            screenTransferData.getTo_user().getUid()
                    );
                }
                break;
        }

    }

    @Override
    public void onDestroyEvent() {
        super.onDestroyEvent();
        // Drops the activity reference so later callbacks, for example the invite dialog, skip
        // their work instead of using a destroyed activity.
        screenTransferController = null;
        unregisterNetReceiver();
    }

    @Override
    protected void bindViews(View view) {
        movingView = ButterKnife.findById(view, R.id.mEndlessMovingViewLeft);
        loadingView = ButterKnife.findById(view, R.id.mYoloLoadinView);
        hintView = ButterKnife.findById(view, R.id.mTvBadNetworkHint);
    }

    @Override
    protected void onViewDestroyedHook() {
        // Clears the view references after the view is destroyed; showBadNetworkAnimation and
        // hideBadNetworkAnimation check movingView and loadingView for null because of this.
        movingView = null;
        loadingView = null;
        hintView = null;
    }

    private boolean onStart() {
        // True when the current live uid is the user's own uid. handleNetworkEvent uses it to
        // choose between the publisher branch and the watcher branch.
        return ValleVoApp.isMyself(liveUid);
    }

    private void kickOut() {
        // Opens the kick-out screen, tells other listeners which room was left, marks the live as
        // finished so a following finish event is ignored, and then closes the activity.
        startActivity2(GroupKickoutActivity.newIntent(getActivity2(), 0, "", ""));
        bus.post(new RoomIdEvent(roomId));
        liveFinished = true;
        finishActivity();
    }

    private void finishActivity() {
        getActivity2().finish();
    }

    private void registerNetReceiver() {
        // Reuses one receiver instance, so the later unregister call refers to the same object.
        if (netDetectorReceiver == null) {
            netDetectorReceiver = new NetDetectorReceiver();
        }

        getActivity2().registerReceiver(netDetectorReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private void unregisterNetReceiver() {
        try {
            getActivity2().unregisterReceiver(netDetectorReceiver);
        } catch (IllegalArgumentException ignore) { // receiver was not registered
        }
    }

    private void handleLiveState(LiveStateEvent event) {
        int liveState = event.getState();
        long bcid = event.getBcid();

        // A repeated finish is dropped before the feed id check; this also covers a finish that
        // arrives after kickOut.
        if (liveState == 3 && liveFinished) {
            return;
        }

        // Live-state events for other broadcasts are ignored.
        if (bcid != feedId) {
            return;
        }

        // The state logged as FINISHED only sets the flag; codes other than these three are
        // ignored.
        switch (liveState) {
            case 3:
                Timber.d("liveStateChanged BroadcastRepo.FINISHED");

                liveFinished = true;
                break;

            case 1001:
                Timber.d("liveStateChanged BroadcastRepo.KICK_OUT");
                kickOut();
                break;

            case 11:
                Timber.d("liveStateChanged BroadcastRepo.STARTED");
                hideBadNetworkAnimation();
                liveStarted = true;
                break;
        }
    }

    void handleNetworkEvent(StateEvent event) {
        Timber.d("onLiveNetworkMonitorEvent: " + event.getState());

        // While the publisher is away, codes 1010, 1012 and 1013 show the leave hint and stop
        // here. Every other code falls through to normal handling.
        if (leaving && handleLeavingState(event)) {
            return;
        }

        // first handle the role specific state
        if (onStart()) {
            handlePublisherState(event);
        } else {
            handleWatcherState(event);
        }

        // These codes do not overlap the role-specific ones, so an event triggers either a role
        // reaction or a toast, never both.
        switch (event.getState()) {
            case 1:
                ToastUtils.showShortText("YoloLiveObs.Publish_OK_Connect");
                break;
            case 3:
                ToastUtils.showShortText("YoloLiveObs.Publish_ERROR_NeedReCreate");
                break;
            case 11:
                ToastUtils.showShortText("YoloLiveObs.Watch_OK_Connect");
                break;
            case -1:
                ToastUtils.showShortText("YoloLiveObs.InnerError_StartReceiverFail");
                break;
            case -2:
                ToastUtils.showShortText("YoloLiveObs.InnerError_StartPublisherFail");
                break;
            case 12:
                ToastUtils.showShortText("YoloLiveObs.Watch_ERROR_NeedReCreate");
                break;
            case 13:
                ToastUtils.showShortText("YoloLiveObs.Watch_STATUS_StartBuffering");
                break;

            case 14:
                ToastUtils.showShortText("YoloLiveObs.Watch_STATUS_StopBuffering");
                break;

        }
    }

    private boolean handleLeavingState(StateEvent event) {
        // The return value tells handleNetworkEvent whether to stop; only the three leaving codes
        // count as handled.
        boolean handled = true;
        switch (event.getState()) {
            case 1010:
            case 1012:
            case 1013:
                showBadNetworkAnimation(R.string.live_publisher_leave_a_moment_hint);
                break;

            default:
                handled = false;
        }

        return handled;
    }

    private void handleWatcherState(StateEvent event) {
        switch (event.getState()) {
            // Stuck (1010) and low speed (1012) both log the same "viewer_stuck" analytics event
            // but show different hints. Codes 1015 and 1014 open dialogs that end in finishing the
            // activity, and 1011 hides the animation.
            case 1010:
                showWatcherStuckHint();
                MobclickAgent.onEvent(getActivity2(), "viewer_stuck");
                break;

            case 1012:
                showWatcherLowSpeedHint();
                MobclickAgent.onEvent(getActivity2(), "viewer_stuck");
                break;

            case 1015:
                showWatcherReconnectDialog();
                break;

            case 1011:
                onLoadErrorResumed();
                break;

            case 1014:
                showWatchStartFailDialog();
                break;
        }
    }

    private void handlePublisherState(StateEvent event) {
        switch (event.getState()) {
            case 1001:/* live reconnect failure */
                showPublisherReconnectDialog();
                MobclickAgent.onEvent(getActivity2(), "player_stuck");
                break;

            // 1004 clears the hint that 1000 or 1003 put up.
            case 1004:
                onNetworkRecovered();
                break;

            // Both codes share the low-speed hint and the "player_stuck" analytics event.
            case 1000:
            case 1003:
                showPublisherLowSpeedHint();
                MobclickAgent.onEvent(getActivity2(), "player_stuck");
                break;

            case 1005:
                ToastUtils.showShortToast(R.string.publish_live_start_fail);
                break;
        }
    }

    /**
     * Shows the moving view and the loading view, if they are still bound, and puts resId into the
     * hint text view.
     */
    private void showBadNetworkAnimation(int resId) {
        Timber.d("LiveStatusViewManager , showBadNetworkAnimation");
        if (movingView != null) {
            movingView.setVisibility(View.VISIBLE);
            movingView.startMoving();
        }
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.start();
        }
        hintView.setVisibility(View.VISIBLE);
        hintView.setText(resId);
    }

    /**
     * Reverses showBadNetworkAnimation: it stops the loading view and hides all three views.
     */
    private void hideBadNetworkAnimation() {
        Timber.d("LiveStatusViewManager , hideBadNetworkAnimation");
        if (movingView != null) {
            movingView.setVisibility(View.GONE);
        }
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
            loadingView.stop();
        }
        hintView.setVisibility(View.GONE);
    }

    /**
     * The dialog cannot be cancelled, so the only way out is its button. With the network on, the
     * button retries publishing with the stored url and feed; with it off, the activity closes.
     */
    private void showPublisherReconnectDialog() {
        new MaterialDialog.Builder(getActivity2())
                .content(R.string.publish_reconnect_fail)
                .negativeText(R.string.text_i_know)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                        if (netUtils.isNetworkOn()) {
                            presenter.startPublishing(publishUrl, publisherFeed);
                        } else {
                            finishActivity();
                        }
                    }
                }).cancelable(false).show();
    }

    /**
     * Cannot be cancelled, so dismissing it always finishes the activity.
     */
    private void showWatcherReconnectDialog() {
        new MaterialDialog.Builder(getActivity2())
                .content(R.string.watcher_reconnect_fail)
                .negativeText(R.string.text_i_know)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                        finishActivity();
                    }
                }).cancelable(false).show();
    }

    /**
     * Same shape as the reconnect dialog: the only button finishes the activity.
     */
    private void showWatchStartFailDialog() {
        new MaterialDialog.Builder(getActivity2())
                .content(R.string.watch_live_start_fail)
                .negativeText(R.string.text_i_know)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                        finishActivity();
                    }
                }).cancelable(false).show();
    }

    private void showPublisherLowSpeedHint() {
        // Before live state 11, only a publisher gets this hint.
        if (liveStarted || isPublisher) {
            showBadNetworkAnimation(R.string.publisher_network_low_speed_publisher_hint);
        }
    }

    private void onNetworkRecovered() {
        hideBadNetworkAnimation();
    }

    private void showWatcherLowSpeedHint() {
        if (liveStarted || isPublisher) {
            // The text depends on the device's connectivity: with the network on, the
            // publisher_network_low_speed_watcher_hint text is shown; without it,
            // watcher_network_low_speed_watcher_hint is shown.
            if (netUtils.isNetworkOn()) {
                showBadNetworkAnimation(R.string.publisher_network_low_speed_watcher_hint);
            } else {
                showBadNetworkAnimation(R.string.watcher_network_low_speed_watcher_hint);
            }
        }
    }

    private void showWatcherStuckHint() {
        // Uses the same gate and the same text choice as showWatcherLowSpeedHint.
        if (liveStarted || isPublisher) {
            if (netUtils.isNetworkOn()) {
                showBadNetworkAnimation(R.string.publisher_network_low_speed_watcher_hint);
            } else {
                showBadNetworkAnimation(R.string.watcher_network_low_speed_watcher_hint);
            }
        }
    }

    private void onLoadErrorResumed() {
        loadErrorResumed.set(true);
        Timber.d("liveStateChanged liveWatchLoadErrorResume, to hideBadNetworkAnimation");
        // Hides the stuck or low-speed hint once state 1011 arrives.
        hideBadNetworkAnimation();
    }


    /**
     * Receives the transfer request from the EventBus and passes the feed id as the bcId that the
     * presenter updates.
     */
    @Subscribe
    public void onDoScreenTransfer(ScreenTransferEvent transferEvent) {
        // Loads the room and, on success, handOverLive is called back through the presenter.
        presenter.loadRoom(feedId, transferEvent);
    }

    /**
     * 停止推流并发送转播切换消息
     */
    @Override
    public void handOverLive(ScreenTransferEvent event) {
        // Publishing is stopped before the switch message is posted. The message carries the from
        // and to uids and is addressed to event.toUid in this room.
        Timber.d("mBus.post(new SenderControlEvent.StopPublish()), 3");
        bus.post(new SenderControlEvent.StopPublish());
        ScreenTransferData screenTransferData = new ScreenTransferData(event.fromUid(), event.toUid());
        Message<ScreenTransferData> message = new Message<>("ps_connection_closed", screenTransferData);
        WsMessage<ScreenTransferData> msg = WsMessage.createSingleCastSwitchMsg(roomId, feedId, ValleVoApp.selfUid(), event.toUid(), ValleVoApp.selfName(), ValleVoApp.selfAvatar(), message);
        bus.post(new SendMessageEvent(roomId, msg));
    }

    /**
     * 发送邀请 转播信息
     */
    @Subscribe
    public void onSendScreenTransferInvite(final UserInfoDialogFragment.ScreenTransferParams params) {
        // With showConfirm set, the message and the target are posted only on the positive button,
        // and cancelling drops both. Without it they are posted at once. In both paths the message
        // is posted before the target.
        if (params.getShowConfirm()) {
            new MaterialDialog
                    .Builder(getContext2())
                    .content(params.getInviteText())
                    .positiveText(R.string.text_ok)
                    .negativeText(R.string.text_cancel).callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            super.onPositive(dialog);
                            bus.post(params.getMessage());
                            bus.post(params.getTarget());
                        }
                    }).show();
        } else {
            bus.post(params.getMessage());
            bus.post(params.getTarget());
        }
    }

    private void showInviteDialog(String inviter_portrait, String inviter_name, String invitee_portrait, String invitee_name, long inviter_uid, long invitee_uid, long remainTimeMillis) {
        // Does nothing after onDestroyEvent has cleared the controller. Otherwise it passes room,
        // feed and both users' details plus the remaining milliseconds to the activity.
        if (screenTransferController != null) {
            screenTransferController.showInvitedDialog(roomId, feedId, inviter_portrait, inviter_name, invitee_portrait, invitee_name, inviter_uid, invitee_uid, remainTimeMillis);
        }
    }
}

/*
 * Drives the status strip of a live room: publisher avatar and name, online-viewer count, a
 * horizontal row of watcher avatars, group name and member count, and the leave, settings and
 * share buttons. A feed must reach onWatcherFeed or onPublisherFeed before bindViews, which copies
 * ids, live type and creator from it and subscribes to LiveStateBus. The presenter is attached in
 * onReady2 and answers through the RoomStatusView callbacks, several of which post runnables to
 * the UI thread. EventBus handlers cover notifications, friend requests, joining another live,
 * group-leave results and screen-transfer toggles, all reading the shared liveType,
 * currentLiveUid, group and screenTransferActive fields.
 */
package com.vallevo.livestreaming.ui.room.status;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.vallevo.common.utils.image.BitmapUtils;
import com.vallevo.common.utils.net.NetUtils;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.common.utils.ui.DeviceUtils;
import com.vallevo.common.utils.ui.ToastUtils;
import com.vallevo.common.view.DividerItemDecoration;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.model.bc_info.types.BcCreator;
import com.vallevo.livestreaming.model.bc_info.types.BcPublisherFeed;
import com.vallevo.livestreaming.model.bc_info.types.BcWatcherFeed;
import com.vallevo.livestreaming.model.group_info.Group;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;
import com.vallevo.livestreaming.ui.dialog.VerifyMessageDialog;
import com.vallevo.livestreaming.ui.events.NullableLong;
import com.vallevo.livestreaming.ui.group_kickout.GroupKickoutActivity;
import com.vallevo.livestreaming.ui.group_setting.BooleanHolder;
import com.vallevo.livestreaming.ui.group_setting.GroupSettingActivity;
import com.vallevo.livestreaming.ui.im_conversation_messages.IMConversationMessagesActivityAutoBundle;
import com.vallevo.livestreaming.ui.im_user_setting.ImUserSettingActivity;
import com.vallevo.livestreaming.ui.notify.TopDownArgs;
import com.vallevo.livestreaming.ui.notify.TopDownDialogFragment;
import com.vallevo.livestreaming.ui.room.RoomActivity;
import com.vallevo.livestreaming.ui.room.di.RoomComponent;
import com.vallevo.livestreaming.ui.room.interact_base.BaseInteractViewManager;
import com.vallevo.livestreaming.ui.room.live.bus.LiveStateBus;
import com.vallevo.livestreaming.ui.room.live.event.LiveStateBase;
import com.vallevo.livestreaming.ui.room.live.event.LiveStateEvent;
import com.vallevo.livestreaming.ui.room.live.event.ScreenTransferInvitingEvent;
import com.vallevo.livestreaming.ui.room.live.event.ToggleFlag;
import com.vallevo.livestreaming.ui.room.live.event.WatcherTarget;
import com.vallevo.livestreaming.ui.room.live.opspublisher.PublisherOpsFragment;
import com.vallevo.livestreaming.ui.room.live.transfer.TransferView;
import com.vallevo.livestreaming.ui.room.status.mvp.RoomStatusPresenter;
import com.vallevo.livestreaming.ui.room.status.mvp.RoomStatusView;
import com.vallevo.livestreaming.ui.room.userinfo.UserInfoDialogFragmentAutoBundle;
import com.vallevo.livestreaming.ui.share_url.BottomShareDialog;
import com.vallevo.livestreaming.ui.share_url.ShareInfoLoader;
import com.vallevo.livestreaming.utils.EditTextHelper;
import com.vallevo.livestreaming.ws.event.RoomIdEvent;
import com.vallevo.livestreaming.ws.event.SendMessageEvent;
import com.vallevo.livestreaming.ws.messages.Message;
import com.vallevo.livestreaming.ws.messages.WsMessage;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RoomStatusViewManager extends BaseInteractViewManager implements RoomStatusView{
    /**
     * Gap in dp between watcher avatars, converted to pixels when showUserList adds the item
     * decoration.
     */
    private static final int MEMBER_LIST_SPACING = 5;
    @Inject
    EventBus eventBus;
    @Inject
    Resources resources;
    @Inject
    NetUtils netUtils;
    @Inject
    Gson gson;
    @Inject
    RoomStatusPresenter presenter;
    @Inject
    UserRepo userRepo;
    @BindView(R.id.mTvWatcherCount)
    TextView mTvWatcherCount;

    @BindView(R.id.mLiveInfoContainer)
    View mLiveInfoContainer;


    @BindView(R.id.mPublisherAvatar)
    SimpleDraweeView mPublisherAvatar;

    @BindView(R.id.mTvPublisherName)
    TextView mTvPublisherName;

    @BindView(R.id.mTvGroupNameCount)
    TextView mTvGroupNameCount;

    @BindView(R.id.mRvMemberList)
    RecyclerView mRvMemberList;


    @BindView(R.id.mOpShare)
    ImageButton mOpShare;

    @BindView(R.id.mOpSettings)
    ImageButton mOpSettings;

    @BindView(R.id.mOpLeaveRoom)
    View mOpLeaveRoom;

    /**
     * Created in showUserList and null before that, which is why updateWatcherCount, updateWatcher
     * and removeWatcher check it first.
     */
    private BcWatcherAdapter watcherAdapter;

    /**
     * The host context cast in onAttached and cleared in onDetachEvent; onScreenTransferAccepted
     * uses it without a null check.
     */
    private TransferView screenTransferController;


    /**
     * Filled by onWatcherFeed or onPublisherFeed; bindViews reads watcherFeed when it is non-null
     * and otherwise falls back to publisherFeed.
     */
    private BcWatcherFeed watcherFeed;
    private BcPublisherFeed publisherFeed;
    /**
     * Set by showGroupInfo after the fetch in onResumeEvent; while it is null, showUserInfoDialog
     * shows nothing in a group live.
     */
    private Group group;
    private String imUserId;
    /**
     * Uid of the user now broadcasting; it stays -1 until bindViews, and showUserInfoDialog never
     * treats a uid of -1 as remote.
     */
    private long currentLiveUid = -1L;
    private BcCreator creator;
    private long liveId;
    private long roomId;
    /**
     * Copied from the feed; the code treats 1 as a group live and 4 as a one-to-one chat live.
     */
    private int liveType;
    /**
     * Kept so unsubscribeLiveStatus can cancel the LiveStateBus stream before this user moves to
     * another live.
     */
    private Subscription subscription;
    /**
     * Incremented by each showUserInfo call; from the third call on, every call posts a
     * RedEnvelopeHintEvent.
     */
    private int historyViewerCount = 0;

    /**
     * Passed into the user-info dialog; bindViews sets it from isCurrentUserLive, ToggleFlag
     * events overwrite it, and a ScreenTransferInvitingEvent clears it.
     */
    private boolean screenTransferActive = false;


    public RoomStatusViewManager(InteractHost host) {
        super(host);
    }

    /**
     * Only stores the feed and IM id; the views are filled later in bindViews from whichever feed
     * was stored.
     */
    @Override
    public void onWatcherFeed(BcWatcherFeed feed, String imUserId, boolean requirePermission) {
        this.watcherFeed = feed;
        this.imUserId = imUserId;
    }

    @Override
    public void onPublisherFeed(BcPublisherFeed feed, String imUserId, boolean requirePermission) {
        this.publisherFeed = feed;
        this.imUserId = imUserId;
    }

    /**
     * Attaches this manager as the presenter's view, after which the RoomStatusView callbacks
     * below can be invoked.
     */
    @Override
    protected void onReady2() {
        presenter.attachView(this);
    }

    @Override
    protected void onPublisherModeChanged(boolean isPublisher) {
        presenter.detachView(isPublisher);
    }

    @Override
    protected void bindInteractListener(RoomComponent component) {
        component.inject(this);
    }

    /**
     * Fails fast with IllegalStateException when the host is not a TransferView, so later calls
     * through screenTransferController can rely on the cast.
     */
    @Override
    public void onAttached(Context context) {
        super.onAttached(context);

        if (!(context instanceof TransferView)) {
            throw new IllegalStateException("Activity must implement ScreenTransferController");
        }
        screenTransferController = (TransferView) context;
    }

    @Override
    public void onDetachEvent() {
        super.onDetachEvent();
        screenTransferController = null;
    }

    @Override
    protected
    @android.support.annotation.NonNull
    EventBus getEventBus() {
        return eventBus;
    }


    /**
     * Only group lives (liveType 1) fetch the group, and each resume fetches it again;
     * bindUntilEvent(PAUSE) drops a result that arrives after a pause, and errors are ignored,
     * which leaves group as it was.
     */
    @Override
    public void onResumeEvent() {
        super.onResumeEvent();
        // group live
        if (liveType == 1) {
            presenter.fetchGroup(imUserId).compose(bindUntilEvent(com.trello.rxlifecycle.FragmentEvent.PAUSE)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ShowGroupInfoAction.create(this), RxUtils.IgnoreErrorProcessor);
        }
    }

    /**
     * The pair holds the Group first and, second, the value for the count slot of the
     * name-and-count format string; group is stored so the user dialog and showMessage can read
     * its owner.
     */
    void showGroupInfo(Pair pair) {
        group = (Group) pair.first;
        mTvGroupNameCount.setText(String.format(resources.getString(R.string.group_member_name_count_formatter), group.name(), pair.second));
    }

    /**
     * One of the two feeds must be non-null or the copy below throws; the watcher feed takes
     * precedence when both are set.
     */
    @Override
    protected void bindViews(View view) {
        super.bindViews(view);

        //save values
        if (watcherFeed != null) {
            roomId = watcherFeed.room_id();
            liveId = watcherFeed.id();
            currentLiveUid = watcherFeed.current_live_uid();
            liveType = watcherFeed.type();
            creator = watcherFeed.creator();
        } else {
            roomId = publisherFeed.room_id();
            liveId = publisherFeed.id();
            currentLiveUid = publisherFeed.current_live_uid();
            liveType = publisherFeed.type();
            creator = publisherFeed.creator();
        }

        presenter.transferScreenTo(roomId, liveId, currentLiveUid);
        // The transfer flag starts true only when this device's user is the one broadcasting.
        screenTransferActive = isCurrentUserLive();

        mPublisherAvatar.setImageURI(Uri.parse(BitmapUtils.toCircleAvatarUrl(creator.avatar())));

        mTvPublisherName.setText(userRepo.usernameOrRemark(creator.uid(), creator.name()));

        // The broadcaster gets no leave button and a count from publisherFeed, while a watcher
        // gets the leave button and a count from watcherFeed. A count of 0 or less is replaced by
        // 1 for the broadcaster and 2 for a watcher; for example, a watcher feed reporting 0
        // displays 2.
        if (isCurrentUserLive()) {
            mOpLeaveRoom.setVisibility(View.GONE);
            int onlineNum = publisherFeed.current_viewer_count();
            mTvWatcherCount.setText(String.format(resources.getString(R.string.group_live_online_count_formatter), onlineNum > 0 ? onlineNum : 1));
        } else {
            mOpLeaveRoom.setVisibility(View.VISIBLE);
            int onlineNum = watcherFeed.current_viewer_count();
            mTvWatcherCount.setText(String.format(resources.getString(R.string.group_live_online_count_formatter), onlineNum > 0 ? onlineNum : 2));
        }

        // group live
        if (liveType == 1) {
            // Group lives show the group name line and hide the share button.
            mTvGroupNameCount.setVisibility(View.VISIBLE);
            mOpShare.setVisibility(View.GONE);

            presenter.leaveGroup(imUserId);
        }
        presenter.showUid(roomId);
        // Watches state changes for this live and broadcaster; LiveRoomEventMapper filters the
        // stream, results arrive on the main thread and errors are ignored. The subscription is
        // both kept in a field for unsubscribeLiveStatus and registered with addSubscription.
        subscription = LiveStateBus.getInstance().observe(liveId, currentLiveUid)
                .filter(LiveRoomEventMapper.getInstance())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ManagerLiveEventAction.create(this), RxUtils.IgnoreErrorProcessor);

        addSubscription(subscription);
    }

    // only live state events with state 3 pass the filter
    static Boolean isTransferAccepted(LiveStateEvent event) {
        return event.getState() == 3;
    }

    /**
     * Must run between onAttached and onDetachEvent, because screenTransferController is cleared
     * on detach, and the host activity must be a RoomActivity for the cast.
     */
    void onScreenTransferAccepted(LiveStateEvent event) {
        this.screenTransferController.dismissInvitedDialog();
        eventBus.post(new LiveStateBase());
        ((RoomActivity) this.getActivity2()).finishRoomActivity(false);
    }

    @OnClick(R.id.mOpLeaveRoom)
    void leaveRoom() {
        ((RoomActivity) getActivity2()).leaveLiveRoom();
    }

    /**
     * Opens the dialog for the current broadcaster with jumpToDetail set to true.
     */
    @OnClick(R.id.mLiveInfoContainer)
    void showLiveInfo() {
        showUserInfoDialog(currentLiveUid, true);
    }

    /**
     * Chat lives (4) open the IM user settings, parsing imUserId as a long, so a non-numeric id
     * throws NumberFormatException; other live types pass imUserId to presenter.dismissInvite.
     */
    @OnClick(R.id.mOpSettings)
    void settings() {
        // one-to-one chat live
        if (liveType == 4) {
            startActivity2(ImUserSettingActivity.newInstance(getContext2(), Long.parseLong(imUserId), imUserId, false));
        } else {
            presenter.dismissInvite(imUserId);
        }
    }

    @OnClick(R.id.mOpShare)
    void shareLive() {
        presenter.switchFeed(publisherFeed, watcherFeed, imUserId);

    }

    /**
     * Does nothing when there is no subscription or when it was already cancelled, so it can be
     * called more than once.
     */
    private void unsubscribeLiveStatus() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Builds a new adapter on every call and replaces the list's adapter.
     */
    @Override
    public void showUserList(List<UserInfoModel> data) {

        // The broadcaster's list routes avatar taps to ManagerUserDetailAction. Anyone else's list
        // starts with their own header and routes taps to ManagerUserInfoAction.
        if (ValleVoApp.isMyself(currentLiveUid)) {
            watcherAdapter = BcWatcherAdapter.create(ManagerUserDetailAction.create(this));
        } else {
            watcherAdapter = BcWatcherAdapter.createSelfHeader(ValleVoApp.selfInfo(), ManagerUserInfoAction.create(this));
        }


        mRvMemberList.setLayoutManager(new LinearLayoutManager(getContext2(), LinearLayoutManager.HORIZONTAL, false));
        mRvMemberList.setAdapter(watcherAdapter);
        mRvMemberList.addItemDecoration(new DividerItemDecoration(false, 0, DeviceUtils.dpToPx(MEMBER_LIST_SPACING)));
        watcherAdapter.setWatchers(data);

    }

    void showWatcherInfo(UserInfoModel userInfoModel) {
        showUserInfoDialog(userInfoModel.uid(), false);
    }


    void showWatcherProfile(UserInfoModel userInfoModel) {
        showUserInfoDialog(userInfoModel.uid(), true);
    }

    /**
     * The update is posted to the activity's UI thread and skipped when there is no activity.
     */
    @Override
    public void showPair(int pageViewer, int onlineViewer) {
        if (getActivity2() != null) {
            getActivity2().runOnUiThread(ManagerIntPairRunnable.create(this, pageViewer, onlineViewer));
        }
    }

    /**
     * The text shows pageViewer and the adapter receives onlineViewer; nothing happens until the
     * text view, the adapter and resources are all set, which means before showUserList nothing is
     * shown.
     */
    void updateWatcherCount(int pageViewer, int onlineViewer) {
        if (EditTextHelper.allNotNull(mTvWatcherCount, watcherAdapter, resources)) {

            mTvWatcherCount.setText(String.format(resources.getString(R.string.group_live_online_count_formatter), pageViewer));
            watcherAdapter.setOnlineCount(onlineViewer);
        }
    }

    /**
     * The counting and the hint post run on the calling thread; only the adapter insert is posted
     * to the UI thread.
     */
    @Override
    public void showUserInfo(UserInfoModel userInfoModel) {
        historyViewerCount++;
        timber.log.Timber.d("initNewbieGuideIfNeed, userOnline, mGroupLiveHistoryViewerCount:" + historyViewerCount);
        if (historyViewerCount >= 3) eventBus.post(new PublisherOpsFragment.RedEnvelopeHintEvent());

        if (getActivity2() != null) {
            getActivity2().runOnUiThread(ManagerUserRunnable.create(this, userInfoModel));
        }
    }

    void updateWatcher(UserInfoModel userInfoModel) {
        if (watcherAdapter != null) {
            watcherAdapter.addWatcher(userInfoModel);
        }
    }


    /**
     * The uid received here is removed from the watcher row on the UI thread; bindViews passes
     * roomId to presenter.showUid.
     */
    @Override
    public void showUid(long uid) {
        if (getActivity2() != null) {
            getActivity2().runOnUiThread(ManagerIdRunnable.create(this, uid));
        }
    }

    void removeWatcher(long uid) {
        if (watcherAdapter != null) {
            watcherAdapter.removeWatcher(uid);
        }
    }


    /**
     * Stops progress and shows the waiting toast. When the uid is the broadcaster's, it posts a
     * SendMessageEvent for the room that carries a single-cast switch message with this user's
     * uid, name and avatar and a new_friendship_request payload. The Long is unboxed for the
     * comparison, so it must not be null.
     */
    @Override
    public void showRoomId(Long value) {
        stopProgress(true);
        ToastUtils.showShortToast(R.string.hint_wait_him_to_accept);
        if (currentLiveUid == value) {
            long selfUid = ValleVoApp.selfUid();
            String selfName = ValleVoApp.selfName();
            String selfAvatar = ValleVoApp.selfAvatar();
            eventBus.post(new SendMessageEvent(roomId, WsMessage.createSingleCastSwitchMsg(roomId, liveId, selfUid, value, selfName, selfAvatar, new Message<>("new_friendship_request", ""))));
        }
    }

    /**
     * Reports the send failure and stops progress with false.
     */
    @Override
    public void onStart() {
        ToastUtils.showShortText(resources.getString(R.string.friendship_request_send_fail));
        stopProgress(false);
    }

    /**
     * Shows the friend-limit dialog and stops progress with false, as onStart does.
     */
    @Override
    public void onReady() {
        new MaterialDialog.Builder(getContext2()).content(R.string.exceed_friend_num_limit_hint).positiveText(R.string.text_good).show();
        stopProgress(false);
    }

    private boolean isCurrentUserLive() {
        return ValleVoApp.isMyself(currentLiveUid);
    }

    /**
     * 显示用户详情
     */
    private void showUserInfoDialog(long uid, boolean jumpToDetail) {
        // A uid is remote when it is set and belongs either to someone else or to this user while
        // not broadcasting. For example, uid -1 is never remote, and this user's own uid is not
        // remote while they broadcast.
        boolean isRemoteUser = -1L != uid && (!ValleVoApp.isMyself(uid) || !isCurrentUserLive());
        boolean isGroup = liveType == 1;
        // In a group live the dialog waits until group is loaded; the owner check reads group only
        // when isGroup is true, and in that case group is already known to be non-null.
        if (!isGroup || null != group) {
            UserInfoDialogFragmentAutoBundle.createFragmentBuilder(uid, roomId, liveId, isGroup && uid == group.owner_uid(), uid == currentLiveUid, isCurrentUserLive(), isCurrentUserLive(), screenTransferActive, isRemoteUser, jumpToDetail)
                    .build()
                    .show(getFragmentManager());
        }
    }


    /**
     * When the network is on, the presenter handles the request with the publisher feed; when it
     * is off, the request goes straight to showLiveState.
     */
    private void handleJoinRequest(WatcherTarget t) {

        if (netUtils.isNetworkOn()) {
            presenter.onScreenTransferRequest(imUserId, publisherFeed, t);
        } else {
            showLiveState(t);
        }
    }

    /**
     * With a target feed, it starts the conversation screen and the watch room in one call, so the
     * room sits on top of the conversation. It then connects the room socket with a delay, passing
     * FinishRoomAction for this manager. Without a feed, it opens only the conversation and
     * finishes the room with false.
     */
    @Override
    public void showLiveState(WatcherTarget t) {
        boolean toLive = t.getFeed() != null;
        if (toLive) {
            getActivity2().startActivities(new Intent[]{
                    IMConversationMessagesActivityAutoBundle.createIntentBuilder(t.getKey(), t.isKeyString())
                            .setNeedCheckLiveWhenBoot(false)
                            .createIntent(getContext2()),
                    RoomActivity.enterRoom4Watch(getContext2(), t.getFeed(), t.getKey(), false)});
            addSubscription(RoomActivity.connectWsDelayed(getContext2(), t.getFeed(), FinishRoomAction.create(this)));
        } else {
            startActivity2(IMConversationMessagesActivityAutoBundle.createIntentBuilder(t.getKey(), t.isKeyString()).createIntent(getContext2()));
            finishActivity(false);
        }
    }

    /**
     * Finishes the room without its content, the false case of finishActivity.
     */
    void finishRoom() {
        finishActivity(false);
    }

    /**
     * Finishes the room together with its content.
     */
    @Override
    public void onClosed() {
        finishActivity(true);
    }

    @Override
    public void showGroup(Group group) {
        startActivity2(GroupSettingActivity.newInstance(getContext2(), group, !isCurrentUserLive()));
    }

    /**
     * When this user is broadcasting and the network is on, the presenter switches the publisher
     * first. A user who is not the group owner sees the kick-out screen with the given title and
     * message. Every path then posts a RoomIdEvent and finishes the room with its content.
     */
    @Override
    public void showMessage(String title, String message) {
        if (isCurrentUserLive() && netUtils.isNetworkOn()) {
            presenter.switchPublisher(imUserId, publisherFeed);
        }

        if (null != group && !ValleVoApp.isMyself(group.owner_uid())) {
            startActivity2(GroupKickoutActivity.newIntent(getActivity2(), 1, title, message));
        }
        eventBus.post(new RoomIdEvent(roomId));
        finishActivity(true);
    }

    /**
     * The host activity must be a RoomActivity; the flag goes to finishRoomActivity unchanged.
     */
    private void finishActivity(boolean finishContent) {
        ((RoomActivity) getActivity2()).finishRoomActivity(finishContent);
    }

    /**
     * Adds the top-down dialog fragment under a fixed tag and commits the transaction through
     * safeCommit.
     */
    @Override
    public void showNotification(TopDownArgs args) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.add(TopDownDialogFragment.newInstance(args), "TopDownDialogFragment");
        safeCommit(transaction);
    }

    @Override
    public void showShareContent(ShareInfoLoader.ShareContent content) {
        BottomShareDialog.showShareLink(getFragmentManager(), content.getUrl(), content.getTitle(), content.getImageUrl());
    }

    @Override
    public void onError() {
        new MaterialDialog.Builder(getContext2()).content(R.string.tip_playback_share_disabled).positiveText(R.string.text_i_know).show();
    }

    /**
     * Prefills the request text with the default prefix plus this user's name; nothing is shown
     * when resources were not injected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendFriendRequest(NullableLong uid) {
        if (resources != null) {
            VerifyMessageDialog verifyMessageDialog = new VerifyMessageDialog(getActivity2().getLayoutInflater(), resources.getString(R.string.friend_request_default_message_prefix) + ValleVoApp.selfName());

            new MaterialDialog.Builder(getActivity2())
                    .title(R.string.friend_request_dialog_title)
                    .customView(verifyMessageDialog.getView(), false)
                    .positiveText(R.string.text_send)
                    .negativeText(R.string.text_cancel)
                    .onPositive(DialogConfirmListener.create(this, verifyMessageDialog, uid))
                    .show();
        }
    }

    /**
     * An empty message falls back to the same default text. The progress indicator shown after
     * sending is stopped by showRoomId, onStart or onReady.
     */
    void onFriendRequestConfirmed(VerifyMessageDialog verifyMessageDialog, NullableLong uid, MaterialDialog d, DialogAction w) {
        if (presenter != null) {
            String content = verifyMessageDialog.getMessage();
            if (TextUtils.isEmpty(content)) {
                content = resources.getString(R.string.friend_request_default_message_prefix) + ValleVoApp.selfName();
            }

            presenter.sendSystemMessage(uid.getValue(), content);
            showProgress();
        }
    }

    /**
     * Group lives show notifications whose isGroupSet is false and hand the rest to the presenter;
     * live types other than 1 and 4 ignore the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveNotifyEvent(TopDownArgs args) {
        switch (liveType) {
            // group live
            case 1:
                if (!args.isGroupSet()) {
                    showNotification(args);
                } else {
                    presenter.handleNotification(imUserId, args);
                }
                break;
            // one-to-one chat live
            case 4:
                boolean isGroupSet = args.isGroupSet();
                boolean isSelf = ValleVoApp.isMyself(args.getUid());
                boolean isCurrentLiveUid = ((currentLiveUid == args.getUid() || (watcherFeed != null && watcherFeed.uid() == args.getUid()) || (publisherFeed != null && publisherFeed.uid() == args.getUid())));

                //设置了全局开关||（，非自己，非当前聊天用户，）
                if (isGroupSet || !isSelf && !isCurrentLiveUid) {
                    showNotification(args);
                }
                break;
            default:
                break;

        }
    }

    /**
     * While this user is broadcasting, a confirm dialog comes first, and only on confirm is the
     * live-state stream cancelled and the join handled through handleJoinRequest. A watcher
     * cancels the stream and switches right away.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void joinAnotherLive(WatcherTarget t) {
        if (this.isCurrentUserLive()) {
            (new MaterialDialog.Builder(this.getActivity2())).content(R.string.live_notify_hint_stop_broadcast).negativeText(R.string.text_cancel).positiveText(R.string.text_ok).callback(new MaterialDialog.ButtonCallback() {
                @Override
                public void onPositive(MaterialDialog dialog) {
                    super.onPositive(dialog);
                    unsubscribeLiveStatus();
                    handleJoinRequest(t);
                }
            }).alwaysCallInputCallback().show();
        } else {
            unsubscribeLiveStatus();
            showLiveState(t);
        }

    }

    /**
     * Acts when the value is false or the live is a chat live: the broadcaster switches publisher
     * through the presenter, and anyone else finishes the room with its content. It has no
     * threadMode, so it runs on the posting thread.
     */
    @Subscribe
    public void onLeaveGroup(BooleanHolder holder) {
        if (holder.getValue() == false || liveType == 4) {
            if (ValleVoApp.isMyself(currentLiveUid)) {
                presenter.switchPublisher(imUserId, publisherFeed);
            } else {
                finishActivity(true);
            }
        }
    }

    /**
     * Keeps screenTransferActive in step with the flag, for the next user dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateScreenTransferState(ToggleFlag flag) {
        screenTransferActive = flag.isEnabled();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowScreenTransferInvitingDialogEvent(ScreenTransferInvitingEvent event) {
        screenTransferActive = false;
    }
}

/*
 * Runs the chat layer of a live room: the comment list, a horizontal priority list of switch
 * requests, lucky money and challenges, like hearts, queued voice messages, and the game and
 * screen-transfer flows. bindViews takes the room identity (bcId, roomId, currentLiveUid,
 * roomType) from whichever feed was stored, preferring the publisher feed, so a feed callback has
 * to arrive before the views are bound. Presenter callbacks that touch views are re-posted with
 * runOnUiThread, and most bus subscribers run on the main thread. Incoming game messages update
 * gameType, gameRecordId and selectedUids, and those fields decide which dialog the status button
 * opens and when the anchor's countdown starts. Outgoing game actions arrive as bus events and are
 * wrapped into WsMessages posted as SendMessageEvent; opened dialogs are tracked in openDialogs so
 * they can be closed together.
 */
package com.vallevo.livestreaming.ui.room.chat;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.piasy.chatrecyclerview.ChatRecyclerView;
import com.skyfishjy.library.RippleBackground;
import com.umeng.analytics.MobclickAgent;
import com.yolo.livesdk.widget.event.WidgetEvents;
import com.vallevo.common.utils.io.StringUtils;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.model.bc_info.types.BcGameServer;
import com.vallevo.livestreaming.model.bc_info.types.BcGameStatus;
import com.vallevo.livestreaming.model.bc_info.types.BcPublisherFeed;
import com.vallevo.livestreaming.model.bc_info.types.BcWatcherFeed;
import com.vallevo.livestreaming.model.bc_info.types.money.LastBonusInfo;
import com.vallevo.livestreaming.model.bc_info.types.money.SnatchLuckyMoneyResult;
import com.vallevo.livestreaming.model.group_info.Group;
import com.vallevo.livestreaming.model.user_info.FriendRepo;
import com.vallevo.livestreaming.ui.room.chat.bonuslayout.HeartLayout;
import com.vallevo.livestreaming.ui.room.chat.message.ChatAdapter;
import com.vallevo.livestreaming.ui.room.chat.message.ChatMessage;
import com.vallevo.livestreaming.ui.room.chat.message.GameMessage;
import com.vallevo.livestreaming.ui.room.di.RoomComponent;
import com.vallevo.livestreaming.ui.room.game.AcceptChallengeDialogAutoBundle;
import com.vallevo.livestreaming.ui.room.game.AcceptGameDialog;
import com.vallevo.livestreaming.ui.room.game.AcceptGameDialogAutoBundle;
import com.vallevo.livestreaming.ui.room.game.CombinedGameOverlay;
import com.vallevo.livestreaming.ui.room.game.DanmuOverlay;
import com.vallevo.livestreaming.ui.room.game.GameWinnerDialog;
import com.vallevo.livestreaming.ui.room.game.WaitingDialogMulti;
import com.vallevo.livestreaming.ui.room.game.WaitingDialogMultiAutoBundle;
import com.vallevo.livestreaming.ui.room.game.WaitingDialogSingle;
import com.vallevo.livestreaming.ui.room.game.WaitingDialogSingleAutoBundle;
import com.vallevo.livestreaming.ui.room.game.model.GameChallengeEvent;
import com.vallevo.livestreaming.ui.room.game.model.GameCreateEvent;
import com.vallevo.livestreaming.ui.room.game.model.GameId;
import com.vallevo.livestreaming.ui.room.game.model.GameServerInfo;
import com.vallevo.livestreaming.ui.room.game.model.IdPair;
import com.vallevo.livestreaming.ui.room.game.model.RoundId;
import com.vallevo.livestreaming.ui.room.interact_base.BaseInteractViewManager;
import com.vallevo.livestreaming.ui.room.interact_base.InteractManager;
import com.vallevo.livestreaming.ui.room.live.bonus.BonusListWebDialogFragment;
import com.vallevo.livestreaming.ui.room.live.bonus.BonusListWebDialogFragmentBuilder;
import com.vallevo.livestreaming.ui.room.live.bonus.OpenPackDialogFragment;
import com.vallevo.livestreaming.ui.room.live.bus.GameMessageBus;
import com.vallevo.livestreaming.ui.room.live.event.InviteAcceptedEvent;
import com.vallevo.livestreaming.ui.room.live.event.ScreenTransferInvitingEvent;
import com.vallevo.livestreaming.ui.room.live.event.ToggleFlag;
import com.vallevo.livestreaming.ui.room.live.event.TransferState;
import com.vallevo.livestreaming.ui.room.live.transfer.InvitingPresenter;
import com.vallevo.livestreaming.ui.room.live.transfer.RequestSwitchDialogFragment;
import com.vallevo.livestreaming.ui.room.live.transfer.RequestSwitchDialogFragmentAutoBundle;
import com.vallevo.livestreaming.ui.room.live.transfer.TransferView;
import com.vallevo.livestreaming.ui.room.live.transfer.cache.InviteEventCache;
import com.vallevo.livestreaming.ui.room.live.watch.LiveWatchFragment;
import com.vallevo.livestreaming.ui.room.live.watch.LiveWatchPresenterImpl.ShowGameEvent;
import com.vallevo.livestreaming.ui.room.userinfo.UserInfoDialogFragment;
import com.vallevo.livestreaming.ui.room.userinfo.UserInfoDialogFragmentAutoBundle;
import com.vallevo.livestreaming.utils.EditTextHelper;
import com.vallevo.livestreaming.ws.event.SendMessageEvent;
import com.vallevo.livestreaming.ws.messages.GameMessageData;
import com.vallevo.livestreaming.ws.messages.Message;
import com.vallevo.livestreaming.ws.messages.ScreenTransferData;
import com.vallevo.livestreaming.ws.messages.WsMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import static com.vallevo.livestreaming.app.ValleVoApp.selfAvatar;
import static com.vallevo.livestreaming.app.ValleVoApp.selfName;
import static com.vallevo.livestreaming.app.ValleVoApp.selfUid;

public class ChatViewManager extends BaseInteractViewManager implements ChatView, OpenPackDialogFragment.UnpackListener, RequestSwitchDialogFragment.RequestSwitchListener {

    /**
     * Passed to initAutoScroll in bindViews as the interval for the comment list's auto-scroll.
     */
    private static final int COMMENT_SCROLL_INTERVAL = 5000;

    /**
     * Tags under which dialogs are added through safeCommit, so each kind of dialog has its own
     * tag in the fragment manager.
     */
    private static final String TRANSFER_TAG = "RequestSwitchDialogFragment";

    private static final String OPEN_PACK_TAG = "OpenPackDialogFragment";

    private static final String BONUS_LIST_TAG = "BonusListWebDialogFragment";

    @Inject
    ChatPresenter presenter;

    @Inject
    EventBus eventBus;

    @Inject
    Resources resources;

    @Inject
    FriendRepo friendRepo;

    /**
     * Nullable because the layout may not contain it; gift games use it as the host of
     * CombinedGameOverlay.
     */
    @Nullable
    @BindView(R.id.mFlRoot)
    ViewGroup mFlRoot;

    @BindView(R.id.mChatContainer)
    View mContainer;

    @BindView(R.id.mTvLastBonusName)
    TextView mTvLastBonusName;

    /**
     * Nullable host for the DanmuOverlay used by non-gift games and by viewers joining a game
     * already in progress.
     */
    @Nullable
    @BindView(R.id.mGameWatchContainer)
    ViewGroup mGameWatchContainer;

    /**
     * The game status button. Its image switches between the preparing and playing drawables, it
     * is hidden when no game is shown, and a click opens a dialog that depends on whether this
     * user holds the live seat.
     */
    @BindView(R.id.mBcGameStatus)
    ImageView mBcGameStatus;

    /**
     * 聊天消息列表
     */
    @BindView(R.id.rv_comment_list)
    ChatRecyclerView mRvCommentList;

    /**
     * 优先级消息列表；即送礼、申请连线等
     */
    @BindView(R.id.rv_priority_msg_list)
    RecyclerView mRvPriorityMsgList;

    @BindView(R.id.hl_mini_likes)
    HeartLayout mHlMiniLikes;

    @BindView(R.id.hl_normal_likes)
    HeartLayout mHlNormalLikes;

    /**
     * Voice hint shown while a queued voice message plays; clicking it opens the speaker's user
     * card.
     */
    @BindView(R.id.fl_voice_msg_output_hint)
    FrameLayout mFlVoiceMsgOutputHint;

    @BindView(R.id.speaker_avatar)
    SimpleDraweeView mIvSpeakerAvatar;

    @BindView(R.id.ripple_bg)
    RippleBackground mRippleBackground;

    /**
     * Container handed to InvitingPresenter; the invite callbacks hide it again on expiry or
     * failure.
     */
    @BindView(R.id.mRlInvitingDialogContainer)
    RelativeLayout mRlInvitingDialogContainer;

    /**
     * Replaced in onResumeEvent and in setupPriorityList, each time after unsubscribing the
     * previous one; the stream is bound until PAUSE and is also unsubscribed in onDestroyEvent.
     */
    private Subscription transferSubscription;     // 监听屏幕转移情况

    /**
     * The current game overlay. showTip or a playing game status creates it; end_game and
     * onDestroyEvent release it; showDanmakuItem forwards items to it.
     */
    private com.vallevo.livestreaming.ui.room.game.GameOverlay gameController;

    /**
     * The host activity, checked in onAttached to implement TransferView and cleared on detach;
     * invites are skipped while it is null.
     */
    private TransferView transferController;

    /**
     * Kept so that a second click does not stack a new bonus list over a visible one.
     */
    private BonusListWebDialogFragment bonusListDialog;

    /**
     * 评论消息列表适配器
     */
    private ChatAdapter commentAdapter;

    /**
     * 送礼消息列表适配器
     */
    private PriorityMessageAdapter priorityAdapter;

    /**
     * These three are filled in bindViews from the stored feed.
     */
    private long bcId;
    private long roomId;
    private int roomType;

    /**
     * 直播间对应的群组
     */
    private Group group;

    /**
     * 当前在麦位上的主播的uid
     */
    private long currentLiveUid = -1;

    /**
     * 已选手参与的主播的uid
     */
    private List<Long> selectedUids = new ArrayList<>();
    /**
     * 当前游戏类型
     */
    private String gameType;

    /**
     * 当前游戏记录id,唯一标志当前游戏
     */
    private long gameRecordId;

    /**
     * 需要延时处理的消息队列
     */
    private Queue<WsMessage<String>> messageQueue = new ConcurrentLinkedQueue<>();

    /**
     * True while a voice message is playing. playNextAudioMessage sets it, and enqueueAudioMessage
     * checks it so a second message does not start over the first.
     */
    private AtomicBoolean audioPlaying = new AtomicBoolean(false);

    /**
     * Starts as isSelf() in setupPriorityList. It goes false once a switch is approved or an
     * invite dialog is shown, and ToggleFlag events set it again. onSwitchConfirmed needs it to be
     * true to send a switch.
     */
    private boolean screenTransferActive = false;

    /**
     * 申请连线弹窗
     */
    private PriorityMessage pendingSwitchRequest;

    /**
     * 拆红包弹窗任务
     */
    private PriorityMessage pendingLuckyMoney;

    /**
     * 邀请连线弹窗
     */
    private InvitingPresenter invitingDialog;

    /**
     * 已打开的dialogFragment列表
     */
    private List<DialogFragment> openDialogs = new ArrayList<>();

    /**
     * The feeds are stored here and read in bindViews, showGameStatus and the title lookup.
     */
    private BcWatcherFeed watcherFeed;

    private BcPublisherFeed publisherFeed;

    /**
     * 推流标志
     */
    private String streamTag;

    public ChatViewManager(InteractManager manager) {
        super(manager);
    }

    @Override
    protected void bindInteractListener(RoomComponent component) {

        component.inject(this);
    }


    /**
     * Only stores the feed and stream tag; bindViews reads them later to set the room identity.
     */
    @Override
    public void onWatcherFeed(BcWatcherFeed message, String streamTag, boolean allowInteract) {
        watcherFeed = message;
        this.streamTag = streamTag;
    }

    /**
     * Same as onWatcherFeed. When both feeds are set, bindViews prefers this one.
     */
    @Override
    public void onPublisherFeed(BcPublisherFeed message, String streamTag, boolean allowInteract) {
        publisherFeed = message;
        this.streamTag = streamTag;

    }

    /**
     * Attaches this view to the presenter so that presenter callbacks reach the methods below.
     */
    @Override
    protected void onReady2() {
        presenter.attachView(this);
    }

    /**
     * Passes the new publish mode to presenter.detachView.
     */
    @Override
    protected void onPublisherModeChanged(boolean inPublishMode) {
        presenter.detachView(inPublishMode);
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    /**
     * True when the user on the live seat (currentLiveUid) is the local user, that is, when this
     * client is the anchor.
     */
    private boolean isSelf() {
        return ValleVoApp.isMyself(currentLiveUid);
    }

    /**
     * Opens a user card and tracks it in openDialogs. In a group room (roomType 1) it waits for
     * showGroup, because the owner check reads group.owner_uid().
     */
    void showUserInfo(long uid) {
        boolean inGroup = roomType == 1;
        // 如果是在群组直播间，但群组信息为空，不显示弹窗
        if (inGroup && group == null) {
            return;
        }


        boolean watchingSelf = ValleVoApp.isMyself(uid);

        boolean isTargetGroupOwner = inGroup && uid == group.owner_uid();
        UserInfoDialogFragment fragment = showFragmentButton(uid, watchingSelf, isTargetGroupOwner);
        fragment.show(getFragmentManager());
        openDialogs.add(fragment);
    }

    /**
     * Translates the local role into the card's flags. Example: the anchor opening their own card
     * gives watchingSelf true and isSelf true, so the flag !watchingSelf || !isSelf() is false and
     * the final !isSelf() is false as well.
     */
    private UserInfoDialogFragment showFragmentButton(long uid, boolean watchingSelf, boolean isTargetGroupOwner) {
        return UserInfoDialogFragmentAutoBundle.createFragmentBuilder(uid, roomId, bcId,isTargetGroupOwner,
                uid == currentLiveUid, isSelf(),
                isSelf(), screenTransferActive, !watchingSelf || !isSelf(), !isSelf())
                .build();
    }

    /**
     * Fails fast if the host does not implement TransferView, because invites are gated on
     * transferController.
     */
    @Override
    public void onAttached(Context activity) {
        super.onAttached(activity);
        if (!(activity instanceof TransferView)) {
            throw new IllegalStateException("Activity must implement ScreenTransferController");
        }
        transferController = (TransferView) activity;
    }

    @Override
    public void onDetachEvent() {
        super.onDetachEvent();
        transferController = null;
    }

    /**
     * Re-subscribes on every resume, because the state-108 stream is bound until PAUSE. Any live
     * subscription is dropped first so that only one is active.
     */
    @Override
    public void onResumeEvent() {
        super.onResumeEvent();
        if (transferSubscription != null && !transferSubscription.isUnsubscribed()) {
            transferSubscription.unsubscribe();
        }
        if (-1 != bcId && -1 != currentLiveUid) {
            transferSubscription = InviteEventCache.getInstance()
                    .observeValid(bcId, currentLiveUid)
                    .filter(event -> event.getState() == 108)
                    .compose(bindUntilEvent(com.trello.rxlifecycle.FragmentEvent.PAUSE))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onScreenTransferRequest, RxUtils.IgnoreErrorProcessor);
        }
    }

    /**
     * Marks the event consumed and shows an invite only when the event's role matches the local
     * uid, taking the avatar, name and uid from the message's to_user.
     */
    void onScreenTransferRequest(TransferState event) {
        event.consume();
        if (event.isRoleFor(selfUid())) {
            ScreenTransferData myView = (ScreenTransferData) event.getExtraMessage().getMessage().getData();
            showScreenTransferInvite(myView.getTo_user().getAvatar_url(), myView.getTo_user().getUsernameOrRemark(), myView.getTo_user().getUid());
        }
    }

    /**
     * The order matters here. The adapters and layout come first, then the room identity from the
     * feed, then entering the room, group loading and game bus registration. setupPriorityList
     * runs last because it reads bcId, currentLiveUid and isSelf().
     */
    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        commentAdapter = new ChatAdapter(this::showUserInfo);
        mRvCommentList.setAdapter(commentAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity2());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // stackFromEnd keeps the newest comments anchored at the bottom of the list.
        layoutManager.setStackFromEnd(true);
        mRvCommentList.setLayoutManager(layoutManager);
        mRvCommentList.initAutoScroll(0, COMMENT_SCROLL_INTERVAL, true);

        // The publisher feed takes precedence; otherwise watcherFeed must be set, because its
        // fields are read without a check.
        if (publisherFeed != null) {
            roomId = publisherFeed.room_id();
            bcId = publisherFeed.id();
            currentLiveUid = publisherFeed.current_live_uid();
            roomType = publisherFeed.type();
        } else {
            roomId = watcherFeed.room_id();
            bcId = watcherFeed.id();
            currentLiveUid = watcherFeed.current_live_uid();
            roomType = watcherFeed.type();
        }
        // Example: roomType 1 uses the group top padding and 4 the p2p padding; any other type
        // keeps the public default.
        int padding = R.dimen.room_chat_fragment_padding_top_in_public;
        switch (roomType) {
            case 1:
                padding = R.dimen.room_chat_fragment_padding_top_in_group;
                break;
            case 4:
                padding = R.dimen.room_chat_fragment_padding_top_in_p2p;
                break;
            default:
                break;
        }

        mContainer.setPadding(0,
                resources.getDimensionPixelSize(padding),
                0, 0);

        String title = publisherFeed != null ? publisherFeed.title() : watcherFeed.title();
        // 加载直播间信息
        presenter.enterRoom(roomId, bcId, currentLiveUid, title);
        // Only group rooms load a group; showGroup stores it for showUserInfo.
        if (roomType == 1) {
            presenter.loadGroupByImId(this.streamTag);
        }
        // 订阅游戏消息
        GameMessageBus.getInstance().register(this);
        // Events with state 105 for this broadcast and live uid lead to onLiveEnded. This stream
        // is not bound to PAUSE, unlike the state-108 ones.
        addSubscription(InviteEventCache.getInstance()
                .observeValid(bcId, currentLiveUid)
                .filter(event -> event.getState() == 105)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLiveEnded, RxUtils.IgnoreErrorProcessor));
        setupPriorityList();
    }

    /**
     * Clears the priority list, declines any game record still held, and closes the tracked
     * dialogs.
     */
    void onLiveEnded(TransferState event) {

        priorityAdapter.clear();

        // 直播结束放弃游戏
        if (gameRecordId > 0) {
            presenter.declineGame(gameRecordId);
        }

        dismissDialogs();
    }

    /**
     * Ignores the click while a bonus list is visible, so the dialogs do not stack.
     */
    @OnClick(R.id.mBtnViewBonusList)
    void showBonusList() {
        if (bonusListDialog != null && bonusListDialog.isVisible()) {
            return;
        }

        bonusListDialog = BonusListWebDialogFragmentBuilder.newInstance(bcId);
        safeCommit(com.github.piasy.safelyandroid.fragment.SupportFragmentTransactionBuilder.transaction(getFragmentManager()).add(bonusListDialog, BONUS_LIST_TAG).build());
    }

    /**
     * The anchor gets a waiting dialog matched to the game type: single-player types get the
     * single dialog and "yaoyiyao" the multi one, while any other type opens nothing. Viewers get
     * the accept dialog.
     */
    @OnClick(R.id.mBcGameStatus)
    void doShowGameStatus() {
        if (isSelf()) {
            switch (gameType) {
                case "kuangbaosheji":
                case "chuiniu":
                case "huangjinkuanggong":
                    showWaitingSingleDialog();
                    break;
                case "yaoyiyao":
                    showWaitingMultiDialog();
                    break;
                default:
                    break;
            }
        } else {
            showAcceptGameDialog();
        }
    }

    private void showAcceptGameDialog() {
        AcceptGameDialog dialog = AcceptGameDialogAutoBundle.createFragmentBuilder(bcId).build();
        openDialogs.add(dialog);
        dialog.show(getFragmentManager(), "accept_game_dialog");
    }

    /**
     * selectedUids is unboxed into a long[] for the bundle. With no players yet, the builder is
     * used without player uids.
     */
    private void showWaitingMultiDialog() {
        if (selectedUids.isEmpty()) {
            WaitingDialogMulti dialog = WaitingDialogMultiAutoBundle.createFragmentBuilder(bcId, gameRecordId).build();
            openDialogs.add(dialog);
            dialog.show(getFragmentManager(), "waiting_dialog_multi");
        } else {
            long[] uids = new long[selectedUids.size()];
            for (int i = 0; i < selectedUids.size(); i++) {
                uids[i] = selectedUids.get(i);
            }
            WaitingDialogMulti dialog = WaitingDialogMultiAutoBundle.createFragmentBuilder(bcId, gameRecordId).playerUids(uids).build();
            openDialogs.add(dialog);
            dialog.show(getFragmentManager(), "waiting_dialog_multi");
        }
    }

    /**
     * Only the first selected uid is passed, because this dialog takes a single player.
     */
    private void showWaitingSingleDialog() {
        if (selectedUids.isEmpty()) {
            WaitingDialogSingle dialog = WaitingDialogSingleAutoBundle.createFragmentBuilder(bcId, gameRecordId).build();
            openDialogs.add(dialog);
            dialog.show(getFragmentManager(), "waiting_dialog_single");
        } else {
            WaitingDialogSingle dialog = WaitingDialogSingleAutoBundle.createFragmentBuilder(bcId, gameRecordId).playerUid(selectedUids.get(0)).build();
            openDialogs.add(dialog);
            dialog.show(getFragmentManager(), "waiting_dialog_single");
        }
    }

    /**
     * Appends each item in list order to the priority adapter.
     */
    @Override
    public void showUserList(List<PriorityMessage> list) {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            priorityAdapter.add(list.get(i));
        }
    }

    /**
     * Null or empty clears the label. Longer names are cut to five chars: "abcdefgh" becomes
     * "abcde", and "abc" stays as it is.
     */
    private void showLastBonusName(@Nullable String lastBonusName) {
        if (TextUtils.isEmpty(lastBonusName)) {
            mTvLastBonusName.setText("");
            return;
        }
        String name = lastBonusName.length() > 5 ? lastBonusName.substring(0, 5) : lastBonusName;
        mTvLastBonusName.setText(name);
    }

    /**
     * Unregisters from the game bus and closes tracked dialogs before the view goes, unless the
     * fragment manager is destroyed (the activity going), which takes them with it. A visible
     * bonus list is handed dismissWhenResumed and then forgotten.
     */
    @Override
    protected void onViewDestroyedHook() {
        super.onViewDestroyedHook();
        GameMessageBus.getInstance().unregister(this);
        if (!getFragmentManager().isDestroyed()) {
            dismissDialogs();
        }
        if (bonusListDialog != null && bonusListDialog.isVisible()) {
            bonusListDialog.dismissWhenResumed();
            bonusListDialog = null;
        }
    }

    /**
     * Uses dismissAllowingStateLoss so the dialogs can be closed even after the instance state was
     * saved, then forgets all of them.
     */
    private void dismissDialogs() {
        int size = openDialogs.size();
        for (int i = 0; i < size; i++) {
            openDialogs.get(i).dismissAllowingStateLoss();
        }
        openDialogs.clear();
    }

    /**
     * Only the anchor starts with screen switching allowed. The list callbacks store the pending
     * item before opening a dialog or sending a request, so the later result can find it.
     */
    private void setupPriorityList() {
        mHlNormalLikes.setVisibility(View.VISIBLE);
        screenTransferActive = isSelf();

        presenter.loadLastBonus(bcId);
        mRvPriorityMsgList.setVisibility(View.VISIBLE);
        priorityAdapter = new PriorityMessageAdapter(isSelf(), eventBus, new PriorityMessageAdapter.Callback() {
            @Override
            public void onSwitchRequest(PriorityMessage item) {
                pendingSwitchRequest = item;
                showRequestSwitchDialog(item.getAvatar(), item.getUsername(), item.getUid());
            }

            @Override
            public void onLuckyMoney(PriorityMessage item) {
                pendingLuckyMoney = item;
                // The snatch result returns through showLuckyMoneyResult, which reads
                // pendingLuckyMoney.
                if (presenter != null) {
                    presenter.snatchRedEnvelope(item.getType(), item.getTargetId(), item.getLuckyMoneyId());
                }
            }

            @Override
            public void onChallenge(PriorityMessage item) {
                DialogFragment fragment = AcceptChallengeDialogAutoBundle.createFragmentBuilder(item.getTargetId(), item.getGameRecordId(), item.getGameId(), item.getUid()).build();
                openDialogs.add(fragment);
                fragment.show(getFragmentManager(), "accept_challenge");
            }
        });
        mRvPriorityMsgList.setLayoutManager(new LinearLayoutManager(getActivity2(), LinearLayoutManager.HORIZONTAL, false));
        mRvPriorityMsgList.setAdapter(priorityAdapter);
        mRvPriorityMsgList.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // Replaces the state-108 subscription set up in onResumeEvent, so one stream handles
        // screen transfer events from here on.
        if (transferSubscription != null && !transferSubscription.isUnsubscribed()) {
            transferSubscription.unsubscribe();
        }
        // 屏幕转移情况更新列表
        transferSubscription = InviteEventCache.getInstance()
                .observeValid(bcId, currentLiveUid)
                .filter(event -> event.getState() == 108)
                .compose(bindUntilEvent(com.trello.rxlifecycle.FragmentEvent.PAUSE))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleScreenTransfer, RxUtils.IgnoreErrorProcessor);

        // Only viewers load the game status; the anchor advances it through showGameStatus
        // callbacks instead.
        if (!isSelf()) {
            presenter.loadGameStatus(bcId);
        }

        presenter.takeScreenshot(getActivity2().getApplicationContext(), roomId, bcId);

        // 添加用户点赞通知
        presenter.loadLuckyMoneyList(bcId);
    }

    /**
     * These three predicates test the same state codes as the inline filters: 108 for the two room
     * and status checks, and 105 for the live check.
     */
    static boolean mapRoomEvent(TransferState event) {
        return event.getState() == 108;
    }

    static boolean mapLiveEvent(TransferState event) {
        return event.getState() == 105;
    }

    static boolean mapLiveStatus(TransferState event) {
        return event.getState() == 108;
    }

    /**
     * Same handling as onScreenTransferRequest, used by the subscription made in
     * setupPriorityList.
     */
    void handleScreenTransfer(TransferState event) {
        event.consume();

        if (event.isRoleFor(selfUid())) {
            ScreenTransferData myView = (ScreenTransferData) event.getExtraMessage().getMessage().getData();
            showScreenTransferInvite(myView.getTo_user().getAvatar_url(), myView.getTo_user().getUsernameOrRemark(), myView.getTo_user().getUid());
        }
    }

    /**
     * Drops the transfer stream and releases any game overlay when the manager is destroyed.
     */
    @Override
    public void onDestroyEvent() {
        super.onDestroyEvent();
        if (transferSubscription != null && !transferSubscription.isUnsubscribed()) {
            transferSubscription.unsubscribe();
        }
        releaseGameController();
    }

    /**
     * Stores the group so user cards in group rooms can test for the owner.
     */
    @Override
    public void showGroup(Group group) {
        this.group = group;
    }

    /**
     * For status 0 the anchor asks the presenter to move the game to 1, while a viewer shows the
     * preparing button and records the game. For status 2 the anchor asks for 3, while a viewer
     * shows a disabled playing button, announces the game with the creator's avatar, starts the
     * timer and attaches a danmu overlay. Any other status hides the button.
     */
    @Override
    public void showGameStatus(BcGameStatus bcGameStatus) {
        switch (bcGameStatus.status()) {
            case 0:
                if (isSelf()) {
                    presenter.updateGameStatus(bcGameStatus.bc_id(), bcGameStatus.id(), 1);
                } else {
                    mBcGameStatus.setImageResource(R.drawable.ic_bc_game_preparing);
                    mBcGameStatus.setVisibility(View.VISIBLE);
                    gameType = bcGameStatus.game_id();
                    gameRecordId = bcGameStatus.id();
                }
                break;
            case 2:
                if (isSelf()) {
                    presenter.updateGameStatus(bcGameStatus.bc_id(), bcGameStatus.id(), 3);
                } else {
                    mBcGameStatus.setImageResource(R.drawable.ic_bc_game_playing);
                    mBcGameStatus.setVisibility(View.VISIBLE);
                    mBcGameStatus.setEnabled(false);

                    String anchorAvatar = publisherFeed != null ? publisherFeed.creator().avatar() : watcherFeed.creator().avatar();
                    eventBus.post(ShowGameEvent.stopGame2(anchorAvatar, StringUtils.equals(gameType, "huangjinkuanggong")));
                    presenter.startGameTimer(roomId);
                    gameController = new DanmuOverlay(mGameWatchContainer);
                }
                break;
            default:
                mBcGameStatus.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * A "huangjinkuanggong" game forces landscape, and onReceiveGameMessage later returns to
     * portrait. Gift games use the combined overlay, which can cancel through the presenter and
     * posts GameStartEvent on the default bus; other games announce the start on the injected bus
     * and use the danmu overlay.
     */
    @Override
    public void showTip(String tip, boolean giftGame) {
        if (StringUtils.equals(gameType, "huangjinkuanggong")) {
            getActivity2().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        if (giftGame) {
            gameController = new CombinedGameOverlay(mFlRoot, tip, presenter::cancelCurrentGame);
            EventBus.getDefault().post(new WidgetEvents.GameStartEvent());
        } else {
            eventBus.post(ShowGameEvent.startGame(tip, StringUtils.equals(gameType, "huangjinkuanggong")));
            gameController = new DanmuOverlay(mGameWatchContainer);
        }
    }

    /**
     * Releases the overlay and nulls the field, so a second call does nothing.
     */
    private void releaseGameController() {
        if (gameController != null) {
            gameController.release();
            gameController = null;
        }
    }

    /**
     * Items that arrive when no game overlay exists are dropped.
     */
    @Override
    public void showDanmakuItem(com.anbetter.danmuku.model.DanMuModel item) {
        if (gameController != null) {
            gameController.showDanmaku(item);
        }
    }

    /**
     * Registers this manager as listener and tracks the dialog, so its confirm or decline reaches
     * onSwitchConfirmed or onSwitchDeclined.
     */
    private void showRequestSwitchDialog(String avatar, String username, long inviteeId) {
        RequestSwitchDialogFragment fragment = RequestSwitchDialogFragmentAutoBundle.createFragmentBuilder(
                avatar, username, inviteeId, bcId
        ).build();
        fragment.setRequestSwitchListener(this);
        openDialogs.add(fragment);
        safeCommit(com.github.piasy.safelyandroid.fragment.SupportFragmentTransactionBuilder.transaction(getFragmentManager()).add(fragment, TRANSFER_TAG).build());
    }

    /**
     * Hops to the UI thread; if the activity is already gone, the message is dropped.
     */
    @Override
    public void showChatMessage(ChatMessage chatMessage) {
        if (getActivity2() != null) {
            getActivity2().runOnUiThread(() -> appendChatMessage(chatMessage));
        }
    }

    /**
     * The null checks cover calls that arrive after the views were unbound.
     */
    void appendChatMessage(ChatMessage chatMessage) {
        if (commentAdapter != null && mRvCommentList != null) {
            commentAdapter.addMessage(chatMessage);
            mRvCommentList.notifyNewMessage();
        }
    }

    @Override
    public void showInitialState() {
        // 播放默认点赞效果
        if (mHlMiniLikes != null) {
            // Posting to the view defers the default like until the heart layout is attached and
            // laid out.
            mHlMiniLikes.post(this::refreshMiniLikes);
        }
    }

    void refreshMiniLikes() {
        if (mHlMiniLikes != null) {
            mHlMiniLikes.addDefaultLike();
        }
    }

    /**
     * Reads the current page of the watch fragment before switching threads; the value is -1 when
     * that fragment is absent.
     */
    @Override
    public void showChatBubble(ChatMessageInfo chatMessageInfo) {
        if (getActivity2() != null) {
            LiveWatchFragment fragment = (LiveWatchFragment) getFragmentManager().findFragmentByTag("LiveWatchFragment");
            int index = fragment != null ? fragment.getCurrentPage() : -1;
            getActivity2().runOnUiThread(() -> showMessageBubble(index, chatMessageInfo));
        }
    }

    /**
     * A heart is added on any page except 0, including -1, and the last-bonus label shows the
     * sender's remark or name.
     */
    void showMessageBubble(int selectedPage, ChatMessageInfo chatMessageInfo) {

        if (selectedPage != 0) {
            addLikeForMessage(chatMessageInfo);
        }
        showLastBonusName(friendRepo.usernameOrRemark(chatMessageInfo.getId(), chatMessageInfo.getName()));
    }

    @Override
    @android.support.annotation.UiThread
    public void showLastBonus(LastBonusInfo lastBonusInfo) {
        showLastBonusName(lastBonusInfo.getUsername());
    }

    /**
     * The like gets 0 when the anchor is watching or the message is the local user's own, and 1
     * otherwise. Example: a viewer receiving another viewer's message gets 1.
     */
    private void addLikeForMessage(ChatMessageInfo chatMessageInfo) {
        boolean reduced = false;

        if (isSelf() || ValleVoApp.isMyself(chatMessageInfo.getId())) {
            reduced = true;
        }

        if (mHlNormalLikes != null) {
            mHlNormalLikes.addLike(chatMessageInfo, reduced ? 0 : 1);
        }
    }

    /**
     * Voice messages are queued on the UI thread, so the queue and the playing flag change in one
     * thread.
     */
    @Override
    public void showWsMessage(WsMessage<String> wsMessage) {
        if (getActivity2() != null) {
            getActivity2().runOnUiThread(() -> enqueueAudioMessage(wsMessage));
        }
    }

    /**
     * Null messages are ignored. Playback starts only when nothing is playing; otherwise the
     * message waits for onVoiceEnded.
     */
    void enqueueAudioMessage(WsMessage<String> wsMessage) {
        if (wsMessage != null) {
            messageQueue.offer(wsMessage);
            if (!audioPlaying.get()) {
                playNextAudioMessage();
            }
        }
    }

    /**
     * The completed flag is not used, so a failed clip also advances to the next message.
     */
    @Override
    public void onAudioPlaybackEnded(boolean completed) {
        if (getActivity2() != null) {
            getActivity2().runOnUiThread(this::onVoiceEnded);
        }
    }

    void onVoiceEnded() {
        hideVoiceHint();
        playNextAudioMessage();
    }

    /**
     * Non-audio entries are discarded while searching. Example: a queue of [text, audio A, audio
     * B] drops the text, plays A and leaves B queued; an empty queue resets the flag to idle.
     */
    private void playNextAudioMessage() {
        WsMessage<String> wsMessage;
        while ((wsMessage = messageQueue.poll()) != null) {
            if ("audio".equals(wsMessage.getMessage().getType())) {
                playVoiceMessage(wsMessage.getSender_avatar_url(), wsMessage.getSender_id());
                presenter.downloadAndPlayAudio(wsMessage.getMessage().getData());
                audioPlaying.set(true);
                return;
            }
        }
        audioPlaying.set(false);
    }

    /**
     * Each view is checked before use, because playback can outlive view binding; the click
     * listener captures the speaker's uid for the user card.
     */
    private void playVoiceMessage(String url, long uid) {
        if (EditTextHelper.allNotNull(mRippleBackground, mFlVoiceMsgOutputHint, mIvSpeakerAvatar)) {
            mRippleBackground.startRippleAnimation();
            mFlVoiceMsgOutputHint.setVisibility(View.VISIBLE);
            mIvSpeakerAvatar.setImageURI(Uri.parse(url));
            mFlVoiceMsgOutputHint.setOnClickListener(view -> onVoiceHintClicked(uid, view));
        }
    }

    void onVoiceHintClicked(long uid, View view) {
        showUserInfo(uid);
    }

    /**
     * INVISIBLE keeps the hint's layout space, so the chat does not shift between clips.
     */
    private void hideVoiceHint() {
        if (EditTextHelper.allNotNull(mRippleBackground, mFlVoiceMsgOutputHint)) {
            mRippleBackground.stopRippleAnimation();
            mFlVoiceMsgOutputHint.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showUser(PriorityMessage item) {
        if (getActivity2() != null) {
            getActivity2().runOnUiThread(() -> addPriorityRequest(item));
        }
    }

    /**
     * New items are scrolled into view at position 0; nothing happens before setupPriorityList
     * creates the adapter.
     */
    void addPriorityRequest(PriorityMessage item) {
        if (priorityAdapter != null) {
            priorityAdapter.add(item);

            // 这里滚动到第一个
            mRvPriorityMsgList.scrollToPosition(0);
        }
    }

    /**
     * The result is only shown when a snatch is pending; the pending item supplies the sender's
     * name, avatar and ids.
     */
    @Override
    public void showLuckyMoneyResult(SnatchLuckyMoneyResult result) {

        if (pendingLuckyMoney != null) {
            showLuckyMoneyDialog(pendingLuckyMoney.getUsername(), pendingLuckyMoney.getAvatar(), pendingLuckyMoney.getTargetId(), pendingLuckyMoney.getLuckyMoneyId(), result);
        }
    }

    /**
     * A positive amount is passed as the success flag. Example: an amount of 0 with remaining
     * packs gives an empty result that still reports has_remaining.
     */
    private void showLuckyMoneyDialog(String username, String avatarUrl, long luckyMoneyBcId, long luckyMoneyId, SnatchLuckyMoneyResult result) {
        OpenPackDialogFragment fragment = OpenPackDialogFragment.newInstance(avatarUrl, luckyMoneyBcId, result.getAmount(),
                result.isHas_remaining(),
                result.getAmount() > 0, luckyMoneyId, currentLiveUid, roomId, username);
        fragment.setUnpackListener(this);
        safeCommit(com.github.piasy.safelyandroid.fragment.SupportFragmentTransactionBuilder.transaction(getFragmentManager()).add(fragment, OPEN_PACK_TAG).build());
    }

    /**
     * Only acts for a pending request. When switching is allowed, it posts the single-cast
     * "open_switch" message with an inviting event and then disables switching until a ToggleFlag
     * restores it. Otherwise it shows a busy dialog. The pending request is cleared in both cases.
     */
    @Override
    public void onSwitchConfirmed(long sourceUid, long targetUid, String avatar, String username, String suggestMsg) {
        if (pendingSwitchRequest != null) {

            if (screenTransferActive) {
                Message<ScreenTransferData> message =
                        new Message<>("open_switch", new ScreenTransferData(selfUid(), targetUid));

                eventBus.post(new UserInfoDialogFragment.ScreenTransferParams(new SendMessageEvent<>(roomId,
                        WsMessage.createSingleCastSwitchMsg(
                                roomId,
                                bcId,
                                selfUid(),
                                targetUid,
                                selfName(),
                                selfAvatar(), message)), new ScreenTransferInvitingEvent(selfAvatar(), selfName(), avatar, username, targetUid), suggestMsg, false));
                screenTransferActive = false;
                priorityAdapter.remove(pendingSwitchRequest);
                MobclickAgent.onEvent(getActivity2(), "approve_switch_request_success_event");
            } else {
                new com.afollestad.materialdialogs.MaterialDialog.Builder(getContext2())
                        .content(R.string.screen_transfer_busy_hint)
                        .positiveText(R.string.text_i_know)
                        .show();
                MobclickAgent.onEvent(getActivity2(), "approve_switch_request_not_allowed_event");
            }
            pendingSwitchRequest = null;
        }
    }

    /**
     * Removes the declined request from the list and forgets it.
     */
    @Override
    public void onSwitchDeclined() {
        if (pendingSwitchRequest != null) {
            priorityAdapter.remove(pendingSwitchRequest);
            pendingSwitchRequest = null;
        }
    }

    /**
     * Finishing the unpack and closing the dialog both remove the lucky money item, so it cannot
     * be opened twice.
     */
    @Override
    public void onUnpackCompleted() {
        if (pendingLuckyMoney != null) {
            priorityAdapter.remove(pendingLuckyMoney);
            pendingLuckyMoney = null;
        }
    }

    @Override
    public void onCloseRequested() {
        if (pendingLuckyMoney != null) {
            priorityAdapter.remove(pendingLuckyMoney);
            pendingLuckyMoney = null;
        }
    }

    /**
     * Skipped when no host activity is attached or the viewer is already in a transfer. Expiry and
     * failure hide the container and post ToggleFlag(true) to allow switching again; acceptance
     * posts InviteAcceptedEvent.
     */
    private void showScreenTransferInvite(String avatar, String username, long from_uid) {
        if (transferController != null && !transferController.isViewerInTransfer()) {
            invitingDialog = new InvitingPresenter(avatar, username, from_uid,
                    getActivity2(), mRlInvitingDialogContainer, new InvitingPresenter.InvitingCallback() {
                @Override
                public void onExpired() {
                    if (mRlInvitingDialogContainer != null) {
                        mRlInvitingDialogContainer.setVisibility(View.GONE);
                    }
                    eventBus.post(new ToggleFlag(true));
                }

                @Override
                public void onFailed() {
                    if (mRlInvitingDialogContainer != null) {
                        mRlInvitingDialogContainer.setVisibility(View.GONE);
                    }
                    eventBus.post(new ToggleFlag(true));
                }

                @Override
                public void onAccepted(String selfAvatar, String selfName, long eventBcId,
                                       String avatar, String username, long fromUid) {
                    eventBus.post(new InviteAcceptedEvent(selfName, selfAvatar, eventBcId, username, avatar, fromUid));
                }
            });
            invitingDialog.showInviting();
        }
    }

    /**
     * Reports the invite as failed to the inviting dialog and drops it; the field is read without
     * a check, so a dialog must be showing.
     */
    @Override
    @android.support.annotation.NonNull
    public void showEmpty() {
        invitingDialog.onInviteFailed();
        invitingDialog = null;
    }

    /**
     * Reports the invite as accepted to the inviting dialog and drops it.
     */
    @Override
    @android.support.annotation.NonNull
    public void showError() {
        invitingDialog.onInviteAccepted();
        invitingDialog = null;
    }

    /**
     * Reports the invite as expired to the inviting dialog and drops it.
     */
    @Override
    @android.support.annotation.NonNull
    public void hideLoading() {
        invitingDialog.onInviteExpired();
        invitingDialog = null;
    }

    /**
     * Reports the invite as declined to the inviting dialog, if one is showing.
     */
    @Override
    public void dismissView() {
        if (invitingDialog != null) {
            invitingDialog.onInviteDeclined();
            invitingDialog = null;
        }
    }

    /**
     * Lets invite and transfer flows elsewhere turn switching on or off for onSwitchConfirmed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateScreenTransferState(ToggleFlag event) {
        screenTransferActive = event.isEnabled();
    }

    /**
     * Has no threadMode, so it runs on the posting thread; only text and emoticon sends refresh
     * the comment list.
     */
    @Subscribe
    public void onSendMsg(SendMessageEvent wsMessage) {
        if ("text".equals(wsMessage.message.getMessage().getType()) || "emoticon".equals(wsMessage.message.getMessage().getType())) {
            commentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Disables further switches while this invite is pending, then shows it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowScreenTransferInvitingDialogEvent(ScreenTransferInvitingEvent event) {
        screenTransferActive = false;
        showScreenTransferInvite(event.getTargetAvatar(), event.getTargetUsername(), event.getTargetUid());
    }

    /**
     * Every message type except start_game returns a landscape screen to portrait, so a game that
     * forced landscape ends up back in portrait.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveGameMessage(Message<GameMessageData> message) {

        if (!StringUtils.equals(message.getType(), "start_game") && (getActivity2().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)) {
            getActivity2().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        switch (message.getType()) {
            // Records the new game and shows a preparing button. Viewers are offered the accept
            // dialog at once, and everyone gets the created hint.
            case "create_game": {
                mBcGameStatus.setImageResource(R.drawable.ic_bc_game_preparing);
                mBcGameStatus.setVisibility(View.VISIBLE);
                mBcGameStatus.setEnabled(true);
                gameType = message.getData().game_id();
                gameRecordId = message.getData().game_record_id();
                if (!isSelf()) {
                    showAcceptGameDialog();
                }
                presenter.showGameCreatedHint(message.getData().game_id());
                break;
            }
            // The uid is added before notifyGameAccepted runs, because that method reads the
            // list's size.
            case "accept_game": {
                presenter.loadUsername(message.getData().getPlayerUid());

                selectedUids.add(message.getData().getPlayerUid());
                notifyGameAccepted();
                break;
            }
            // Everyone sees the challenge; only the anchor also loads the challenger's red
            // envelope data.
            case "challenge_game": {
                presenter.showGameChallenge(message.getData().getPlayerUid(), message.getData().game_id());
                // 主播更新游戏状态
                if (isSelf()) {
                    GameMessageData data = message.getData();
                    presenter.loadRedEnvelopeSender(bcId, data.getPlayerUid(), data.game_record_id(), data.game_id());
                }
                break;
            }
            // Joins the game, hides the button and closes both the tracked dialogs and the waiting
            // dialogs found by tag, then resets the players for the next round.
            case "start_game": {
                presenter.joinGame(message.getData(),
                        isSelf(), StringUtils.equals(gameType, "huangjinkuanggong"));
                mBcGameStatus.setVisibility(View.GONE);

                // 游戏开始时，关闭当前打开的弹窗
                dismissDialogs();
                dismissWaitingDialogs();
                selectedUids.clear();
                break;
            }
            // The cancel text is shown only to a selected player, and it is checked before the
            // list is cleared.
            case "cancel_game": {
                if (selectedUids.contains(selfUid())) {
                    showChatMessage(GameMessage.createText(resources.getString(R.string.message_cancel_game), false));
                }
                mBcGameStatus.setVisibility(View.GONE);
                gameType = null;
                dismissDialogs();
                selectedUids.clear();
                break;
            }
            // Passes the result to the presenter, removes the overlay and resets the players.
            case "end_game": {
                presenter.onGameEnd(message.getData());
                mBcGameStatus.setVisibility(View.GONE);
                releaseGameController();
                selectedUids.clear();
                break;
            }
            case "refuse_challenge_game": {
                // 拒绝游戏挑战
                showChatMessage(GameMessage.createText(resources.getString(R.string.message_cancel_challenge), false));
                break;
            }
            default:
                break;
        }
    }

    /**
     * 通知游戏已经被接受
     */
    private void notifyGameAccepted() {
        if (isSelf()) {
            switch (gameType) {
                case "kuangbaosheji":
                case "chuiniu":
                case "huangjinkuanggong":{
                    presenter.startGameCountdown(bcId, gameRecordId);
                    break;
                }
                default:
                    if(selectedUids.size() >=5) {
                        presenter.startGameCountdown(bcId, gameRecordId);
                    }
                    break;
            }
        }

    }

    /**
     * 关闭等待界面
     */
    private void dismissWaitingDialogs ( ) {
        DialogFragment singleDialog = (DialogFragment) getFragmentManager().findFragmentByTag("waiting_dialog_single");
        if (singleDialog != null) {
            singleDialog.dismiss();
        }

        DialogFragment multiDialog = (DialogFragment) getFragmentManager().findFragmentByTag("waiting_dialog_multi");
        if (multiDialog != null) {
            multiDialog.dismiss();
        }
    }


    /**
     * Logs the statistics, shows the winner dialog and tracks it for bulk dismissal.
     */
    @Override
    public void showGameMessage(GameMessageData gameMessageData) {
        timber.log.Timber.d("BcGameStatistic: " + gameMessageData.toString());
        GameWinnerDialog dialog = new GameWinnerDialog();
        dialog.setGameMessage(gameMessageData);
        openDialogs.add(dialog);
        dialog.show(getFragmentManager(), "winner_game_dialog");
    }

    /********************************** 游戏事件处理 **************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void forwardAcceptGame(GameId event) {
        GameMessageData data = GameMessageData.acceptGame(event.getGameId());
        WsMessage message = WsMessage.createMultiCastMsg(roomId,
                bcId,
                selfUid(),
                selfName(),
                selfAvatar(),
                new Message<>("accept_game", data));
        eventBus.post(new SendMessageEvent<>(roomId, message));
    }

    /**
     * Builds and sends the same accept_game message as forwardAcceptGame. It is not subscribed to
     * the bus, so a GameId is sent to the room once, by forwardAcceptGame.
     */
    public void forwardEndGame(GameId event) {
        GameMessageData data = GameMessageData.acceptGame(event.getGameId());
        WsMessage message = WsMessage.createMultiCastMsg(roomId,
                bcId,
                selfUid(),
                selfName(),
                selfAvatar(),
                new Message<>("accept_game", data));
        eventBus.post(new SendMessageEvent<>(roomId, message));
    }

    /**
     * Sends a "challenge_game" multicast carrying the record id, game id and coin amount.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void forwardCreateChallenge(GameChallengeEvent event) {
        GameMessageData data = GameMessageData.challengeGame(event.getGameRecordId(), event.getGameId(), event.getCoinAmount());
        WsMessage message = WsMessage.createMultiCastMsg(roomId,
                bcId,
                selfUid(),
                selfName(),
                selfAvatar(),
                new Message<>("challenge_game", data));
        eventBus.post(new SendMessageEvent<>(roomId, message));
    }

    /**
     * Sends a "create_game" multicast. The incoming create_game handler then sets up the button
     * and game fields.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void forwardCreateGame(GameCreateEvent event) {
        GameMessageData data = GameMessageData.createGame(event.getGameRecordId(), event.getGameId(), event.getCoinAmount());
        WsMessage message = WsMessage.createMultiCastMsg(roomId,
                bcId,
                selfUid(),
                selfName(),
                selfAvatar(),
                new Message<>("create_game", data));
        eventBus.post(new SendMessageEvent<>(roomId, message));
    }

    /**
     * Sends a "cancel_game" multicast for the round id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void forwardCancelGame(RoundId event) {
        GameMessageData data = GameMessageData.cancelGame(event.getRoundId());
        WsMessage message = WsMessage.createMultiCastMsg(roomId,
                bcId,
                selfUid(),
                selfName(),
                selfAvatar(),
                new Message<>("cancel_game", data));
        eventBus.post(new SendMessageEvent<>(roomId, message));
    }

    /**
     * A positive getTimestamp() value is added to selectedUids and used to remove that entry from
     * the priority list before "start_game" is multicast with the server's game url, room id and
     * server url.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void forwardStartGame(GameServerInfo event) {

        if(event.getTimestamp()>0) {
            selectedUids.add(event.getTimestamp());
            priorityAdapter.removeByUid(event.getTimestamp());
        }
        BcGameServer server = event.getServer();

        GameMessageData data = GameMessageData.startGame(event.getGameId(),
                server.game_url(), server.game_room_id(), server.game_server_url());
        WsMessage message = WsMessage.createMultiCastMsg(roomId,
                bcId,
                selfUid(),
                selfName(),
                selfAvatar(),
                new Message<>("start_game", data));
        eventBus.post(new SendMessageEvent<>(roomId, message));
    }

    /**
     * The second id is removed from the priority list and is the target of the single-cast
     * "refuse_challenge_game" message; the first id goes into the refuse data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void forwardRefuseChallenge(IdPair event) {
        priorityAdapter.removeByUid(event.getSecond());
        GameMessageData data = GameMessageData.refuseGame(event.getFirst());
        WsMessage message = WsMessage.createSingleCastSwitchMsg(roomId,
                bcId,
                selfUid(),
                event.getSecond(),
                selfName(),
                selfAvatar(),
                new Message<>("refuse_challenge_game", data));
        eventBus.post(new SendMessageEvent<>(roomId, message));
    }
}

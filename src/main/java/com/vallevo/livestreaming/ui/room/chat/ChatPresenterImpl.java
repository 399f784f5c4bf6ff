package com.vallevo.livestreaming.ui.room.chat;

import android.content.Context;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallevo.common.utils.h.Longs;
import com.vallevo.common.utils.prefs.PreferenceUtils;
import com.vallevo.common.utils.io.FileLoggerConfig;
import com.vallevo.common.utils.io.ChatService;
import com.vallevo.common.utils.net.RetrofitUtils;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.common.utils.rx.operator.TimeWindowOperator;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.base.BasePresenter;
import com.vallevo.livestreaming.model.bc_info.BroadcastApi;
import com.vallevo.livestreaming.model.bc_info.PatchGameStatus;
import com.vallevo.livestreaming.model.bc_info.types.BcGameJoinStatus;
import com.vallevo.livestreaming.model.bc_info.types.BcGameStatistic;
import com.vallevo.livestreaming.model.bc_info.types.BcGameStatus;
import com.vallevo.livestreaming.model.bc_info.types.money.LastBonusInfo;
import com.vallevo.livestreaming.model.bc_info.types.money.LuckyMoney;
import com.vallevo.livestreaming.model.bc_info.types.money.SnatchLuckyMoneyResult;
import com.vallevo.livestreaming.model.emoticon.EmoticonInfo;
import com.vallevo.livestreaming.model.group_info.Group;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.model.user_info.FriendRepo;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;
import com.vallevo.livestreaming.ui.room.chat.message.ChatMessage;
import com.vallevo.livestreaming.ui.room.chat.message.EmoticonMessage;
import com.vallevo.livestreaming.ui.room.chat.message.FriendAcceptedMessage;
import com.vallevo.livestreaming.ui.room.chat.message.FriendRequestMessage;
import com.vallevo.livestreaming.ui.room.chat.message.GameMessage;
import com.vallevo.livestreaming.ui.room.chat.message.LuckiestMessage;
import com.vallevo.livestreaming.ui.room.chat.message.OnlineMessage;
import com.vallevo.livestreaming.ui.room.chat.message.SimpleTextMessage;
import com.vallevo.livestreaming.ui.room.chat.message.ScreenshotMessage;
import com.vallevo.livestreaming.ui.room.chat.message.SnatchMoneyMessage;
import com.vallevo.livestreaming.ui.room.chat.message.SpeakerMessage;
import com.vallevo.livestreaming.ui.room.chat.message.SystemMessage;
import com.vallevo.livestreaming.ui.room.chat.message.WarningMessage;
import com.vallevo.livestreaming.ui.room.game.YLDanmuLayer;
import com.vallevo.livestreaming.ui.room.game.model.GameServerInfo;
import com.vallevo.livestreaming.ui.room.game.model.GameView;
import com.vallevo.livestreaming.ui.room.game.model.IdPair;
import com.vallevo.livestreaming.ui.room.game.model.RoundId;
import com.vallevo.livestreaming.ui.room.live.bus.WsMessageBus;
import com.vallevo.livestreaming.ui.room.live.event.TransferState;
import com.vallevo.livestreaming.ui.room.live.transfer.cache.InviteEventCache;
import com.vallevo.livestreaming.ui.room.live.watch.LiveWatchPresenterImpl.StartGameAsPlayerEvent;
import com.vallevo.livestreaming.ui.room.live.watch.LiveWatchPresenterImpl.StopGameEvent;
import com.vallevo.livestreaming.ws.event.SendMessageEvent;
import com.vallevo.livestreaming.ws.messages.BonusMessage;
import com.vallevo.livestreaming.ws.messages.GameMessageData;
import com.vallevo.livestreaming.ws.messages.GameWinner;
import com.vallevo.livestreaming.ws.messages.LuckyMoneyData;
import com.vallevo.livestreaming.ws.messages.Message;
import com.vallevo.livestreaming.ws.messages.OnlineOfflineData;
import com.vallevo.livestreaming.ws.messages.ScreenTransferData;
import com.vallevo.livestreaming.ws.messages.WarningData;
import com.vallevo.livestreaming.ws.messages.WsMessage;
import com.yolo.livesdk.widget.event.LiveEvents;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.apache.commons.io.IOUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChatPresenterImpl extends BasePresenter<ChatView> implements ChatPresenter {

    /**
     * Passed to TimeWindowOperator for the bonus stream in enterRoom.
     */
    private static final long ONE_SECOND_MS = 1000;

    /**
     * Delay before startGameCountdown patches the game; with TimeUnit.SECONDS it is 3 seconds.
     */
    private static final long COUNTDOWN_SECONDS = 3;

    private final EventBus eventBus;
    private final BroadcastApi broadcastApi;
    private final FriendRepo friendRepo;
    private final Resources resources;
    private final Context context;
    private final Gson gson;
    private final GroupRepo groupRepo;
    private final UserRepo userRepo;
    /**
     * Used only by downloadAndPlayAudio to fetch clips into the temp file path.
     */
    private final okhttp3.OkHttpClient okHttpClient;
    /**
     * Captured once at construction and final, so it keeps this uid even if the signed-in user
     * changes later; buildGameUrl and the transfer role check in onLiveStateEvent read it.
     */
    private final long selfUid;

    /**
     * Carries every non-bonus room message to dispatchChatMessage, and is replaced on each
     * enterRoom so a room is not delivered twice.
     */
    private Subscription messageSubscription;

    /**
     * Holds the bonus-message subscription that enterRoom creates; it is replaced on each
     * enterRoom just like messageSubscription.
     */
    private Subscription onlineSubscription;

    /**
     * A copy-on-write set lets detachView iterate while playAudio adds players from the io
     * pipeline and onPlayCompleted removes them from completion callbacks, without a
     * ConcurrentModificationException.
     */
    private Set<MediaPlayer> activePlayers = new CopyOnWriteArraySet<>();

    private long broadcastId;

    private long channelId;

    private long hostUid;

    /**
     * Senders already announced with an online row, reset by enterRoom so that re-entering a room
     * announces everyone again.
     */
    private HashSet<Long> onlineUserIds;

    /**
     * Set by joinGame and cleared only by cancelCurrentGame; onGameEnd leaves it in place, so a
     * later cancelCurrentGame still patches that game.
     */
    private GameMessageData currentGame;

    /**
     * Stream of valid InviteEventCache events for this channel and host, observed on the main
     * thread.
     */
    private Subscription transferSubscription;

    /**
     * Second room subscription that feeds onChatMessage while a game runs; null after
     * cancelGameTimer.
     */
    private Subscription gameTimerSubscription;

    @Inject
    ChatPresenterImpl(EventBus bus, BroadcastApi broadcastApi, FriendRepo friendRepo, Resources resources, Context
            context, Gson gson, GroupRepo groupRepo, UserRepo userRepo) {
        this.eventBus = bus;
        this.broadcastApi = broadcastApi;
        this.friendRepo = friendRepo;
        this.resources = resources;
        this.context = context;
        this.gson = gson;
        this.groupRepo = groupRepo;
        this.userRepo = userRepo;
        selfUid = ValleVoApp.selfUid();
        okHttpClient = new okhttp3.OkHttpClient();
    }

    @Override
    @android.support.annotation.NonNull
    protected EventBus getBus() {
        return eventBus;
    }

    @Override
    public void enterRoom(long broadcastId, long channelId, long hostUid, String title) {
        // These fields are stored before any subscription starts because handleOnlineMessage
        // compares against hostUid and the game methods read broadcastId and channelId.
        this.broadcastId = broadcastId;
        this.channelId = channelId;
        this.hostUid = hostUid;
        // A fresh set means senders announced in the previous room are announced again here.
        this.onlineUserIds = new LinkedHashSet<>();
        if (messageSubscription != null && !messageSubscription.isUnsubscribed()) {
            messageSubscription.unsubscribe();
        }
        // No observeOn is applied, so dispatchChatMessage runs on whatever thread the bus emits
        // on, which is why it carries @WorkerThread; any error is passed to IgnoreErrorProcessor.
        messageSubscription = WsMessageBus.getInstance().observeRoom(broadcastId)
                .filter(msg -> !"bonus".equals(msg.getMessage().getType())).subscribe
                (this::dispatchChatMessage, RxUtils.IgnoreErrorProcessor);

        addSubscribe(messageSubscription);

        // Only viewers see the title hint, and the host does not. The hint is built as a "notice"
        // message, which dispatchChatMessage renders as a SimpleTextMessage.
        if (!TextUtils.isEmpty(title) && !ValleVoApp.isMyself(this.hostUid)) {
            String hint = String.format(context.getString(R.string.live_title_hint_formatter), title);
            WsMessage hintMsg = WsMessage.createMultiCastMsg(broadcastId, channelId, ValleVoApp.selfUid()
                    , ValleVoApp.selfName(), ValleVoApp.selfAvatar(), new Message<>("notice",
                            WarningData.create(hint)));
            WsMessageBus.getInstance().publish(hintMsg);
        }

        // Announces this user's arrival with the "online" type and null data; handleOnlineMessage
        // reads only the sender fields, so the null payload is never touched.
        WsMessage message = WsMessage.createMultiCastMsg(broadcastId, channelId, ValleVoApp.selfUid(), ValleVoApp
                .selfName(), ValleVoApp.selfAvatar(), new Message<>("online", null));
        WsMessageBus.getInstance().publish(message);
        if (onlineSubscription != null && !onlineSubscription.isUnsubscribed()) {
            onlineSubscription.unsubscribe();
        }
        // Only "bonus" messages reach this branch, which is the exact complement of the filter on
        // messageSubscription, so each message has one consumer here.
        onlineSubscription = WsMessageBus.getInstance().observeRoom(broadcastId)
                .filter(msg -> "bonus".equals(msg.getMessage().getType())).lift(new TimeWindowOperator<>
                (ONE_SECOND_MS)).subscribe(msg -> handleBonusMessage((WsMessage) msg), RxUtils.IgnoreErrorProcessor);
        addSubscribe(onlineSubscription);

        // 注册事件
        if (transferSubscription != null && !transferSubscription.isUnsubscribed()) {
            transferSubscription.unsubscribe();
        }
        // The stream is observed on the main thread because onLiveStateEvent calls the view
        // directly, mostly without an isViewAttached check.
        transferSubscription = InviteEventCache.getInstance().observeValid(channelId, hostUid)
                .observeOn(AndroidSchedulers.mainThread()).subscribe
                (this::onLiveStateEvent, RxUtils.IgnoreErrorProcessor);
        addSubscribe(transferSubscription);
    }

    /**
     * Maps transfer state codes to view calls. Every listed code consumes the event, while codes
     * not listed are left unconsumed. For 109 the event is consumed in every case but loading is
     * hidden only when its role matches selfUid. For 107 the extra message is read before consume
     * and shown as a transfer PriorityMessage stamped with the current time.
     */
    void onLiveStateEvent(TransferState event) {
        timber.log.Timber.d("RxLiveStateBus @ ChatPresenterImpl: event = [" + event + "]");
        switch (event.getState()) {
            case 102:
                event.consume();
                getView().hideLoading();
                break;

            case 103:
                event.consume();
                getView().showError();
                break;
            case 110:
                event.consume();
                getView().showEmpty();
                break;
            case 120:
                event.consume();
                getView().dismissView();
                break;
            case 109:
                event.consume();
                if (event.isRoleFor(selfUid)) {
                    getView().hideLoading();
                }
                break;
            case 107:
                WsMessage<ScreenTransferData> extraMessage = event.getExtraMessage();
                event.consume();
                if (isViewAttached()) {
                    PriorityMessage user = PriorityMessage.forTransfer(extraMessage.getSender_id(),
                            extraMessage.getSender_username(), extraMessage.getSender_avatar_url(), System
                                    .currentTimeMillis(), extraMessage
                                    .getRoom_id());
                    getView().showUser(user);
                }
                break;
            default:
                break;
        }

    }

    @android.support.annotation.WorkerThread
    void dispatchChatMessage(WsMessage message) {
        // Catching here keeps a bad payload, such as a failed cast, from throwing out of onNext;
        // in RxJava that would end messageSubscription and stop all later chat messages.
        try {
            String type = message.getMessage().getType();
            if ("text".equals(type)) {
                if (isViewAttached()) {
                    String data = (String) message.getMessage().getData();
                    getView().showChatMessage(SpeakerMessage.create(resources, message.getSender_id(),
                            friendRepo.usernameOrRemark(message.getSender_id(), message.getSender_username()), data));
                }
            } else if ("bot".equals(type)) {
                if (isViewAttached()) {
                    getView().showChatMessage(SystemMessage.create((String) message.getMessage().getData()));
                }
            } else if ("warning".equals(type)) {
                if (isViewAttached()) {
                    getView().showChatMessage(WarningMessage.create(((WarningData) message.getMessage().getData()).text()));
                    // Only warning and notice messages are consumed, and only after they are
                    // shown, so one that arrives while the view is detached stays unconsumed.
                    message.consume();
                }
            } else if ("notice".equals(type)) {
                if (isViewAttached()) {
                    getView().showChatMessage(SimpleTextMessage.create(((WarningData) message.getMessage().getData()).text()));
                    message.consume();
                }
            } else if ("online".equals(type)) {
                handleOnlineMessage(message);
            } else if ("audio".equals(type)) {
                if (isViewAttached()) {
                    getView().showWsMessage(message);
                }
            } else if ("new_red_envelope".equals(type)) {
                if (isViewAttached()) {
                    // A new red envelope becomes a PriorityMessage card built from the envelope
                    // id, sender, broadcast id, resolved name and avatar, rather than a chat row.
                    PriorityMessage user = PriorityMessage.forLuckyMoney(((LuckyMoneyData)
                            message.getMessage().getData()).getId(), message.getSender_id(), message.getBc_id(),
                            friendRepo.usernameOrRemark
                                    (message.getSender_id(), message.getSender_username()), message.getSender_avatar_url());
                    getView().showUser(user);
                }

            } else if ("snatch_red_envelope".equals(type)) {
                if (isViewAttached()) {
                    // The amount comes from the LuckyMoneyData payload of the snatch message.
                    getView().showChatMessage(SnatchMoneyMessage.create(resources, message.getSender_id(), friendRepo
                            .usernameOrRemark
                                    (message.getSender_id(), message.getSender_username()), ((LuckyMoneyData)
                            message.getMessage().getData()).getAmount()));
                }
            } else if ("luckiest_red_envelope".equals(type)) {
                if (isViewAttached()) {
                    getView().showChatMessage(LuckiestMessage.create(resources, message.getSender_id(), friendRepo
                            .usernameOrRemark
                                    (message.getSender_id(), message.getSender_username())));
                }
            } else if ("screenshot".equals(message.getMessage().getType())) {
                if (isViewAttached()) {
                    getView().showChatMessage(ScreenshotMessage.create(resources, message.getSender_id(), friendRepo
                            .usernameOrRemark
                                    (message.getSender_id(), message.getSender_username())));
                }
            } else if ("emoticon".equals(type)) {
                if (isViewAttached()) {
                    EmoticonInfo data = (EmoticonInfo) message.getMessage().getData();
                    getView().showChatMessage(EmoticonMessage.create(resources, message.getSender_id(), friendRepo
                            .usernameOrRemark(message.getSender_id(), message.getSender_username()), data));
                }
            } else if ("new_friendship_request".equals(message.getMessage().getType())) {
                if (isViewAttached()) {
                    getView().showChatMessage(FriendRequestMessage.create(context, message.getSender_id(), friendRepo
                            .usernameOrRemark
                                    (message.getSender_id(), message.getSender_username())));
                }
            } else if ("friendship_request_accepted".equals(message.getMessage().getType())) {
                if (isViewAttached()) {
                    getView().showChatMessage(FriendAcceptedMessage.create(resources, message.getSender_id()));
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Casts the payload to String, so a non-String payload throws ClassCastException here.
     */
    static ChatMessage mapMessage(WsMessage message) {
        return SystemMessage.create((String) message.getMessage().getData());
    }

    /**
     * Shows one online row per non-host sender per room. Example: user 7 sends "online" twice
     * after enterRoom, so the first adds 7 to onlineUserIds and shows a row, and the second finds
     * 7 already there and shows nothing. Rows are only added while the view is attached, so a
     * sender seen while detached is not recorded and can be announced later.
     */
    void handleOnlineMessage(WsMessage<OnlineOfflineData> message) {
        // 过滤掉主持人自己
        if (isViewAttached() && !Longs.equalsNullSafe(message.getSender_id(), hostUid)) {
            String name = friendRepo.usernameOrRemark(message.getSender_id(), message.getSender_username());
            // This covers a call made before enterRoom has created the set.
            if (onlineUserIds == null) {
                onlineUserIds = new LinkedHashSet<>();
            }
            if (!onlineUserIds.contains(message.getSender_id())) { // Add new user
                onlineUserIds.add(message.getSender_id());
                getView().showChatMessage(OnlineMessage.create(resources, message.getSender_id(), name));
            }
        }
    }

    /**
     * Bonus data supplies the reason text and an int amount, which together with the sender's
     * resolved name and avatar form one ChatMessageInfo bubble.
     */
    private void handleBonusMessage(WsMessage<BonusMessage> message) {
        if (isViewAttached()) {
            long userId = message.getSender_id();
            String name = friendRepo.usernameOrRemark(message.getSender_id(), message.getSender_username());
            String avatar = message.getSender_avatar_url();
            String reason = message.getMessage().getData().getReason();
            int amount = message.getMessage().getData().getAmount();
            getView().showChatBubble(ChatMessageInfo.of(userId, name, avatar, reason, amount));
        }
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Players are stopped and released after the base detach, and the set is cleared so that a
        // later detach does not touch players that were already released.
        for (MediaPlayer player : activePlayers) {
            player.stop();
            player.release();
        }
        activePlayers.clear();
    }

    /**
     * Pipeline: the audio at the url is downloaded to a temp file, played on the io scheduler, and
     * the result is reported on the main thread. Network errors go to NetErrorProcessor.
     */
    @Override
    public void downloadAndPlayAudio(String audioUrl) {
        // Because subscribeOn(io) covers the whole chain, the download and the blocking prepare()
        // inside playAudio run on an io thread, and only onAudioPrepared runs on the main thread.
        addSubscribe(Observable.just(audioUrl).flatMap(FileLoggerConfig.toFile(okHttpClient,
                ChatService.getTempFilePath())).flatMap(this::playAudio).subscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread()).subscribe(this::onAudioPrepared, RxUtils
                .NetErrorProcessor));
    }

    /**
     * Emits true only when the file exists and prepare and start succeed. A null or missing file,
     * or an IOException, emits false, and onAudioPrepared reports that to the view.
     */
    Observable<Boolean> playAudio(File realFile) {
        if (realFile != null && realFile.exists()) {
            final MediaPlayer player = new MediaPlayer();
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // The completion listener is attached before start so the end of a short clip cannot
            // be missed; it captures both the file and the player for cleanup.
            player.setOnCompletionListener(mp -> onPlayCompleted(realFile, player, mp));
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(realFile);
                // Once setDataSource has received the descriptor, the finally block can close the
                // stream, because the player keeps its own reference to the data.
                player.setDataSource(fis.getFD());
                player.prepare();
                player.start();
                // A player is tracked only after it has started, so detachView never touches one
                // that failed to prepare.
                activePlayers.add(player);
                return Observable.just(true);
            } catch (IOException e) {
                e.printStackTrace();
                return Observable.just(false);
            } finally {
                IOUtils.closeQuietly(fis);
            }
        }
        return Observable.just(false);
    }

    /**
     * Deletes the temp file, frees the player and tells the view that playback ended.
     */
    void onPlayCompleted(File realFile, MediaPlayer player, MediaPlayer mp) {
        realFile.delete();
        player.stop();
        player.release();
        // Removing the player here keeps detachView from calling stop and release again on a
        // player that is already released.
        activePlayers.remove(player);
        if (isViewAttached()) {
            getView().onAudioPlaybackEnded(true);
        }
    }

    /**
     * The view is told here only when playback could not be started; a started clip is reported by
     * onPlayCompleted.
     */
    void onAudioPrepared(Boolean started) {
        if (isViewAttached() && !started) {
            getView().onAudioPlaybackEnded(false);
        }
    }


    @Override
    public void snatchRedEnvelope(int type, long bcId, long luckyMoneyId) {
        // Only type 1 sends a request, and any other type does nothing; both ids are sent to the
        // API as strings.
        switch (type) {
            case 1: // 红包
                addSubscribe(broadcastApi.snatchLuckyMoney(String.valueOf(bcId), String.valueOf(luckyMoneyId)).subscribeOn
                        (Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::showSnatchResult, RxUtils
                        .NetErrorProcessor));
                break;
        }

    }

    void showSnatchResult(SnatchLuckyMoneyResult result) {
        if (isViewAttached()) {
            getView().showLuckyMoneyResult(result);
        }
    }


    @Override
    public void loadLuckyMoneyList(long roomId) {
        // The map step runs on the io thread too, so filterUnsnatchedMoney reads preferences and
        // parses JSON off the main thread.
        addSubscribe(broadcastApi.getLuckyMoneyList(String.valueOf(roomId)).map(this::filterUnsnatchedMoney).subscribeOn
                (Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::showLuckyMoneyList,
                RxUtils.NetErrorProcessor));
    }

    /**
     * Drops lucky money whose id is in the stored snatch-record JSON set (default "[]" gives an
     * empty set). Example: records [5] and list ids 4,5 leave one card, for id 4. Elements are
     * cast to LuckyMoney, and the list comes back as PriorityMessage.
     */
    List filterUnsnatchedMoney(List datas) {
        // The anonymous TypeToken keeps the generic type Set<Long>, so Gson builds Long elements,
        // and contains matches the boxed id from getId; without it the numbers would be parsed as
        // Double and never match.
        Set<Long> ids = gson.fromJson(PreferenceUtils.getString(
                "PREF_LUCKY_MONEY_SNATCH_RECORDS", "[]"), new TypeToken<Set<Long>>() {
        }.getType());
        List<PriorityMessage> list = new ArrayList<>();
        // Indexed access on the raw List means a non-LuckyMoney element fails the cast below and
        // the whole list ends in NetErrorProcessor.
        final int size = datas.size();
        for (int i = 0; i < size; i++) {
            LuckyMoney luckyMoney = (LuckyMoney) datas.get(i);
            if (!ids.contains(luckyMoney.getId())) {
                list.add(PriorityMessage.forLuckyMoney(luckyMoney.getId(), luckyMoney.getUid(), luckyMoney.getBc_id(),
                        luckyMoney.getUser().getUsername(), luckyMoney.getUser().getAvatar_url()));
            }
        }
        return list;
    }

    void showLuckyMoneyList(List list) {
        if (isViewAttached()) {
            getView().showUserList(list);
        }
    }

    @Override
    public void loadLastBonus(long broadcastId) {
        // A hand-written Subscriber is used so onError can inspect the error code instead of going
        // to a shared processor.
        addSubscribe(broadcastApi.lastBonusInfo(String.valueOf(broadcastId)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).subscribe(new rx.Subscriber<LastBonusInfo>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // 20604: there is no bonus info yet
                if (isViewAttached() && 20604 == RetrofitUtils.getErrorCode(e)) {
                    // Only this error code yields a result, the NONE value; every other error is
                    // dropped without telling the view.
                    getView().showLastBonus(LastBonusInfo.NONE);
                }
            }

            @Override
            public void onNext(LastBonusInfo lastBonusInfo) {
                if (isViewAttached()) {
                    getView().showLastBonus(lastBonusInfo);
                }
            }
        }));
    }

    @Override
    public void loadGroupByImId(String imId) {
        // Failures are ignored, so the view is simply not updated when the group cannot be loaded.
        addSubscribe(groupRepo.getGroupByImId(imId, false).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showGroup, RxUtils.IgnoreErrorProcessor));
    }

    void showGroup(Group group) {
        if (isViewAttached()) {
            getView().showGroup(group);
        }
    }

    @Override
    public void takeScreenshot(Context context, final long broadcastId, final long channelId) {
        // Each screenshot save path that RxScreenshotDetector emits sends one message. No
        // observeOn is needed because sendScreenshotMessage never touches the view, and the
        // detector is given the context argument, not the field.
        addSubscribe(com.github.piasy.rxscreenshotdetector.RxScreenshotDetector.start(context).subscribeOn(Schedulers.io()).subscribe(savePath -> sendScreenshotMessage(
                broadcastId, channelId, savePath), RxUtils.IgnoreErrorProcessor));
    }

    /**
     * Publishes the message to the local bus so this user's own chat can show it through
     * dispatchChatMessage, and posts SendMessageEvent for outbound delivery. The payload is an
     * empty string.
     */
    void sendScreenshotMessage(long broadcastId, long channelId, String savePath) {
        WsMessage message = WsMessage.createMultiCastMsg(broadcastId, channelId, ValleVoApp.selfUid(), ValleVoApp
                .selfName(), ValleVoApp.selfAvatar(), new Message<>("screenshot", ""));
        WsMessageBus.getInstance().publish(message);
        eventBus.post(new SendMessageEvent(broadcastId, message));
    }


    @Override
    public void loadGameStatus(long broadcastId) {
        addSubscribe(broadcastApi.getLastGameStatus(broadcastId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showGameStatus, RxUtils.NetErrorProcessor));
    }

    void showGameStatus(BcGameStatus game) {
        if (isViewAttached()) {
            getView().showGameStatus(game);
        }
    }

    @Override
    public void startGameCountdown(long broadcastId, long channelId) {
        // Observable.timer emits on the computation scheduler in RxJava, so markGameStarted runs
        // there after 3 seconds, and only postGameStatusEvent runs on the main thread.
        addSubscribe(Observable.timer(COUNTDOWN_SECONDS, TimeUnit.SECONDS).flatMap(tick -> markGameStarted
                (broadcastId, channelId, tick)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(game ->
                postGameStatusEvent(channelId, game), RxUtils.NetErrorProcessor));
    }

    /**
     * Forwards its first two parameters to updateGame in the same order with
     * PatchGameStatus.create(2); the timer tick is ignored.
     */
    Observable<BcGameStatus> markGameStarted(long channelId, long broadcastId, Long aLong) {
        return broadcastApi.updateGame(channelId, broadcastId, PatchGameStatus.create(2));
    }

    /**
     * Posts the game's tongzhuo() value together with the channel id as a GameServerInfo event for
     * other subscribers.
     */
    void postGameStatusEvent(long channelId, BcGameStatus game) {
        eventBus.post(new GameServerInfo(channelId, game.tongzhuo()));
    }


    @Override
    public void joinGame(GameMessageData data, boolean isPlayer, boolean doMark) {
        this.currentGame = data;
        if (isPlayer) {
            if (isViewAttached()) {
                getView().showTip(buildGameUrl(data, true), true);
                startGameTimer(broadcastId);
            }
        } else {
            addSubscribe(broadcastApi.gameJoinStatus(channelId, data.game_record_id()).subscribeOn(Schedulers.io()).observeOn
                    (AndroidSchedulers.mainThread()).subscribe(status -> onGameJoinStatus(data, doMark, status),
                    RxUtils.NetErrorProcessor));
        }
    }

    void onGameJoinStatus(GameMessageData data, boolean doMark, BcGameJoinStatus status) {
        if (isViewAttached()) {
            // A viewer the server already lists as joined is switched to the player URL through
            // StartGameAsPlayerEvent, carrying doMark; otherwise they get the viewer tip and the
            // danmaku subscription.
            if (status.has_joined()) {
                String url = buildGameUrl(data, true);
                eventBus.post(new StartGameAsPlayerEvent(url, broadcastId, doMark));
            } else {
                getView().showTip(buildGameUrl(data, false), false);
                startGameTimer(broadcastId);
            }
        }
    }


    /**
     * Example: game_url "g", game_server_url "s", game_room_id "r" and selfUid 42 give
     * "g?game_server_url=s&game_room_id=r&uid=42&is_viewer=0" for a player, while a viewer gets
     * "g?game_server_url=s&game_room_id=r&is_viewer=1" with no uid. Values are inserted as given,
     * with no escaping.
     */
    private String buildGameUrl(GameMessageData data, boolean isPlayer) {
        String url;
        if (isPlayer) {
            url = String.format(Locale.getDefault(), "%s?game_server_url=%s&game_room_id=%s&uid=%d&is_viewer=0", data
                    .game_url(), data.game_server_url(), data.game_room_id(), selfUid);
        } else {
            url = String.format(Locale.getDefault(), "%s?game_server_url=%s&game_room_id=%s&is_viewer=1", data
                    .game_url(), data.game_server_url(), data.game_room_id());
        }
        timber.log.Timber.d("getGameUrl: " + url + "\n" + data + "\n" + isPlayer);
        return url;
    }

    private boolean containsUid(long selfUid, List<Long> uids) {
        for (long uid : uids) {
            if (uid == selfUid) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onGameEnd(final GameMessageData data) {
        // GameEndEvent goes to the default EventBus, but StopGameEvent goes to the injected bus,
        // so subscribers on each bus see only their own event.
        EventBus.getDefault().post(new LiveEvents.GameEndEvent());
        cancelGameTimer();
        eventBus.post(new StopGameEvent());
        if (isViewAttached()) {
            // The reward row is shown whenever the view is attached, while the winner details are
            // shown only when game_winner is non-null.
            getView().showChatMessage(GameMessage.createReward(resources, data.game_reward_amount()));
        }
        if (isViewAttached() && data.game_winner() != null) {
            getView().showGameMessage(data);
        }
    }

    @Override
    public void cancelCurrentGame() {
        // Patches the stored game with status 3 using the channelId from enterRoom, then clears
        // the game so a second call does nothing.
        if (currentGame != null) {
            updateGameStatus(channelId, currentGame.game_record_id(), 3);
            currentGame = null;
        }
    }

    @Override
    public void updateGameStatus(long channelId, long gameId, int status) {
        switch (status) {
            case 1:
            case 3:
                addSubscribe(broadcastApi.updateGame(channelId, gameId, PatchGameStatus.create(status)).flatMap
                        (game -> fetchGameStatistic(gameId, game)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                        .mainThread()).subscribe(this::broadcastGameEnd, RxUtils.NetErrorProcessor));
                break;
        }
    }

    /**
     * Ignores the patched status and requests statistics for the channelId field and its first
     * argument, which updateGameStatus passes as gameId.
     */
    Observable<BcGameStatistic> fetchGameStatistic(long broadcastId, BcGameStatus status) {
        return broadcastApi.getGameStatistic(channelId, broadcastId);
    }

    void broadcastGameEnd(BcGameStatistic bcGameStatistic) {
        // A missing winner stays null in the end_game payload; otherwise the uid, username and
        // avatar are copied into a GameWinner.
        Message message = new Message<>("end_game", GameMessageData.endGame(channelId, bcGameStatistic
                .reward_amount(), bcGameStatistic.game_id(), bcGameStatistic.game_winner() ==
                null ? null : new GameWinner(bcGameStatistic.game_winner().uid(), bcGameStatistic
                .game_winner().username(), bcGameStatistic.game_winner().avatar_url())));
        WsMessage wsMessage = WsMessage.createMultiCastMsg(broadcastId, channelId, ValleVoApp.selfUid(),
                ValleVoApp.selfName(), ValleVoApp.selfAvatar(), message);
        // This is only posted as SendMessageEvent and not published on WsMessageBus, unlike the
        // screenshot message, so the local chat does not see it through this path.
        eventBus.post(new SendMessageEvent(broadcastId, wsMessage));
    }

    @Override
    public void startGameTimer(long bcId) {
        if (gameTimerSubscription != null && !gameTimerSubscription.isUnsubscribed()) {
            gameTimerSubscription.unsubscribe();
        }
        gameTimerSubscription = WsMessageBus.getInstance().observeRoom(bcId).subscribeOn(Schedulers.computation()).subscribe
                (this::onChatMessage, RxUtils.IgnoreErrorProcessor);
        addSubscribe(gameTimerSubscription);
    }

    /**
     * Only text and screenshot messages produce danmaku. Names here are the raw sender_username,
     * without friendRepo remarks, and the screenshot formatter is filled with an empty string.
     */
    void onChatMessage(WsMessage message) {
        timber.log.Timber.d("chatP收到弹幕：");
        switch (message.getMessage().getType()) {
            case "text":
                showDanmaku(message.getSender_avatar_url(), message.getSender_username(),
                        (String) message.getMessage().getData());
                break;

            case "screenshot":
                showDanmaku(message.getSender_avatar_url(), message.getSender_username(),
                        String.format(context.getString(R.string.snatch_screen_shot_formatter),
                                ""));
                break;
        }
    }

    /**
     * Unknown game types add no row, and nothing is shown while the view is detached.
     */
    @Override
    public void showGameCreatedHint(String gameType) {
        if (!isViewAttached()) {
            return;
        }
        switch (gameType) {
            case "kuangbaosheji":
                getView().showChatMessage(GameMessage.createText(String.format(resources.getString(R.string
                                .message_create_game_formatter),
                        resources.getString(R.string.game_frantic_shot)), true));
                break;
            case "yaoyiyao":
                getView().showChatMessage(GameMessage.createText(String.format(resources.getString(R.string
                                .message_create_game_formatter),
                        resources.getString(R.string.game_speed_fight)), true));
                break;
            case "chuiniu":
                getView().showChatMessage(GameMessage.createText(String.format(resources.getString(R.string
                                .message_create_game_formatter),
                        resources.getString(R.string.game_chui_niu)), true));
                break;
            case "huangjinkuanggong":
                getView().showChatMessage(GameMessage.createText(String.format(resources.getString(R.string
                                .message_create_game_formatter),
                        resources.getString(R.string.game_huangjin_kuanggong)), true));
                break;
        }
    }

    @Override
    public void showGameChallenge(long uid, String gamecode) {
        String gameName;
        switch (gamecode) {
            case "kuangbaosheji":
                gameName = resources.getString(R.string.game_frantic_shot);
                break;
            case "yaoyiyao":
                gameName = resources.getString(R.string.game_speed_fight);
                break;
            case "chuiniu":
                gameName = resources.getString(R.string.game_chui_niu);
                break;
            case "huangjinkuanggong":
                gameName = resources.getString(R.string.game_huangjin_kuanggong);
                break;
            default:
                gameName = "";
                break;
        }
        // The user's display name is loaded asynchronously, and a failed lookup shows no challenge
        // row at all.
        addSubscribe(userRepo.usernameOrRemark(uid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe
                (name -> showChallengeMessage(uid, gameName, name), RxUtils.IgnoreErrorProcessor));
    }

    void showChallengeMessage(long uid, String gameName, String name) {
        if (isViewAttached()) {
            getView().showChatMessage(GameMessage.create(uid, String.format(resources.getString(R.string
                    .message_create_challenge_formatter), name, gameName), true));
        }
    }

    @Override
    public void loadUsername(long uid) {
        // Builds the accept row after the name loads; it uses GameMessage.create with false, where
        // the challenge row uses true.
        addSubscribe(userRepo.usernameOrRemark(uid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).subscribe(name -> showAcceptMessage(uid, name), RxUtils
                .IgnoreErrorProcessor));
    }

    void showAcceptMessage(long id, String name) {
        if (isViewAttached()) {
            getView().showChatMessage(GameMessage.create(id, String.format(resources.getString(R.string
                    .message_accept_game_formatter), name), false));
        }
    }

    @Override
    public void loadRedEnvelopeSender(long id, long senderUid, long bcId, String message) {
        // The PriorityMessage timestamp is taken when the user info arrives, not when this request
        // is made, and lookup errors drop the envelope without any notice.
        addSubscribe(userRepo.otherUserInfo(senderUid, false).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread
                ()).subscribe(model -> showRedEnvelope(senderUid, id, bcId, message, model), RxUtils.IgnoreErrorProcessor));
    }

    void showRedEnvelope(long senderUid, long id, long broadcastId, String message, UserInfoModel data) {
        if (isViewAttached()) {
            getView().showUser(PriorityMessage.forUserInfo(senderUid, UserRepo.usernameOrRemark(data), data.avatar_url(),
                    System.currentTimeMillis(), id, broadcastId, message));
        }
    }

    @Override
    public void declineGame(long gameId) {
        // Patches the game with status 1 and posts the returned id as RoundId. Unlike
        // updateGameStatus with 1, it fetches no statistics and sends no end_game message.
        addSubscribe(broadcastApi.updateGame(channelId, gameId, PatchGameStatus.create(1)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::showGameStarted, RxUtils.NetErrorProcessor));
    }

    void showGameStarted(BcGameStatus status) {
        eventBus.post(new RoundId(status.id()));
    }

    private void showDanmaku(String avatar, String username, String body) {
        // The danmaku model comes back through showDanmakuView, which drops it if the view has
        // detached by then.
        YLDanmuLayer.showDanmu(context, avatar, username, body, this::showDanmakuView);
    }

    void showDanmakuView(com.anbetter.danmuku.model.DanMuModel view) {
        if (isViewAttached()) {
            getView().showDanmakuItem(view);
        }
    }

    private void cancelGameTimer() {
        // Only an active subscription is unsubscribed and nulled; one already unsubscribed stays
        // referenced, and startGameTimer's own check handles both cases.
        if (gameTimerSubscription != null && !gameTimerSubscription.isUnsubscribed()) {
            gameTimerSubscription.unsubscribe();
            gameTimerSubscription = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void autoCancelChallenge(final GameView model) {
        addSubscribe(broadcastApi.updateGame(model.channelId(), model.gameId(), PatchGameStatus.create(1)).subscribeOn
                (Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(status -> sendChallengeResult(model, status),
                RxUtils.NetErrorProcessor));

    }


    void sendChallengeResult(GameView model, BcGameStatus status) {
        // The returned status is not used; only the model's ids are posted.
        eventBus.post(new IdPair(model.gameId(), model.userId()));
    }

}

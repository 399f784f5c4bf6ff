/*
 * Drives the screen for one IM conversation, either a single chat or a group chat, by linking a
 * ChatRepository and the group, user, friend and broadcast repositories and APIs to a
 * ConversationMessagesView. Most public methods build an RxJava 1 chain that does its work on io,
 * computation or a shared single-thread executor, usually switches to the main thread, and is
 * registered with addSubscribe. The package-private methods receive those results and mostly check
 * isViewAttached before touching the view. Mutable state shared across calls is the paging cursor,
 * the single-chat block flag, a one-shot publishing feed and the live message subscription. Sends
 * reload history when the send emits and again after a 500 ms timer.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.github.piasy.rxandroidaudio.PlayConfig;
import com.github.piasy.rxandroidaudio.RxAudioPlayer;
import com.github.piasy.rxqrcode.RxQrCode;
import com.google.gson.Gson;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.vallevo.common.app.ActivityScope;
import com.vallevo.common.utils.image.BitmapUtils;
import com.vallevo.common.utils.time.TimeUtils;
import com.vallevo.common.utils.net.RetrofitUtils;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.common.utils.net.YLApiError;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.base.BasePresenter;
import com.vallevo.livestreaming.model.AmountResult;
import com.vallevo.livestreaming.model.bc_info.BroadcastApi;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.bc_info.types.BcBasicInfo;
import com.vallevo.livestreaming.model.bc_info.types.BcPublisherFeed;
import com.vallevo.livestreaming.model.bc_info.types.BcRecord;
import com.vallevo.livestreaming.model.bc_info.types.BcWatcherFeed;
import com.vallevo.livestreaming.model.emoticon.EmoticonInfo;
import com.vallevo.livestreaming.model.group_info.Group;
import com.vallevo.livestreaming.model.group_info.GroupApi;
import com.vallevo.livestreaming.model.group_info.GroupInvitationCode;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.model.group_info.GroupStatus;
import com.vallevo.livestreaming.model.user_info.FriendRepo;
import com.vallevo.livestreaming.model.user_info.SelfInfoApi;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.model.user_info.types.ImUserSetting;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;
import com.vallevo.livestreaming.model.user_info.types.UserVerifyStatus;
import com.vallevo.livestreaming.ui.im_conversation_messages.mvp.ConversationMessagesPresenter;
import com.vallevo.livestreaming.ui.im_conversation_messages.mvp.ConversationMessagesView;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.BaseMessage;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.BroadcastMessage;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.MessageHelper;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.Mention;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.NoticeMessage;
import com.vallevo.livestreaming.ui.notify.TopDownArgs;
import com.vallevo.livestreaming.ui.share_url.ShareInfoLoader;
import com.vallevo.livestreaming.ui.share_url.ShareInfoLoader.ShareContent;
import com.vallevo.livestreaming.ui.user_verify.UserVerifyRepository;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

import me.shaohui.advancedluban.Luban;
import org.greenrobot.eventbus.EventBus;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import tv.evrovel.chat.api.UserInfoProvider;
import tv.evrovel.im.core.ChatRepository;

@ActivityScope
public class IMConversationMessagesPresenter extends BasePresenter<ConversationMessagesView> implements ConversationMessagesPresenter {


    /**
     * Delay of the extra timer tick that throttleAndRefresh merges with every send, so history is
     * reloaded even before the send itself emits.
     */
    private static final int REFRESH_DELAY_MS = 500;

    /**
     * Stored in chatType when the conversation is one-to-one; conversationId is then parsed as a
     * numeric user id.
     */
    private static final int CHAT_TYPE_SINGLE = 1;

    /**
     * Stored in chatType for group chats; conversationId is then treated as the IM group id.
     */
    private static final int CHAT_TYPE_GROUP = 2;

    private static final Executor SHARED_IO_EXECUTOR = Executors.newSingleThreadExecutor();

    private final EventBus eventBus;

    private final ChatRepository messageRepo;

    private final MessageHelper messageConverter;

    /**
     * For single chats this is parsed with Long.parseLong in several methods, so a non-numeric id
     * throws there; only onLiveNotify catches the NumberFormatException.
     */
    private final String conversationId;

    private final Gson gson;

    /**
     * Set once in the constructor from isGroupChat, so it only ever holds one of the two CHAT_TYPE
     * constants.
     */
    private final int chatType;

    private final UserInfoProvider userInfoProvider;

    private final SelfInfoApi selfInfoApi;

    private final GroupRepo groupRepo;

    private final GroupApi groupApi;

    private final UserRepo userRepo;

    private final FriendRepo friendRepo;

    private final Resources resources;

    private final BroadcastRepo broadcastRepo;

    private final BroadcastApi broadcastApi;

    /**
     * The RxAudioPlayer singleton, used to play files in sendFileMessage and to stop playback in
     * checkCacheExists.
     */
    private final RxAudioPlayer mediaHelper;

    private final Executor ioExecutor;

    /**
     * Message id of the last item of the most recent list passed to updateCursor; an empty string
     * means there is nothing more to page, and loadMoreMessages then skips the query.
     */
    private String lastCursor = "";

    /**
     * Starts as true until updateBlockState runs: single chats take the server value through
     * onBlockSettingLoaded, group chats are set to false. It is passed to text, image, emoticon,
     * voice and resend calls, and is volatile because the server result is written on an io thread
     * while sends read it on the caller's thread.
     */
    private volatile boolean blockedSingleChat = true;

    /**
     * Nullable; when present, the first loadHistoryMessages call enters the publish room with it
     * instead of loading history, then clears it so later calls load normally.
     */
    private BcPublisherFeed publisherFeed;

    private final Context context;

    /**
     * Kept apart from the other subscriptions so unsubscribeSync can cancel only the live message
     * stream while the rest stay active.
     */
    private Subscription listenSubscription;

    /**
     * Stores the injected collaborators; Resources is taken from the Context once, and chatType is
     * derived from the isGroupChat flag.
     */
    @Inject
    IMConversationMessagesPresenter(EventBus eventBus,
                                    ChatRepository messageRepo,
                                    MessageHelper messageConverter,
                                    @Named("conversationId") String conversationId,
                                    @Named("isGroupChat") boolean isGroupChat,
                                    Gson gson,
                                    UserInfoProvider userInfoProvider,
                                    @Nullable @Named("publishingFeed") BcPublisherFeed publisherFeed,
                                    GroupRepo groupRepo,
                                    GroupApi groupApi,
                                    BroadcastRepo broadcastRepo,
                                    UserRepo userRepo,
                                    FriendRepo friendRepo,
                                    BroadcastApi broadcastApi,
                                    SelfInfoApi selfInfoApi,
                                    Context context) {
        this.eventBus = eventBus;
        this.messageRepo = messageRepo;
        this.messageConverter = messageConverter;
        this.conversationId = conversationId;
        this.gson = gson;
        this.userInfoProvider = userInfoProvider;
        this.publisherFeed = publisherFeed;
        this.groupRepo = groupRepo;
        this.groupApi = groupApi;
        this.broadcastRepo = broadcastRepo;
        this.userRepo = userRepo;
        this.friendRepo = friendRepo;
        this.broadcastApi = broadcastApi;
        this.context = context;
        this.resources = context.getResources();
        this.mediaHelper = RxAudioPlayer.getInstance();
        // A single-thread executor keeps file-message work and local reloads in submission order.
        // It is shared by all presenter instances and never shut down.
        this.ioExecutor = SHARED_IO_EXECUTOR;
        this.chatType = isGroupChat ? CHAT_TYPE_GROUP : CHAT_TYPE_SINGLE;
        this.selfInfoApi = selfInfoApi;
    }

    @Override
    @NonNull
    protected EventBus getBus() {
        // Supplies the injected EventBus to the base presenter.
        return eventBus;
    }

    /**
     * Decides whether a top-down notification dialog is shown. A group notice in a group chat
     * needs the group loaded first so its IM id can be compared with this conversation; a group
     * notice in a single chat and a personal notice in a group chat are always shown; a personal
     * notice in a single chat is shown only when it comes from someone other than the chat
     * partner.
     */
    @Override
    public void onLiveNotify(final TopDownArgs o) {

        if(isViewAttached()){
            if (o.isGroupSet()) {
                if (chatType == CHAT_TYPE_GROUP) {
                    addSubscribe(groupRepo.getGroupById(o.getGroupId(),false)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(GroupNotifyAction.create(this, o),
                                    RxUtils.IgnoreErrorProcessor));
                } else {
                    getView().showTopDownDialog(o);
                }
            } else {
                //个人通知
                if (chatType == CHAT_TYPE_GROUP) {
                    getView().showTopDownDialog(o);
                } else {

                    try {
                        // Example: in the chat with conversationId "1001", a notice whose uid is
                        // 1001 produces no dialog, while uid 2002 shows one.
                        Long conversationUid = Long.valueOf(conversationId);
                        if (o.getUid() != conversationUid) {
                            getView().showTopDownDialog(o);
                        }
                    } catch (NumberFormatException e) {
                        // A non-numeric conversation id is only logged, and no dialog is shown.
                        timber.log.Timber.e(e, "IMConversationMessagesPresenterImpl::onLiveNotifyEvent");
                    }
                }
            }
        }

    }

    void onGroupNotify(TopDownArgs o, Group group) {
        // Suppresses the dialog when the notice concerns the group that is already open in this
        // screen.
        if (isViewAttached() && !TextUtils.equals(group.im_group_id(), conversationId)) {
            getView().showTopDownDialog(o);
        }
    }


    @Override
    public void loadMessages() {
        // Loads the whole conversation, converts it, then flatMaps through BcRecordMapper before
        // the result reaches PairAction on the main thread; errors go to the network error
        // processor.
        addSubscribe(messageRepo.loadConversation(conversationId)
                .map(ConversationFunc.create(this))
                .flatMap(BcRecordMapper.create(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PairAction.create(this),
                        RxUtils.NetErrorProcessor));
    }

    BcRecord getLastBroadcastRecord(EMConversation conversation) {
        // Reads the broadcast record from the conversation's last message only, so older broadcast
        // messages are not considered.
        return messageConverter.parseBroadcastRecord(conversation.getLastMessage());
    }

    rx.Observable getRemainingLuckyMoney(BcRecord record) {
        // A null record yields an empty observable, so no amount is requested and nothing is
        // emitted downstream.
        if (record != null) {
            return broadcastApi.getRemainingLuckyMoneyAmount(String.valueOf(record.id()))
                    .map((AmountResult result) -> Pair.create(result.getAmount(), record.uid()));
        } else {
            return rx.Observable.empty();
        }
    }

    static Pair<Integer, Long> computeRemainingAmount(BcRecord record, AmountResult result) {
        // Pairs the remaining amount with the record's uid, the same shape that
        // getRemainingLuckyMoney emits.
        return Pair.create(result.getAmount(), record.uid());
    }

    static Pair<Boolean, UserVerifyStatus> toVerifyStatus(UserVerifyStatus status) {
        return Pair.create(false, status);
    }

    static String toMessageKey(EMMessage message) {
        return message.getMsgId();
    }

    static Pair<String, String> mergeFileUpload(File file, String innerId) {
        return Pair.create(file.getPath(), innerId);
    }

    /**
     * A positive amount shows the remaining lucky money; zero or a negative amount shows the
     * delete-playback tip instead. Example: the pair (0, 42) calls showDeletePlaybackTip(42).
     */
    void onLuckyMoneyAmount(Pair<Integer, Long> amountInfo) {
        if (isViewAttached()) {
            if (amountInfo.first > 0) {
                getView().showRemainingLuckyMoney(amountInfo.first, amountInfo.second);
            } else {
                getView().showDeletePlaybackTip(amountInfo.second);
            }
        }
    }


    @Override
    public void checkFriendship() {
        // Parses conversationId as a user id, so it throws synchronously for a non-numeric id;
        // without subscribeOn the check runs on whatever thread friendRepo's observable uses.
        addSubscribe(friendRepo.checkFriendship(Long.parseLong(conversationId))
                .subscribe(ToggleConsumer.create(this), RxUtils.IgnoreErrorProcessor));
    }

    void onFriendshipChecked(Boolean friendship) {
        // A non-friend deletes the conversation and shows the friend state. A friend changes nothing.
        if (!friendship && isViewAttached()) {
            messageRepo.deleteConversation(conversationId);
            getView().showFriendshipEnded();
        }
    }


    @Override
    public void refreshGroupInfo() {
        // A single chat asks the view to refresh at once; a group chat first refreshes the group
        // over the network and then resolves live-start permission, and the chain has no error
        // callback.
        if (chatType == CHAT_TYPE_SINGLE) {
            getView().refreshUserOrGroupInfo();
        } else {
            //先更新群组信息, 然后检查开播权限
            addSubscribe(groupRepo.refreshGroupByImId(conversationId)
                    .flatMap(GroupInfoMapper.create(this))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(PairHandler.create(this)));
        }
    }

    /**
     * Emits a pair of (live disabled, verify status): (true, USELESS) when group live is disabled
     * and the user is not the owner, (false, SKIP_CHECK) for groups of at most 40 members, and
     * otherwise false with the status fetched from the server. Example: 40 members skips the
     * request, 41 members triggers it.
     */
    rx.Observable checkLiveStartPermission(Group group) {
        /**
         * 部分群可以禁用群直播
         * 没有群直播权限时，当且仅当创建者可以
         */
        if (group.startLiveDisabled() && !ValleVoApp.isMyself(group.owner_uid())) {
            return rx.Observable.just(Pair.create(true, UserVerifyStatus.USELESS));
        } else {
            int memberCount = messageRepo.getGroupMemberCount(conversationId, false);
            //数量不超过40时，不进行实名验证，否则需要实名
            if (memberCount <= 40) {
                return rx.Observable.just(Pair.create(false, UserVerifyStatus.SKIP_CHECK));
            } else {
                return UserVerifyRepository.getVerifyStatus(gson, selfInfoApi)
                        .map((UserVerifyStatus status) -> Pair.create(false, status));
            }
        }
    }


    void onUserVerifyResult(Pair<Boolean, UserVerifyStatus> verifyInfo) {
        if (isViewAttached()) {
            // Only the disabled flag is used here; the verify status in the second slot is not
            // read.
            if (verifyInfo.first) {
                getView().showStartLiveDisabled();
            } else {
                getView().refreshUserOrGroupInfo();
            }
        }
    }


    @Override
    public void generateInvitationQrCode() {
        //首先得到最新保存在本地的Group数据
        rx.Observable<Group> newestGroupDataObservable = groupRepo.getGroupByImId(conversationId, false)
                .replay()
                .autoConnect(2);
        // The same pixel size is used for both width and height of the generated QR code.
        int size = resources.getDimensionPixelSize(R.dimen.qr_code_size);

        // Zip emits only when both the group and the file Uri are ready; a failure in any step
        // goes to ErrorAction instead.
        addSubscribe(rx.Observable.zip(
                newestGroupDataObservable,
                newestGroupDataObservable.flatMap(GroupHandlerFunc.create(this))
                        .flatMap(InvitationCodeFunc.create(this, size))
                        .map(FileToUriFunc.getInstance()),
                GroupUriCombiner.getInstance())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultAction.create(this),
                        ErrorAction.create(this)));
    }

    Observable<GroupInvitationCode> createInvitationCode(Group group) {
        return groupApi.createInvitationCode(group.id());
    }

    Observable<File> createQrCode(int size, GroupInvitationCode code) {
        // Encodes the invitation URL into a square QR image file of size by size pixels.
        return RxQrCode.generateQrCodeFile(context, code.url(), size, size);
    }

    void onQrCodeReady(Pair<Group, Uri> qrCodeInfo) {
        if (isViewAttached()) {
            getView().openGroupPoster(qrCodeInfo.first, qrCodeInfo.second);
        }
    }

    void onInviteError(Throwable e) {
        // Error code 20914 additionally shows the owner-specific message; every error, including
        // that one, still reaches the network error processor.
        if (e instanceof YLApiError
                && ((YLApiError) e).getErrcode() == 20914) {
            if (isViewAttached()) {
                getView().showInviteDisabledOwner();
            }
        }
        RxUtils.NetErrorProcessor.call(e);
    }



    @Override
    public void loadGroupIfNeeded() {
        // Does nothing for single chats.
        if (chatType == CHAT_TYPE_GROUP) {
            addSubscribe(groupRepo
                    .getGroupByImId(conversationId, false)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(GroupSuccessAction.create(this), RxUtils.IgnoreErrorProcessor));
        }
    }

    void onGroupChanged(Group group) {
        if (isViewAttached()) {
            getView().showGroup(group);
        }
    }


    @Override
    public void refreshGroup() {
        // Refreshes the group from the server and then shows its QR code; unlike loadGroupIfNeeded
        // it does not check chatType first.
        addSubscribe(groupRepo.refreshGroupByImId(conversationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(GroupUpdateAction.create(this),
                        RxUtils.IgnoreErrorProcessor));
    }

    void onGroupUpdated(Group group) {
        if (isViewAttached()) {
            getView().showGroupQrCode(group);
        }
    }


    @Override
    public void loadGroupAndSettings() {
        // Zip pairs the locally stored group with the message count for this conversation and
        // emits only after both sources have emitted.
        addSubscribe(rx.Observable.zip(groupRepo.getGroupByImId(conversationId, false),
                userInfoProvider.countMessages(conversationId, false),
                GroupMemberCountFunc.getInstance())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MessagesStateAction.create(this),
                        RxUtils.IgnoreErrorProcessor));
    }

    void onGroupWithCount(Pair<Group, Integer> groupInfo) {
        if (isViewAttached()) {
            // Passes the group and the counted integer to the view's invite screen.
            getView().onInviteMember(groupInfo.first, groupInfo.second);
        }
    }

    @Override
    public void sendMessageWithMentions(String displayText, Long[] uids) {
        // Sends the text, then notifies the server of mentions only when at least one uid is
        // given; uids must not be null because its length is read.
        throttleAndRefresh(messageRepo.sendTextWithMentions(conversationId, displayText, chatType, ValleVoApp.selfName(), blockedSingleChat, uids));
        if (uids.length > 0) {
            mentionUsers(displayText, uids);
        }
    }


    @Override
    public void sendMentionAllMessage(String text) {
        // The localized mention-all prefix is added only to the chat message; the server mention
        // call receives the raw text. The chat type is fixed to group and the block flag to false
        // regardless of this conversation's state.
        String messageText = context.getResources().getString(R.string.group_annoucement_mention_all) + text;
        throttleAndRefresh(messageRepo.sendMentionAllText(conversationId, messageText, CHAT_TYPE_GROUP, ValleVoApp.selfName(), false));
        mentionAll(text);
    }


    private void mentionUsers(final String content, final Long[] uids) {
        // Resolves the group from local data to obtain its server id for the mention call; the
        // result is discarded, so there is no switch to the main thread.
        addSubscribe(groupRepo.getGroupByImId(conversationId, false)
                .flatMap(GroupLookupFunc.create(this, content, uids))
                .subscribeOn(Schedulers.io())
                .subscribe(RxUtils.idleAction(), RxUtils.NetErrorProcessor));
    }

    Observable newMention(String content, Long[] uids, Group group) {
        return groupApi.newMention(group.id(), content, uids);
    }

    private void mentionAll(String content) {
        addSubscribe(groupRepo.getGroupByImId(conversationId, false)
                .flatMap(GroupFilterFunc.create(this, content))
                .subscribeOn(Schedulers.io())
                .subscribe(RxUtils.idleAction(), RxUtils.NetErrorProcessor));
    }

    Observable newMentionAll(String content, Group group) {
        // The constant 1L is passed through as the third argument to the mention-all API.
        return groupApi.newMentionAll(group.id(), content, 1L);
    }


    @Override
    public void sendImage(String selectedImagePath) {
        // An empty path or a file that does not exist returns silently without sending.
        if (TextUtils.isEmpty(selectedImagePath) || !new File(selectedImagePath).exists()) return;
        /*
         * 由于db操作与图片压缩会一较长的加载时间
         * 为提高发送体验，这里粗加了loading图片与数据库消息
         */
        rx.Observable<File> image = Luban.compress(context, new File(selectedImagePath))
                .putGear(3)
                .asObservable()
                .subscribeOn(Schedulers.computation());
        rx.Observable<String> loadMessages = rx.Observable.fromCallable(SaveLocalImageCallable.create(this, selectedImagePath));
        // Zip waits for both the compressed file and the placeholder id, pairs the compressed path
        // with that id, and then hands the pair on for sending.
        observeRefresh(rx.Observable.zip(image, loadMessages,
                (File file, String innerId) -> Pair.create(file.getPath(), innerId))
                .flatMap(SendCompressedImageFunc.create(this)));
    }

    /**
     * Reads the image size, stores a local image message built from the path and the first two
     * entries of that size array, reloads history so the placeholder appears, and returns the
     * local message id used later to remove it.
     */
    String sendImageAndGetId(String filePath) throws Exception {
        int[] size = BitmapUtils.getImageSize(filePath);
        String innerId = messageRepo.saveLocalImageMessage(conversationId, Mention.create(filePath, size[0], size[1]), chatType);
        loadHistoryMessages(false, true);
        return innerId;
    }

    rx.Observable sendCompressedImage(Pair<String, String> pair) {
        // The placeholder is removed before the compressed file is sent, so the chat does not hold
        // both the placeholder and the real image message.
        messageRepo.removeMessage(conversationId, pair.second);
        return messageRepo.sendImage(conversationId, pair.first, chatType, ValleVoApp.selfName(), blockedSingleChat);
    }

    @Override
    public void sendEmoticon(EmoticonInfo info) {
        throttleAndRefresh(messageRepo.sendEmoticon(conversationId, info, chatType, ValleVoApp.selfName(), blockedSingleChat));
    }


    @Override
    public void onRecorded(File mp3, int duration) {
        throttleAndRefresh(messageRepo.sendVoice(conversationId, mp3, duration, chatType, ValleVoApp.selfName(), blockedSingleChat));
    }

    @Override
    public void refreshConversation() {
        // Reloads from local storage, then clears the voice selection straight away without
        // waiting for the reload.
        loadMessagesFromLocal();
        getView().clearVoiceSelection();
    }

    @Override
    public void loadUserOrGroupInfo() {
        // A group chat resolves the server group id from the IM id before starting a group live; a
        // single chat starts a live for the parsed user id directly.
        if (chatType == CHAT_TYPE_GROUP) {
            addSubscribe(groupRepo.getGroupByImId(conversationId, false)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(GroupIdResolvedAction.create(this), RxUtils.IgnoreErrorProcessor));
        } else {
            getView().startSingleLive(Long.parseLong(conversationId));
        }
    }

    void onGroupIdResolved(Group group) {
        if (isViewAttached()) {
            getView().startGroupLive(group.id());
        }
    }


    @Override
    public void loadHistoryMessages(boolean scrollToLast, boolean immediately) {
        // The pending publishing feed takes precedence over loading history and is cleared
        // afterwards, so this branch runs at most once per presenter.
        if (publisherFeed != null) {
            getView().enterPublishRoom(publisherFeed, conversationId, true);
            publisherFeed = null;
        } else {
            // Converts the loaded history, applies the transformer from getMessageTransformer, and
            // only then inserts time separators using the current time, before delivering on the
            // main thread.
            addSubscribe(messageRepo.loadHistory(conversationId)
                    .map(messageConverter)
                    .doOnNext(getMessageTransformer())
                    .map(addTimeSeparators(org.threeten.bp.ZonedDateTime.now()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(MessagesLoadedAction.create(this, immediately, scrollToLast),
                            RxUtils.IgnoreErrorProcessor));
        }
    }

    void onMessagesLoaded(boolean scrollToLast, boolean immediately, List<BaseMessage> messages) {
        if (isViewAttached()) {
            // In a single chat that should scroll to the latest message, a broadcast message at
            // the head of the list whose record status is not 3 opens that live instead, and the
            // list is not shown.
            if (scrollToLast
                    && chatType == CHAT_TYPE_SINGLE && !messages.isEmpty()
                    && messages.get(0) instanceof BroadcastMessage) {
                BcRecord record = ((BroadcastMessage) messages.get(0)).getBroadcastRecord();
                if (record.status() != 3) {
                    loadLiveInfo(record.id());
                    return;
                }
            }
            ((ConversationMessagesView) getView()).showMessages(messages, immediately);
            // The count includes the time notices inserted by insertTimeMarks; example: 7 items
            // are fewer than 20, so the view is told there is no more data.
            if (messages.size() < 20) {
                getView().showNoMoreData();
            }
        }
    }

    @Override
    public void loadMoreMessages() {
        // An empty cursor means the previous load returned nothing, so no query is made.
        if (TextUtils.isEmpty(lastCursor)) {
            getView().showNoMoreData();
        } else {
            // Pages 20 messages starting from the cursor, passing them through the same
            // conversion, transformer and time separators as the history load.
            addSubscribe(messageRepo.loadMessagesFrom(conversationId, lastCursor, 20)
                    .map(messageConverter)
                    .doOnNext(getMessageTransformer())
                    .map(addTimeSeparators(org.threeten.bp.ZonedDateTime.now()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ListSubscriber.create(this), RxUtils.IgnoreErrorProcessor));
        }
    }

    void onMoreMessagesLoaded(List<BaseMessage> messages) {
        if (isViewAttached()) {
            ((ConversationMessagesView) getView()).showMoreMessages(messages);
            // Uses the same threshold of 20 as the first page, counted after the separators have
            // been added.
            if (messages.size() < 20) {
                getView().showNoMoreData();
            }
        }
    }

    @Override
    public void sendRawMessage(BaseMessage message) {
        // Resends by message id using the current block flag, then refreshes like any other send.
        throttleAndRefresh(messageRepo.resendMessage(message.getMessageId(), chatType, blockedSingleChat));
    }

    Func1<List<BaseMessage>, List<BaseMessage>> addTimeSeparators(org.threeten.bp.ZonedDateTime zoneId) {
        // The time is captured once when the function is built, so every list mapped by it formats
        // dates against that moment.
        return ZonedListMapper.create(this, zoneId);
    }

    /**
     * Walks the list in pairs: each message is copied, and a time notice carrying the earlier
     * message's time and sender follows it when TimeUtils.isAtLeast reports a gap of at least 5
     * minutes to the next one. A notice is always added after the final message. Example: for [a,
     * b, c] where only b to c passes the check, the result is [a, b, notice(b), c, notice(c)].
     */
    List insertTimeMarks(org.threeten.bp.ZonedDateTime zoneId, List<BaseMessage> messages) {
        if (messages.size() == 0) {
            // An empty list is returned as the same instance, with no notices added.
            return messages;
        }
        List<BaseMessage> marked = new ArrayList<>(messages.size());
        ListIterator<BaseMessage> iterator = messages.listIterator();
        BaseMessage last = iterator.next();
        while (iterator.hasNext()) {
            final BaseMessage current = iterator.next();
            marked.add(last);
            if (TimeUtils.isAtLeast(last.getMessageTime(), current.getMessageTime(), TimeUnit.MINUTES, 5)) {
                marked.add(NoticeMessage.create(conversationId, String.valueOf(System.currentTimeMillis()), last.getMessageTime(), last.getSender())
                        .setContent(TimeUtils.getDateTimeText(zoneId, last.getMessageTime()))
                        .build());
            }
            last = current;
        }
        marked.add(last);
        // The trailing notice is added unconditionally, so a list with one message yields that
        // message followed by its time notice.
        marked.add(NoticeMessage.create(conversationId, String.valueOf(System.currentTimeMillis()), last.getMessageTime(), last.getSender())
                .setContent(TimeUtils.getDateTimeText(zoneId, last.getMessageTime()))
                .build());
        return marked;
    }


    @Override
    public void updateBlockState() {
        // A single chat asks the server for the block setting asynchronously; a group chat is
        // never treated as blocked.
        if (chatType == CHAT_TYPE_SINGLE) {
            checkSingleChatBlocked();
        } else {
            this.blockedSingleChat = false;
        }
    }


    @Override
    public void subscribeGroupChange() {
        // voice messages are delivered two seconds later
        listenSubscription = messageRepo.observeChatMessagesOf(conversationId)
                .flatMap((EMMessage message) -> message.getType() == EMMessage.Type.VOICE
                        ? rx.Observable.just(message).delay(2L, TimeUnit.SECONDS)
                        : rx.Observable.just(message))
                .subscribeOn(Schedulers.io())
                .subscribe(MessageConsumer.create(this), RxUtils.IgnoreErrorProcessor);
        // Registered with the base class as well, so it is cancelled both with the other
        // subscriptions and on its own through unsubscribeSync.
        addSubscribe(listenSubscription);
    }

    void onBroadcastMessage(EMMessage emMessage) {
        if (isViewAttached()) {
            // Only text messages whose yl_type attribute is "broadcast" are checked (a missing
            // attribute counts as "text"); a broadcast whose record status is not 3 opens that
            // live instead of reloading history.
            if (emMessage.getType() == EMMessage.Type.TXT
                    && "broadcast".equals(emMessage.getStringAttribute("yl_type", "text"))) {
                BroadcastMessage message = (BroadcastMessage) messageConverter.mapOne(emMessage);
                BcRecord record = message.getBroadcastRecord();
                if (record.status() != 3) {
                    loadLiveInfo(record.id());
                    return;
                }
            }
            loadHistoryMessages(false, true);
        }
    }


    @Override
    public void subscribeEvents() {
        // Group change events are filtered with PairMapper before being handled on the main
        // thread.
        addSubscribe(messageRepo.observeGroupChanges()
                .filter(PairMapper.create(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PairConsumer.create(this), RxUtils.IgnoreErrorProcessor));

        // Command messages for this conversation are handled on the computation scheduler, not the
        // main thread.
        addSubscribe(messageRepo.observeCmdMessagesOf(conversationId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(MessageAction.create(this),
                        RxUtils.IgnoreErrorProcessor));
    }

    Boolean matchesCurrentGroup(Pair<String, Pair<String, Boolean>> pair) {
        // True only when the inner flag is false and the inner id is this conversation. Example:
        // ("text", ("g1", false)) in conversation "g1" gives true, while ("text", ("g1", true))
        // gives false.
        return !pair.second.second && TextUtils.equals(pair.second.first, conversationId);
    }

    void onGroupChange(Pair<String, Pair<String, Boolean>> groupChangedNotify) {
        timber.log.Timber.d("listenGroupChange：聊天界面");
        // Loads the owner of the changed group; success and failure both end in updateHeader, with
        // the owner name or an empty name.
        addSubscribe(getGroupOwnerInfo(groupChangedNotify.second.first)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PairUserConsumer.create(this, groupChangedNotify),
                        PairErrorConsumer.create(this, groupChangedNotify)));
    }

    void onUserInfoUpdated(Pair<String, Pair<String, Boolean>> groupInfo, UserInfoModel owner) {
        updateHeader(groupInfo.first, owner.username());
    }

    void onUserInfoError(Pair<String, Pair<String, Boolean>> groupInfo, Throwable error) {
        updateHeader(groupInfo.first, "");
    }


    void handleCmdMessage(EMMessage message) {
        // The body is cast without a check, so this must only receive command messages; actions
        // that are not listed are ignored.
        EMCmdMessageBody cmdMessageBody = (EMCmdMessageBody) message.getBody();
        switch (cmdMessageBody.action()) {
            case "single_chat_setting_updated":
                checkSingleChatBlocked();
                break;
            case "group_avatar_updated":
                refreshGroupStatus(false);
                break;
            case "group_owner_updated":
                refreshGroupStatus(true);
                break;
            case "group_invitation":
                // The count is discarded; the call is made with the flag true before the group and
                // history are refreshed.
                messageRepo.getGroupMemberCount(conversationId, true);
                refreshGroupStatus(false);
                loadHistoryMessages(false, true);
                break;
            case "group_name_updated":
            case "group_poster_updated":
            case "message_deleted":
                loadHistoryMessages(false, true);
                break;
            case "friendship_end":
                onFriendshipEnded();
                break;
        }
    }
    public Observable<UserInfoModel> getGroupOwnerInfo(String imGroupId) {
        // Looks up the group locally by IM id and then flatMaps it to its owner's user info
        // through GroupMapper.
        return groupRepo.getGroupByImId(imGroupId, false)
                .flatMap(GroupMapper.create(this));
    }

    Observable refreshOwner(Group group) {
        // Refreshes the user whose uid is the group's owner uid.
        return userRepo.refreshSelf(group.owner_uid());
    }

    /**
     * Deletes the local conversation first and then shows the kick-out message with the given text
     * and name.
     */
    private void updateHeader(String text, String name) {
        if (isViewAttached()) {
            messageRepo.deleteConversation(conversationId);
            getView().showKickout(text, name);
        }
    }

    private void onFriendshipEnded() {
        // Command handling runs on the computation scheduler, so the signal is emitted through
        // just(true) and observed on the main thread before the view is touched.
        addSubscribe(rx.Observable.just(true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BooleanConsumer.create(this), RxUtils.IgnoreErrorProcessor));
    }

    /**
     * Shows the friendship-ended state whatever Boolean is passed in.
     */
    void onFriendshipRestored(Boolean restored) {
        if(isViewAttached()){
            getView().showFriendshipEnded();
        }
    }

    @Override
    public void unsubscribeSync() {
        // Cancels only the live message stream started by subscribeGroupChange; the other
        // subscriptions remain.
        unSubscribe(listenSubscription);
    }

    private void checkSingleChatBlocked() {
        // Without observeOn the setting is applied on an io thread, which is why blockedSingleChat
        // is volatile.
        addSubscribe(selfInfoApi.hasBeenBlockedSingleChat(conversationId)
                .subscribeOn(Schedulers.io())
                .subscribe(UserSettingConsumer.create(this),
                        RxUtils.IgnoreErrorProcessor));
    }

    void onBlockSettingLoaded(ImUserSetting s) {
        // Overwrites the flag with the server value, which replaces the initial true.
        blockedSingleChat = s.has_been_block_single_chat();
    }

    private void loadLiveInfo(long id) {
        // Network errors while loading live info go to the network error processor, and no room is
        // entered.
        addSubscribe(broadcastRepo.liveInfo(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BcBasicInfoConsumer.create(this), RxUtils.NetErrorProcessor));
    }

    void onBroadcastInfo(BcBasicInfo info) {
        if (isViewAttached()) {
            // A watcher feed opens the watch room; any other BcBasicInfo is cast to
            // BcPublisherFeed and opens the publish room without the flag that loadHistoryMessages
            // passes.
            if (info instanceof BcWatcherFeed) {
                getView().enterWatchRoom((BcWatcherFeed) info, conversationId);
            } else {
                getView().enterPublishRoom((BcPublisherFeed) info, conversationId, false);
            }
        }
    }

    private void refreshGroupStatus(boolean updated) {
        // The group is always fetched with the flag true; only an owner update forwards the group
        // to a consumer, other actions drop the result.
        final Action1<Group> next = updated ? GroupConsumer.create(this) : RxUtils.idleAction();
        addSubscribe(groupRepo.getGroupByImId(conversationId, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(next, RxUtils.NetErrorProcessor));
    }


    void onGroupOwnerLoaded(Group group) {
        if (isViewAttached()) {
            // Passes the group's owner uid to the view's setSelfUid.
            getView().setSelfUid(group.owner_uid());
        }
    }


    @Override
    public void checkGroupLiveStatus(boolean immediately) {
        // Does nothing in single chats; for groups the server group id is resolved locally before
        // the status request.
        if (chatType == CHAT_TYPE_GROUP) {
            addSubscribe(groupRepo.getGroupByImId(conversationId, false)
                    .flatMap(GroupResultMapper.create(this))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(GroupStatusConsumer.create(this, immediately),
                            ErrorConsumer.create(this)));
        }
    }

    Observable fetchGroupStatus(Group group) {
        return groupRepo.groupStatus(group.id());
    }

    void onGroupStatus(boolean immediately, GroupStatus groupStatus) {
        // A status without a broadcast is ignored. A publisher feed always opens the publish room,
        // while a watcher feed opens the watch room only when immediately is true.
        if (isViewAttached() && groupStatus.bc() != null) {
            BcBasicInfo info = groupStatus.bc();
            if (info instanceof BcPublisherFeed) {
                getView().enterPublishRoom((BcPublisherFeed) groupStatus.bc(), conversationId, false);
            } else if (immediately) {
                getView().enterWatchRoom((BcWatcherFeed) groupStatus.bc(), conversationId);
            }
        }
    }


    void handleGroupLoadError(Throwable throwable) {
        // Error codes 20902 and 404 show an empty kick-out and delete the local group
        // conversation; any other error is ignored.
        int code = RetrofitUtils.getErrorCode(throwable);
        if (code == 20902 || code == 404) {
            getView().showKickout("", "");
            loadFallbackGroup();
        } else {
            RxUtils.IgnoreErrorProcessor.call(throwable);
        }
    }

    private void loadFallbackGroup() {
        // Runs ResultCallable on an io thread; its result and any error are both discarded.
        addSubscribe(rx.Observable.fromCallable(ResultCallable.create(this))
                .subscribeOn(Schedulers.io())
                .subscribe(RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor));
    }

    /**
     * Deletes the local group conversation and returns true, matching the Callable shape used by
     * fromCallable.
     */
    Boolean clearConversation() throws Exception {
        messageRepo.deleteGroupConversation(conversationId);
        return true;
    }

    @Override
    public rx.Observable<Pair<String, Integer>> observeTitleAndCount() {
        rx.Observable<Pair<String, Integer>> observable;
        // A one-element array lets the group mapper clear the refresh flag after the first
        // emission, and the flag is shared across all emissions of this observable.
        boolean[] refresh = new boolean[]{true};
        switch (chatType) {
            case CHAT_TYPE_SINGLE:
                observable = userRepo.observeUserInfo(Long.parseLong(conversationId))
                        .map(UserInfoMapper.create(this));
                break;
            case CHAT_TYPE_GROUP:
                observable = groupRepo.observeGroupInfo(conversationId, false)
                        .map(GroupFlagMapper.create(this, refresh));
                break;
            // chatType can only be one of the two constants, so the empty observable is not
            // reached for an instance built by the constructor.
            default:
                observable = rx.Observable.empty();
        }
        return observable;
    }

    Pair<String, Integer> getGroupNameAndCount(boolean[] refresh, Group group) {
        // The first emission reads the member count with the flag true; later emissions read it
        // with false.
        int count = messageRepo.getGroupMemberCount(group.im_group_id(), refresh[0]);
        // Clearing the flag here makes later emissions read the member count without a refresh.
        refresh[0] = false;
        return Pair.create(group.name(), count);
    }

    Pair<String, Integer> getUserTitle(UserInfoModel user) {
        // Uses the friend remark when friendRepo has one and otherwise the username; the count
        // slot is always 0 for single chats.
        String name = friendRepo.usernameOrRemark(user.uid(), user.username());
        return Pair.create(name, 0);
    }

    @Override
    public void sendFileMessage(String to, File file) {
        // Playback is subscribed on the shared single-thread executor with stream type 0, while
        // marking the message as listened runs in parallel on io; a failure in one does not affect
        // the other.
        addSubscribe(mediaHelper.play(PlayConfig.file(file).streamType(0).build())
                .subscribeOn(Schedulers.from(ioExecutor))
                .subscribe(BooleanAction.create(this),
                        RxUtils.IgnoreErrorProcessor));

        addSubscribe(messageRepo.markListened(to)
                .subscribeOn(Schedulers.io())
                .subscribe(RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor));
    }


    void onAudioStateChanged(Boolean aBoolean) {
        // The Boolean value is not read; the voice selection is cleared only when the view's
        // sendPendingFile returns false.
        if(isViewAttached() && !getView().sendPendingFile()){
            getView().clearVoiceSelection();
        }
    }


    @Override
    public void loadMessagesFromLocal() {
        // The deferred reload runs on the shared single-thread executor, so it executes in
        // submission order with file playback work.
        addSubscribe(rx.Observable.defer(ResultSupplier.create(this))
                .subscribeOn(Schedulers.from(ioExecutor))
                .subscribe(RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor));
    }

    rx.Observable checkCacheExists() {
        // stopPlay is called when this method runs, not when the observable is subscribed, because
        // just evaluates its argument eagerly.
        return rx.Observable.just(mediaHelper.stopPlay());
    }


    @Override
    public void showConversationInfo() {
        // Group chats open the group settings after loading the group locally; single chats open
        // user settings with the raw conversation id.
        if (chatType == CHAT_TYPE_GROUP) {
            addSubscribe(groupRepo.getGroupByImId(conversationId, false)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(GroupDetailAction.create(this), RxUtils.IgnoreErrorProcessor));
        } else {
            getView().openUserSetting(conversationId);
        }
    }

    void onGroupDetail(Group group) {
        if (isViewAttached()) {
            getView().openGroupSetting(group);
        }
    }

    @Override
    public void deletePlayback(String messageId, long recordId) {
        // Deleting the playback and deleting the message run independently, and the first one's
        // failure does not stop the second.
        addSubscribe(broadcastApi.deletePlayBack(recordId)
                .subscribeOn(Schedulers.io())
                .subscribe(RxUtils.idleAction(), RxUtils.NetErrorProcessor));

        // Deleting for all participants is followed by FlagConsumer on success; errors are
        // ignored.
        addSubscribe(messageRepo.deleteMessageForAll(conversationId, chatType, messageId)
                .subscribeOn(Schedulers.io())
                .subscribe(FlagConsumer.create(this),
                        RxUtils.IgnoreErrorProcessor));

    }

    void onRefreshSignal(Boolean signal) {
        // The Boolean is not read; any signal reloads history without scrolling.
        loadHistoryMessages(false, true);
    }

    @Override
    public void shareRecord(BcRecord record) {
        // A group share passes this conversation id with uid -1; a single share passes an empty
        // group id with the parsed user id.
        String groupId = "";
        long uid = -1;
        if (chatType == CHAT_TYPE_GROUP) {
            groupId = conversationId;
        } else {
            uid = Long.parseLong(conversationId);
        }

        addSubscribe(ShareInfoLoader.buildShareContentByImId(broadcastApi, groupRepo,
                userRepo, resources, record, groupId, uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ShareUrlConsumer.create(this),
                        ThrowableConsumer.create(this)));
    }

    void onShareContentLoaded(ShareContent record) {
        if (isViewAttached()) {
            getView().showRecordShare(record.getRecord(),
                    record.getUrl(),
                    record.getTitle(),
                    record.getImageUrl());
        }
    }

    void handleBroadcastError(Throwable throwable) {
        if (isViewAttached()) {
            int code = RetrofitUtils.getErrorCode(throwable);
            // Error code 20913 shows that playback sharing is disabled; every other code,
            // including unparsed errors, shows the expired message.
            switch (code) {
                case 20913:
                    getView().showPlaybackShareDisabled();
                    break;
                default:
                    getView().showBcExpired();
            }
        }
    }

    @Override
    public void loadPlaybackInfo(String messageId, long recordId) {
        // The message id and record id are captured by the error consumer so a failed lookup can
        // delete that playback and message.
        addSubscribe(broadcastApi.getBcPlaybackInfo(recordId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BcRecordConsumer.create(this),
                        ErrorRetryConsumer.create(this, messageId, recordId)));
    }

    void onPlaybackRecordLoaded(BcRecord record) {
        if (isViewAttached()) {
            getView().watchPlayback(record);
        }
    }

    void onPlaybackError(String messageId, long recordId, Throwable throwable) {
        if (isViewAttached()) {
            // Error code 20308 deletes both the playback and its message; any other error shows
            // the expired message.
            if (20308 == RetrofitUtils.getErrorCode(throwable)) {
                deletePlayback(messageId, recordId);
            } else {
                getView().showBcExpired();
            }
        }

    }

    @Override
    public void playRecord(BroadcastMessage message) {
        // Fetches playback info for the record embedded in the message before asking the view to
        // load it.
        addSubscribe(broadcastApi.getBcPlaybackInfo(message.getBroadcastRecord().id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RecordBindConsumer.create(this, message),
                        RecordErrorConsumer.create(this, message)));
    }

    /**
     * The fetched record is not passed on; the view receives only the original message.
     */
    void onPlaybackLoaded(BroadcastMessage message, BcRecord record) {
        if (isViewAttached()) {
            getView().loadPlaybackInfo(message);
        }
    }

    void onPlaybackRecordError(BroadcastMessage message, Throwable throwable) {
        if (isViewAttached()) {
            // Same rule as onPlaybackError, with the message and record ids taken from the
            // broadcast message.
            if (20308 == RetrofitUtils
                    .getErrorCode(throwable)) {
                deletePlayback(message.getMessageId(),
                        message.getBroadcastRecord()
                                .id());
            } else {
                getView().showBcExpired();
            }
        }
    }


    private Action1<List<BaseMessage>> getMessageTransformer() {
        // Builds a new ListConsumer on each call, used as the doOnNext step in both history and
        // paging loads.
        return ListConsumer.create(this);
    }

    /**
     * Example: ids [a, b, c] set the cursor to "c"; an empty list sets it to "", so the next
     * loadMoreMessages reports no more data without querying.
     */
    void updateCursor(List<BaseMessage> messages) {
        if (!messages.isEmpty()) {
            lastCursor = messages.get(messages.size() - 1).getMessageId();
        } else {
            lastCursor = "";
        }
    }

    private void throttleAndRefresh(rx.Observable<Integer> observable) {
        // The timer emits once after 500 ms and is mapped to Integer so it can be merged with the
        // send result.
        rx.Observable<Integer> ticking = rx.Observable.timer(REFRESH_DELAY_MS, TimeUnit.MILLISECONDS)
                .map(LongToIntMapper.create());
        // Every item from the send and the single timer tick reaches the consumer, so history can
        // reload more than once per send; an error from the send ends the merged stream, which can
        // drop a timer tick that has not fired yet.
        addSubscribe(rx.Observable.merge(observable, ticking)
                .subscribeOn(Schedulers.computation())
                .subscribe(IntegerConsumer.create(this),
                        RxUtils.IgnoreErrorProcessor));
    }

    void onRefreshTick(Integer integer) {
        // The Integer value is not read; every tick reloads history, scrolls to the latest message
        // and shows it immediately.
        loadHistoryMessages(true, true);
    }

    private void observeRefresh(rx.Observable<Integer> observable) {
        // Unlike throttleAndRefresh there is no timer, so a refresh depends only on the observable
        // emitting.
        addSubscribe(observable.subscribeOn(Schedulers.computation())
                .subscribe(IntConsumer.create(this),
                        RxUtils.IgnoreErrorProcessor));
    }

    void onRefreshTrigger(Integer integer) {
        // Same reload as onRefreshTick, triggered by items from observeRefresh chains such as
        // image sending.
        loadHistoryMessages(true, true);
    }
}

/*
 * Drives the conversation list screen. It loads chat conversations from ChatRepository, turns them
 * into ConversationItems through ConversationFactory, sorts them and hands them to the attached
 * view. After startListening, group changes, chat messages and command messages each lead to one
 * conversation being rebuilt through setTyping, or to a removal notice. Opening a conversation
 * first fetches group status or broadcast info where needed, then calls showConversationWithInfo.
 * Every subscription made here is registered through addSubscribe.
 */
package com.vallevo.livestreaming.ui.home.im_conversations;

import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.vallevo.common.app.ActivityScope;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.common.utils.prefs.PreferenceUtils;
import com.vallevo.livestreaming.base.BasePresenter;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.bc_info.types.BcBasicInfo;
import com.vallevo.livestreaming.model.group_info.Group;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.model.group_info.GroupStatus;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;
import com.vallevo.livestreaming.ui.home.im_conversations.mvp.ConversationsPresenter;
import com.vallevo.livestreaming.ui.home.im_conversations.mvp.ConversationsView;
import com.vallevo.livestreaming.ui.home.im_conversations.item.ConversationComparator;
import com.vallevo.livestreaming.ui.home.im_conversations.item.ConversationFactory;
import com.vallevo.livestreaming.ui.home.im_conversations.item.ConversationItem;
import com.vallevo.livestreaming.ui.home.im_conversations.item.GroupConversation;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.BaseMessage;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.BroadcastMessage;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import tv.evrovel.im.core.ChatRepository;

/**
 * 消息列表presenter
 */
@ActivityScope
public class IMConversationsPresenter extends BasePresenter<ConversationsView> implements ConversationsPresenter {

    private final EventBus eventBus;
    private final ChatRepository chatRepository;

    private final UserRepo userRepo;
    private final GroupRepo groupRepo;
    private final BroadcastRepo broadcastRepo;
    private final ConversationFactory conversationFactory;

    private final ConversationComparator comparator;

    @Inject
    IMConversationsPresenter(EventBus eventBus,
                             ChatRepository chatRepository,
                             GroupRepo groupRepo,
                             UserRepo userRepo,
                             BroadcastRepo broadcastRepo,
                             ConversationFactory conversationFactory) {
        this.eventBus = eventBus;
        this.chatRepository = chatRepository;
        this.groupRepo = groupRepo;
        this.userRepo = userRepo;
        this.broadcastRepo = broadcastRepo;
        this.conversationFactory = conversationFactory;

        comparator = new ConversationComparator();
    }

    @NonNull
    @Override
    protected EventBus getBus() {
        return this.eventBus;
    }


    /**
     * Mapping and sorting both run on an io thread, and only the sorted list reaches the
     * main-thread subscriber. Errors go to IgnoreErrorProcessor rather than to the view.
     */
    @Override
    public void loadConversations() {
        // 载入对话列表并排序
        Subscription subscription = chatRepository.loadConversations()
                .map(conversationFactory)
                .map(SortConversationsFunc.create(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        ConversationsLoadedAction.create(this),
                        RxUtils.IgnoreErrorProcessor
                );

        addSubscribe(subscription);
    }

    /**
     * Sorts the given list in place with this presenter's comparator and returns the same list, so
     * the input must be mutable. Collections.sort throws UnsupportedOperationException on a list
     * whose elements cannot be set.
     */
    List sortConversations(List conversations) {
        Collections.sort(conversations, comparator);
        return conversations;
    }

    /**
     * Guarded because the load can finish after the view has detached.
     */
    void showConversations(List conversations) {
        if (isViewAttached()) {
            getView().showConversations(conversations);
        }
    }

    /**
     * Looks up the group by IM id, then flat-maps it through GroupToConversationFunc into
     * UserInfoModel emissions.
     */
    public Observable<UserInfoModel> loadOwnerInfo(String id) {
        return groupRepo.getGroupByImId(id, false)
                .flatMap(GroupToConversationFunc.create(this));
    }

    /**
     * Requests fresh user info for the group's owner_uid through userRepo.refreshSelf.
     */
    Observable refreshOwner(Group group) {
        return userRepo.refreshSelf(group.owner_uid());
    }

    /**
     * A stored "leaveGroup" plus id entry equal to the id suppresses both the notice and the local
     * deletion, and that entry is then removed, so it absorbs only one removal event. Example: for
     * group g1 with leaveGroupg1 set to g1, the first removal only clears the entry, and a later
     * one is reported and deleted.
     */
    private void onGroupRemoved(String groupId, String reason, String ownerName) {
        if (!TextUtils.equals(PreferenceUtils.getString("leaveGroup" + groupId, ""), groupId)) {
            // The view gets the group id, the removal reason ("removed" or "destroyed") and the
            // owner's nickname.
            getView().showGroupRemoved(groupId, reason, ownerName);
            chatRepository.deleteConversation(groupId);
        } else {
            PreferenceUtils.remove("leaveGroup" + groupId);
        }
    }

    /**
     * Three streams are subscribed here. Group changes are delivered on the main thread, while
     * chat and command message callbacks run on whichever thread emits. For that reason setTyping
     * and notifyFriendRemoved switch to the main thread themselves before touching the view.
     * Calling this twice adds a second set of subscriptions.
     */
    @Override
    public void startListening() {
        Subscription conversationLoadSubscription = chatRepository.observeGroupChanges()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        ConversationMapAction.create(this),
                        RxUtils.IgnoreErrorProcessor
                );


        Subscription messageSentSubscription = chatRepository.observeChatMessages()
                .subscribeOn(Schedulers.io())
                .subscribe(
                        MessageSentAction.create(this),
                        RxUtils.IgnoreErrorProcessor
                );

        Subscription messageRcvSubscription = chatRepository.observeCmdMessages(false)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        MessageReceivedAction.create(this),
                        RxUtils.IgnoreErrorProcessor
                );


        addSubscribe(conversationLoadSubscription);
        addSubscribe(messageSentSubscription);
        addSubscribe(messageRcvSubscription);
    }

    /**
     * Example: ("removed", ("g1", true)) just rebuilds g1 through setTyping("g1", false).
     * ("destroyed", ("g1", false)) first loads the owner, then reports the removal of g1 with
     * reason "destroyed".
     */
    void listenGroupChange(Pair<String, Pair<String, Boolean>> stringStringLandPair) {
        Timber.d("listenGroupChange: " + stringStringLandPair.toString());

        // In the pair, first is the removal reason and second is (group id, flag); a true flag means a
        // plain refresh, while false means removal, which needs the owner info looked up first.
        if (stringStringLandPair.second.second) {
            setTyping(stringStringLandPair.second.first, false);
        } else {
            addSubscribe(loadOwnerInfo(stringStringLandPair.second.first)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            LoadUserInfoAction.create(this, stringStringLandPair),
                            ErrorAction.create(this, stringStringLandPair)
                    )
            );
        }
    }

    /**
     * Reports the removal with the owner's username as the name shown to the user.
     */
    void onOwnerLoaded(Pair<String, Pair<String, Boolean>> stringStringLandPair, UserInfoModel result) {
        onGroupRemoved(stringStringLandPair.second.first, stringStringLandPair.first, result.username());
    }

    /**
     * A failed owner lookup still reports the removal and deletes the conversation, only without
     * an owner name.
     */
    void onOwnerLoadError(Pair<String, Pair<String, Boolean>> stringStringLandPair, Throwable ex) {
        onGroupRemoved(stringStringLandPair.second.first, stringStringLandPair.first, "");
    }

    /**
     * Group messages are keyed by their recipient, which is the group id, and one-to-one messages
     * by their sender. Either way the conversation is then rebuilt from local data without a group
     * refresh.
     */
    void loadConversationForMessage(EMMessage message) {
        if (message.getChatType() == EMMessage.ChatType.GroupChat) {
            setTyping(message.getTo(), false);
        } else {
            setTyping(message.getFrom(), false);
        }
    }

    void handleCmdMessage(EMMessage message) {

        // The body is cast without a check, so only command messages may be passed in.
        EMCmdMessageBody cmd = (EMCmdMessageBody) message.getBody();

        // Avatar, owner, name and poster updates rebuild the conversation with a group refresh
        // (true). broadcast_end rebuilds it from local data. friendship_end removes the sender's
        // conversation. Any other action is ignored.
        switch (cmd.action()) {
            case "group_avatar_updated":
            case "group_owner_updated":
            case "group_name_updated":
            case "group_poster_updated":
                setTyping(message.getTo(), true);
                break;
            case "broadcast_end": {
                if (message.getChatType() == EMMessage.ChatType.GroupChat) {
                    setTyping(message.getTo(), false);
                } else {
                    setTyping(message.getFrom(), false);
                }
                break;
            }
            case "friendship_end": {
                try {
                    // The sender id must parse as a long. For example, "12345" removes
                    // conversation 12345, while a non-numeric sender is dropped silently.
                    long id = Long.parseLong(message.getFrom());
                    notifyFriendRemoved(id);
                } catch (NumberFormatException e) {
                    // ignore
                }
                break;
            }

        }
    }

    /**
     * Re-emits on the main thread because command messages are handled on the thread that emitted
     * them, and removeConversation touches the view.
     */
    private void notifyFriendRemoved(long id) {
        Subscription friendRemovedSubscription = Observable.just(true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        FriendRemovedAction.create(this, id),
                        RxUtils.IgnoreErrorProcessor
                );

        addSubscribe(friendRemovedSubscription);
    }

    void onFriendRemoved(long id, Boolean aBoolean) {
        if(isViewAttached()){
            getView().removeConversation(id);
        }
    }

    @Override
    public void setTyping(String groupId, boolean typing) {
        // Loads the stored conversation for the id and flat-maps it through ConversationLoadFunc
        // with the typing flag. The resulting item is delivered on the main thread.
        addSubscribe(chatRepository.loadConversation(groupId)
                .flatMap(ConversationLoadFunc.create(this, typing, groupId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ConversationItemAction.create(this), RxUtils.IgnoreErrorProcessor));
    }

    /**
     * There are three cases. A null conversation gives an empty Observable, so no item is shown.
     * typing true refreshes the group through groupRepo first and builds the item only once the
     * refreshed group arrives. false builds the item at once from the local conversation.
     */
    Observable buildConversation(boolean typing, String groupId, EMConversation conversation) {
        if (conversation != null) {
            if (typing) {
                return groupRepo.refreshGroupByImId(groupId)
                        .map(ConversationFunc.create(this, groupId, conversation));
            } else {
                return Observable.just(conversationFactory.toConversation(groupId, conversation));
            }
        } else {
            return Observable.empty();
        }
    }

    /**
     * Builds the item from the id and the local conversation through the factory; it is reached
     * only after refreshGroupByImId has emitted a group.
     */
    ConversationItem createConversationItem(String groupId, EMConversation conversation, Group group) {
        return conversationFactory.toConversation(groupId, conversation);
    }

    /**
     * Guarded because rebuilds can finish after the view has detached.
     */
    void showConversation(ConversationItem item) {
        if(isViewAttached()){
            getView().showConversation(item);
        }
    }

    @Override
    public void deleteConversation(String groupId) {
        // Deletion goes through the repository and then a full reload; the row disappears only
        // once the reload delivers.
        chatRepository.deleteConversation(groupId);
        loadConversations();
    }

    /**
     * 打开对话
     *
     * @param conversation 对话model
     */
    @Override
    public void openConversation(ConversationItem conversation) {
        // A group conversation needs two lookups in a row, the group and then its status. Errors
        // go to IgnoreErrorProcessor, and no view call is made for them here.
        if (conversation instanceof GroupConversation) {
            // 打开群会话
            addSubscribe(groupRepo.getGroupByImId(conversation.getId(), false)
                    .flatMap(GroupStatusFunc.create(this))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            GroupStatusAction.create(this, conversation),
                            RxUtils.IgnoreErrorProcessor
                    ));
        } else {
            // A null last message fails the instanceof checks and opens directly with null info.
            BaseMessage message = conversation.getLastMessage();

            if (message instanceof BroadcastMessage) {
                // Only broadcast records whose status is not 3 fetch live info first, with errors
                // routed to NetErrorProcessor. The return keeps the direct open below from also
                // running. Records with status 3 and non-broadcast messages open at once with null
                // info.
                if (((BroadcastMessage) message).getBroadcastRecord().status() != 3) {

                    // 私聊广播消息
                    addSubscribe(broadcastRepo.liveInfo(((BroadcastMessage) message).getBroadcastRecord().id())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    BcBasicInfoAction.create(this, conversation),
                                    RxUtils.NetErrorProcessor
                            ));


                    return;
                }
            }

            getView().showConversationWithInfo(conversation, null);
        }
    }

    Observable fetchGroupStatus(Group group) {
        // Asks for the status by the group's own id, not by the IM id that was used for the
        // lookup.
        return groupRepo.groupStatus(group.id());
    }

    void onGroupStatusLoaded(ConversationItem conversation, GroupStatus status) {
        if (isViewAttached()) {
            // status.bc() supplies the broadcast info passed along with the conversation.
            getView().showConversationWithInfo(conversation, status.bc());
        }
    }

    void onBcInfoLoaded(ConversationItem conversation, BcBasicInfo basicInfo) {
        if (isViewAttached()) {
            // Opens the one-to-one conversation with the fetched live info, but only if the view
            // is still attached.
            getView().showConversationWithInfo(conversation, basicInfo);
        }
    }

    /****
     * 函数功能描述：踢人的时候，调用这里
     *
     * @param groupId - id
     */

    @MainThread
    private void onKicked(String groupId) {
        if (isViewAttached()) {
            Timber.d("踢人：首页收到踢人消息");
            getView().showError(groupId);
        }
    }
}

/*
 * Implements the chat repository on top of the Hyphenate client SDK. It loads conversations,
 * groups and message history, sends text, image, voice and custom messages, and turns SDK
 * listeners into RxJava streams. Custom content travels as a text message whose body is a
 * localized hint, with a yl_type tag and a Gson-encoded yl_data attribute, while control signals
 * travel as CMD messages named by their action. Many SDK calls go through execute, which checks
 * the network first and, on an SDK exception, forces a login and retries the action once. Incoming
 * commands can optionally be applied locally, which writes notice messages into the store and
 * marks deleted messages.
 */
package tv.evrovel.chat.api;

import android.content.res.Resources;
import android.support.v4.util.ArrayMap;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMGroupChangeListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;
import com.vallevo.common.utils.net.NetUtils;
import com.vallevo.common.utils.net.NoNetworkEvent;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.common.utils.net.TokenErrorEvent;
import com.vallevo.common.utils.prefs.PreferenceUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.model.BooleanResult;
import com.vallevo.livestreaming.model.bc_info.types.BcRecord;
import com.vallevo.livestreaming.model.common.CommonApi;
import com.vallevo.livestreaming.model.emoticon.EmoticonInfo;
import com.vallevo.livestreaming.model.group_info.Group;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.model.user_info.types.Self;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.Mention;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import timber.log.Timber;

import tv.evrovel.im.core.ChatListener;
import tv.evrovel.im.core.ChatRepository;
import tv.evrovel.message.body.GroupInvitationBody;
import tv.evrovel.message.body.GroupNameUpdateBody;
import tv.evrovel.message.body.MessageDeleteBody;
import tv.evrovel.message.body.NoticeBody;
import tv.evrovel.message.body.PayGroupInviteBody;

/**
 * One shared instance per injector. All fields are final injected collaborators, and every chat
 * call goes to the process-wide EMClient singleton.
 */
@Singleton
class EasemobIMProvider implements ChatRepository {
    /**
     * Source of the localized notification formats and notice texts.
     */
    private final Resources resources;
    /**
     * Encodes and decodes the yl_data and yl_mention attributes.
     */
    private final Gson gson;
    /**
     * Resolves display names for notices, always through blocking lookups.
     */
    private final UserRepo userRepo;
    /**
     * Supplies group info for loadJoinedGroups and for the fee check in invitation notices.
     */
    private final GroupRepo groupRepo;

    /**
     * Receives the NoNetworkEvent and TokenErrorEvent posts from execute, reportError and
     * getGroupMemberCount.
     */
    private final EventBus eventBus;
    /**
     * Checked before each action run through execute, and again when an error is reported.
     */
    private final NetUtils netUtils;
    /**
     * Used only to register the IM account when login fails with code 204.
     */
    private final CommonApi commonApi;

    /**
     * Text body of every custom message built here (emoticons, broadcasts, notices, placeholders,
     * invites); the real payload is carried in the yl_type and yl_data attributes.
     */
    private final String unrecognizedMessageHint;

    /**
     * Reads the hint string once, so each message build reuses it.
     */
    @Inject
    EasemobIMProvider(
            Resources resources,
            Gson gson,
            UserRepo userRepo,
            GroupRepo groupRepo,
            CommonApi commonApi,
            EventBus eventBus, NetUtils netUtils) {
        this.resources = resources;
        this.gson = gson;
        this.userRepo = userRepo;
        this.groupRepo = groupRepo;
        this.commonApi = commonApi;
        this.eventBus = eventBus;
        this.netUtils = netUtils;
        this.unrecognizedMessageHint = resources.getString(R.string.im_unrecognized_message_hint);
    }

    /**
     * Emits the SDK's in-memory conversation map once and completes. Because it runs through
     * execute, a missing network yields a NoNetworkEvent and an error instead of the local map.
     */
    @Override
    public Observable<Map<String, EMConversation>> loadConversations() {
        return Observable.create(this::emitConversations, rx.Emitter.BackpressureMode.BUFFER);
    }

    void emitConversations(rx.Emitter<? super Map<String, EMConversation>> emitter) {
        execute(() -> {
            emitter.onNext(EMClient.getInstance().chatManager().getAllConversations());
            emitter.onCompleted();
        }, emitter::onError);
    }

    /**
     * Emits whatever getConversation returns for the name, then completes. Like loadConversations,
     * it fails when the network is off.
     */
    @Override
    public Observable<EMConversation> loadConversation(String conversationName) {
        return Observable.create(emitter -> emitConversation(conversationName, emitter), rx.Emitter.BackpressureMode.BUFFER);
    }

    void emitConversation(String conversationName, rx.Emitter<? super EMConversation> emitter) {
        execute(() -> {
            emitter.onNext(EMClient.getInstance().chatManager().getConversation(conversationName));
            emitter.onCompleted();
        }, emitter::onError);
    }

    /**
     * With fromServer false it reads the groups already loaded into the SDK. With true it performs
     * the blocking server query for joined groups, which can throw and so enter execute's
     * login-and-retry path.
     */
    @Override
    public Observable<List<EMGroup>> loadGroups(boolean fromServer) {
        return Observable.create(emitter -> emitGroups(fromServer, emitter), rx.Emitter.BackpressureMode.BUFFER);
    }

    void emitGroups(boolean fromServer, rx.Emitter<? super List<EMGroup>> emitter) {
        execute(() -> {
            if (!fromServer) {
                emitter.onNext(EMClient.getInstance().groupManager().getAllGroups());
                emitter.onCompleted();
            } else {
                emitter.onNext(EMClient.getInstance().groupManager().getJoinedGroupsFromServer());
                emitter.onCompleted();
            }
        }, emitter::onError);
    }

    /**
     * Always queries the server, reduces each EMGroup to its id in the same order, and hands the
     * id list to groupRepo.batchGroupInfo. No joined groups gives an empty id list, which is
     * passed on as it is.
     */
    @Override
    public Observable<List<Group>> loadJoinedGroups() {
        return loadGroups(true).map(groups -> {
            List<String> groupIds = new ArrayList<>();
            for (int i = 0, size = groups.size(); i < size; i++) {
                groupIds.add(groups.get(i).getGroupId());
            }
            return groupIds;
        }).flatMap(groupRepo::batchGroupInfo);
    }

    /**
     * Unlike the other loaders this does not go through execute, so it needs no network and any
     * exception reaches the subscriber directly. A missing conversation completes without
     * emitting. All messages are marked read before the list is taken.
     */
    @Override
    public Observable<List<EMMessage>> loadHistory(String conversationName) {
        return Observable.create(emitter -> {
            EMConversation conversation = EMClient.getInstance().chatManager().getConversation(conversationName);
            if (conversation == null) {
                emitter.onCompleted();
            } else {
                conversation.markAllMessagesAsRead();
                List<EMMessage> allMessages = conversation.getAllMessages();
                // fewer than a page in memory: load a page from the local database
                if (allMessages.size() < 20) {
                    emitter.onNext(conversation.loadMoreMsgFromDB("", 20));
                } else {
                    // With 20 or more cached messages the whole in-memory list is emitted, not
                    // just one page.
                    emitter.onNext(allMessages);
                }
                emitter.onCompleted();
            }
        }, rx.Emitter.BackpressureMode.BUFFER);
    }

    /**
     * start names the conversation and msgId the message the database page starts from; pageSize
     * is passed straight to loadMoreMsgFromDB.
     */
    @Override
    public Observable<List<EMMessage>> loadMessagesFrom(String start, String msgId, int pageSize) {
        return Observable.create(emitter -> emitMessagesFrom(start, msgId, pageSize, emitter), rx.Emitter.BackpressureMode.BUFFER);
    }

    void emitMessagesFrom(String start, String msgId, int pageSize, rx.Emitter<? super List<EMMessage>> emitter) {
        execute(() -> {
            emitter.onNext(EMClient.getInstance().chatManager().getConversation(start).loadMoreMsgFromDB(msgId, pageSize));
            emitter.onCompleted();
        }, emitter::onError);
    }

    /**
     * When uids is non-empty, the ids are stored as a JSON array in yl_mention (e.g. {7, 9}
     * becomes [7,9]) and em_ignore_notification is set; with an empty array it is a plain text
     * message. The push title is the formatter filled with username and content. isAnonymous is
     * passed on as sendMessage's ignoreNotification flag, so an anonymous send also suppresses the
     * push.
     */
    @Override
    public Observable<Integer> sendTextWithMentions(
            String toChatUsername,
            String content,
            int chatType,
            String username,
            boolean isAnonymous,
            Long[] uids) {
        EMMessage emMessage = EMMessage.createTxtSendMessage(content, toChatUsername);
        if (uids.length > 0) {
            emMessage.setAttribute("yl_mention", gson.toJson(uids));
            markIgnoreNotification(emMessage);
        }
        return sendMessage(
                emMessage,
                chatType,
                String.format(resources.getString(R.string.text_message_notification_formatter), username, content),
                isAnonymous);
    }

    /**
     * Same shape as the mention send, but it always sets yl_mention_all and always suppresses the
     * push, whatever isAnonymous is.
     */
    @Override
    public Observable<Integer> sendMentionAllText(String toChatUsername, String content, int chatType, String username, boolean isAnonymous) {
        EMMessage emMessage = EMMessage.createTxtSendMessage(content, toChatUsername);
        emMessage.setAttribute("yl_mention_all", true);
        markIgnoreNotification(emMessage);
        return sendMessage(emMessage, chatType, String.format(resources.getString(R.string.text_message_notification_formatter), username, content), isAnonymous);
    }

    /**
     * type doubles as the chat type: 2 selects the group notification format and, in
     * sendMessageAsync, group chat; any other value uses the single-chat format. The true argument
     * asks the SDK to send the original image.
     */
    @Override
    public Observable<Integer> sendImage(String toChatUsername, String localFullFilePath, int type, String name, boolean ignoreNotification) {
        EMMessage msg = EMMessage.createImageSendMessage(localFullFilePath, true, toChatUsername);

        String notification;

        switch (type) {
            case 2:
                notification = String.format(resources.getString(R.string.image_group_message_notification_formatter), name);
                break;
            default:
                notification = String.format(resources.getString(R.string.image_single_message_notification_formatter), name);
                break;
        }
        return sendMessage(msg, type, notification, ignoreNotification);
    }

    /**
     * Stores a local-only placeholder tagged local_image, with the mention serialized into
     * yl_data, and returns its id so the caller can later find or remove it. Nothing is sent.
     */
    @Override
    public String saveLocalImageMessage(String toChatUsername, Mention mention, int type) {
        EMMessage emMessage = EMMessage.createTxtSendMessage(unrecognizedMessageHint, toChatUsername);
        emMessage.setAttribute("yl_type", "local_image");
        emMessage.setAttribute("yl_data", gson.toJson(mention, Mention.class));
        if (type == 2) {
            emMessage.setChatType(EMMessage.ChatType.GroupChat);
        }
        EMClient.getInstance().chatManager().saveMessage(emMessage);
        return emMessage.getMsgId();
    }

    /**
     * Returns false only when the conversation is unknown; a true result does not confirm that
     * msgId was present in it.
     */
    @Override
    public boolean removeMessage(String conversationId, String msgId) {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(conversationId);
        if (conversation != null) {
            conversation.removeMessage(msgId);
            return true;
        }
        return false;
    }

    /**
     * The emoticon travels as JSON in yl_data on a hint-text message. chatType 2 picks the group
     * push format and group chat, and isAnonymous becomes the ignore-notification flag.
     */
    @Override
    public Observable<Integer> sendEmoticon(String toChatUsername, EmoticonInfo emoticon, int chatType, String username, boolean isAnonymous) {
        EMMessage message = EMMessage.createTxtSendMessage(unrecognizedMessageHint, toChatUsername);
        message.setAttribute("yl_type", "emoticon");
        message.setAttribute("yl_data", gson.toJson(emoticon, EmoticonInfo.class));

        String notification;
        switch (chatType) {
            case 2:
                notification = String.format(resources.getString(R.string.emoticon_group_message_notification_formatter), username);
                break;
            default:
                notification = String.format(resources.getString(R.string.emoticon_single_message_notification_formatter), username);
                break;
        }
        return sendMessage(message, chatType, notification, isAnonymous);
    }

    /**
     * length is passed to the SDK as the voice duration. The type-2 rule for format and chat type
     * is the same as in sendImage.
     */
    @Override
    public Observable<Integer> sendVoice(String toChatUsername, File file, int length, int type, String name, boolean ignoreNotification) {
        EMMessage voiceSendMessage = EMMessage.createVoiceSendMessage(file.getAbsolutePath(), length, toChatUsername);

        String notification;
        switch (type) {
            case 2:
                notification = String.format(resources.getString(R.string.voice_group_message_notification_formatter), name);
                break;
            default:
                notification = String.format(resources.getString(R.string.voice_single_message_notification_formatter), name);
                break;
        }
        return sendMessage(voiceSendMessage, type, notification, ignoreNotification);
    }

    /**
     * Fire-and-forget: no result is returned, and a failure is only logged. yl_destroyed is 0 when
     * announcing a new broadcast; otherwise it takes the CREATE_LIVE_SAVE preference, which
     * defaults to 1 when unset. Only the create case gets a push title; the other case suppresses
     * the push.
     */
    @Override
    public void sendBcRecord(String toChatUsername, int type, BcRecord record, boolean isCreate, String name) {
        EMMessage emMessage = EMMessage.createTxtSendMessage(
                unrecognizedMessageHint,
                toChatUsername);
        if (type == 2) {
            emMessage.setChatType(EMMessage.ChatType.GroupChat);
        }
        emMessage.setAttribute("yl_type", "broadcast");
        int save = PreferenceUtils.getInt("CREATE_LIVE_SAVE", 1);
        emMessage.setAttribute("yl_destroyed", isCreate ? 0 : save);
        emMessage.setAttribute("yl_data", gson.toJson(record, BcRecord.class));

        if (isCreate) {
            int i = type == 2 ?
                    R.string.share_bc_notification_group_formatter :
                    R.string.share_bc_notification_single_formatter;
            setPushTitle(emMessage, String.format(
                    resources.getString(i),
                    name));
        } else {
            markIgnoreNotification(emMessage);
        }
        execute(() -> EMClient.getInstance().chatManager().sendMessage(emMessage),
                throwable -> Timber.e("sendBc", throwable));
    }

    /**
     * A CMD message with action broadcast_end and no payload. Receivers see it through the default
     * branch of subscribeCmdMessages, which forwards it unchanged.
     */
    @Override
    public void sendBroadcastEnd(String toChatUsername, int chatType, long bcId) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CMD);
        message.setReceipt(toChatUsername);
        if (chatType == 2) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        }
        message.addBody(new EMCmdMessageBody("broadcast_end"));
        execute(() -> EMClient.getInstance().chatManager().sendMessage(message),
                throwable -> Timber.e("sendBcEnd", throwable));
    }

    /**
     * Sends the command and also writes the same notice locally, which is the step an applying
     * receiver performs in subscribeCmdMessages. execute never rethrows, so the local notice is
     * saved even when the send fails. The notice step blocks on a user lookup when uid is not the
     * current user.
     */
    @Override
    public void sendGroupNameUpdated(String toChatUsername, String newGroupName, long uid) {
        EMMessage cmdMessage = EMMessage.createSendMessage(EMMessage.Type.CMD);
        cmdMessage.setReceipt(toChatUsername);
        cmdMessage.setChatType(EMMessage.ChatType.GroupChat);
        cmdMessage.addBody(new EMCmdMessageBody("group_name_updated"));
        GroupNameUpdateBody body = GroupNameUpdateBody.create(uid, newGroupName);
        cmdMessage.setAttribute("yl_data", gson.toJson(body, GroupNameUpdateBody.class));
        execute(() -> EMClient.getInstance().chatManager().sendMessage(cmdMessage),
                throwable -> Timber.e("sendGroupNameUpdateMessage", throwable));

        saveGroupNameNotice(toChatUsername, body);
    }

    /**
     * Payload-free single-chat command; receivers get it through the default branch.
     */
    @Override
    public void sendSingleChatSettingUpdated(String toChatUsername) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CMD);
        message.setReceipt(toChatUsername);
        message.addBody(new EMCmdMessageBody("single_chat_setting_updated"));
        execute(() -> EMClient.getInstance().chatManager().sendMessage(message),
                throwable -> Timber.e("sendSingleChatSettingUpdateMessage", throwable));
    }

    /**
     * Single-invitee form: one command, plus one local notice for that group built from a
     * one-element list.
     */
    @Override
    public void sendGroupInvitation(String username, long invitedUid, long inviteUid) {
        EMMessage cmdMessage = EMMessage.createSendMessage(EMMessage.Type.CMD);
        cmdMessage.setReceipt(username);
        cmdMessage.setChatType(EMMessage.ChatType.GroupChat);
        cmdMessage.addBody(new EMCmdMessageBody("group_invitation"));
        GroupInvitationBody invitation = GroupInvitationBody.create(invitedUid, inviteUid);
        cmdMessage.setAttribute("yl_data", gson.toJson(invitation, GroupInvitationBody.class));
        execute(() -> EMClient.getInstance().chatManager().sendMessage(cmdMessage),
                throwable -> Timber.e("sendGroupInvitationMessage", throwable));

        saveInvitationNotices(Collections.singletonMap(username, Collections.singletonList(invitation)));
    }

    /**
     * Sends one command per invited uid to the same group, then saves a single notice that lists
     * all of them. addInvitation re-reads each body from the message just built, so a repeated uid
     * is sent twice but named once. For example, invitedUids {5, 5, 8} sends three commands, and
     * the notice names 5 and 8. An empty array sends nothing and saves nothing.
     */
    @Override
    public void sendGroupInvitations(String toChatUsername, long[] invitedUids, long inviteUid) {
        ArrayMap<String, List<GroupInvitationBody>> invitations = new ArrayMap<>();

        for (long invitedUid : invitedUids) {
            EMMessage cmdMessage = EMMessage.createSendMessage(EMMessage.Type.CMD);
            cmdMessage.setReceipt(toChatUsername);
            cmdMessage.setChatType(EMMessage.ChatType.GroupChat);
            cmdMessage.addBody(new EMCmdMessageBody("group_invitation"));
            GroupInvitationBody invitation = GroupInvitationBody.create(invitedUid, inviteUid);
            cmdMessage.setAttribute("yl_data", gson.toJson(invitation, GroupInvitationBody.class));
            execute(() -> EMClient.getInstance().chatManager().sendMessage(cmdMessage),
                    throwable -> Timber.e("sendGroupInvitationMessage", throwable));

            addInvitation(invitations, cmdMessage);
        }
        saveInvitationNotices(invitations);
    }

    /**
     * Sends one text message per user id, using the id's decimal string as the single-chat
     * recipient. The body holds the name, thumbnail and content, and the push title is remark
     * followed by the localized invite title.
     */
    @Override
    public void sendPayGroupInvites(long[] userIds, String name, String imageThumb, String content, String remark) {
        for (long userId : userIds) {
            EMMessage message = EMMessage.createTxtSendMessage(unrecognizedMessageHint, String.valueOf(userId));
            message.setAttribute("yl_type", "pay_group_invite");
            PayGroupInviteBody body = PayGroupInviteBody.create(name, imageThumb, content);
            message.setAttribute("yl_data", gson.toJson(body, PayGroupInviteBody.class));
            setPushTitle(message, remark + resources.getString(R.string.im_message_invite_pay_title));
            execute(() -> EMClient.getInstance().chatManager().sendMessage(message),
                    throwable -> Timber.e(throwable, "send_invite"));
        }
    }

    /**
     * Same flow as sendPayGroupInvites, except for the normal_group_invite type tag; it reuses
     * PayGroupInviteBody for the payload.
     */
    @Override
    public void sendNormalGroupInvites(long[] userIds, String name, String imageThumb, String content, String remark) {
        for (long userId : userIds) {
            EMMessage message = EMMessage.createTxtSendMessage(unrecognizedMessageHint, String.valueOf(userId));
            message.setAttribute("yl_type", "normal_group_invite");
            PayGroupInviteBody body = PayGroupInviteBody.create(name, imageThumb, content);
            message.setAttribute("yl_data", gson.toJson(body, PayGroupInviteBody.class));
            setPushTitle(message, remark + resources.getString(R.string.im_message_invite_pay_title));
            execute(() -> EMClient.getInstance().chatManager().sendMessage(message),
                    throwable -> Timber.e(throwable, "send_invite"));
        }
    }

    /**
     * Sends the command and saves the poster notice locally, as an applying receiver would.
     */
    @Override
    public void sendGroupPosterUpdated(String toChatUsername) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CMD);
        message.setReceipt(toChatUsername);
        message.setChatType(EMMessage.ChatType.GroupChat);
        message.addBody(new EMCmdMessageBody("group_poster_updated"));
        execute(() -> EMClient.getInstance().chatManager().sendMessage(message),
                throwable -> Timber.e("sendGroupPosterUpdateMessage", throwable));

        sendGroupPosterNotice(toChatUsername);
    }

    /**
     * Looks up the stored message and resends it with the push title it was saved with.
     * getPushTitle gives null when none can be read.
     */
    @Override
    public Observable<Integer> resendMessage(String msgId, int chatType, boolean ignoreNotification) {
        EMMessage message = EMClient.getInstance().chatManager().getMessage(msgId);
        return sendMessage(message, chatType, getPushTitle(message), ignoreNotification);
    }

    /**
     * Writes the changed message back to the SDK's local store and returns the SDK's result.
     */
    @Override
    public boolean updateMessage(EMMessage message) {
        return EMClient.getInstance().chatManager().updateMessage(message);
    }

    /**
     * Saves a local message of type fake, stamped with timeCreated rather than the current time,
     * so the conversation still holds a message at that time. type 2 makes it a group-chat
     * message.
     */
    @Override
    public void saveTimePlaceholder(String chatUserName, int type, long timeCreated) {
        EMMessage emMessage = EMMessage.createTxtSendMessage(unrecognizedMessageHint, chatUserName);
        emMessage.setMsgTime(timeCreated);
        emMessage.setAttribute("yl_type", "fake");
        if (type == 2) {
            emMessage.setChatType(EMMessage.ChatType.GroupChat);
        }
        EMClient.getInstance().chatManager().saveMessage(emMessage);
    }

    /**
     * Local only: the given text is the visible body, the yl_type is group_created, and the
     * conversation is always a group chat.
     */
    @Override
    public void saveGroupCreatedNotice(String chatUserName, String text) {
        EMMessage emMessage = EMMessage.createTxtSendMessage(text, chatUserName);
        emMessage.setAttribute("yl_type", "group_created");
        emMessage.setChatType(EMMessage.ChatType.GroupChat);
        EMClient.getInstance().chatManager().saveMessage(emMessage);
    }

    /**
     * Deletes the local conversation with its messages, then refreshes the joined-group list from
     * the server. The refreshed list is discarded, and a failure is only logged.
     */
    @Override
    public void deleteGroupConversation(String chatUserName) {
        EMClient.getInstance().chatManager().deleteConversation(chatUserName, true);
        execute(() -> EMClient.getInstance().groupManager().getJoinedGroupsFromServer(),
                throwable -> Timber.e(throwable, "IMProvider::deleteGroup"));
    }

    /**
     * Also called by applying command subscribers when a friendship_end arrives, with the sender
     * as the name.
     */
    @Override
    public void deleteConversation(String chatUserName) {
        EMClient.getInstance().chatManager().deleteConversation(chatUserName, true);
    }

    /**
     * Single-chat command. An applying receiver deletes its conversation with the sender.
     */
    @Override
    public void sendFriendshipEnd(String chatUsername) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CMD);
        message.setReceipt(chatUsername);
        message.addBody(new EMCmdMessageBody("friendship_end"));
        execute(() -> EMClient.getInstance().chatManager().sendMessage(message),
                throwable -> Timber.e("sendFriendshipEnd", throwable));
    }

    /**
     * Runs on subscription through fromCallable, so any exception becomes onError; there is no
     * network check here.
     */
    @Override
    public Observable<Boolean> clearMessages(String chatUserName, int type) {
        return Observable.fromCallable(() -> clearConversationMessages(chatUserName, type));
    }

    /**
     * The last message time is read before clearing, because clearing removes that message. For
     * example, a last message at time 1700 leaves one fake message at 1700, while a conversation
     * with no last message keeps time 0 and leaves none. The method returns true whenever nothing
     * throws.
     */
    Boolean clearConversationMessages(String chatUserName, int type) throws Exception {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(chatUserName);
        EMMessage lastMessage = conversation.getLastMessage();
        long timeCreated = 0;
        if (lastMessage != null) {
            timeCreated = lastMessage.getMsgTime();
        }
        conversation.clearAllMessages();
        // keep a placeholder message carrying the last message time
        if (timeCreated != 0) {
            saveTimePlaceholder(chatUserName, type, timeCreated);
        }
        return true;
    }

    @Override
    public Observable<Boolean> markListened(String msgId) {
        // The message must exist, and it is marked as listened before being written back.
        return Observable.defer(() -> {
            // Because of defer, the lookup and the update happen at each subscription, not when
            // the Observable is built.
            EMMessage message = EMClient.getInstance().chatManager().getMessage(msgId);
            message.setListened(true);
            return Observable.just(EMClient.getInstance().chatManager().updateMessage(message));
        });
    }

    /**
     * Sends a message_deleted command, then marks the local copy destroyed and emits true.
     * Receivers check who may delete in isDeletableBy; no such check is made on this side.
     */
    @Override
    public Observable<Boolean> deleteMessageForAll(String chatUserName, int type, String msgId) {
        return Observable.create(emitter -> emitMessageDeleted(chatUserName, type, msgId, emitter), rx.Emitter.BackpressureMode.BUFFER);
    }

    void emitMessageDeleted(String chatUserName, int type, String msgId, rx.Emitter<? super Boolean> emitter) {
        execute(() -> sendMessageDeletedCommand(chatUserName, type, msgId, emitter), emitter::onError);
    }

    /**
     * If sendMessage throws, the local mark is skipped and execute handles the exception.
     * Otherwise markMessageDeleted sets yl_destroyed to 1 on the stored message, and its true
     * result is emitted.
     */
    void sendMessageDeletedCommand(String chatUserName, int type, String msgId, rx.Emitter<? super Boolean> emitter) throws Exception {
        EMMessage cmdMessage = EMMessage.createSendMessage(EMMessage.Type.CMD);
        cmdMessage.setReceipt(chatUserName);
        if (type == 2) {
            cmdMessage.setChatType(EMMessage.ChatType.GroupChat);
        }
        cmdMessage.addBody(new EMCmdMessageBody("message_deleted"));
        MessageDeleteBody deleteBody = MessageDeleteBody.create(msgId);
        cmdMessage.setAttribute("yl_data", gson.toJson(deleteBody, MessageDeleteBody.class));
        EMClient.getInstance().chatManager().sendMessage(cmdMessage);

        emitter.onNext(markMessageDeleted(chatUserName, msgId));
        emitter.onCompleted();
    }

    /**
     * Rejects a null or empty id at call time, not at subscription, because a null peer means
     * every conversation further down.
     */
    @Override
    public Observable<EMMessage> observeChatMessagesOf(String chatUserName) {
        if (TextUtils.isEmpty(chatUserName)) {
            throw new IllegalArgumentException("conversationId couldn't be empty!");
        }
        return observeChatMessages(chatUserName);
    }

    /**
     * A null peer disables filtering: every single and group chat message is emitted one by one.
     */
    @Override
    public Observable<EMMessage> observeChatMessages() {
        return observeChatMessages((String) null);
    }

    /**
     * Filtered command streams always pass apply as false, so only the unfiltered stream can write
     * notices or delete conversations.
     */
    @Override
    public Observable<EMMessage> observeCmdMessagesOf(String chatUserName) {
        if (TextUtils.isEmpty(chatUserName)) {
            throw new IllegalArgumentException("conversationId couldn't be empty!");
        }
        return observeCmdMessagesOf(chatUserName, false);
    }

    /**
     * apply true makes this subscription perform the local side effects for each command itself.
     */
    @Override
    public Observable<EMMessage> observeCmdMessages(boolean apply) {
        return observeCmdMessagesOf(null, apply);
    }

    /**
     * Each subscription registers its own SDK listener. onBackpressureDrop discards messages that
     * a slow subscriber has not requested.
     */
    private Observable<EMMessage> observeChatMessages(String peer) {
        return Observable.<EMMessage>create(subscriber -> subscribeMessages(peer, subscriber)).onBackpressureDrop();
    }

    /**
     * For a specific peer, only the last matching message in each received batch is emitted.
     * Single chats match on the sender, group chats on the group id in the recipient field. For
     * example, a batch of three messages from that peer yields one onNext with the third. Chat
     * types other than Chat and GroupChat are ignored.
     */
    void subscribeMessages(String peer, Subscriber<? super EMMessage> subscriber) {
        EMMessageListener listener = new SimpleMessageListener() {
            @Override
            public void onMessageReceived(List<EMMessage> messages) {
                Timber.d("EasemobIMProvider onMessageReceived " + messages.size());
                if (!subscriber.isUnsubscribed()) {
                    EMMessage message = null;
                    for (EMMessage m : messages) {
                        switch (m.getChatType()) {
                            case Chat:
                                if (peer == null) {
                                    if (!subscriber.isUnsubscribed()) {
                                        subscriber.onNext(m);
                                    }
                                } else if (TextUtils.equals(m.getFrom(), peer)) {
                                    message = m;
                                }
                                break;
                            case GroupChat:
                                if (peer == null) {
                                    if (!subscriber.isUnsubscribed()) {
                                        subscriber.onNext(m);
                                    }
                                } else if (TextUtils.equals(m.getTo(), peer)) {
                                    message = m;
                                }
                                break;
                        }
                    }
                    if (peer != null && message != null && !subscriber.isUnsubscribed()) {
                        subscriber.onNext(message);
                    }
                }
            }
        };
        // The listener is registered on subscription, and the added subscription removes it on
        // unsubscribe, so it does not outlive its subscriber.
        EMClient.getInstance().chatManager().addMessageListener(listener);
        subscriber.add(rx.subscriptions.Subscriptions.create(() -> EMClient.getInstance().chatManager().removeMessageListener(listener)));
    }

    private Observable<EMMessage> observeCmdMessagesOf(String peer, boolean cmdApplied) {
        return Observable.<EMMessage>create(subscriber -> subscribeCmdMessages(peer, cmdApplied, subscriber)).onBackpressureDrop();
    }

    /**
     * Each batch gets two passes: first a peer filter like the one in subscribeMessages, then a
     * dispatch on the command action. Known actions can apply a local side effect before being
     * forwarded, and unknown actions are forwarded as they are. Invitations are collapsed instead
     * of forwarded one by one. The handler returns as soon as the subscriber has gone, which skips
     * the rest of the batch.
     */
    void subscribeCmdMessages(String peer, boolean apply, Subscriber<? super EMMessage> subscriber) {
        EMMessageListener listener = new SimpleMessageListener() {
            @Override
            public void onCmdMessageReceived(List<EMMessage> messages) {
                Timber.d("EasemobIMProvider onCmdMessageReceived " + messages.size());
                if (!subscriber.isUnsubscribed()) {
                    List<EMMessage> filtered = new ArrayList<>(messages.size());
                    for (EMMessage m : messages) {
                        switch (m.getChatType()) {
                            case Chat:
                                if (peer == null || TextUtils.equals(m.getFrom(), peer)) {
                                    filtered.add(m);
                                }
                                break;
                            case GroupChat:
                                if (peer == null || TextUtils.equals(m.getTo(), peer)) {
                                    filtered.add(m);
                                }
                                break;
                        }
                    }
                    Map<String, List<GroupInvitationBody>> invitations = new ArrayMap<>();
                    EMMessage message = null;
                    for (int i = 0, filteredSize = filtered.size(); i < filteredSize; i++) {
                        EMMessage m = filtered.get(i);

                        // Command messages carry an EMCmdMessageBody, and its action string
                        // selects the branch.
                        switch (((EMCmdMessageBody) m.getBody()).action()) {
                            default:
                                if (!subscriber.isUnsubscribed()) {
                                    subscriber.onNext(filtered.get(i));
                                } else {
                                    return;
                                }
                                break;
                            // Invitations are only gathered here. With apply set they are grouped
                            // by group id and deduplicated by invited uid, and only the last
                            // invitation message is kept for the emit after the loop.
                            case "group_invitation":
                                if (apply) {
                                    addInvitation(invitations, m);
                                }
                                message = m;
                                break;
                            case "group_name_updated":
                                if (!subscriber.isUnsubscribed()) {
                                    if (apply) {
                                        saveGroupNameNotice(m.getTo(), parseGroupNameUpdate(m));
                                    }
                                    subscriber.onNext(m);
                                } else {
                                    return;
                                }
                                break;
                            case "group_poster_updated":
                                if (!subscriber.isUnsubscribed()) {
                                    if (apply) {
                                        sendGroupPosterNotice(m.getTo());
                                    }
                                    subscriber.onNext(m);
                                } else {
                                    return;
                                }
                                break;
                            case "message_deleted":
                                if (!subscriber.isUnsubscribed()) {
                                    if (apply) {
                                        onMessageDeleted(m);
                                    }
                                    subscriber.onNext(m);
                                } else {
                                    return;
                                }
                                break;
                            case "friendship_end":
                                if (!subscriber.isUnsubscribed()) {
                                    if (apply) {
                                        deleteConversation(m.getFrom());
                                    }
                                    subscriber.onNext(m);
                                } else {
                                    return;
                                }
                                break;
                        }
                    }
                    // At most one invitation message is emitted per batch, however many arrived.
                    // For example, invitations for uids 3 and 4 in one group produce one notice
                    // naming both and one onNext carrying the second command. Without apply the
                    // map stays empty, and the non-null message alone triggers the emit.
                    if (!subscriber.isUnsubscribed()) {
                        if (!invitations.isEmpty() || message != null) {
                            if (apply) {
                                saveInvitationNotices(invitations);
                            }
                            subscriber.onNext(message);
                        }
                    }
                }
            }
        };
        EMClient.getInstance().chatManager().addMessageListener(listener);
        subscriber.add(rx.subscriptions.Subscriptions.create(() -> EMClient.getInstance().chatManager().removeMessageListener(listener)));
    }

    /**
     * A missing yl_data attribute falls back to an empty JSON object before parsing.
     */
    private GroupNameUpdateBody parseGroupNameUpdate(EMMessage message) {
        String body = message.getStringAttribute("yl_data", "{}");
        return gson.fromJson(body, GroupNameUpdateBody.class);
    }

    /**
     * Names the actor with the localized "you" string when the uid is the current user, otherwise
     * with UserRepo.usernameOrRemark of a blocking user lookup, so it must run where blocking is
     * acceptable. The notice is saved locally as a group-chat notice message and is not sent.
     */
    private void saveGroupNameNotice(String toChatUsername, GroupNameUpdateBody body) {
        String name;
        if (ValleVoApp.isMyself(body.getUid())) {
            name = resources.getString(R.string.text_you);
        } else {
            UserInfoModel userInfo = userRepo.otherUserInfo(body.getUid(), false).toBlocking().first();
            name = UserRepo.usernameOrRemark(userInfo);
        }
        NoticeBody notice = NoticeBody.create(
                String.format(
                        resources.getString(R.string.group_name_updated_message_formatter),
                        name, body.getNewGroupName()));
        EMMessage emMessage = EMMessage.createTxtSendMessage(unrecognizedMessageHint, toChatUsername);
        emMessage.setChatType(EMMessage.ChatType.GroupChat);
        emMessage.setAttribute("yl_type", "notice");
        emMessage.setAttribute("yl_data", gson.toJson(notice, NoticeBody.class));
        EMClient.getInstance().chatManager().saveMessage(emMessage);
    }

    /**
     * Groups invitation bodies by the command's recipient, which is the group id, and keeps one
     * entry per invited uid. For example, commands to group g for uids 5, 5 and 8 leave g mapped
     * to bodies for 5 and 8.
     */
    private void addInvitation(Map<String, List<GroupInvitationBody>> invitations, EMMessage m) {
        GroupInvitationBody invitation = gson.fromJson(m.getStringAttribute("yl_data", "{}"), GroupInvitationBody.class);
        String username = m.getTo();
        if (invitations.containsKey(username)) {
            List<GroupInvitationBody> list = invitations.get(username);
            boolean exists = false;
            for (GroupInvitationBody b : list) {
                if (invitation.getUid() == b.getUid()) {
                    exists = true;
                    break;
                }
            }
            if (!exists) {
                list.add(invitation);
            }
        } else {
            List<GroupInvitationBody> list = new ArrayList<>();
            list.add(invitation);
            invitations.put(username, list);
        }
    }

    /**
     * Only saves a local group-chat notice with the fixed poster-updated text; no message is sent.
     */
    private void sendGroupPosterNotice(String toChatUsername) {
        NoticeBody notice = NoticeBody.create(
                resources.getString(R.string.group_poster_updated_message));
        EMMessage emMessage = EMMessage.createTxtSendMessage(unrecognizedMessageHint, toChatUsername);
        emMessage.setChatType(EMMessage.ChatType.GroupChat);
        emMessage.setAttribute("yl_type", "notice");
        emMessage.setAttribute("yl_data", gson.toJson(notice, NoticeBody.class));
        EMClient.getInstance().chatManager().saveMessage(emMessage);
    }

    /**
     * Builds and saves one local notice per group in the map, and every name lookup blocks. An
     * empty map saves nothing.
     */
    private void saveInvitationNotices(Map<String, List<GroupInvitationBody>> invitations) {
        for (String username : invitations.keySet()) {
            // The inviter for a whole list is taken from its first body. Neither addInvitation nor
            // sendGroupInvitation ever stores an empty list.
            long uid1 = invitations.get(username).get(0).getInviteUid();
            String name1;
            if (ValleVoApp.isMyself(uid1)) {
                name1 = resources.getString(R.string.text_you);
            } else {
                UserInfoModel userInfo = userRepo.otherUserInfo(uid1, false).toBlocking().first();
                name1 = String.format(resources.getString(R.string.str_mark), UserRepo.usernameOrRemark(userInfo));
            }
            String name2 = "";
            for (GroupInvitationBody uid2 : invitations.get(username)) {
                // The lookup runs even for the current user, whose name then comes from the "you"
                // string instead.
                UserInfoModel u = userRepo.otherUserInfo(uid2.getUid(), false).toBlocking().first();
                String temp;
                if (ValleVoApp.isMyself(uid2.getUid())) {
                    temp = resources.getString(R.string.text_you);
                } else {
                    temp = UserRepo.usernameOrRemark(u);
                }
                // Names are joined with the ideographic comma, so invitees A and B give "A、B".
                name2 = name2.length() == 0 ? name2 + temp : name2 + "、" + temp;
            }
            // firstOrDefault(null) means a group with no record gives null instead of an error,
            // and then the plain formatter is used.
            Group group = groupRepo.getGroupByImId(username, false).toBlocking().firstOrDefault(null);
            NoticeBody notice;
            // The fee formatter is used only for a group of type 1 owned by the current user, with
            // the fee divided by 100; for example, a fee of 1500 is shown from 15.0.
            if (group != null && 1 == group.type() && ValleVoApp.isMyself(group.owner_uid())) {
                notice = NoticeBody.create(
                        String.format(resources.getString(R.string.im_invitation_message_fee_formatter),
                                name2,
                                group.fee() / 100f,
                                name1));
            } else {
                notice = NoticeBody.create(
                        String.format(resources.getString(R.string.im_invitation_message_formatter),
                                name1, name2));
            }
            // Saved locally under the group id as a notice. Other members get theirs when their
            // applying subscribers handle the received commands.
            EMMessage emMessage = EMMessage.createTxtSendMessage(unrecognizedMessageHint, username);
            emMessage.setChatType(EMMessage.ChatType.GroupChat);
            emMessage.setAttribute("yl_type", "notice");
            emMessage.setAttribute("yl_data", gson.toJson(notice, NoticeBody.class));
            EMClient.getInstance().chatManager().saveMessage(emMessage);
        }
    }

    /**
     * The conversation id is the sender for single chats and the group id for group chats. Other
     * chat types and a null payload are ignored, and the deletion happens only when isDeletableBy
     * accepts the pair.
     */
    private void onMessageDeleted(EMMessage m) {
        String body = m.getStringAttribute("yl_data", "{}");
        MessageDeleteBody deleteBody = gson.fromJson(body, MessageDeleteBody.class);
        String cvsUsername;
        switch (m.getChatType()) {
            case Chat:
                cvsUsername = m.getFrom();
                break;
            case GroupChat:
                cvsUsername = m.getTo();
                break;
            default:
                return;
        }
        if (deleteBody == null) {
            return;
        }
        EMMessage target = findMessage(deleteBody.getMsgId());
        if (!isDeletableBy(target, m, cvsUsername)) {
            return;
        }
        markMessageDeleted(cvsUsername, deleteBody.getMsgId());
    }

    /**
     * Only the original sender may delete. The target must exist, share the command's chat type
     * and sender, and in a group chat belong to the group the command came through. For example, a
     * command from B that names a message A sent is ignored.
     */
    private boolean isDeletableBy(EMMessage target, EMMessage command, String cvsUsername) {
        if (target == null || target.getChatType() != command.getChatType()
                || !TextUtils.equals(target.getFrom(), command.getFrom())) {
            return false;
        }
        return target.getChatType() != EMMessage.ChatType.GroupChat
                || TextUtils.equals(target.getTo(), cvsUsername);
    }

    /**
     * Soft deletion: the message stays in the store with yl_destroyed set to 1. The result of the
     * update is ignored, and true is returned.
     */
    private boolean markMessageDeleted(String username, String msgId) {
        EMMessage message = findMessage(msgId);
        message.setAttribute("yl_destroyed", 1);
        updateMessage(message);
        return true;
    }

    /**
     * Emits a pair of an event tag and (group id, flag). removed and destroyed carry false; an
     * auto-accepted invitation carries an empty tag and true. Only these three callbacks are
     * overridden here.
     */
    @Override
    public Observable<Pair<String, Pair<String, Boolean>>> observeGroupChanges() {
        return Observable.<Pair<String, Pair<String, Boolean>>>create(this::subscribeGroupChanges).onBackpressureDrop();
    }

    void subscribeGroupChanges(Subscriber<? super Pair<String, Pair<String, Boolean>>> subscriber) {
        EMGroupChangeListener listener = new SimpleGroupChangeListener() {
            @Override
            public void onUserRemoved(String groupId, String groupName) {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(Pair.create("removed", Pair.create(groupId, false)));
                }
            }

            @Override
            public void onGroupDestroyed(String groupId, String groupName) {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(Pair.create("destroyed", Pair.create(groupId, false)));
                }
            }

            @Override
            public void onAutoAcceptInvitationFromGroup(String groupId, String inviter, String inviteMessage) {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(Pair.create("", Pair.create(groupId, true)));
                }
            }
        };
        // Same listener lifecycle as the message streams: added on subscribe, removed on
        // unsubscribe.
        EMClient.getInstance().groupManager().addGroupChangeListener(listener);
        subscriber.add(rx.subscriptions.Subscriptions.create(() -> EMClient.getInstance().groupManager().removeGroupChangeListener(listener)));
    }

    /**
     * online false reads the local group; online true asks the server asynchronously and emits
     * from its callback. Neither path goes through execute, so there is no network check.
     */
    @Override
    public Observable<long[]> fetchGroupMemberIds(String groupId, boolean online) {
        return Observable.create(emitter -> emitGroupMembers(online, groupId, emitter), rx.Emitter.BackpressureMode.BUFFER);
    }

    void emitGroupMembers(final boolean online, final String id, final rx.Emitter<? super long[]> emitter) {
        if (!online) {
            EMGroup group = EMClient.getInstance().groupManager().getGroup(id);
            emitter.onNext(toMemberIds(group));
            emitter.onCompleted();
        } else {
            EMValueCallBack<EMGroup> callBack = new EMValueCallBack<EMGroup>() {
                @Override
                public void onSuccess(EMGroup emGroup) {
                    emitMembers(emGroup);
                }

                // After the server fetch, the ids come from the locally cached group under the
                // same id, not from the callback's argument.
                public void emitMembers(EMGroup group) {
                    EMGroup g2 = EMClient.getInstance().groupManager().getGroup(id);
                    long[] memberIds = toMemberIds(g2);
                    emitter.onNext(memberIds);
                    emitter.onCompleted();
                }

                @Override
                public void onError(int errorCode, String description) {
                    // SDK failures reach the subscriber as a RuntimeException that holds the code
                    // and the description.
                    emitter.onError(new RuntimeException("groupMembers onError : " + errorCode + " " + description));
                }
            };
            EMClient.getInstance().groupManager().asyncGetGroupFromServer(id, callBack);
        }
    }

    /**
     * Each member name is parsed as a decimal long, so a non-numeric name throws
     * NumberFormatException; a missing group yields an empty array. For example, members "12" and
     * "40" give {12, 40}.
     */
    private long[] toMemberIds(EMGroup group) {
        long[] memberIds;
        if (group == null) {
            memberIds = new long[0];
        } else {
            List<String> members = group.getMembers();
            memberIds = new long[members.size()];
            for (int i = 0, size = members.size(); i < size; i++) {
                String member = members.get(i);
                memberIds[i] = Long.parseLong(member);
            }
        }
        return memberIds;
    }

    /**
     * Boxed, local-only form of toMemberIds, keyed by the numeric group id converted to a string.
     */
    @Override
    public Long[] getGroupMemberIds(long id) {
        EMGroup group = EMClient.getInstance().groupManager().getGroup(String.valueOf(id));
        Long[] memberIds;
        if (group == null) {
            memberIds = new Long[0];
        } else {
            List<String> members = group.getMembers();
            memberIds = new Long[members.size()];
            for (int i = 0, size = members.size(); i < size; i++) {
                String member = members.get(i);
                memberIds[i] = Long.parseLong(member);
            }
        }
        return memberIds;
    }

    /**
     * online true does a blocking server fetch, and any SDK failure posts NoNetworkEvent and
     * reports 0, whatever the cause. Offline it reads the local group, which must exist.
     */
    @Override
    public int getGroupMemberCount(String easeGroupId, boolean online) {
        int count;
        if (online) {
            try {
                EMGroup group = EMClient.getInstance().groupManager().getGroupFromServer(easeGroupId);
                count = group.getMembers().size();
            } catch (HyphenateException e) {
                eventBus.post(new NoNetworkEvent());
                count = 0;
            }
        } else {
            EMGroup group = EMClient.getInstance().groupManager().getGroup(easeGroupId);
            count = group.getMembers().size();
        }
        return count;
    }

    /**
     * Central guard for SDK calls. With the network off it posts NoNetworkEvent and passes a bare
     * RuntimeException to errorHandler without running the action. A HyphenateException starts a
     * forced login and one retry; any other exception goes straight to errorHandler. Nothing is
     * rethrown, so callers see failures only through errorHandler.
     */
    private void execute(ThrowingAction action, Action1<Throwable> errorHandler) {
        if (!netUtils.isNetworkOn()) {
            eventBus.post(new NoNetworkEvent());
            errorHandler.call(new RuntimeException());
        } else {
            try {
                action.run();
            } catch (Exception e) {
                // an IM error: log in again and retry once
                if (e instanceof HyphenateException) {
                    // The retry runs later, in the login callback, so errorHandler may be called
                    // after execute has returned.
                    runWhenConnected(action, () -> reportError(errorHandler, e));
                } else {
                    errorHandler.call(e);
                }
            }
        }
    }

    /**
     * Posts TokenErrorEvent with its fixed code when the network is up, otherwise NoNetworkEvent,
     * then passes the original exception to the handler if there is one.
     */
    void reportError(Action1 action1, Exception e) {
        if (netUtils.isNetworkOn()) {
            eventBus.post(new TokenErrorEvent(20101));
        } else {
            eventBus.post(new NoNetworkEvent());
        }
        if (action1 != null) {
            action1.call(e);
        }
    }

    /**
     * Wraps the action in a ChatListener, so it runs once in onReady. A failed login and a failed
     * retry both call errorHandler, and a second failure is not retried.
     */
    private void runWhenConnected(ThrowingAction action, Action0 errorHandler) {
        ChatListener listener = new ChatListener() {
            @Override
            public void onReady() {
                try {
                    action.run();
                } catch (Exception e) {
                    errorHandler.call();
                }
            }

            @Override
            public void onError(String msg) {
                errorHandler.call();
            }
        };
        login(listener, true);
    }

    /**
     * An empty IM password fails at once without contacting the server. The login uses the current
     * user's uid as the username.
     */
    @Override
    public void login(ChatListener listener, boolean force) {
        Self self = ValleVoApp.selfInfo();
        if (TextUtils.isEmpty(self.im_password())) {
            listener.onError("Empty password");
        } else {
            EMCallBack callBack = new BooleanResultHandler() {//回调
                @Override
                public void onSuccess() {
                    // Groups and conversations are loaded into the SDK's memory before the
                    // listener hears onReady, so it can read them there.
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();
                    listener.onReady();
                }

                @Override
                public void onProgress(int progress, String status) {

                }

                @Override
                public void onError(int code, String message) {
                    Timber.d("登录聊天服务器失败！" + code + ", " + message);
                    // Code 200 is handled by logging out and logging in again. Code 204 is handled
                    // by registering the IM account through the backend and then logging in again.
                    // Any other code is passed to the listener as an error. Each retry calls
                    // login again, so a repeating 200 keeps retrying.
                    switch (code) {
                        case 200:
                            // log out the existing session and log in again
                            EMClient.getInstance().logout(true);
                            login(listener, false);
                            break;
                        case 204:
                            // register the IM account, then log in again
                            commonApi.registerIM()
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(booleanResult -> onResult(listener, booleanResult),
                                            RxUtils.IgnoreErrorProcessor);
                            break;
                        default:
                            Timber.e("initIm, unknow IM error code：" + code);
                            listener.onError("unknow IM error code");
                            break;
                    }
                }

                // A successful registration retries login; a failed one ends the chain with an
                // error.
                void onResult(ChatListener listener, BooleanResult booleanResult) {
                    if (booleanResult.isSuccess()) {
                        login(listener, false);
                    } else {
                        listener.onError("register IM fail");
                    }
                }
            };

            //调用登录方法登录聊天服务器
            EMClient.getInstance().login(String.valueOf(self.uid()), self.im_password(), callBack);
        }
    }

    /**
     * Reads the id from the SDK store; the deletion paths use it to find their target.
     */
    @Override
    public EMMessage findMessage(String messageId) {
        return EMClient.getInstance().chatManager().getMessage(messageId);
    }

    /**
     * Lazy: nothing is sent until subscription, and each subscription sends the same EMMessage
     * again.
     */
    private Observable<Integer> sendMessage(EMMessage message, int chatType, String notification, boolean ignoreNotification) {
        return Observable.create(subscriber -> sendMessageAsync(chatType, message, notification, ignoreNotification, subscriber));
    }

    /**
     * Chat type 2 switches the message to group chat before sending; other values keep the SDK's
     * default. The stream emits an Integer result, while network and SDK exceptions arrive as
     * onError.
     */
    void sendMessageAsync(int chatType, EMMessage message, String notification, boolean ignoreNotification, Subscriber<? super Integer> subscriber) {
        if (chatType == 2) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        }
        execute(() -> sendMessageNow(message, notification, ignoreNotification, subscriber), subscriber::onError);
    }

    /**
     * The status callback and push attributes are set before sendMessage, so both are in place
     * when the message is handed to the SDK.
     */
    void sendMessageNow(EMMessage message, String notification, boolean ignoreNotification, Subscriber<? super Integer> subscriber) throws Exception {
        sendWithCallback(message, notification, ignoreNotification, subscriber);
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    /**
     * A delivery failure is reported as a value, not as an error: success emits 0, and a failure
     * emits the SDK's code c, and both then complete.
     */
    private void sendWithCallback(EMMessage message, String notification, boolean ignoreNotification, final Subscriber<? super Integer> subscriber) {
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                subscriber.onNext(0);
                subscriber.onCompleted();
            }

            @Override
            public void onError(int i, String s) {
                subscriber.onNext(i);
                subscriber.onCompleted();
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
        setPushTitle(message, notification);
        if (ignoreNotification) {
            markIgnoreNotification(message);
        }

        // Unsubscribing detaches the callback, so a late status update does not reach a finished
        // subscriber.
        subscriber.add(rx.subscriptions.Subscriptions.create(() -> message.setMessageStatusCallback(null)));
    }

    /**
     * Stores the title as {"em_push_title": notification} under em_apns_ext, replacing any earlier
     * value. A JSON error is only printed.
     */
    private void setPushTitle(EMMessage emMessage, String notification) {
        try {
            emMessage.setAttribute("em_apns_ext", new JSONObject().put("em_push_title", notification));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the attribute is missing or has no title.
     */
    private String getPushTitle(EMMessage emMessage) {
        String title = null;
        try {
            title = emMessage.getJSONObjectAttribute("em_apns_ext").getString("em_push_title");
        } catch (HyphenateException | JSONException e) {
            e.printStackTrace();
        }
        return title;
    }

    /**
     * Sets em_ignore_notification; nothing here ever clears it again.
     */
    private void markIgnoreNotification(EMMessage message) {
        message.setAttribute("em_ignore_notification", true);
    }

    /**
     * Like Runnable, but allowed to throw checked exceptions such as HyphenateException, which
     * execute inspects to decide whether to retry.
     */
    interface ThrowingAction {
        void run() throws Exception;
    }
}

/*
 * Converts chat SDK messages into the app's display message types, and also serves as an RxJava
 * Func1 so it can sit in a map step over a list. mapList walks the input from last to first,
 * passes each item through mapOne, and keeps only results that are neither null nor fake. mapOne
 * works out the conversation id and the sender. It then dispatches on the SDK body type and, for
 * text, on the yl_type attribute, to one mapper per kind. Several steps block on user, group and
 * broadcast lookups, so a call waits for those to finish before it returns.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.mapper;

import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.vallevo.common.utils.time.TimeUtils;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.model.bc_info.BroadcastApi;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.bc_info.types.BcBasicInfo;
import com.vallevo.livestreaming.model.bc_info.types.BcCreator;
import com.vallevo.livestreaming.model.bc_info.types.BcRecord;
import com.vallevo.livestreaming.model.bc_info.types.LiveStatistics;
import com.vallevo.livestreaming.model.emoticon.EmoticonInfo;
import com.vallevo.livestreaming.model.group_info.Group;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;
import tv.evrovel.im.core.ChatRepository;
import tv.evrovel.message.body.NoticeBody;
import tv.evrovel.message.body.PayGroupInviteBody;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Func1;

public class MessageHelper implements Func1<List<EMMessage>, List<BaseMessage>> {
    /**
     * These dependencies are set once in the constructor and shared by every mapping call.
     */
    private final Gson gson;
    private final BroadcastRepo broadcastRepo;
    private final BroadcastApi broadcastApi;
    private final UserRepo userRepo;
    private final ChatRepository chatRepository;
    private final GroupRepo groupRepo;

    /**
     * The constructor is package-private, so instances come from injection or from
     * MessageHelperFactory in the same package.
     */
    @Inject
    MessageHelper(UserRepo userRepo, BroadcastRepo broadcastRepo, BroadcastApi broadcastApi, ChatRepository chatRepository, Gson gson, GroupRepo groupRepo) {
        this.userRepo = userRepo;
        this.broadcastRepo = broadcastRepo;
        this.broadcastApi = broadcastApi;
        this.chatRepository = chatRepository;
        this.gson = gson;
        this.groupRepo = groupRepo;
    }

    /**
     * Returns the mapped messages in the reverse of input order: for input [a, b, c] where b is
     * fake, the result is [c, a]. Any exception from mapOne aborts the whole list. Date-parse and
     * HTTP failures are logged first, and every exception is then rethrown.
     */
    public List<BaseMessage> mapList(List<EMMessage> emMessages) {
        List<BaseMessage> result = new ArrayList<>(emMessages.size());
        for (int i = emMessages.size() - 1; i >= 0; i--) {
            EMMessage msg = emMessages.get(i);
            try {
                BaseMessage baseMessage = mapOne(msg);
                // Null means an unsupported chat or body type, such as a chat room or a location
                // message. BasicMessage is what the fake yl_type produces.
                if (baseMessage != null && !(baseMessage instanceof BasicMessage)) {// fake messages are skipped
                    result.add(baseMessage);
                }
            } catch (Exception e) {
                if (e instanceof org.threeten.bp.format.DateTimeParseException || e instanceof retrofit2.adapter.rxjava.HttpException) {
                    timber.log.Timber.e(e, "MessageMapper::mapOne");
                }

                throw e;
            }

        }

        return result;
    }

    /**
     * Returns null for chat rooms and for location, video, file and command bodies. The sender id
     * must be numeric; otherwise Long.parseLong throws NumberFormatException, which escapes to
     * mapList.
     */
    @Nullable
    public BaseMessage mapOne(EMMessage emMsg) {
        boolean isMyself = true;
        long from = Long.parseLong(emMsg.getFrom());
        String convId;
        EMMessage.ChatType chatType = emMsg.getChatType();
        switch (chatType) {
            case Chat:
                // In a one-to-one chat the conversation is keyed by the peer id, while in a
                // group it is keyed by the recipient, the group id.
                isMyself = ValleVoApp.isMyself(from);
                // For example, when user 42 sends to 7, the message maps to conversation 7 on 42's
                // side and to conversation 42 on 7's side.
                convId = isMyself ? emMsg.getTo() : emMsg.getFrom();
                break;
            case GroupChat:
                // Group messages are keyed by the group id no matter who sent them.
                convId = emMsg.getTo();
                isMyself = ValleVoApp.isMyself(from);
                break;
            // Chat rooms and any unlisted chat type map to nothing.
            case ChatRoom:
            default:
                return null;
        }

        // 获取用户信息.
        UserInfoModel sender;
        // Own messages use the cached self info. For others, the call waits for the first value
        // UserRepo emits.
        if (isMyself) {
            sender = ValleVoApp.selfInfo();
        } else {
            sender = userRepo.otherUserInfo(from, false).toBlocking().first();
        }

        BaseMessage msg = null;
        EMMessage.Type type = emMsg.getType();
        switch (type) {
            case TXT:
                // A text message with no yl_type attribute is treated as plain text.
                String ylType = emMsg.getStringAttribute("yl_type", "text");
                msg = mapByYlType(emMsg, ylType, convId, sender);
                break;
            case IMAGE:
                msg = mapImage(emMsg, convId, sender);
                break;
            case VOICE:
                msg = mapVoice(emMsg, convId, sender);
                break;
            // These body types leave msg null, so mapList drops them.
            case LOCATION:
                break;
            case VIDEO:
                break;
            case FILE:
                break;
            case CMD:
                break;
        }

        return msg;
    }

    /**
     * Maps the SDK send state to the model's status code: SUCCESS gives 1, FAIL gives 2, and
     * in-progress, created or any other state gives 3.
     */
    private int toSendStatus(EMMessage emMsg) {
        EMMessage.Status status = emMsg.status();
        switch (status) {
            case SUCCESS:
                return 1;
            case FAIL:
                return 2;
            case INPROGRESS:
            case CREATE:
            default:
                return 3;
        }
    }

    /**
     * Unread tracks whether the clip has been listened to. The body length is stored as the
     * progress value, and the file points at the body's local path.
     */
    private BaseMessage mapVoice(EMMessage msg, String convId, UserInfoModel user) {
        EMVoiceMessageBody body = (EMVoiceMessageBody) msg.getBody();

        return FileMessage.create(convId, msg.getMsgId(), TimeUtils.fromMillis(msg.getMsgTime()), user, toSendStatus(msg))
                .setUnread(!msg.isListened())
                .setFile(new File(body.getLocalUrl()))
                .setProgress(body.getLength())
                .build();
    }

    /**
     * Any yl_type not listed here falls through to mapText, the same as text. Both invite kinds
     * share mapGroupInvite.
     */
    private BaseMessage mapByYlType(EMMessage msg, String ylType, String convId, UserInfoModel user) {
        // 根据业务分类.
        BaseMessage bm = null;
        switch (ylType) {
            case "text":
            default:
                bm = mapText(msg, convId, user);
                break;
            case "emoticon":
                bm = mapEmoticon(msg, convId, user);
                break;
            case "broadcast":
                bm = mapBroadcast(msg, convId, user);
                break;
            case "notice":
                bm = mapNotice(msg, convId, user);
                break;
            case "fake":
                bm = mapFake(msg, convId, user);
                break;
            case "local_image":
                bm = mapLocalImage(msg, convId, user);
                break;
            case "normal_group_invite":
            case "pay_group_invite":
                bm = mapGroupInvite(msg, convId, user);
                break;
            case "group_created":
                bm = mapGroupCreated(msg, convId, user);
                break;
        }
        return bm;

    }

    /**
     * Returns null unless the message is a text message whose yl_type is broadcast. It then parses
     * yl_data, and a missing attribute is parsed as an empty JSON object.
     */
    public BcRecord parseBroadcastRecord(EMMessage msg) {
        if (msg.getType() == EMMessage.Type.TXT) {
            if (TextUtils.equals(msg.getStringAttribute("yl_type", "text"), "broadcast")) {
                String data = msg.getStringAttribute("yl_data", "{}");
                return gson.fromJson(data, BcRecord.class);
            }
        }
        return null;
    }

    /**
     * Plain text becomes a SystemMessage that carries the body text and the send status.
     */
    private BaseMessage mapText(EMMessage msg, String convId, UserInfoModel user) {
        EMTextMessageBody body = (EMTextMessageBody) msg.getBody();
        return SystemMessage.create(convId, msg.getMsgId(), TimeUtils.fromMillis(msg.getMsgTime()), user, toSendStatus(msg))
                .setContent(body.getMessage())
                .build();
    }

    /**
     * Notices take their content from the JSON in yl_data and carry no send status.
     */
    private BaseMessage mapNotice(EMMessage msg, String convId, UserInfoModel user) {
        String data = msg.getStringAttribute("yl_data", "{}");
        NoticeBody body = gson.fromJson(data, NoticeBody.class);

        return NoticeMessage.create(convId, msg.getMsgId(), TimeUtils.fromMillis(msg.getMsgTime()), user)
                .setContent(body.getText())
                .build();
    }

    /**
     * The emoticon details come from the JSON in yl_data, and the send status is kept.
     */
    private BaseMessage mapEmoticon(EMMessage msg, String convId, UserInfoModel user) {
        String data = msg.getStringAttribute("yl_data", "{}");
        EmoticonInfo info = gson.fromJson(data, EmoticonInfo.class);

        return EmoticonMessage.create(convId, msg.getMsgId(), TimeUtils.fromMillis(msg.getMsgTime()), user, toSendStatus(msg))
                .setEmoticon(info)
                .build();
    }

    /**
     * Builds a broadcast card from the record JSON in yl_data, filled in with the owner's profile
     * and its group, if it has one. It makes up to four blocking lookups: owner, group, live info
     * and statistics.
     */
    private BaseMessage mapBroadcast(EMMessage msg, String convId, UserInfoModel user) {
        // 1. get data from message.
        String data = msg.getStringAttribute("yl_data", "{}");
        BcRecord record = gson.fromJson(data, BcRecord.class);

        // 2. fill user.
        UserInfoModel owner = userRepo.otherUserInfo(record.uid(), false).toBlocking().first();

        // 2.1 fill group.
        Group group = null;
        // A group id of zero or less means no group. The INVALID_GROUP sentinel is also the
        // default when nothing is emitted. It is turned back into null, so the record holds either
        // a real group or none.
        if (record.group_id() > 0) {
            group = groupRepo.getGroupById(record.group_id(), false).toBlocking().firstOrDefault(GroupRepo.INVALID_GROUP);
            if (group == GroupRepo.INVALID_GROUP) {
                group = null;
            }
        }

        BcRecord realRecord = BcRecord.buildForIM(record, BcCreator.from(owner), group);

        // 3. fill/update status.
        // refresh the record if the live info now reports status 3.
        if (realRecord.status() != 3) {
            BcBasicInfo info = broadcastRepo.liveInfo(realRecord.id()).toBlocking().first();
            if (info.status() == 3) {
                LiveStatistics statistics = broadcastApi.statistics(realRecord.id()).toBlocking().first();

                // gen a new record.
                realRecord = BcRecord.builder(realRecord).duration(statistics.duration()).status(3).build();

                // write the updated record back to the message.
                msg.setAttribute("yl_data", gson.toJson(realRecord, BcRecord.class));
                chatRepository.updateMessage(msg);
            }
        }

        // 4. message status.
        int destroyed = msg.getIntAttribute("yl_destroyed", 0);

        return BroadcastMessage.create(convId,
                msg.getMsgId(),
                TimeUtils.fromMillis(msg.getMsgTime()),
                user,
                destroyed)
                .setBroadcastRecord(realRecord)
                .build();
    }

    /**
     * Produces a BasicMessage only so that mapList can recognise it and drop it.
     */
    private BaseMessage mapFake(EMMessage msg, String convId, UserInfoModel user) {
        return BasicMessage.create(convId, msg.getMsgId(), TimeUtils.fromMillis(msg.getMsgTime()), user).build();
    }

    /**
     * The text body of a group-created message holds the group name.
     */
    private BaseMessage mapGroupCreated(EMMessage msg, String convId, UserInfoModel user) {
        EMTextMessageBody body = (EMTextMessageBody) msg.getBody();
        return GroupInviteMessage.create(convId, msg.getMsgId(), TimeUtils.fromMillis(msg.getMsgTime()), user)
                .setGroupName(body.getMessage())
                .build();
    }

    /**
     * Normal and pay invites parse the same way: the yl_data JSON gives the group name, avatar URL
     * and invitation code.
     */
    private BaseMessage mapGroupInvite(EMMessage msg, String convId, UserInfoModel user) {
        String data = msg.getStringAttribute("yl_data", "{}");
        PayGroupInviteBody body = gson.fromJson(data, PayGroupInviteBody.class);

        return InviteMessage.create(convId, msg.getMsgId(), TimeUtils.fromMillis(msg.getMsgTime()), user, toSendStatus(msg), body.getGroupName(), body.getGroupAvatarUrl(), body.getGroupInvitationCode())
                .build();
    }

    /**
     * Returns null when the body is not an image body. Images the current user sent use the local
     * file for both thumbnail and full image. Images from others use the thumbnail URL and the
     * remote URL.
     */
    private BaseMessage mapImage(EMMessage msg, String convId, UserInfoModel user) {
        LocalImageMessage localImageMessage = null;
        if (msg.getBody() instanceof EMImageMessageBody) {
            EMImageMessageBody body = (EMImageMessageBody) msg.getBody();
            boolean isMyself = ValleVoApp.isMyself(user.uid());
            localImageMessage = LocalImageMessage.create(convId, msg.getMsgId(), TimeUtils.fromMillis(msg.getMsgTime()), user, toSendStatus(msg))
                    .setWidth(body.getWidth())
                    .setHeight(body.getHeight())
                    .setThumbnailUri(isMyself ? Uri.fromFile(new File(body.getLocalUrl())) : Uri.parse(body.getThumbnailUrl()))// 对于url 是thumbUrl,对于本地是 localUrl
                    .setImageUri(isMyself ? Uri.fromFile(new File(body.getLocalUrl())) : Uri.parse(body.getRemoteUrl()))
                    .build();
        }

        return localImageMessage;
    }


    /**
     * Reads yl_data as a Mention. Its start and end become the width and height, and its user id
     * becomes the file path used for both the thumbnail and the image.
     */
    private BaseMessage mapLocalImage(EMMessage msg, String convId, UserInfoModel user) {
        String data = msg.getStringAttribute("yl_data", "{}");
        Mention body = gson.fromJson(data, Mention.class);

        return LocalImageMessage.create(convId, msg.getMsgId(), TimeUtils.fromMillis(msg.getMsgTime()), user, toSendStatus(msg))
                .setWidth(body.getStart())
                .setHeight(body.getEnd())
                .setThumbnailUri(Uri.fromFile(new File(body.getUserId())))
                .setImageUri(Uri.fromFile(new File(body.getUserId())))
                .build();
    }

    /**
     * Lets the helper be passed directly to an RxJava map over a message list; it behaves exactly
     * like mapList.
     */
    @Override
    public List<BaseMessage> call(List<EMMessage> emMessages) {
        return this.mapList(emMessages);
    }
}

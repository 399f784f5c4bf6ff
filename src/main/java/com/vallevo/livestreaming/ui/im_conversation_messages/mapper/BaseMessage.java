/*
 * The common base for the chat message types in this package. It fixes four non-null properties
 * every message exposes: message id, conversation id, message time and sender. It adds an unread
 * flag and an int status, and holds shared string constants. Most subclasses here provide create
 * factories that preset unread to false and often status to STATUS_SENDING. They add their own
 * payload fields on top.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.mapper;

import android.support.annotation.NonNull;

import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;
import org.threeten.bp.ZonedDateTime;

/**
 * base message
 */
abstract public class BaseMessage {

    /**
     * Status codes returned by getStatus: 1 for sending, 2 for sent and 3 for failed. The message
     * classes are immutable, so changing a status means building a new instance.
     */
    public static final int STATUS_SENDING = 1;
    public static final int STATUS_SENT = 2;
    public static final int STATUS_FAILED = 3;

    /**
     * Fixed string keys grouped under the KEY_ prefix. They are compile-time constants, so every
     * class using them inlines the value, and changing one requires recompiling those classes.
     */
    public static final String KEY_TYPE = "yl_type";
    public static final String KEY_DATA = "yl_data";

    public static final String KEY_MENTION = "yl_mention";
    public static final String KEY_MENTION_ALL = "yl_mention_all";
    public static final String KEY_DESTROYED = "yl_destroyed";
    public static final String KEY_IGNORE_NOTIFICATION = "em_ignore_notification";
    public static final String KEY_APNS_EXT = "em_apns_ext";
    public static final String KEY_PUSH_TITLE = "em_push_title";

    /**
     * Type tag values. Each TYPE_ string differs from all the others, so one string identifies
     * exactly one type.
     */
    public static final String TYPE_TEXT = "text";
    public static final String TYPE_NOTICE = "notice";
    public static final String TYPE_EMOTICON = "emoticon";
    public static final String TYPE_BROADCAST = "broadcast";
    public static final String TYPE_FAKE = "fake";
    public static final String TYPE_LOCAL_IMAGE = "local_image";
    public static final String TYPE_GROUP_CREATED = "group_created";
    public static final String TYPE_PAY_GROUP_INVITE = "pay_group_invite";
    public static final String TYPE_NORMAL_GROUP_INVITE = "normal_group_invite";
    public static final String TYPE_MESSAGE_DELETED = "message_deleted";
    public static final String TYPE_SINGLE_CHAT_SETTING_UPDATED = "single_chat_setting_updated";
    public static final String TYPE_GROUP_INVITATION = "group_invitation";
    public static final String TYPE_GROUP_NAME_UPDATED = "group_name_updated";
    public static final String TYPE_GROUP_OWNER_UPDATED = "group_owner_updated";
    public static final String TYPE_GROUP_AVATAR_UPDATED = "group_avatar_updated";
    public static final String TYPE_GROUP_POSTER_UPDATED = "group_poster_updated";
    // 直播状态
    public static final String TYPE_BROADCAST_END = "broadcast_end";
    public static final String TYPE_FRIENDSHIP_END = "friendship_end";

    /**
     * 消息ID
     */
    public abstract @NonNull
    String getMessageId();

    /**
     * 会话ID
     */
    public abstract @NonNull
    String getConversationId();

    /**
     * 是否未读
     */
    public abstract boolean isUnread();

    /**
     * 消息接收时间戳
     */
    public abstract @NonNull
    ZonedDateTime getMessageTime();

    /**
     * 消息发送者
     */
    public abstract @NonNull
    UserInfoModel getSender();

    /**
     * Holds the status code chosen on a builder. Nothing here restricts it to the STATUS_ values 1
     * to 3, so any int set on a builder is kept.
     */
    public abstract int getStatus();
}

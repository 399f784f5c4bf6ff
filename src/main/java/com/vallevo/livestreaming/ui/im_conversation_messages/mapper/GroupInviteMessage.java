/*
 * A message for joining a group that carries only the group name beyond the base fields. create
 * presets everything else, so the builder is ready once setGroupName has been called.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.mapper;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;
import org.threeten.bp.ZonedDateTime;

/**
 * 加入群消息
 */
@AutoValue
public abstract class GroupInviteMessage extends BaseMessage {

    /**
     * Status starts at STATUS_SENDING and unread at false. The group name is the only property
     * left for the caller, and build() needs it.
     */
    public static GroupInviteMessage.Builder create(String conversationId, String messageId, ZonedDateTime messageTime, UserInfoModel sender) {
        return new AutoValue_GroupInviteMessage.Builder()
                .setConversationId(conversationId)
                .setMessageId(messageId)
                .setMessageTime(messageTime)
                .setSender(sender)
                .setStatus(STATUS_SENDING)
                .setUnread(false);
    }

    public abstract
    @NonNull
    String getGroupName();

    @AutoValue.Builder
    abstract public static class Builder {

        public abstract Builder setConversationId(String conversationId);

        public abstract Builder setMessageId(String messageId);

        public abstract Builder setMessageTime(ZonedDateTime messageTime);

        public abstract Builder setSender(UserInfoModel sender);

        public abstract Builder setStatus(int status);

        public abstract Builder setGroupName(String groupName);

        public abstract Builder setUnread(boolean unread);

        public abstract GroupInviteMessage build();
    }
}

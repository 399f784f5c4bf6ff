/*
 * A message with only the fields inherited from BaseMessage and no payload. create returns a
 * builder rather than a message, so the caller can still adjust status or unread before calling
 * build().
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.mapper;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;
import org.threeten.bp.ZonedDateTime;

/**
 * 基础消息，只含通用字段
 */

@AutoValue
public abstract class BasicMessage extends BaseMessage {

    /**
     * Presets status to STATUS_SENDING (1) and unread to false. Together with the four arguments
     * this covers every property, so the returned builder can be built at once.
     */
    public static BasicMessage.Builder create(String conversationId, String messageId, ZonedDateTime messageTime, UserInfoModel sender) {
        return new AutoValue_BasicMessage.Builder()
                .setConversationId(conversationId)
                .setMessageId(messageId)
                .setMessageTime(messageTime)
                .setSender(sender)
                .setStatus(STATUS_SENDING)
                .setUnread(false);
    }


    @AutoValue.Builder
    abstract public static class Builder {

        public abstract Builder setConversationId(@NonNull String conversationId);

        public abstract Builder setMessageId(@NonNull String messageId);

        public abstract Builder setMessageTime(@NonNull ZonedDateTime messageTime);

        public abstract Builder setSender(@NonNull UserInfoModel sender);

        public abstract Builder setStatus(int status);

        public abstract Builder setUnread(boolean unread);

        public abstract BasicMessage build();
    }
}

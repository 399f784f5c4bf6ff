/*
 * A system message with a content string as payload. It is shaped like NoticeMessage, except that
 * its factory takes the status from the caller.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.mapper;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;
import org.threeten.bp.ZonedDateTime;

/**
 * 系统消息
 */
@AutoValue
public abstract class SystemMessage extends BaseMessage {

    /**
     * Presets unread to false and uses the given status. For example, passing STATUS_SENT (2)
     * yields a message that is already marked as sent once setContent has been called and the
     * builder built.
     */
    public static SystemMessage.Builder create(String conversationId, String messageId, ZonedDateTime messageTime, UserInfoModel sender, int status) {
        return new AutoValue_SystemMessage.Builder()
                .setConversationId(conversationId)
                .setMessageId(messageId).setMessageTime(messageTime)
                .setStatus(status)
                .setSender(sender)
                .setUnread(false);
    }

    public abstract @NonNull
    String getContent();

    @AutoValue.Builder
    abstract public static class Builder {

        public abstract Builder setConversationId(String conversationId);

        public abstract Builder setMessageId(String messageId);

        public abstract Builder setMessageTime(ZonedDateTime messageTime);

        public abstract Builder setSender(UserInfoModel sender);

        public abstract Builder setContent(String content);

        public abstract Builder setStatus(int status);

        public abstract Builder setUnread(boolean unread);

        public abstract SystemMessage build();
    }
}

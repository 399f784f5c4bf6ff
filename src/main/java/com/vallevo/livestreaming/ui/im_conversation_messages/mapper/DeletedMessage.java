/*
 * A message holding only text content besides the base fields. Unlike the other factories, create
 * needs just the conversation id and fills every other base field itself.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.mapper;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;
import org.threeten.bp.ZonedDateTime;

/**
 * 消息删除提示消息
 */
@AutoValue
public abstract class DeletedMessage extends BaseMessage {

    /**
     * Fills the remaining base fields with fixed values: message id "-1", the current time,
     * UserRepo.invalidUser() as sender, STATUS_SENDING and unread false. Only the content is left,
     * so setContent must be called before build().
     */
    public static DeletedMessage.Builder create(String conversationId) {
        return new AutoValue_DeletedMessage.Builder()
                .setConversationId(conversationId)
                .setMessageId("-1")
                .setMessageTime(ZonedDateTime.now())
                .setSender(UserRepo.invalidUser())
                .setStatus(STATUS_SENDING)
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

        public abstract DeletedMessage build();
    }
}

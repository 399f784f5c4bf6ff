/*
 * A message carrying a File and an int progress value. Unlike the sibling factories, create never
 * sets unread, so the caller must set it before build(). markFileRead derives a read copy.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.mapper;

import com.google.auto.value.AutoValue;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;
import org.threeten.bp.ZonedDateTime;

import java.io.File;

/**
 * 文件消息，未读状态需由调用方设置
 */
@AutoValue
public abstract class FileMessage extends BaseMessage {

    /**
     * Sets the base fields and the caller's status. The file, progress and unread values still
     * have to be set on the returned builder before build().
     */
    public static FileMessage.Builder create(String conversationId, String messageId, ZonedDateTime messageTime, UserInfoModel sender, int status) {
        return new AutoValue_FileMessage.Builder()
                .setConversationId(conversationId)
                .setMessageId(messageId).setMessageTime(messageTime)
                .setStatus(status)
                .setSender(sender);
    }

    /**
     * Returns the input itself when it is already read. Otherwise it builds a copy with unread
     * false, carrying over every other property, including progress and file.
     */
    public static FileMessage markFileRead(FileMessage inFileMessage) {
        if (inFileMessage.isUnread()) {
            return new AutoValue_FileMessage.Builder(inFileMessage)
                    .setUnread(false)
                    .build();
        }

        return inFileMessage;
    }

    /**
     * Progress is a plain int, and no range is enforced in this class.
     */
    public abstract int getProgress();

    public abstract File getFile();

    @AutoValue.Builder
    abstract public static class Builder {

        public abstract Builder setConversationId(String conversationId);

        public abstract Builder setMessageId(String messageId);

        public abstract Builder setMessageTime(ZonedDateTime messageTime);

        public abstract Builder setSender(UserInfoModel sender);

        public abstract Builder setFile(File file);

        public abstract Builder setProgress(int progress);

        public abstract Builder setStatus(int status);

        public abstract Builder setUnread(boolean unread);

        public abstract FileMessage build();
    }
}

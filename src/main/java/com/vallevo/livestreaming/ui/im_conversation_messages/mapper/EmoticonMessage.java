/*
 * A message whose payload is an EmoticonInfo. create presets the common fields with a status
 * chosen by the caller. markEmoticonPlayed derives a copy whose emoticon is marked as played,
 * leaving the input message unchanged.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.mapper;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.vallevo.livestreaming.model.emoticon.EmoticonInfo;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;
import org.threeten.bp.ZonedDateTime;

/**
 * 表情消息
 */
@AutoValue
public abstract class EmoticonMessage extends BaseMessage {

    /**
     * Leaves only the emoticon unset. Status comes from the caller instead of defaulting to
     * STATUS_SENDING.
     */
    public static EmoticonMessage.Builder create(String conversationId, String messageId, ZonedDateTime messageTime, UserInfoModel sender, int status) {
        return new AutoValue_EmoticonMessage.Builder()
                .setConversationId(conversationId)
                .setMessageId(messageId).setMessageTime(messageTime)
                .setStatus(status)
                .setSender(sender)
                .setUnread(false);
    }

    /**
     * Builds a new message only when the emoticon's isGifPlus() is true; otherwise it returns the
     * same instance. The copying builder carries over every other property of the input, so only
     * the emoticon differs.
     */
    public static EmoticonMessage markEmoticonPlayed(EmoticonMessage inEmoticonMessage) {
        if (inEmoticonMessage.getEmoticon().isGifPlus()) {
            return new AutoValue_EmoticonMessage.Builder(inEmoticonMessage)
                    .setEmoticon(EmoticonInfo.markPlayed(inEmoticonMessage.getEmoticon()))
                    .build();
        }

        return inEmoticonMessage;
    }

    public abstract @NonNull
    EmoticonInfo getEmoticon();

    @AutoValue.Builder
    abstract public static class Builder {

        public abstract Builder setConversationId(String conversationId);

        public abstract Builder setMessageId(String messageId);

        public abstract Builder setMessageTime(ZonedDateTime messageTime);

        public abstract Builder setSender(UserInfoModel sender);

        public abstract Builder setEmoticon(EmoticonInfo emoticon);

        public abstract Builder setStatus(int status);

        public abstract Builder setUnread(boolean unread);

        public abstract EmoticonMessage build();
    }


}

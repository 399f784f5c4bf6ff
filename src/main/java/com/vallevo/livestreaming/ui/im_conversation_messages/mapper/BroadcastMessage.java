/*
 * A message carrying a broadcast record and a sequence number on top of the BaseMessage fields.
 * create presets the common fields and leaves the record to the caller. createBroadcast fills
 * everything from a BcBasicInfo and builds the message in one call.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.mapper;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.vallevo.livestreaming.model.bc_info.types.BcBasicInfo;
import com.vallevo.livestreaming.model.bc_info.types.BcCreator;
import com.vallevo.livestreaming.model.bc_info.types.BcRecord;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;
import org.threeten.bp.ZonedDateTime;

/**
 * 直播消息
 */
@AutoValue
public abstract class BroadcastMessage extends BaseMessage {

    /**
     * Sets every property except the broadcast record, which the caller must add before build().
     * Status starts at STATUS_SENDING and unread at false.
     */
    public static BroadcastMessage.Builder create(String conversationId, String messageId, ZonedDateTime messageTime, UserInfoModel sender, int sequence) {
        return new AutoValue_BroadcastMessage.Builder()
                .setConversationId(conversationId)
                .setMessageId(messageId).setMessageTime(messageTime)
                .setStatus(STATUS_SENDING)
                .setSender(sender)
                .setSequence(sequence)
                .setUnread(false);
    }

    /**
     * Uses the current epoch milliseconds as the message id; a call at 1234 ms gets the id "1234".
     * The message time comes from the broadcast's created_at, not from the current time. Sequence
     * is fixed at 1, and the record pairs the broadcast with a creator derived from the sender.
     */
    public static BroadcastMessage createBroadcast(String conversationId, BcBasicInfo broadcast, UserInfoModel sender) {
        return create(conversationId, String.valueOf(System.currentTimeMillis()), broadcast.created_at(), sender, 1)
                .setBroadcastRecord(BcRecord.builder(broadcast, BcCreator.from(sender)).build())
                .build();
    }

    public abstract @NonNull
    BcRecord getBroadcastRecord();

    /**
     * createBroadcast always sets this to 1, while create takes it from the caller.
     */
    public abstract int getSequence();

    @AutoValue.Builder
    abstract public static class Builder {

        public abstract Builder setConversationId(String conversationId);

        public abstract Builder setMessageId(String messageId);

        public abstract Builder setMessageTime(ZonedDateTime messageTime);

        public abstract Builder setSender(UserInfoModel sender);

        public abstract Builder setBroadcastRecord(BcRecord broadcastRecord);

        public abstract Builder setSequence(int sequence);

        public abstract Builder setStatus(int status);

        public abstract Builder setUnread(boolean unread);

        public abstract BroadcastMessage build();
    }
}

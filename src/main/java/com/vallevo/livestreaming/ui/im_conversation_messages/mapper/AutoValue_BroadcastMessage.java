package com.vallevo.livestreaming.ui.im_conversation_messages.mapper;

import com.vallevo.livestreaming.model.bc_info.types.BcRecord;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;
import org.threeten.bp.ZonedDateTime;

/**
 * 直播消息的实现
 */
final class AutoValue_BroadcastMessage extends BroadcastMessage {

    private final String messageId;
    private final String conversationId;
    private final boolean unread;
    private final ZonedDateTime messageTime;
    private final UserInfoModel sender;
    private final int status;
    private final BcRecord broadcastRecord;
    private final int sequence;

    private AutoValue_BroadcastMessage(
            String messageId,
            String conversationId,
            boolean unread,
            ZonedDateTime messageTime,
            UserInfoModel sender,
            int status,
            BcRecord broadcastRecord,
            int sequence) {
        this.messageId = messageId;
        this.conversationId = conversationId;
        this.unread = unread;
        this.messageTime = messageTime;
        this.sender = sender;
        this.status = status;
        this.broadcastRecord = broadcastRecord;
        this.sequence = sequence;
    }

    @Override
    public String getMessageId() {
        return messageId;
    }

    @Override
    public String getConversationId() {
        return conversationId;
    }

    @Override
    public boolean isUnread() {
        return unread;
    }

    @Override
    public ZonedDateTime getMessageTime() {
        return messageTime;
    }

    @Override
    public UserInfoModel getSender() {
        return sender;
    }

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public BcRecord getBroadcastRecord() {
        return broadcastRecord;
    }

    @Override
    public int getSequence() {
        return sequence;
    }

    @Override
    public String toString() {
        return "BroadcastMessage{"
                + "messageId=" + messageId + ", "
                + "conversationId=" + conversationId + ", "
                + "unread=" + unread + ", "
                + "messageTime=" + messageTime + ", "
                + "sender=" + sender + ", "
                + "status=" + status + ", "
                + "broadcastRecord=" + broadcastRecord + ", "
                + "sequence=" + sequence
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof BroadcastMessage) {
            BroadcastMessage that = (BroadcastMessage) o;
            return messageId.equals(that.getMessageId())
                    && conversationId.equals(that.getConversationId())
                    && unread == that.isUnread()
                    && messageTime.equals(that.getMessageTime())
                    && sender.equals(that.getSender())
                    && status == that.getStatus()
                    && broadcastRecord.equals(that.getBroadcastRecord())
                    && sequence == that.getSequence();
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= messageId.hashCode();
        h *= 1000003;
        h ^= conversationId.hashCode();
        h *= 1000003;
        h ^= unread ? 1231 : 1237;
        h *= 1000003;
        h ^= messageTime.hashCode();
        h *= 1000003;
        h ^= sender.hashCode();
        h *= 1000003;
        h ^= status;
        h *= 1000003;
        h ^= broadcastRecord.hashCode();
        h *= 1000003;
        h ^= sequence;
        return h;
    }

    static final class Builder extends BroadcastMessage.Builder {
        private String messageId;
        private String conversationId;
        private Boolean unread;
        private ZonedDateTime messageTime;
        private UserInfoModel sender;
        private Integer status;
        private BcRecord broadcastRecord;
        private Integer sequence;

        Builder() {
        }

        Builder(BroadcastMessage source) {
            this.messageId = source.getMessageId();
            this.conversationId = source.getConversationId();
            this.unread = source.isUnread();
            this.messageTime = source.getMessageTime();
            this.sender = source.getSender();
            this.status = source.getStatus();
            this.broadcastRecord = source.getBroadcastRecord();
            this.sequence = source.getSequence();
        }

        @Override
        public BroadcastMessage.Builder setMessageId(String messageId) {
            this.messageId = messageId;
            return this;
        }

        @Override
        public BroadcastMessage.Builder setConversationId(String conversationId) {
            this.conversationId = conversationId;
            return this;
        }

        @Override
        public BroadcastMessage.Builder setUnread(boolean unread) {
            this.unread = unread;
            return this;
        }

        @Override
        public BroadcastMessage.Builder setMessageTime(ZonedDateTime messageTime) {
            this.messageTime = messageTime;
            return this;
        }

        @Override
        public BroadcastMessage.Builder setSender(UserInfoModel sender) {
            this.sender = sender;
            return this;
        }

        @Override
        public BroadcastMessage.Builder setStatus(int status) {
            this.status = status;
            return this;
        }

        @Override
        public BroadcastMessage.Builder setBroadcastRecord(BcRecord broadcastRecord) {
            this.broadcastRecord = broadcastRecord;
            return this;
        }

        @Override
        public BroadcastMessage.Builder setSequence(int sequence) {
            this.sequence = sequence;
            return this;
        }

        @Override
        public BroadcastMessage build() {
            String missing = "";
            if (messageId == null) {
                missing += " messageId";
            }
            if (conversationId == null) {
                missing += " conversationId";
            }
            if (unread == null) {
                missing += " unread";
            }
            if (messageTime == null) {
                missing += " messageTime";
            }
            if (sender == null) {
                missing += " sender";
            }
            if (status == null) {
                missing += " status";
            }
            if (broadcastRecord == null) {
                missing += " broadcastRecord";
            }
            if (sequence == null) {
                missing += " sequence";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_BroadcastMessage(
                    messageId,
                    conversationId,
                    unread,
                    messageTime,
                    sender,
                    status,
                    broadcastRecord,
                    sequence);
        }
    }
}

/*
 * Holds an immutable chat message that carries a java.io.File and an integer progress value
 * alongside the shared message fields. Instances are created only through the nested Builder,
 * whose build() throws until all eight properties are set, so no field of a built instance is
 * null. equals and hashCode cover the same eight properties in the same order. Two messages that
 * differ only in progress are therefore unequal and usually hash differently, so an updated
 * progress value means building a new instance.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.mapper;

import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;
import org.threeten.bp.ZonedDateTime;

import java.io.File;

/**
 * 语音文件消息的实现
 */
final class AutoValue_FileMessage extends FileMessage {

    private final String messageId;
    private final String conversationId;
    private final boolean unread;
    private final ZonedDateTime messageTime;
    private final UserInfoModel sender;
    private final int status;
    private final int progress;
    private final File file;

    /**
     * The constructor is private and does no validation; it depends on Builder.build() having
     * rejected every null first.
     */
    private AutoValue_FileMessage(
            String messageId,
            String conversationId,
            boolean unread,
            ZonedDateTime messageTime,
            UserInfoModel sender,
            int status,
            int progress,
            File file) {
        this.messageId = messageId;
        this.conversationId = conversationId;
        this.unread = unread;
        this.messageTime = messageTime;
        this.sender = sender;
        this.status = status;
        this.progress = progress;
        this.file = file;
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
    public int getProgress() {
        return progress;
    }

    @Override
    public File getFile() {
        return file;
    }

    @Override
    public String toString() {
        return "FileMessage{"
                + "messageId=" + messageId + ", "
                + "conversationId=" + conversationId + ", "
                + "unread=" + unread + ", "
                + "messageTime=" + messageTime + ", "
                + "sender=" + sender + ", "
                + "status=" + status + ", "
                + "progress=" + progress + ", "
                + "file=" + file
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof FileMessage) {
            FileMessage that = (FileMessage) o;
            // The file comparison uses File.equals, which compares abstract pathnames, not file
            // contents. Two messages naming the same path as written are equal even if the file
            // has changed on disk.
            return messageId.equals(that.getMessageId())
                    && conversationId.equals(that.getConversationId())
                    && unread == that.isUnread()
                    && messageTime.equals(that.getMessageTime())
                    && sender.equals(that.getSender())
                    && status == that.getStatus()
                    && progress == that.getProgress()
                    && file.equals(that.getFile());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the eight properties by multiplying by 1000003 and then XOR-ing in each one.
        // unread maps to 1231 or 1237, and status and progress are XORed in as raw ints, so a
        // progress change from 40 to 41 alters the result.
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
        h ^= progress;
        h *= 1000003;
        h ^= file.hashCode();
        return h;
    }

    /**
     * The Builder stores unread, status and progress as boxed values so that null marks a property
     * never set. A progress of 0 is therefore a real value, not "missing".
     */
    static final class Builder extends FileMessage.Builder {
        private String messageId;
        private String conversationId;
        private Boolean unread;
        private ZonedDateTime messageTime;
        private UserInfoModel sender;
        private Integer status;
        private Integer progress;
        private File file;

        Builder() {
        }

        /**
         * Starting from an existing message sets every property, so a caller can change only
         * progress, for example, and build() will succeed.
         */
        Builder(FileMessage source) {
            this.messageId = source.getMessageId();
            this.conversationId = source.getConversationId();
            this.unread = source.isUnread();
            this.messageTime = source.getMessageTime();
            this.sender = source.getSender();
            this.status = source.getStatus();
            this.progress = source.getProgress();
            this.file = source.getFile();
        }

        @Override
        public FileMessage.Builder setMessageId(String messageId) {
            this.messageId = messageId;
            return this;
        }

        @Override
        public FileMessage.Builder setConversationId(String conversationId) {
            this.conversationId = conversationId;
            return this;
        }

        @Override
        public FileMessage.Builder setUnread(boolean unread) {
            this.unread = unread;
            return this;
        }

        @Override
        public FileMessage.Builder setMessageTime(ZonedDateTime messageTime) {
            this.messageTime = messageTime;
            return this;
        }

        @Override
        public FileMessage.Builder setSender(UserInfoModel sender) {
            this.sender = sender;
            return this;
        }

        @Override
        public FileMessage.Builder setStatus(int status) {
            this.status = status;
            return this;
        }

        /**
         * No range is enforced, so any int, including a negative one or one above 100, is stored
         * as given.
         */
        @Override
        public FileMessage.Builder setProgress(int progress) {
            this.progress = progress;
            return this;
        }

        @Override
        public FileMessage.Builder setFile(File file) {
            this.file = file;
            return this;
        }

        @Override
        public FileMessage build() {
            // Every unset property is appended with a leading space. For example, if only file and
            // progress are unset, the message reads "Missing required properties: progress file",
            // in declaration order.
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
            if (progress == null) {
                missing += " progress";
            }
            if (file == null) {
                missing += " file";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The boxed values are unboxed into the constructor; the null checks above keep this
            // from throwing NullPointerException.
            return new AutoValue_FileMessage(
                    messageId,
                    conversationId,
                    unread,
                    messageTime,
                    sender,
                    status,
                    progress,
                    file);
        }
    }
}

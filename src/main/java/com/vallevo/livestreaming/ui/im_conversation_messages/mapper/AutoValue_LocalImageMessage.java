/*
 * Holds an immutable image chat message: the shared message fields plus the image Uri, the
 * thumbnail Uri and integer width and height. The nested Builder must have all ten properties set
 * before build() creates an instance, so neither Uri can be null in a built message. equals
 * compares all ten values through LocalImageMessage getters, and hashCode folds the same ten in
 * the same order, so the two stay consistent. Since the type is immutable, any change such as a
 * new status or thumbnail means building a new instance, usually through the copying Builder
 * constructor.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.mapper;

import android.net.Uri;

import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;
import org.threeten.bp.ZonedDateTime;

/**
 * 图片消息的实现
 */
final class AutoValue_LocalImageMessage extends LocalImageMessage {

    private final String messageId;
    private final String conversationId;
    private final boolean unread;
    private final ZonedDateTime messageTime;
    private final UserInfoModel sender;
    private final int status;
    private final Uri imageUri;
    private final Uri thumbnailUri;
    private final int width;
    private final int height;

    /**
     * The constructor is private and performs no checks; the width and height it receives are
     * stored exactly as given, with no range limit.
     */
    private AutoValue_LocalImageMessage(
            String messageId,
            String conversationId,
            boolean unread,
            ZonedDateTime messageTime,
            UserInfoModel sender,
            int status,
            Uri imageUri,
            Uri thumbnailUri,
            int width,
            int height) {
        this.messageId = messageId;
        this.conversationId = conversationId;
        this.unread = unread;
        this.messageTime = messageTime;
        this.sender = sender;
        this.status = status;
        this.imageUri = imageUri;
        this.thumbnailUri = thumbnailUri;
        this.width = width;
        this.height = height;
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
    public Uri getImageUri() {
        return imageUri;
    }

    @Override
    public Uri getThumbnailUri() {
        return thumbnailUri;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        return "LocalImageMessage{"
                + "messageId=" + messageId + ", "
                + "conversationId=" + conversationId + ", "
                + "unread=" + unread + ", "
                + "messageTime=" + messageTime + ", "
                + "sender=" + sender + ", "
                + "status=" + status + ", "
                + "imageUri=" + imageUri + ", "
                + "thumbnailUri=" + thumbnailUri + ", "
                + "width=" + width + ", "
                + "height=" + height
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LocalImageMessage) {
            LocalImageMessage that = (LocalImageMessage) o;
            // The Uris are compared with Uri.equals, which compares their encoded string forms.
            // Two Uris that point to the same resource but are spelled differently are therefore
            // unequal.
            return messageId.equals(that.getMessageId())
                    && conversationId.equals(that.getConversationId())
                    && unread == that.isUnread()
                    && messageTime.equals(that.getMessageTime())
                    && sender.equals(that.getSender())
                    && status == that.getStatus()
                    && imageUri.equals(that.getImageUri())
                    && thumbnailUri.equals(that.getThumbnailUri())
                    && width == that.getWidth()
                    && height == that.getHeight();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Applies h = (h * 1000003) ^ value once per property, in equals order. width and height
        // are XORed in as raw ints, so an image of 640 by 480 and one of 480 by 640 give different
        // hashes, because the multiply between them shifts their positions.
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
        h ^= imageUri.hashCode();
        h *= 1000003;
        h ^= thumbnailUri.hashCode();
        h *= 1000003;
        h ^= width;
        h *= 1000003;
        h ^= height;
        return h;
    }

    /**
     * Besides unread and status, the Builder keeps width and height boxed, so null means "not yet
     * set". An explicit 0 is accepted as a real dimension.
     */
    static final class Builder extends LocalImageMessage.Builder {
        private String messageId;
        private String conversationId;
        private Boolean unread;
        private ZonedDateTime messageTime;
        private UserInfoModel sender;
        private Integer status;
        private Uri imageUri;
        private Uri thumbnailUri;
        private Integer width;
        private Integer height;

        Builder() {
        }

        /**
         * Copies all ten properties, boxing the primitive getters. A copy made from a built
         * message can therefore be rebuilt after changing any subset of values.
         */
        Builder(LocalImageMessage source) {
            this.messageId = source.getMessageId();
            this.conversationId = source.getConversationId();
            this.unread = source.isUnread();
            this.messageTime = source.getMessageTime();
            this.sender = source.getSender();
            this.status = source.getStatus();
            this.imageUri = source.getImageUri();
            this.thumbnailUri = source.getThumbnailUri();
            this.width = source.getWidth();
            this.height = source.getHeight();
        }

        @Override
        public LocalImageMessage.Builder setMessageId(String messageId) {
            this.messageId = messageId;
            return this;
        }

        @Override
        public LocalImageMessage.Builder setConversationId(String conversationId) {
            this.conversationId = conversationId;
            return this;
        }

        @Override
        public LocalImageMessage.Builder setUnread(boolean unread) {
            this.unread = unread;
            return this;
        }

        @Override
        public LocalImageMessage.Builder setMessageTime(ZonedDateTime messageTime) {
            this.messageTime = messageTime;
            return this;
        }

        @Override
        public LocalImageMessage.Builder setSender(UserInfoModel sender) {
            this.sender = sender;
            return this;
        }

        /**
         * Like the other setters, this returns the same Builder, so a chain such as
         * setStatus(...).setImageUri(...) updates one instance in place.
         */
        @Override
        public LocalImageMessage.Builder setStatus(int status) {
            this.status = status;
            return this;
        }

        @Override
        public LocalImageMessage.Builder setImageUri(Uri imageUri) {
            this.imageUri = imageUri;
            return this;
        }

        @Override
        public LocalImageMessage.Builder setThumbnailUri(Uri thumbnailUri) {
            this.thumbnailUri = thumbnailUri;
            return this;
        }

        /**
         * The dimension is not validated, so 0 or a negative value passes build() unchanged.
         */
        @Override
        public LocalImageMessage.Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        @Override
        public LocalImageMessage.Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        @Override
        public LocalImageMessage build() {
            // Reports every unset property in declaration order. For example, a Builder with
            // everything set except thumbnailUri and height throws "Missing required properties:
            // thumbnailUri height".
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
            if (imageUri == null) {
                missing += " imageUri";
            }
            if (thumbnailUri == null) {
                missing += " thumbnailUri";
            }
            if (width == null) {
                missing += " width";
            }
            if (height == null) {
                missing += " height";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The ten values are passed in declaration order, matching the constructor's parameter
            // list. The boxed ones are unboxed safely because the checks above passed.
            return new AutoValue_LocalImageMessage(
                    messageId,
                    conversationId,
                    unread,
                    messageTime,
                    sender,
                    status,
                    imageUri,
                    thumbnailUri,
                    width,
                    height);
        }
    }
}

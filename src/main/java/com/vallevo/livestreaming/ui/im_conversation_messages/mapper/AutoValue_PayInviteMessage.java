/*
 * An immutable value object for a paid group invitation. It holds the common message fields plus a
 * group name, a group avatar URL and an invitation code. Instances come only from the nested
 * Builder. Callers chain setters, or start from an existing message through the copying
 * constructor. build() checks that all nine properties were supplied before it calls the private
 * constructor. Because of that check no field is ever null, so equals, hashCode and toString read
 * the fields directly. Equality compares all nine values against any PayInviteMessage, not only
 * this class.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.mapper;

import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;
import org.threeten.bp.ZonedDateTime;

/**
 * 付费群邀请消息的实现
 */
final class AutoValue_PayInviteMessage extends PayInviteMessage {

    /**
     * All nine fields are final and set once in the constructor. build() has already rejected a
     * null for each reference field, so the methods below dereference them without checks.
     */
    private final String messageId;
    private final String conversationId;
    private final boolean unread;
    private final ZonedDateTime messageTime;
    private final UserInfoModel sender;
    private final int status;
    private final String groupName;
    private final String groupAvatarUrl;
    private final String invitationCode;

    /**
     * The constructor is private, so the nested Builder's build() is the only way to create an
     * instance. Its completeness check always runs before this point.
     */
    private AutoValue_PayInviteMessage(
            String messageId,
            String conversationId,
            boolean unread,
            ZonedDateTime messageTime,
            UserInfoModel sender,
            int status,
            String groupName,
            String groupAvatarUrl,
            String invitationCode) {
        this.messageId = messageId;
        this.conversationId = conversationId;
        this.unread = unread;
        this.messageTime = messageTime;
        this.sender = sender;
        this.status = status;
        this.groupName = groupName;
        this.groupAvatarUrl = groupAvatarUrl;
        this.invitationCode = invitationCode;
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
    public String getGroupName() {
        return groupName;
    }

    @Override
    public String getGroupAvatarUrl() {
        return groupAvatarUrl;
    }

    @Override
    public String getInvitationCode() {
        return invitationCode;
    }

    /**
     * Prints every property in declaration order as name=value pairs. Nested objects such as the
     * sender and the message time appear through their own toString.
     */
    @Override
    public String toString() {
        return "PayInviteMessage{"
                + "messageId=" + messageId + ", "
                + "conversationId=" + conversationId + ", "
                + "unread=" + unread + ", "
                + "messageTime=" + messageTime + ", "
                + "sender=" + sender + ", "
                + "status=" + status + ", "
                + "groupName=" + groupName + ", "
                + "groupAvatarUrl=" + groupAvatarUrl + ", "
                + "invitationCode=" + invitationCode
                + "}";
    }

    /**
     * Compares through the other object's getters, so a different PayInviteMessage implementation
     * with equal values is equal too. Primitives use == and references use equals on this side's
     * non-null fields. Any other object, including null, falls through to false.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PayInviteMessage) {
            PayInviteMessage that = (PayInviteMessage) o;
            return messageId.equals(that.getMessageId())
                    && conversationId.equals(that.getConversationId())
                    && unread == that.isUnread()
                    && messageTime.equals(that.getMessageTime())
                    && sender.equals(that.getSender())
                    && status == that.getStatus()
                    && groupName.equals(that.getGroupName())
                    && groupAvatarUrl.equals(that.getGroupAvatarUrl())
                    && invitationCode.equals(that.getInvitationCode());
        }
        return false;
    }

    /**
     * Mixes the fields in the same order equals checks them. Starting from 1, each step multiplies
     * by 1000003 and XORs in one field's hash, and int overflow wraps silently. The boolean
     * contributes 1231 or 1237, the values Boolean.hashCode uses, and status contributes its raw
     * int. Equal messages therefore hash equally, which keeps hash-based collections consistent
     * with equals.
     */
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
        h ^= groupName.hashCode();
        h *= 1000003;
        h ^= groupAvatarUrl.hashCode();
        h *= 1000003;
        h ^= invitationCode.hashCode();
        return h;
    }

    /**
     * A mutable builder whose setters store values without validation and return this for
     * chaining. All null checks wait for build(). build() does not reset the fields, so calling it
     * again yields another equal message.
     */
    static final class Builder extends PayInviteMessage.Builder {
        private String messageId;
        private String conversationId;
        /**
         * unread and status are boxed so that null can mean "never set". With a primitive, false
         * or 0 could not be told apart from a missing value.
         */
        private Boolean unread;
        private ZonedDateTime messageTime;
        private UserInfoModel sender;
        private Integer status;
        private String groupName;
        private String groupAvatarUrl;
        private String invitationCode;

        Builder() {
        }

        /**
         * Copies every property from any PayInviteMessage, so a caller can change one field and
         * build a new message while the source stays unchanged. Autoboxing wraps isUnread and
         * getStatus into the boxed fields.
         */
        Builder(PayInviteMessage source) {
            this.messageId = source.getMessageId();
            this.conversationId = source.getConversationId();
            this.unread = source.isUnread();
            this.messageTime = source.getMessageTime();
            this.sender = source.getSender();
            this.status = source.getStatus();
            this.groupName = source.getGroupName();
            this.groupAvatarUrl = source.getGroupAvatarUrl();
            this.invitationCode = source.getInvitationCode();
        }

        @Override
        public PayInviteMessage.Builder setMessageId(String messageId) {
            this.messageId = messageId;
            return this;
        }

        @Override
        public PayInviteMessage.Builder setConversationId(String conversationId) {
            this.conversationId = conversationId;
            return this;
        }

        @Override
        public PayInviteMessage.Builder setUnread(boolean unread) {
            this.unread = unread;
            return this;
        }

        @Override
        public PayInviteMessage.Builder setMessageTime(ZonedDateTime messageTime) {
            this.messageTime = messageTime;
            return this;
        }

        @Override
        public PayInviteMessage.Builder setSender(UserInfoModel sender) {
            this.sender = sender;
            return this;
        }

        @Override
        public PayInviteMessage.Builder setStatus(int status) {
            this.status = status;
            return this;
        }

        @Override
        public PayInviteMessage.Builder setGroupName(String groupName) {
            this.groupName = groupName;
            return this;
        }

        @Override
        public PayInviteMessage.Builder setGroupAvatarUrl(String groupAvatarUrl) {
            this.groupAvatarUrl = groupAvatarUrl;
            return this;
        }

        @Override
        public PayInviteMessage.Builder setInvitationCode(String invitationCode) {
            this.invitationCode = invitationCode;
            return this;
        }

        /**
         * Appends the name of every unset property to one string, in declaration order, and fails
         * once at the end, so the error lists all gaps together. For example, if only messageId
         * and status are missing, the message reads "Missing required properties: messageId
         * status".
         */
        @Override
        public PayInviteMessage build() {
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
            if (groupName == null) {
                missing += " groupName";
            }
            if (groupAvatarUrl == null) {
                missing += " groupAvatarUrl";
            }
            if (invitationCode == null) {
                missing += " invitationCode";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // This line is reached only when all nine values are present, so unboxing unread and
            // status here cannot throw.
            return new AutoValue_PayInviteMessage(
                    messageId,
                    conversationId,
                    unread,
                    messageTime,
                    sender,
                    status,
                    groupName,
                    groupAvatarUrl,
                    invitationCode);
        }
    }
}

/*
 * Value type for a paid-group invitation. It adds no stored fields of its own; it maps
 * InviteMessage properties onto the names the message list reads: content from the group name, the
 * avatar from the avatar URL and the group id from the invitation code. Its Builder only narrows
 * each InviteMessage.Builder setter to return this Builder, so chained calls keep the concrete
 * type and build() returns a PayInviteMessage.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.mapper;

import com.google.auto.value.AutoValue;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;
import org.threeten.bp.ZonedDateTime;

/**
 * 付费群邀请消息
 */
@AutoValue
public abstract class PayInviteMessage extends InviteMessage {

    /**
     * The invite text shown after the inviter's name: the name of the paid group.
     */
    public String getContent() {
        return getGroupName();
    }

    /**
     * Returns the stored avatar URL under another name, unchanged.
     */
    public String getGroupAvatar() {
        return getGroupAvatarUrl();
    }

    /**
     * The invitation code, which is what opens the paid group.
     */
    public String getGroupId() {
        return getInvitationCode();
    }

    /**
     * No content setter is declared here; content is read from the group name.
     */
    @AutoValue.Builder
    public abstract static class Builder extends InviteMessage.Builder {

        @Override
        public abstract Builder setConversationId(String conversationId);

        @Override
        public abstract Builder setMessageId(String messageId);

        @Override
        public abstract Builder setMessageTime(ZonedDateTime messageTime);

        @Override
        public abstract Builder setSender(UserInfoModel sender);

        @Override
        public abstract Builder setStatus(int status);

        @Override
        public abstract Builder setUnread(boolean unread);

        @Override
        public abstract Builder setGroupName(String groupName);

        @Override
        public abstract Builder setGroupAvatarUrl(String groupAvatarUrl);

        @Override
        public abstract Builder setInvitationCode(String invitationCode);

        @Override
        public abstract PayInviteMessage build();
    }
}

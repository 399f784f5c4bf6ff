/*
 * Defines an invite chat message that adds a group name, a group avatar URL and an invitation code
 * to the base message fields. create fills a builder with the shared fields and the three invite
 * fields and marks the message as read. Callers may still change any setter before calling build
 * to get the finished message.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.mapper;

import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;

/**
 * @brief 邀请消息.
 */
public abstract class InviteMessage extends BaseMessage {
    public abstract String getGroupName();

    public abstract String getGroupAvatarUrl();

    public abstract String getInvitationCode();

    /**
     * Unread is always preset to false here. Status is passed through unchanged; MessageHelper
     * supplies its 1, 2 or 3 send code.
     */
    static public Builder create(String convId, String msgId, org.threeten.bp.ZonedDateTime time, UserInfoModel user, int status, String groupName, String groupAvatarUrl, String invitationCode) {
        return new AutoValue_PayInviteMessage.Builder()
                .setConversationId(convId)
                .setMessageId(msgId)
                .setMessageTime(time)
                .setSender(user)
                .setStatus(status)
                .setUnread(false)
                .setGroupName(groupName)
                .setGroupAvatarUrl(groupAvatarUrl)
                .setInvitationCode(invitationCode);
    }

    /**
     * Each setter returns the builder so the calls can chain, and build ends the chain.
     */
    public abstract static class Builder {
        public abstract Builder setConversationId(String id);

        public abstract Builder setMessageId(String id);

        public abstract Builder setMessageTime(org.threeten.bp.ZonedDateTime time);

        public abstract Builder setSender(UserInfoModel user);

        public abstract Builder setStatus(int status);

        public abstract Builder setUnread(boolean unread);

        public abstract Builder setGroupName(String name);

        public abstract Builder setGroupAvatarUrl(String url);

        public abstract Builder setInvitationCode(String code);

        public abstract InviteMessage build();
    }
}

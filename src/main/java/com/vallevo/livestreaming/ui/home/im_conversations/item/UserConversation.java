package com.vallevo.livestreaming.ui.home.im_conversations.item;

import android.support.annotation.Nullable;

import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.BaseMessage;

import org.threeten.bp.ZonedDateTime;

/**
 * A single chat with another user.
 */
public abstract class UserConversation extends ConversationItem {

    public abstract UserInfoModel getUser();

    public static Builder builder() {
        return new AutoValue_UserConversation.Builder();
    }

    public abstract static class Builder {
        public abstract Builder setConversationId(String id);

        public abstract Builder setTitle(String name);

        public abstract Builder setAvatarUrl(String avatarUrl);

        public abstract Builder setUnreadCount(int unread);

        public abstract Builder setUpdatedAt(ZonedDateTime lastActiveTime);

        public abstract Builder setLastMessage(@Nullable BaseMessage lastMessage);

        public abstract Builder setUser(UserInfoModel peer);

        public abstract UserConversation build();
    }
}

/*
 * Group chat row. AutoValue generates AutoValue_GroupConversation, which implements the getters
 * and the builder. getGroup adds the source group to the common row fields, and instances are made
 * only through builder.
 */
package com.vallevo.livestreaming.ui.home.im_conversations.item;

import android.support.annotation.Nullable;

import com.vallevo.livestreaming.model.group_info.Group;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.BaseMessage;

import org.threeten.bp.ZonedDateTime;

/**
 * A group chat.
 */
public abstract class GroupConversation extends ConversationItem {

    /**
     * The group the row was built from; Group2ConversationMapper always sets it.
     */
    public abstract Group getGroup();

    /**
     * Returns a new, empty builder each call; builders are not shared between rows.
     */
    public static Builder builder() {
        return new AutoValue_GroupConversation.Builder();
    }

    public abstract static class Builder {
        public abstract Builder setConversationId(String id);

        public abstract Builder setTitle(String name);

        public abstract Builder setAvatarUrl(String avatarUrl);

        /**
         * Group2ConversationMapper always passes 0 here, so group rows show no unread count from
         * this path.
         */
        public abstract Builder setUnreadCount(int unread);

        /**
         * Group2ConversationMapper passes the broadcast's message time when the group is live,
         * otherwise the group's updated_at.
         */
        public abstract Builder setUpdatedAt(ZonedDateTime lastActiveTime);

        public abstract Builder setLastMessage(@Nullable BaseMessage lastMessage);

        public abstract Builder setGroup(Group group);

        public abstract GroupConversation build();
    }
}

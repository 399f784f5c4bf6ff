/*
 * Row model of the conversation list. Subclasses supply the abstract getters, and id, name, avatar
 * and getUnreadCount just forward to them, so both naming styles return the same values.
 */
package com.vallevo.livestreaming.ui.home.im_conversations.item;

import android.support.annotation.Nullable;

import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.BaseMessage;

import org.threeten.bp.ZonedDateTime;

/**
 * One row of the conversation list: a single chat (UserConversation) or a group chat
 * (GroupConversation).
 */
public abstract class ConversationItem {

    public abstract String getId();

    public abstract String getName();

    public abstract String getAvatarUrl();

    public abstract int getUnread();

    public abstract ZonedDateTime getLastActiveTime();

    /**
     * May be null; Group2ConversationMapper leaves it null for a group with no live broadcast.
     */
    @Nullable
    public abstract BaseMessage getLastMessage();

    /**
     * Forwards to getUnread; a subclass that overrides only one of the two could make them
     * disagree.
     */
    public int getUnreadCount() {
        return getUnread();
    }

    public String id() {
        return getId();
    }

    public String name() {
        return getName();
    }

    public String avatar() {
        return getAvatarUrl();
    }
}

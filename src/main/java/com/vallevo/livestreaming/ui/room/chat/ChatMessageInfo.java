/*
 * Immutable value holding a chat message's sender id, name, avatar, text and a count; it can only
 * be built through the two static factories because the constructor is private.
 */
package com.vallevo.livestreaming.ui.room.chat;

public final class ChatMessageInfo {
    private final long id;
    private final String name;
    private final String avatar;
    private final String text;

    private final int count;

    public static ChatMessageInfo empty() {
        // Id -1 and count 0 mark the placeholder, and its three strings are empty rather than
        // null.
        return new ChatMessageInfo(-1, "", "", "", 0);
    }

    /**
     * No argument is checked, so null strings are stored exactly as given.
     */
    public static ChatMessageInfo of(long id, String name, String avatar, String text, int count) {
        return new ChatMessageInfo(id, name, avatar, text, count);
    }


    private ChatMessageInfo(long id, String name, String avatar, String text, int count) {
        this.id = id;
        this.name = name;
        this.avatar = avatar;
        this.text = text;
        this.count = count;
    }

    public String getText() {
        return text;
    }

    public int getCount() {
        return count;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }
}

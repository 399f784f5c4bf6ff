package com.vallevo.livestreaming.model.common;

abstract class $AutoValue_CommonUnread extends CommonUnread {

    private final int new_friend_unread_count;
    private final int system_message_unread_count;

    $AutoValue_CommonUnread(
            int new_friend_unread_count,
            int system_message_unread_count) {
        this.new_friend_unread_count = new_friend_unread_count;
        this.system_message_unread_count = system_message_unread_count;
    }

    @Override
    public int new_friend_unread_count() {
        return new_friend_unread_count;
    }

    @Override
    public int system_message_unread_count() {
        return system_message_unread_count;
    }

    @Override
    public String toString() {
        return "CommonUnread{"
                + "new_friend_unread_count=" + new_friend_unread_count
                + ", system_message_unread_count=" + system_message_unread_count
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CommonUnread) {
            CommonUnread that = (CommonUnread) o;
            return (this.new_friend_unread_count == that.new_friend_unread_count())
                 && (this.system_message_unread_count == that.system_message_unread_count());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= new_friend_unread_count;
        h *= 1000003;
        h ^= system_message_unread_count;
        return h;
    }

}

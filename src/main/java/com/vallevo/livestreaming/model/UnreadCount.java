/*
 * Mutable holder for one unread count, which stays 0 until it is set or filled by Gson.
 */
package com.vallevo.livestreaming.model;

import com.google.gson.annotations.Expose;

public class UnreadCount {
    @Expose
    private int unread;

    public int getUnread() {
        return unread;
    }

    public void setUnread(int count) {
        this.unread = count;
    }
}

/*
 * Server reply to a friend update. getStarred turns the integer flag into a boolean.
 */
package com.vallevo.livestreaming.model.friendship.entities;

public class PatchFriendResult {

    private long id;
    private long uid;
    private long friend_uid;
    private int starred;

    public long getId() {
        return id;
    }

    public long getUid() {
        return uid;
    }

    public long getFriend_uid() {
        return friend_uid;
    }

    /**
     * Only 1 counts as starred; 0 or any other value gives false.
     */
    public boolean getStarred() {
        return starred==1;
    }

    public String getFriend_remark() {
        return friend_remark;
    }

    private String friend_remark;

}

/*
 * Gson-mapped wrapper that pairs a broadcast Feed with who invited the user to it and whether the
 * invitation has expired or the user has subscribed. The 0/1 integer flags are exposed as
 * booleans.
 */
package com.vallevo.livestreaming.model.broadcast.feed;

import com.google.gson.annotations.Expose;

public class FeedWithInviteInfo {
    /**
     * The Integer value that a 0/1 JSON flag must equal to read as true.
     */
    public static final Integer BOOLEAN_INT_TRUE = 1;
    @Expose
    private Feed bc;
    @Expose
    private long invite_uid;
    @Expose
    private String invite_username;
    @Expose
    private Integer is_overdue;
    @Expose
    private Integer has_subscribed;


    public FeedWithInviteInfo(Feed bc) {
        this.bc = bc;
    }

    public Feed getBc() {
        return bc;
    }

    public void setBc(Feed bc) {
        this.bc = bc;
    }

    public long getInvite_uid() {
        return invite_uid;
    }

    public void setInvite_uid(long invite_uid) {
        this.invite_uid = invite_uid;
    }

    public String getInvite_username() {
        return invite_username;
    }

    public void setInvite_username(String invite_username) {
        this.invite_username = invite_username;
    }

    public boolean getHas_subscribed() {
        // True only when the flag equals 1; null, 0 or any other value gives false.
        return has_subscribed != null && BOOLEAN_INT_TRUE.equals(has_subscribed);
    }

    public void setHas_subscribed(Integer has_subscribed) {
        this.has_subscribed = has_subscribed;
    }

    public boolean getIs_overdue() {
        return is_overdue != null && BOOLEAN_INT_TRUE.equals(is_overdue);
    }

    public void setIs_overdue(Integer is_overdue) {
        this.is_overdue = is_overdue;
    }
}

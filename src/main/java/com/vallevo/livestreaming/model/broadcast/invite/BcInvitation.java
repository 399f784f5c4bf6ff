/*
 * Gson-mapped invitation to a broadcast: who sent it, to whom, the broadcast id, status and start
 * time, and whether it was viewed or blocked. Values are kept exactly as received, with flags as
 * raw ints rather than booleans. A few accessors return fixed values instead of stored data.
 */
package com.vallevo.livestreaming.model.broadcast.invite;

import com.google.gson.annotations.Expose;
import com.vallevo.livestreaming.model.user.User;

import java.util.Date;

public class BcInvitation {
    /**
     * All fields are primitives except the dates and the name, so missing numeric keys read as 0
     * and only the Date and String fields can be null.
     */
    @Expose
    long id;
    @Expose
    long invite_uid;
    @Expose
    String invite_username;
    @Expose
    long bc_id;
    @Expose
    int bc_status;
    @Expose
    Date bc_start_at;
    @Expose
    Date created_at;
    @Expose
    long invited_uid;
    @Expose
    int has_viewed;
    @Expose
    int is_blocked;

    public void setId(long id) {
        this.id = id;
    }

    public long getBc_id() {
        return bc_id;
    }

    public void setBc_id(long bc_id) {
        this.bc_id = bc_id;
    }

    public int getBc_status() {
        return bc_status;
    }

    public void setBc_status(int bc_status) {
        this.bc_status = bc_status;
    }

    public Date getBc_start_at() {
        return bc_start_at;
    }

    public void setBc_start_at(Date bc_start_at) {
        this.bc_start_at = bc_start_at;
    }

    public Date getCreated_at() {
        return created_at;
    }

    public void setCreated_at(Date created_at) {
        this.created_at = created_at;
    }

    public void setInvited_uid(long invited_uid) {
        this.invited_uid = invited_uid;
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

    public int getHas_viewed() {
        return has_viewed;
    }

    public void setHas_viewed(int has_viewed) {
        this.has_viewed = has_viewed;
    }

    public int getIs_blocked() {
        return is_blocked;
    }

    public void setIs_blocked(int is_blocked) {
        this.is_blocked = is_blocked;
    }

    /**
     * 不解析 invited_uid 对应的用户,总是返回 null
     */
    public User getUser() {
        return null;
    }

    /**
     * Boxes the primitive id, so the result is never null; an id absent from the JSON appears as
     * 0.
     */
    public Long getId() {
        return id;
    }

    public Long getInvited_uid() {
        return invited_uid;
    }

    /**
     * Returns 0 for every invitation; no subscription data is stored here.
     */
    public int getHas_subscribed() {
        return 0;
    }
}

/*
 * Generic envelope for a chat room message, where D is the payload type chosen to match the type
 * string. Ids, type and creation time are final; username and data can be replaced later through
 * setters.
 */
package com.vallevo.livestreaming.model.room_msg;

import java.util.Date;

public class RoomMessage<D> {
    /**
     * Known values of the type field: text, emoticon, and broadcast for an ended live.
     */
    public static final String TYPE_TEXT = "text";
    public static final String TYPE_EMOTION = "emoticon";
    public static final String TYPE_ENDED_LIVE = "broadcast";

    private final long id;
    private final long group_id;
    private final long uid;
    private String username;
    private final String type;
    private D data;
    private final Date created_at;

    public RoomMessage(long id, long group_id, long uid, String username, String type, D data, Date created_at) {
        this.id = id;
        this.group_id = group_id;
        this.uid = uid;
        this.username = username;
        this.type = type;
        this.data = data;
        this.created_at = created_at;
    }

    public long getId() {
        return id;
    }

    public long getGroup_id() {
        return group_id;
    }

    public long getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public String getType() {
        return type;
    }

    public Date getCreated_at() {
        return created_at;
    }

    public D getData() {
        return data;
    }

    /**
     * Username and data are the only mutable fields, so a message can be filled in after
     * construction.
     */
    public void setUsername(String username) {
        this.username = username;
    }

    public void setData(D data) {
        this.data = data;
    }
}

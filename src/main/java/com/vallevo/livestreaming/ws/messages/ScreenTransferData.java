/*
 * Identifies a screen transfer from one user id to another, with optional User objects for each
 * side.
 */
package com.vallevo.livestreaming.ws.messages;

import com.vallevo.livestreaming.model.legacy.user.User;

public class ScreenTransferData {

    private final long from_uid;
    private final long to_uid;
    private final User from_user;
    private final User to_user;

    public ScreenTransferData(long from_uid, long to_uid) {
        this.from_uid = from_uid;
        this.to_uid = to_uid;
        // Values built with this constructor never carry users, so both user getters return null
        // unless reflection, such as Gson parsing, has filled the fields.
        this.from_user = null;
        this.to_user = null;
    }

    public long getFrom_uid() {
        return from_uid;
    }

    public long getTo_uid() {
        return to_uid;
    }

    public User getFrom_user() {
        return from_user;
    }

    public User getTo_user() {
        return to_user;
    }
}

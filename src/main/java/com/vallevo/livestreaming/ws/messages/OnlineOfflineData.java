/*
 * Wraps the user a presence message came from.
 */
package com.vallevo.livestreaming.ws.messages;

import com.google.gson.annotations.Expose;
import com.vallevo.livestreaming.model.legacy.user.User;

public class OnlineOfflineData {

    /**
     * Nothing in this class assigns the field, so it stays null unless Gson fills it while
     * parsing.
     */
    @Expose
    private User from_user;

    public User getFrom_user() {
        return from_user;
    }
}

/*
 * Mutable record of a game's winner, with uid, username and avatar URL held in public fields.
 */
package com.vallevo.livestreaming.ws.messages;

public class GameWinner {

    public long uid;
    public String username;
    public String avatar_url;

    public GameWinner(long uid, String username, String avatar_url) {
        this.uid = uid;
        this.username = username;
        this.avatar_url = avatar_url;
    }
}

package com.vallevo.livestreaming.ws.messages;

import com.google.gson.annotations.Expose;

/**
 * An error frame from the chat server, read when a frame has no message type or names another
 * room: 7 live ended, 9 audio off, 11 and 12 switch failed.
 */
public final class WsError {

    /**
     * Stays 0 when the frame carries no errcode.
     */
    @Expose
    private int errcode;

    public int getErrcode() {
        return errcode;
    }
}

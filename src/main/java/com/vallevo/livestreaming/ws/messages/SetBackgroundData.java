/*
 * Immutable holder for the URL of a background to set.
 */
package com.vallevo.livestreaming.ws.messages;

public class SetBackgroundData {

    private final String url;

    public SetBackgroundData(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}

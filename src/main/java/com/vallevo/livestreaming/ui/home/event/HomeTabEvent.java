package com.vallevo.livestreaming.ui.home.event;

/**
 * Posted when a home tab is selected; the type is the tab's number counted from 1.
 */
public class HomeTabEvent {

    /**
     * Counted from 1, so the first tab is 1, not 0.
     */
    private final int type;

    public HomeTabEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}

package com.vallevo.livestreaming.ui.home.event;

/**
 * Total unread count of the conversations, for the badge of the conversations tab.
 */
public class UnreadCountEvent {

    private final int count;

    /**
     * Stored as given; nothing here clamps negatives or caps large counts.
     */
    public UnreadCountEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}

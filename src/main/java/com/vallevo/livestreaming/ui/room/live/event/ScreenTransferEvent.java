package com.vallevo.livestreaming.ui.room.live.event;

/**
 * Asks the publisher side to hand the live over: fromUid() is the uid the live passes from,
 * toUid() the uid it passes to.
 */
public class ScreenTransferEvent {

    private final long fromUid;
    private final long toUid;

    /**
     * Both uids are stored as given; equal or zero uids are not rejected.
     */
    public ScreenTransferEvent(long fromUid, long toUid) {
        this.fromUid = fromUid;
        this.toUid = toUid;
    }

    /**
     * The uid that becomes the current live uid.
     */
    public long toUid() {
        return toUid;
    }

    /**
     * The uid of the publisher handing the live over.
     */
    public long fromUid() {
        return fromUid;
    }
}

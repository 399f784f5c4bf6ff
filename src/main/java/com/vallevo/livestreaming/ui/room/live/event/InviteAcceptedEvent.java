package com.vallevo.livestreaming.ui.room.live.event;

/**
 * Posted when the invited user accepted the transfer: the live passes from the inviting publisher
 * to that user.
 */
public class InviteAcceptedEvent extends ScreenTransferEvent {

    private final String fromName;
    private final String fromAvatar;
    private final String toName;
    private final String toAvatar;

    public InviteAcceptedEvent(String fromName, String fromAvatar, long fromUid, String toName,
            String toAvatar, long toUid) {
        // The uids go to the parent in from-then-to order, so f() returns fromUid and e() returns
        // toUid.
        super(fromUid, toUid);
        this.fromName = fromName;
        this.fromAvatar = fromAvatar;
        this.toName = toName;
        this.toAvatar = toAvatar;
    }
}

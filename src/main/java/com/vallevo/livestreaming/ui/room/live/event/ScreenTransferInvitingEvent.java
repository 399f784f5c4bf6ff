package com.vallevo.livestreaming.ui.room.live.event;

/**
 * Posted when the publisher invites a viewer to take over the live; carries both users so the
 * inviting dialog can show the target.
 */
public class ScreenTransferInvitingEvent {

    private final String selfAvatar;
    private final String selfName;
    private final String targetAvatar;
    private final String targetUsername;
    private final long targetUid;

    /**
     * The self fields come first and the target fields last. The Strings sit in adjacent avatar
     * and name pairs, so a swapped pair compiles silently. Values are stored as passed, null
     * included.
     */
    public ScreenTransferInvitingEvent(String selfAvatar, String selfName, String targetAvatar,
            String targetUsername, long targetUid) {
        this.selfAvatar = selfAvatar;
        this.selfName = selfName;
        this.targetAvatar = targetAvatar;
        this.targetUsername = targetUsername;
        this.targetUid = targetUid;
    }

    public String getTargetAvatar() {
        return targetAvatar;
    }

    public String getTargetUsername() {
        return targetUsername;
    }

    public long getTargetUid() {
        return targetUid;
    }
}

/*
 * Raw RxJava Action1 that reports each emitted item to the owner's onJoined together with the
 * type, message and GroupInvitationInfo bound at creation.
 */
package com.vallevo.livestreaming.ui.group_join;

import com.vallevo.livestreaming.model.group_info.GroupInvitationInfo;

final class InviteSendCallback implements rx.functions.Action1 {
    private final QrScanHelper owner;
    private final int type;
    private final String message;
    private final GroupInvitationInfo info;

    private InviteSendCallback(QrScanHelper owner, int type, String message, GroupInvitationInfo info) {
        this.owner = owner;
        this.type = type;
        this.message = message;
        this.info = info;
    }

    public static rx.functions.Action1 create(QrScanHelper owner, int type, String message, GroupInvitationInfo info) {
        return new InviteSendCallback(owner, type, message, info);
    }

    /**
     * The item is passed uncast, so any value, null included, reaches onJoined unchanged.
     */
    @Override
    public void call(Object object) {
        owner.onJoined(type, message, info, object);
    }
}

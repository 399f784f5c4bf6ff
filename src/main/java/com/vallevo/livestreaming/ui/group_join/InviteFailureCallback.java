/*
 * Raw RxJava Action1 that casts each item to Throwable and reports it through the owner's
 * onJoinError, with the join type and GroupInvitationInfo bound at creation. Because of the cast,
 * an item that is not a Throwable raises ClassCastException.
 */
package com.vallevo.livestreaming.ui.group_join;

import com.vallevo.livestreaming.model.group_info.GroupInvitationInfo;

final class InviteFailureCallback implements rx.functions.Action1 {
    private final QrScanHelper owner;
    private final int type;
    private final GroupInvitationInfo info;

    private InviteFailureCallback(QrScanHelper owner, int type, GroupInvitationInfo info) {
        this.owner = owner;
        this.type = type;
        this.info = info;
    }

    public static rx.functions.Action1 create(QrScanHelper owner, int type, GroupInvitationInfo info) {
        return new InviteFailureCallback(owner, type, info);
    }

    @Override
    public void call(Object object) {
        owner.onJoinError(type, info, (Throwable) object);
    }
}

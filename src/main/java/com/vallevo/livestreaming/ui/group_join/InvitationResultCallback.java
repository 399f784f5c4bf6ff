/*
 * Raw RxJava Action1 that sends each emitted item to the owner's notifyImGroup together with the
 * GroupInvitationInfo bound at creation. The item is passed uncast, so a value of any type gets
 * through unchanged.
 */
package com.vallevo.livestreaming.ui.group_join;

import com.vallevo.livestreaming.model.group_info.GroupInvitationInfo;

final class InvitationResultCallback implements rx.functions.Action1 {
    private final QrScanHelper owner;
    private final GroupInvitationInfo info;

    private InvitationResultCallback(QrScanHelper owner, GroupInvitationInfo info) {
        this.owner = owner;
        this.info = info;
    }

    public static rx.functions.Action1 create(QrScanHelper owner, GroupInvitationInfo info) {
        return new InvitationResultCallback(owner, info);
    }

    @Override
    public void call(Object object) {
        owner.notifyImGroup(info, object);
    }
}

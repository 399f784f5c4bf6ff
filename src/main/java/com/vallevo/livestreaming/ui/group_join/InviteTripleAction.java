/*
 * Raw RxJava Action3 that unpacks its three arguments as an Integer type, a String message and a
 * GroupInvitationInfo, then calls the owner's joinGroup. A null first argument throws
 * NullPointerException at intValue.
 */
package com.vallevo.livestreaming.ui.group_join;

import com.vallevo.livestreaming.model.group_info.GroupInvitationInfo;

final class InviteTripleAction implements rx.functions.Action3 {
    private final QrScanHelper owner;

    private InviteTripleAction(QrScanHelper owner) {
        this.owner = owner;
    }

    public static rx.functions.Action3 create(QrScanHelper owner) {
        return new InviteTripleAction(owner);
    }

    @Override
    public void call(Object t,Object t1,Object t2) {
        owner.joinGroup(((Integer) t).intValue(), (String) t1, (GroupInvitationInfo) t2);
    }
}

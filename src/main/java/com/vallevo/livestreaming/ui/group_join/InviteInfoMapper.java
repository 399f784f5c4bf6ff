/*
 * Raw RxJava Func1 that turns each emitted GroupInvitationInfo into a new GroupInviteAction
 * carrying the message and type fixed at creation. It needs no owner, and other item types fail
 * the cast.
 */
package com.vallevo.livestreaming.ui.group_join;

import com.vallevo.livestreaming.model.group_info.GroupInvitationInfo;

final class InviteInfoMapper implements rx.functions.Func1 {
    private final String message;
    private final int type;

    private InviteInfoMapper(String message, int type) {
        this.message = message;
        this.type = type;
    }

    public static rx.functions.Func1 create(String message, int type) {
        return new InviteInfoMapper(message, type);
    }

    @Override
    public Object call(Object object) {
        return new GroupInviteAction(message, (GroupInvitationInfo) object, type);
    }
}

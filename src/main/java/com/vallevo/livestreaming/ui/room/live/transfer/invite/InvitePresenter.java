/*
 * Invite actions a presenter offers its InviteView: send with a force flag, cancel, and reject,
 * each keyed by user id.
 */
package com.vallevo.livestreaming.ui.room.live.transfer.invite;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

/**
 * 上麦邀请。逻辑层接口
 * 
 */
public interface InvitePresenter extends MvpPresenter<InviteView> {

    void sendInvite(final long bcid, final long receiverUid, boolean force);

    void cancelInvite(final long receiverUid);

    void rejectInvite(final long senderUid);
}

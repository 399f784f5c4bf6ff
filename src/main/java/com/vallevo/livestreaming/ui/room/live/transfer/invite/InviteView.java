/*
 * Callbacks an invite presenter uses to show a room's basic info and a publisher feed, alongside
 * the inherited ProgressView methods.
 */
package com.vallevo.livestreaming.ui.room.live.transfer.invite;

import com.vallevo.common.base.ProgressView;
import com.vallevo.livestreaming.model.bc_info.types.BcBasicInfo;
import com.vallevo.livestreaming.model.bc_info.types.BcPublisherFeed;

/**
 * 上麦邀请。ui层接口
 * 
 */
public interface InviteView extends ProgressView {

    void showInvite(BcBasicInfo basicInfo);

    void showPublisherFeed(BcPublisherFeed feed);
}

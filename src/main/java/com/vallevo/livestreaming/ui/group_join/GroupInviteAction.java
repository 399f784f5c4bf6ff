/*
 * Handles the invitation looked up for a code, choosing one of three outcomes in a fixed order.
 */
package com.vallevo.livestreaming.ui.group_join;

import com.vallevo.livestreaming.model.group_info.GroupInvitationInfo;

class GroupInviteAction extends ScanResultAction {
  private final String code;
  private final GroupInvitationInfo invitation;
  private final int action;

  GroupInviteAction(String code, GroupInvitationInfo invitation, int action) {
    this.code = code;
    this.invitation = invitation;
    this.action = action;
  }

  @Override
  void handle(ScanResultDialogs dialogs, boolean userDecision) {
    // Membership is checked first, so a user already in a full group goes straight into it instead
    // of seeing the full dialog. Only non-members reach the full check and then the join or
    // paid-page flow.
    if (invitation.is_in()) {
      dialogs.handleAction(action, code, invitation);
    } else if (invitation.is_full()) {
      dialogs.showGroupFull(action, invitation.group().name());
    } else {
      dialogs.handleInvitation(action, code, invitation, userDecision);
    }
  }
}

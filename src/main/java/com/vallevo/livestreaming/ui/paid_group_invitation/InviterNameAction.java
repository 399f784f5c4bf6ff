/*
 * Rx callback that receives the inviter's display name emitted by the user lookup and hands it to
 * the fragment's showInviter.
 */
package com.vallevo.livestreaming.ui.paid_group_invitation;

import rx.functions.Action1;

final class InviterNameAction implements Action1 {
  private final PaidGroupInvitationFragment fragment;

  private InviterNameAction(PaidGroupInvitationFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(PaidGroupInvitationFragment fragment) {
    return new InviterNameAction(fragment);
  }

  @Override
  public void call(Object inviter) {
    // Unchecked cast: a non-String value throws ClassCastException.
    fragment.showInviter((String) inviter);
  }
}

/*
 * Butter Knife entry point that binds the fragment's annotated view stubs by returning a
 * PaidGroupInvitationFragmentViewBinding built from the target, finder and source.
 */
package com.vallevo.livestreaming.ui.paid_group_invitation;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PaidGroupInvitationFragment_ViewBinder implements ViewBinder<PaidGroupInvitationFragment> {
  @Override
  public Unbinder bind(Finder finder, PaidGroupInvitationFragment target, Object source) {
    return new PaidGroupInvitationFragmentViewBinding<>(target, finder, source);
  }
}

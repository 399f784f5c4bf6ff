/*
 * Butter Knife ViewBinder for PayInviteRightDelegate.RightVH, returning a new
 * PayInviteRightViewBinder built from the target, finder and source.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.adapters;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayInviteRightDelegate$RightVH_ViewBinder implements ViewBinder<PayInviteRightDelegate.RightVH> {
	@Override public Unbinder bind(Finder finder, PayInviteRightDelegate.RightVH target, Object source) {
	 	return new PayInviteRightViewBinder<>(target, finder, source);
	}
}

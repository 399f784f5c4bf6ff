/*
 * Butter Knife ViewBinder for PayInviteLeftDelegate.LefttVH, returning a new
 * PayInviteLeftViewBinder built from the target, finder and source.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.adapters;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayInviteLeftDelegate$LefttVH_ViewBinder implements ViewBinder<PayInviteLeftDelegate.LefttVH> {
	@Override public Unbinder bind(Finder finder, PayInviteLeftDelegate.LefttVH target, Object source) {
	 	return new PayInviteLeftViewBinder<>(target, finder, source);
	}
}

/*
 * Butter Knife ViewBinder for PayInviteDelegate.VH, returning a PayInviteViewBinder built from the
 * target, finder and source.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.adapters;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayInviteDelegate$VH_ViewBinder implements ViewBinder<PayInviteDelegate.VH> {
	@Override public Unbinder bind(Finder finder, PayInviteDelegate.VH target, Object source) {
	 	return new PayInviteViewBinder<>(target, finder, source);
	}
}

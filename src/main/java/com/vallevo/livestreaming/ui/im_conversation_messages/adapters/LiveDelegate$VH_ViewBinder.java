/*
 * Butter Knife ViewBinder for LiveDelegate.VH; bind builds a VHUnbinder from the target, finder
 * and source and returns it as the Unbinder.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.adapters;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveDelegate$VH_ViewBinder implements ViewBinder<LiveDelegate.VH> {
	@Override public Unbinder bind(Finder finder, LiveDelegate.VH target, Object source) {
	 	return new VHUnbinder<>(target, finder, source);
	}
}

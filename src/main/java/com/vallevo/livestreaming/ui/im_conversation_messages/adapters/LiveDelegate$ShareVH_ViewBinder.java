/*
 * Butter Knife ViewBinder for LiveDelegate.ShareVH; bind hands the target, finder and source to a
 * new ShareVHUnbinder and returns it.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.adapters;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveDelegate$ShareVH_ViewBinder implements ViewBinder<LiveDelegate.ShareVH> {
	@Override public Unbinder bind(Finder finder, LiveDelegate.ShareVH target, Object source) {
	 	return new ShareVHUnbinder<>(target, finder, source);
	}
}

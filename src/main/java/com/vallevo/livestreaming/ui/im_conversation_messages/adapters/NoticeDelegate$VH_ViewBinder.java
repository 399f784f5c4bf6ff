/*
 * Butter Knife ViewBinder for NoticeDelegate.VH; bind returns a NoticeViewBinder made from the
 * target, finder and source.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.adapters;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NoticeDelegate$VH_ViewBinder implements ViewBinder<NoticeDelegate.VH> {
	@Override public Unbinder bind(Finder finder, NoticeDelegate.VH target, Object source) {
	 	return new NoticeViewBinder<>(target, finder, source);
	}
}

/*
 * Butter Knife ViewBinder for TextDelegate.VH, returning a TextViewBinder built from the target,
 * finder and source.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.adapters;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TextDelegate$VH_ViewBinder implements ViewBinder<TextDelegate.VH> {
	@Override public Unbinder bind(Finder finder, TextDelegate.VH target, Object source) {
	 	return new TextViewBinder<>(target, finder, source);
	}
}

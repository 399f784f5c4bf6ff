/*
 * Forwards a long press on the interact fragment's root view to onInteractLongClick, which posts a
 * GameMessageEvent. It hands back that method's boolean as the answer to whether the press was
 * consumed.
 */
package com.vallevo.livestreaming.ui.room.live.watch;

import android.view.View;

final class LiveWatchInteractLongClickListener implements View.OnLongClickListener {
	private final LiveWatchInteractFragment fragment;

	private LiveWatchInteractLongClickListener(LiveWatchInteractFragment fragment) {
		this.fragment = fragment;
	}

	public static View.OnLongClickListener create(LiveWatchInteractFragment fragment) {
		return new LiveWatchInteractLongClickListener(fragment);
	}

	@Override
	public boolean onLongClick(View view) {
		// The fragment returns true, so no click follows this long press.
		return this.fragment.onInteractLongClick(view);
	}
}

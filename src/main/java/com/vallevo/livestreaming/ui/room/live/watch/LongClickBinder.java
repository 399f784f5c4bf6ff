/*
 * Forwards a long press to LiveWatchEmptyFragment.onEmptyLongClick and returns its boolean, which
 * tells the view whether the press was consumed and the normal click skipped.
 */
package com.vallevo.livestreaming.ui.room.live.watch;

import android.view.View;

final class LongClickBinder implements View.OnLongClickListener {
	private final LiveWatchEmptyFragment fragment;

	private LongClickBinder(LiveWatchEmptyFragment fragment) {
		this.fragment = fragment;
	}

	public static View.OnLongClickListener create(LiveWatchEmptyFragment fragment) {
		return new LongClickBinder(fragment);
	}

	@Override
	public boolean onLongClick(View view) {
		return this.fragment.onEmptyLongClick(view);
	}
}

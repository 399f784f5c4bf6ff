/*
 * Runnable whose run calls setupPager on the held LiveWatchFragment, so pager setup can be given
 * to anything that executes a Runnable.
 */
package com.vallevo.livestreaming.ui.room.live.watch;

final class LiveWatchFragmentRefreshTask implements Runnable {
	private final LiveWatchFragment fragment;

	private LiveWatchFragmentRefreshTask(LiveWatchFragment fragment) {
		this.fragment = fragment;
	}

	public static Runnable create(LiveWatchFragment fragment) {
		return new LiveWatchFragmentRefreshTask(fragment);
	}

	@Override
	public void run() {
		this.fragment.setupPager();
	}
}

/*
 * Rx Action1 that casts each emitted item to File and passes it to
 * LiveWatchFragment.scanMediaFile; an item of any other type throws ClassCastException.
 */
package com.vallevo.livestreaming.ui.room.live.watch;

import java.io.File;

import rx.functions.Action1;

final class LiveWatchFileHandler implements Action1 {
	private final LiveWatchFragment fragment;

	private LiveWatchFileHandler(LiveWatchFragment fragment) {
		this.fragment = fragment;
	}

	public static Action1 create(LiveWatchFragment fragment) {
		return new LiveWatchFileHandler(fragment);
	}

	@Override
	public void call(Object file) {
		this.fragment.scanMediaFile((File) file);
	}
}

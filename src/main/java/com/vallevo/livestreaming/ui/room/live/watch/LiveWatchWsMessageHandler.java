/*
 * Rx Action1 that casts each emitted item to WsMessage and passes it to
 * LiveWatchFragment.onBackgroundMessage; any other item type fails the cast with
 * ClassCastException.
 */
package com.vallevo.livestreaming.ui.room.live.watch;

import com.vallevo.livestreaming.ws.messages.WsMessage;

import rx.functions.Action1;

final class LiveWatchWsMessageHandler implements Action1 {
	private final LiveWatchFragment fragment;

	private LiveWatchWsMessageHandler(LiveWatchFragment fragment) {
		this.fragment = fragment;
	}

	public static Action1 create(LiveWatchFragment fragment) {
		return new LiveWatchWsMessageHandler(fragment);
	}

	@Override
	public void call(Object message) {
		this.fragment.onBackgroundMessage((WsMessage) message);
	}
}

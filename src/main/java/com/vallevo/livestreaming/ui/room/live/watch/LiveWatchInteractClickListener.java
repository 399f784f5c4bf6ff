/*
 * Reports a click on the interact fragment's root view through VdsAgent.onClick and then calls
 * onInteractClick, which posts a GameStateEvent on the fragment's bus. Instances come only from
 * create.
 */
package com.vallevo.livestreaming.ui.room.live.watch;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class LiveWatchInteractClickListener implements View.OnClickListener {
	private final LiveWatchInteractFragment fragment;

	private LiveWatchInteractClickListener(LiveWatchInteractFragment fragment) {
		this.fragment = fragment;
	}

	public static View.OnClickListener create(LiveWatchInteractFragment fragment) {
		return new LiveWatchInteractClickListener(fragment);
	}

	@Override
	@Instrumented
	public void onClick(View view) {
		VdsAgent.onClick(this, view);
		this.fragment.onInteractClick(view);
	}
}

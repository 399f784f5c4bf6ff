/*
 * Reports a click on the clear-screen hint through VdsAgent.onClick, then calls
 * LiveWatchInteractFragment.onClearScreenHintClick, which hides the hint and marks it as shown.
 * Instances come only from create.
 */
package com.vallevo.livestreaming.ui.room.live.watch;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class LiveWatchInteractClearHintClickListener implements View.OnClickListener {
	private final LiveWatchInteractFragment fragment;

	private LiveWatchInteractClearHintClickListener(LiveWatchInteractFragment fragment) {
		this.fragment = fragment;
	}

	public static View.OnClickListener create(LiveWatchInteractFragment fragment) {
		return new LiveWatchInteractClearHintClickListener(fragment);
	}

	@Override
	@Instrumented
	public void onClick(View view) {
		VdsAgent.onClick(this, view);
		this.fragment.onClearScreenHintClick(view);
	}
}

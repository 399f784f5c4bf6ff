/*
 * Reports each click through VdsAgent.onClick and then hands the view to
 * LiveWatchEmptyFragment.onEmptyClick. Instances come only from the static create, because the
 * constructor is private.
 */
package com.vallevo.livestreaming.ui.room.live.watch;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class ClickBinder implements View.OnClickListener {
	private final LiveWatchEmptyFragment fragment;

	private ClickBinder(LiveWatchEmptyFragment fragment) {
		this.fragment = fragment;
	}

	public static View.OnClickListener create(LiveWatchEmptyFragment fragment) {
		return new ClickBinder(fragment);
	}

	@Override
	@Instrumented
	public void onClick(View view) {
		VdsAgent.onClick(this, view);
		this.fragment.onEmptyClick(view);
	}
}

/*
 * Click listener bound to a BonusHistoryFragment. It first passes the click to VdsAgent.onClick,
 * then forwards it to the fragment's onCloseClick, which finishes the host activity.
 */
package com.vallevo.livestreaming.ui.bonushistory;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class CloseClickListener implements View.OnClickListener {
	private final BonusHistoryFragment fragment;

	private CloseClickListener(BonusHistoryFragment fragment) {
		this.fragment = fragment;
	}

	public static View.OnClickListener create(BonusHistoryFragment fragment) {
		return new CloseClickListener(fragment);
	}

	@Override 
	@Instrumented
	public void onClick(View view) {
		VdsAgent.onClick(this, view);
		fragment.onCloseClick(view);
	}
}

/*
 * Click listener bound to a BonusHistoryFragment. It first passes the click to VdsAgent.onClick,
 * then forwards it to onPopClick, which asks the navigator to pop one back-stack entry.
 */
package com.vallevo.livestreaming.ui.bonushistory;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class PopClickListener implements View.OnClickListener {
	private final BonusHistoryFragment fragment;

	private PopClickListener(BonusHistoryFragment fragment) {
		this.fragment = fragment;
	}

	public static View.OnClickListener create(BonusHistoryFragment fragment) {
		return new PopClickListener(fragment);
	}

	@Override 
	@Instrumented
	public void onClick(View view) {
		VdsAgent.onClick(this, view);
		fragment.onPopClick(view);
	}
}

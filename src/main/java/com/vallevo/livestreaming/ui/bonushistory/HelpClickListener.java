/*
 * Click listener bound to a BonusHistoryFragment. It first passes the click to VdsAgent.onClick,
 * then forwards it to the fragment's onHelpClick, which starts BonusHelpActivity.
 */
package com.vallevo.livestreaming.ui.bonushistory;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class HelpClickListener implements View.OnClickListener {
	private final BonusHistoryFragment fragment;

	private HelpClickListener(BonusHistoryFragment fragment) {
		this.fragment = fragment;
	}

	public static View.OnClickListener create(BonusHistoryFragment fragment) {
		return new HelpClickListener(fragment);
	}

	@Override 
	@Instrumented
	public void onClick(View view) {
		VdsAgent.onClick(this, view);
		fragment.onHelpClick(view);
	}
}

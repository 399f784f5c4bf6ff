/*
 * Click listener bound to a BonusHistoryFragment. It first passes the click to VdsAgent.onClick,
 * then forwards it to onIncomeClick, which asks the navigator to push the income list.
 */
package com.vallevo.livestreaming.ui.bonushistory;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class IncomeClickListener implements View.OnClickListener {
	private final BonusHistoryFragment fragment;

	private IncomeClickListener(BonusHistoryFragment fragment) {
		this.fragment = fragment;
	}

	public static View.OnClickListener create(BonusHistoryFragment fragment) {
		return new IncomeClickListener(fragment);
	}

	@Override 
	@Instrumented
	public void onClick(View view) {
		VdsAgent.onClick(this, view);
		fragment.onIncomeClick(view);
	}
}

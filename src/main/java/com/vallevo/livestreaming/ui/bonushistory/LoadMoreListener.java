/*
 * Adapts the adapter's WithdrawListener to the fragment. Each onWithdrawClick callback calls the
 * fragment's onLoadMore, which asks the presenter to refresh its records.
 */
package com.vallevo.livestreaming.ui.bonushistory;

final class LoadMoreListener implements MoneyRecordsAdapter.WithdrawListener {
	private final BonusHistoryFragment fragment;

	private LoadMoreListener(BonusHistoryFragment fragment) {
		this.fragment = fragment;
	}

	public static MoneyRecordsAdapter.WithdrawListener create(BonusHistoryFragment fragment) {
		return new LoadMoreListener(fragment);
	}

	@Override 
	public void onWithdrawClick() {
		fragment.onLoadMore();
	}
}

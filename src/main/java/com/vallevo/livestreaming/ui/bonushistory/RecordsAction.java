/*
 * Carries the refresh flag of one record request into the presenter: fetchRecords creates one per
 * request, and each emitted page goes to showRecords on the main thread.
 */
package com.vallevo.livestreaming.ui.bonushistory;

import com.vallevo.livestreaming.model.legacy.user.money.PagedMoneyRecords;

import rx.functions.Action1;

final class RecordsAction implements Action1<PagedMoneyRecords> {

    private final BonusHistoryPresenter presenter;

    /**
     * true replaces the shown list; false appends to it.
     */
    private final boolean refresh;

    private RecordsAction(BonusHistoryPresenter presenter, boolean refresh) {
        this.presenter = presenter;
        this.refresh = refresh;
    }

    public static Action1<PagedMoneyRecords> create(BonusHistoryPresenter presenter, boolean refresh) {
        return new RecordsAction(presenter, refresh);
    }

    @Override public void call(PagedMoneyRecords pagedMoneyRecords) {
        presenter.showRecords(refresh, pagedMoneyRecords);
    }
}

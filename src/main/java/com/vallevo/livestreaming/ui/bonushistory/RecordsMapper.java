/*
 * Func1 used in the map step of fetchRecords: it passes each PagedMoneyRecords page to the
 * presenter's fillDisplayNames and returns that method's result before the page is switched to the
 * main thread.
 */
package com.vallevo.livestreaming.ui.bonushistory;

import com.vallevo.livestreaming.model.legacy.user.money.PagedMoneyRecords;

import rx.functions.Func1;

final class RecordsMapper implements Func1<PagedMoneyRecords, PagedMoneyRecords> {

    private final BonusHistoryPresenter presenter;

    private RecordsMapper(BonusHistoryPresenter presenter) {
        this.presenter = presenter;
    }

    public static Func1<PagedMoneyRecords, PagedMoneyRecords> create(BonusHistoryPresenter presenter) {
        return new RecordsMapper(presenter);
    }

    @Override public PagedMoneyRecords call(PagedMoneyRecords pagedMoneyRecords) {
        return presenter.fillDisplayNames(pagedMoneyRecords);
    }
}

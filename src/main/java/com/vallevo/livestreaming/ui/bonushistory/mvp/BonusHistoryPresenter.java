/*
 * Presenter contract the bonus history view drives, attached to a BonusHistoryView through the
 * Mosby MvpPresenter base.
 */
package com.vallevo.livestreaming.ui.bonushistory.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface BonusHistoryPresenter extends MvpPresenter<BonusHistoryView> {

    void refreshRecords();

    void changeType(int type);

    void showDetail(int userId);

    void changeTimeRange(int year);
}

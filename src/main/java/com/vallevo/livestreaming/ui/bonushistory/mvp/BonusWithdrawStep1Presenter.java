/*
 * Presenter contract of the withdraw amount step; it declares nothing beyond what MvpPresenter
 * gives for its view.
 */
package com.vallevo.livestreaming.ui.bonushistory.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface BonusWithdrawStep1Presenter extends MvpPresenter<BonusWithdrawStep1View> {
}

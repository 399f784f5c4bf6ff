/*
 * Actions the self screen asks of its presenter: logging out, showing self info, and refreshing
 * it.
 */
package com.vallevo.livestreaming.ui.home.self.contract;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface SelfPresenterContract extends MvpPresenter<SelfViewContract> {

	void logout2();

	void loadSelfInfo();

	void refreshSelf();
}

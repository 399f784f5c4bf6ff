/*
 * Lets bonus fragments push a typed history screen, or go back one step, without knowing their
 * host.
 */
package com.vallevo.livestreaming.ui.bonushistory;

public interface BonusHistoryNavigator {

	void gotoBonusHistory(int type);

	void popFragment();
}

/*
 * Callbacks from the self presenter to its view: logout failure, logout success, and new self info
 * to display.
 */
package com.vallevo.livestreaming.ui.home.self.contract;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.vallevo.livestreaming.model.user_info.types.Self;

public interface SelfViewContract extends MvpView {

	void showLoadError();

	void onLogoutSucceeded();

	void showSelfInfo(Self self);
}

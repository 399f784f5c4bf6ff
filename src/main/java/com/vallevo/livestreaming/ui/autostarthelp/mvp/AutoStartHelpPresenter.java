/*
 * Presenter contract for the auto-start help screen, bound to an AutoStartHelpView.
 */
package com.vallevo.livestreaming.ui.autostarthelp.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public
interface AutoStartHelpPresenter extends MvpPresenter<AutoStartHelpView> {
    void loadAutoStartHelpConfig();
}

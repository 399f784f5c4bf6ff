/*
 * Presenter contract for the kickout screen, bound to GroupKickoutView and adding no methods of
 * its own.
 */
package com.vallevo.livestreaming.ui.group_kickout.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface GroupKickoutMvpPresenter extends MvpPresenter<GroupKickoutView> {

}

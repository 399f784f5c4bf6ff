package com.vallevo.livestreaming.ui.aboutyolo.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

/**
 * Presenter of the About screen: asks the update agent whether a newer version exists.
 */
public
interface AboutYOLOPresenter extends MvpPresenter<AboutYOLOView> {
    /**
     * Returns nothing, so any result has to reach the view.
     */
    void checkUpdate();
}

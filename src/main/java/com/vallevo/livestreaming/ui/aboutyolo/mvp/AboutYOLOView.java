package com.vallevo.livestreaming.ui.aboutyolo.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.xiaomi.market.sdk.UpdateResponse;

/**
 * View side of the About screen, driven by AboutYOLOPresenter.
 */
public
interface AboutYOLOView extends MvpView {
    /**
     * Receives the update found, or null when there is none or the check failed.
     */
    void checkUpdateResult(UpdateResponse response);
}

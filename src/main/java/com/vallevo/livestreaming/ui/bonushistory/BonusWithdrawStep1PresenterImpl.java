package com.vallevo.livestreaming.ui.bonushistory;

import android.support.annotation.NonNull;

import com.vallevo.livestreaming.base.BasePresenter;
import com.vallevo.livestreaming.ui.bonushistory.mvp.BonusWithdrawStep1Presenter;
import com.vallevo.livestreaming.ui.bonushistory.mvp.BonusWithdrawStep1View;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * The amount step checks the amount itself and hands it to its host, so this presenter makes no
 * request.
 */
public class BonusWithdrawStep1PresenterImpl extends BasePresenter<BonusWithdrawStep1View>
        implements BonusWithdrawStep1Presenter {

    private final EventBus bus;

    @Inject
    BonusWithdrawStep1PresenterImpl(EventBus bus) {
        this.bus = bus;
    }

    @NonNull
    @Override
    protected EventBus getBus() {
        return bus;
    }
}

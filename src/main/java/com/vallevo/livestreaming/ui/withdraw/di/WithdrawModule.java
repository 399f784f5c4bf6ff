/*
 * Supplies the withdraw type given at construction under the name "withdraw_type" and binds the
 * two contract interfaces to concrete presenters. Each binding returns its argument unchanged, so
 * the instance passed in is the one that gets bound.
 */
package com.vallevo.livestreaming.ui.withdraw.di;

import dagger.Module;
import dagger.Provides;

import com.vallevo.livestreaming.ui.withdraw.BindWxPresenter;
import com.vallevo.livestreaming.ui.withdraw.contract.SelectionContract.SelectionPresenter;
import com.vallevo.livestreaming.ui.withdraw.contract.WithdrawContract.WithdrawPresenter;

import javax.inject.Named;

@Module
public class WithdrawModule {

    public static final String WITHDRAW_TYPE_KEY = "withdraw_type";
    private int withdrawType;

    public WithdrawModule(int withdrawType) {
        this.withdrawType = withdrawType;
    }

    /**
     * Components must receive this module before build(), because the withdraw type exists only
     * here.
     */
    @Provides
    @Named(WITHDRAW_TYPE_KEY)
    public int provideWithdrawType() {
        return this.withdrawType;
    }

    @Provides
    WithdrawPresenter provideWithdrawInteractor(BindWxPresenter bindWxPresenter) {
        return bindWxPresenter;
    }

    @Provides
    SelectionPresenter provideWithdrawView(com.vallevo.livestreaming.ui.withdraw.WithdrawPresenter withdrawInputPresenter) {
        return withdrawInputPresenter;
    }
}

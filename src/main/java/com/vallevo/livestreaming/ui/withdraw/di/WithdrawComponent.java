/*
 * Declares the withdraw-flow graph in activity scope. It draws app-wide objects from
 * ApplicationComponent, adds bindings from WithdrawModule and UserInfoModule, injects the withdraw
 * activity and its three fragments, and hands out the two presenters.
 */
package com.vallevo.livestreaming.ui.withdraw.di;

import dagger.Component;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.livestreaming.app.di.ApplicationComponent;
import com.vallevo.livestreaming.model.user_info.UserInfoModule;
import com.vallevo.livestreaming.ui.withdraw.BindWxFragment;
import com.vallevo.livestreaming.ui.withdraw.WithdrawActivity;
import com.vallevo.livestreaming.ui.withdraw.WithdrawConfirmFragment;
import com.vallevo.livestreaming.ui.withdraw.WithdrawInputFragment;
import com.vallevo.livestreaming.ui.withdraw.contract.SelectionContract.SelectionPresenter;
import com.vallevo.livestreaming.ui.withdraw.contract.WithdrawContract.WithdrawPresenter;

@Component(
  dependencies = ApplicationComponent.class,
  modules = {WithdrawModule.class, UserInfoModule.class}
)
@ActivityScope
public interface WithdrawComponent {
  void injectWithdrawActivity(WithdrawActivity withdrawActivity);

  void injectWithdrawInput(WithdrawInputFragment withdrawInputFragment);

  void injectWithdrawConfirm(WithdrawConfirmFragment withdrawConfirmFragment);

  void injectBindWx(BindWxFragment bindWxFragment);

  // Returns the selection-contract presenter, which WithdrawModule binds to the concrete
  // ui.withdraw.WithdrawPresenter.
  SelectionPresenter withdrawView();

  WithdrawPresenter withdrawInteractor();
}

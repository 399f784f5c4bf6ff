/*
 * A presenter that sends a withdrawal request and reports the result to the selection view.
 * onSelectionChanged calls SelfInfoApi.withdraw on the IO scheduler and delivers the result on the
 * Android main thread to WithdrawRecordAction or WithdrawErrorAction. Those actions call back into
 * onWithdrawSuccess or onWithdrawError. The subscription is registered through BasePresenter's
 * addSubscribe. Both callbacks do nothing if the view has detached before the response arrives.
 */
package com.vallevo.livestreaming.ui.withdraw;

import com.vallevo.common.utils.net.RetrofitUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.base.BasePresenter;
import com.vallevo.livestreaming.model.legacy.user.money.WithdrawRecord;
import com.vallevo.livestreaming.model.user_info.SelfInfoApi;
import com.vallevo.livestreaming.ui.withdraw.contract.SelectionContract;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WithdrawPresenter extends BasePresenter<SelectionContract.SelectionView>
    implements SelectionContract.SelectionPresenter {

  private final EventBus bus;
  private final int withdrawType;
  private final SelfInfoApi selfInfoApi;

  @Inject
  public WithdrawPresenter(EventBus bus, @Named("withdraw_type") int withdrawType, SelfInfoApi selfInfoApi) {
    this.bus = bus;
    this.withdrawType = withdrawType;
    this.selfInfoApi = selfInfoApi;
  }

  @android.support.annotation.NonNull
  @Override
  protected EventBus getBus() {
    return bus;
  }

  @Override
  public void onSelectionChanged(int type, int money) {
    // The type and amount come from the caller on every request, so each selection change starts a
    // separate withdraw call.
    addSubscribe(selfInfoApi.withdraw(type, money).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            WithdrawRecordAction.create(this), WithdrawErrorAction.create(this)));
  }

  void onWithdrawSuccess(WithdrawRecord record) {
    if (isViewAttached()) {
      // On success the view is dismissed; the returned record is not passed to it.
      getView().dismiss();
    }
  }

  void onWithdrawError(Throwable e) {
    if (isViewAttached()) {

      // Each code from 20701 to 20706 maps to its own title string. Any other code falls back to
      // error_20704, so an unknown failure shows the same title as code 20704.
      int errorCode = RetrofitUtils.getErrorCode(e);
      if (20701 == errorCode) {
        getView().setTitleRes(R.string.error_20701);
      } else if (20702 == errorCode) {
        getView().setTitleRes(R.string.error_20702);
      } else if (20703 == errorCode) {
        getView().setTitleRes(R.string.error_20703);
      } else if (20704 == errorCode) {
        getView().setTitleRes(R.string.error_20704);
      } else if (20705 == errorCode) {
        getView().setTitleRes(R.string.error_20705);
      } else if (20706 == errorCode) {
        getView().setTitleRes(R.string.error_20706);
      } else {
        getView().setTitleRes(R.string.error_20704);
      }
    }
  }
}

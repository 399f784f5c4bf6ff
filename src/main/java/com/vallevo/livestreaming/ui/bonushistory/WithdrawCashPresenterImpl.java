/*
 * Sends a withdraw request through SelfInfoApi and reports the outcome to the view. withdraw
 * subscribes through addSubscribe on the IO scheduler with results on the main thread. On success
 * the returned record is ignored and the view is told, and on error the server's error code is
 * turned into a string resource. Both callbacks do nothing when the view has detached.
 */
package com.vallevo.livestreaming.ui.bonushistory;

import android.support.annotation.NonNull;

import com.vallevo.common.utils.net.RetrofitUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.base.BasePresenter;
import com.vallevo.livestreaming.model.user_info.SelfInfoApi;
import com.vallevo.livestreaming.ui.bonushistory.mvp.WithdrawCashPresenter;
import com.vallevo.livestreaming.ui.bonushistory.mvp.WithdrawCashView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sends the withdraw request (POST /withdrawals) and maps the server's error codes to messages, as
 * the withdraw screen's WithdrawPresenter does.
 */
public class WithdrawCashPresenterImpl extends BasePresenter<WithdrawCashView> implements WithdrawCashPresenter {

    private final EventBus bus;
    private final SelfInfoApi selfInfoApi;

    @Inject
    WithdrawCashPresenterImpl(EventBus bus, SelfInfoApi selfInfoApi) {
        this.bus = bus;
        this.selfInfoApi = selfInfoApi;
    }

    @NonNull
    @Override
    protected EventBus getBus() {
        return bus;
    }

    @Override
    public void withdraw(int amountFen, int channel) {
        // amountFen and channel are passed through unchecked, so any range check has to happen
        // before this call.
        addSubscribe(selfInfoApi.withdraw(amountFen, channel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(record -> onWithdrawSuccess(), this::onWithdrawError));
    }

    void onWithdrawSuccess() {
        // The view learns only that the request succeeded, because the record from the server is
        // dropped.
        if (isViewAttached()) {
            getView().onWithdrawSuccess();
        }
    }

    void onWithdrawError(Throwable e) {
        if (isViewAttached()) {
            // Five codes map to string resources of the same name; for example, 20705 shows
            // error_20705.
            int errorCode = RetrofitUtils.getErrorCode(e);
            if (20701 == errorCode) {
                getView().onWithdrawError(R.string.error_20701);
            } else if (20702 == errorCode) {
                getView().onWithdrawError(R.string.error_20702);
            } else if (20703 == errorCode) {
                getView().onWithdrawError(R.string.error_20703);
            } else if (20705 == errorCode) {
                getView().onWithdrawError(R.string.error_20705);
            } else if (20706 == errorCode) {
                getView().onWithdrawError(R.string.error_20706);
            } else {
                // Every other code lands here, including 20704 itself and whatever getErrorCode
                // returns for a non-server error, so a code such as 500 also shows error_20704.
                getView().onWithdrawError(R.string.error_20704);
            }
        }
    }
}

/*
 * Loads the coin balance, creates pay orders and confirms paid orders for the signed-in user
 * through SelfInfoApi, passing each result to the attached view. Every request runs on the io
 * scheduler, delivers on the main thread and is registered with addSubscribe. Success and failure
 * go through small Action1 classes that call back into the package-private handlers here. Each
 * handler checks isViewAttached first, so a result that arrives after the view has detached is
 * dropped.
 */
package com.vallevo.livestreaming.ui.gold_coin;

import android.support.annotation.NonNull;

import com.vallevo.common.utils.net.RetrofitUtils;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.base.BasePresenter;
import com.vallevo.livestreaming.model.bc_info.types.money.PayOrder;
import com.vallevo.livestreaming.model.group_info.PatchPayOrder;
import com.vallevo.livestreaming.model.user_info.SelfInfoApi;
import com.vallevo.livestreaming.model.user_info.types.UserCoin;
import com.vallevo.livestreaming.ui.gold_coin.mvp.GoldCoinContract;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoldCoinPresenter extends BasePresenter<GoldCoinContract.View2> implements GoldCoinContract.Presenter {

    private final EventBus bus;
    private final SelfInfoApi selfInfoApi;

    @Inject
    GoldCoinPresenter(EventBus bus, SelfInfoApi selfInfoApi) {
        this.bus = bus;
        this.selfInfoApi = selfInfoApi;
    }

    @NonNull
    @Override
    protected EventBus getBus() {
        return bus;
    }


    @Override
    public void loadBalance() {
        // Errors go to the shared RxUtils.NetErrorProcessor, so a failed balance load never
        // reaches the view.
        Subscription subscription = selfInfoApi.coinBalance(ValleVoApp.selfUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ShowBalanceAction.create(this), RxUtils.NetErrorProcessor);

        addSubscribe(subscription);

    }

    void onCoinBalanceLoaded(UserCoin userCoin) {
        if (isViewAttached()) {
            getView().showCoinBalance(userCoin);
        }
    }

    /**
     * The four package ids that the activity's top-up buttons send to createCoinOrder.
     */
    public static final String PRODUCT_ID_6 = "tv.evrovel.coin_package.6";

    public static final String PRODUCT_ID_30 = "tv.evrovel.coin_package.30";

    public static final String PRODUCT_ID_98 = "tv.evrovel.coin_package.98";

    public static final String PRODUCT_ID_198 = "tv.evrovel.coin_package.198";

    @Override
    public void createPayOrder(String productId, int payType) {
        Subscription subscription = selfInfoApi.createCoinOrder(ValleVoApp.selfUid(), productId, payType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ShowPayOrderAction.create(this), ShowPayOrderErrorAction.create(this));
        addSubscribe(subscription);
    }

    void onPayOrderLoaded(PayOrder payOrder) {
        if (isViewAttached()) {
            getView().payOrder(payOrder);
        }
    }

    void onCreateOrderError(Throwable e) {
        if (isViewAttached()) {
            // Every creation failure shows this one message, whatever the error was.
            getView().topUpFail(R.string.group_invite_create_pay_order_fail);
        }
    }

    @Override
    public void topUp(long orderId) {
        // Marks the order through updatePayOrder; the view only hears of success or a failure
        // code.
        Subscription subscription = selfInfoApi.updatePayOrder(ValleVoApp.selfUid(), orderId, PatchPayOrder.create(1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(TopUpSuccessAction.create(this), TopUpErrorAction.create(this));
        addSubscribe(subscription);
    }

    /**
     * The emitted value is not read; any value the request emits counts as success.
     */
    void onTopUpSuccess(Object object) {
        if (isViewAttached()) {
            getView().topUpSuccess();
        }
    }

    void onTopUpError(Throwable e) {
        if (isViewAttached()) {
            // One server error code gets its own message; any other error passes -1, which the
            // activity does not show.
            if (21001 == RetrofitUtils.getErrorCode(e)) {
                getView().topUpFail(R.string.order_not_paid);
            } else {
                getView().topUpFail(-1);
            }
        }
    }
}

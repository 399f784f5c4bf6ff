/*
 * Loads a balance figure, pages of income or payment records and a verification status from
 * SelfInfoApi, and passes each result to the attached BonusHistoryView. Each request runs on the
 * io scheduler, is observed on the main thread and is registered through addSubscribe. Small
 * callback classes in this package call back into the package-private methods here. The nextPage
 * field is the only paging state, and showDetail, changeTimeRange and showRecords share it.
 */
package com.vallevo.livestreaming.ui.bonushistory;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.vallevo.common.utils.net.RetrofitUtils;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.base.BasePresenter;
import com.vallevo.livestreaming.model.AmountResult;
import com.vallevo.livestreaming.model.legacy.user.money.MoneyRecord;
import com.vallevo.livestreaming.model.legacy.user.money.PagedMoneyRecords;
import com.vallevo.livestreaming.model.user_info.FriendRepo;
import com.vallevo.livestreaming.model.user_info.SelfInfoApi;
import com.vallevo.livestreaming.model.user_info.types.UserVerifyStatus;
import com.vallevo.livestreaming.ui.bonushistory.mvp.BonusHistoryView;
import com.vallevo.livestreaming.ui.user_verify.UserVerifyRepository;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class BonusHistoryPresenter extends BasePresenter<BonusHistoryView>
        implements com.vallevo.livestreaming.ui.bonushistory.mvp.BonusHistoryPresenter {

    private final EventBus bus;

    private final SelfInfoApi selfInfoApi;

    private final FriendRepo friendRepo;

    private final Gson gson;


    /**
     * Page sent with the next record request; showDetail resets it to 1 and the response's next()
     * replaces it. A value of zero or less stops changeTimeRange.
     */
    private int nextPage = 1;

    @Inject BonusHistoryPresenter(EventBus bus, SelfInfoApi selfInfoApi, FriendRepo friendRepo, Gson gson) {
        this.bus = bus;
        this.selfInfoApi = selfInfoApi;
        this.friendRepo = friendRepo;
        this.gson = gson;
    }

    @Override @NonNull protected EventBus getBus() {
        return bus;
    }

    @Override public void changeType(int type) {
        // 1: income, 2: payment, anything else: overall balance
        Observable<AmountResult> observable;
        switch (type) {
            case 1:
                observable = selfInfoApi.balanceIncome(ValleVoApp.selfUid());
                break;
            case 2:
                observable = selfInfoApi.balancePayment(ValleVoApp.selfUid());
                break;
            default:
                observable = selfInfoApi.balance(ValleVoApp.selfUid());
        }
        // Failures go to RxUtils.NetErrorProcessor, not to onError.
        addSubscribe(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AmountResultAction.create(this), RxUtils.NetErrorProcessor));
    }

    /**
     * Results that arrive while no view is attached are dropped.
     */
    void showBalance(AmountResult result) {

        if (isViewAttached()) {
            getView().showAmount(result);
        }
    }


    @Override public void showDetail(int type) {
        // Resetting before the fetch makes this request page 1, and refresh=true makes showRecords
        // replace the list instead of appending to it.
        nextPage = 1;
        fetchRecords(true, type);
    }

    @Override public void changeTimeRange(int type) {
        // Fetches the following page only while the last response reported a positive next page.
        if (nextPage > 0) {
            fetchRecords(false, type);
        }
    }

    @Override
    public void refreshRecords() {
        // Only this request routes failures through ErrorAction to onError.
        addSubscribe(UserVerifyRepository.getVerifyStatus(gson, selfInfoApi)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(VerifyStatusAction.create(this), ErrorAction.create(this)));
    }

    void showVerifyStatus(UserVerifyStatus verifyStatus) {


        if (isViewAttached()) {
            // Any status other than 0, 1 or 2 leaves the view unchanged.
            switch (verifyStatus.status()) {
                case 0:
                    getView().hideLoading();
                    break;
                case 1:
                    getView().showEmpty();
                    break;
                case 2:
                    getView().hideEmpty();
                    break;
            }
        }
    }

    void onError(Throwable e) {
        // Failures with any other RetrofitUtils error code, or with no view attached, are ignored.
        if(20217 == RetrofitUtils.getErrorCode(e) && isViewAttached()){
            getView().showError();
        }
    }

    /**
     * Page size is fixed at 20. A type other than 1 or 2 throws IllegalArgumentException before
     * anything is subscribed.
     */
    private void fetchRecords(final boolean refresh, final int type) {
        Observable<PagedMoneyRecords> observable;
        switch (type) {
            case 1:
                observable = selfInfoApi.balanceIncomeRecords(ValleVoApp.selfUid(), nextPage, 20);
                break;
            case 2:
                observable = selfInfoApi.balancePaymentRecords(ValleVoApp.selfUid(), nextPage, 20);
                break;
            default:
                throw new IllegalArgumentException("Bad type");
        }
        // The map runs upstream of observeOn, so names are filled in before results reach the main
        // thread.
        addSubscribe(observable.map(RecordsMapper.create(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RecordsAction.create(this, refresh),
                        RxUtils.NetErrorProcessor));

    }

    /**
     * Replaces each record in place, by index, with what updateDisplayName(friendRepo) returns,
     * then returns the same object; money_records() must support set.
     */
    PagedMoneyRecords fillDisplayNames(PagedMoneyRecords records) {
        int size = records.money_records().size();
        for (int i = 0; i < size; i++) {
            MoneyRecord record = records.money_records().get(i);
            records.money_records().set(i, record.updateDisplayName(friendRepo));
        }

        return records;
    }

    void showRecords(boolean refresh, PagedMoneyRecords pagedMoneyRecords) {

        if (isViewAttached()) {
            // Example: next()=3 lets the following changeTimeRange fetch page 3, while 0 or less
            // ends paging. nextPage only changes while a view is attached.
            nextPage = pagedMoneyRecords.next();

            if (nextPage <= 0) {
                getView().showLoading();
            }

            if (refresh) {
                getView().showRecords(pagedMoneyRecords.money_records());
            } else {
                getView().appendRecords(pagedMoneyRecords.money_records());
            }
        }
    }
}

/*
 * Opens a lucky money packet through the broadcast API and remembers which packets have been
 * opened. snatchLuckyMoney runs the request on an IO thread and handles the result on the main
 * thread. It shows the amount or a failure on the attached view, then calls markSnatched, which
 * keeps the opened ids as a JSON set in preferences. Both methods act only when from is 1; any
 * other value does nothing. The request's subscription is handed to addSubscribe from the base
 * presenter.
 */
package com.vallevo.livestreaming.ui.room.live.bonus;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallevo.common.utils.net.RetrofitUtils;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.common.utils.prefs.PreferenceUtils;
import com.vallevo.livestreaming.base.BasePresenter;
import com.vallevo.livestreaming.model.AmountResult;
import com.vallevo.livestreaming.model.bc_info.BroadcastApi;
import com.vallevo.livestreaming.ui.room.live.bonus.contract.BonusPresenter;
import com.vallevo.livestreaming.ui.room.live.bonus.contract.BonusView;

import java.util.Set;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LuckyMoneyPresenter extends BasePresenter<BonusView> implements BonusPresenter {

    private EventBus eventBus;


    private final BroadcastApi broadcastApi;

    private final Gson gson;

    @Inject
    public LuckyMoneyPresenter(EventBus bus,
                               BroadcastApi api,
                               Gson gson
    ) {
        eventBus = bus;
        broadcastApi = api;
        this.gson = gson;
    }

    @NonNull
    @Override
    protected EventBus getBus() {
        return eventBus;
    }
    

    @Override
    public void snatchLuckyMoney(int from, long bcId, long luckyMoneyId) {
        switch (from) {
            case 1:
                // Both ids are sent as decimal strings.
                addSubscribe(broadcastApi.openLuckyMoney(String.valueOf(bcId), String.valueOf(luckyMoneyId))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new rx.Subscriber<AmountResult>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                                // With no view attached the error is dropped entirely, and the id
                                // is not recorded.
                                if (isViewAttached()) {
                                    // 10001: this lucky money has already been snatched
                                    if (10001 == RetrofitUtils.getErrorCode(e)) {
                                        // A packet that was already taken is shown as an amount of
                                        // 0 and is still recorded, so its id ends up in the stored
                                        // set just as on success.
                                        getView().showAmount(0);
                                        markSnatched(from, luckyMoneyId);
                                    } else {
                                        // Any other error shows the failure notice and goes to the
                                        // shared network error handler. The id is not recorded, so
                                        // the user can try again.
                                        getView().showLuckyMoneyUnpackFailed();
                                        RxUtils.NetErrorProcessor.call(e);
                                    }
                                }
                            }

                            @Override
                            public void onNext(AmountResult amountResult) {

                                if (isViewAttached()) {
                                    getView().showAmount(amountResult.getAmount());
                                }
                                // This sits outside the view check, so a success still marks the
                                // packet when the view detached before the response arrived.
                                markSnatched(from, luckyMoneyId);
                            }
                        })
                );
                break;
            default:
                break;
        }
    }

    @Override
    public void markSnatched(int from, long luckyMoneyId) {

        switch (from) {
            case 1:
                // Reads the stored JSON array, or an empty one, as a Set<Long>. The TypeToken
                // carries the element type, so Gson builds Long values. Adding an id that is
                // already present leaves the set unchanged.
                Set<Long> set = gson.fromJson(PreferenceUtils.getString("PREF_LUCKY_MONEY_SNATCH_RECORDS", "[]"), new TypeToken<Set<Long>>() {
                }.getType());

                set.add(luckyMoneyId);
                // The whole set is serialized again and replaces the stored string under the same
                // key.
                PreferenceUtils.putString("PREF_LUCKY_MONEY_SNATCH_RECORDS", gson.toJson(set));
                break;
            default:
                break;
        }
    }


}

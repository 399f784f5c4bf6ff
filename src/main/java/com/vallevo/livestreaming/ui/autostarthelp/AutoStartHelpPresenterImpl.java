/*
 * Loads the auto-start help config list from a JSON string resource, parses it with Gson into
 * AutoStartHelpConfig objects, and hands it to the attached view. The work is wrapped in an Rx
 * subscription that is registered through addSubscribe. The bus, resources and Gson all come in
 * through the constructor.
 */
package com.vallevo.livestreaming.ui.autostarthelp;

import android.content.res.Resources;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.base.BasePresenter;
import com.vallevo.livestreaming.ui.autostarthelp.mvp.AutoStartHelpPresenter;
import com.vallevo.livestreaming.ui.autostarthelp.mvp.AutoStartHelpView;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AutoStartHelpPresenterImpl extends BasePresenter<AutoStartHelpView> implements AutoStartHelpPresenter {

    /**
     * Returned by getBus; unlike the other two fields, it is neither private nor final.
     */
    EventBus mBus;
    private final Resources mResources;
    private final Gson mGson;

    @Inject
    public AutoStartHelpPresenterImpl(EventBus bus, Resources resources, Gson gson) {
        mBus = bus;
        mResources = resources;
        mGson = gson;
    }

    @Override
    protected
    @NonNull
    EventBus getBus() {
        return mBus;
    }


    @Override
    public void loadAutoStartHelpConfig() {

        // Observable.just only starts the work; onNext, with the resource read and JSON parse, runs
        // on the main thread, the only one that may touch the view.
        addSubscribe(Observable.just(true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The resource must hold a JSON array whose objects map onto
                        // AutoStartHelpConfig; the TypeToken keeps the list's element type for
                        // Gson at runtime.
                        String configJson = mResources.getString(R.string.auto_boot_help_config);
                        List<AutoStartHelpConfig> configs = mGson.fromJson(configJson, new TypeToken<List<AutoStartHelpConfig>>() {}.getType());

                        // The view may have gone before this ran, so the result is dropped
                        // then.
                        if (isViewAttached()){
                            // The view receives the whole parsed list in one call.
                            getView().showAutoStartHelpConfig(configs);
                        }


                    }
                }));
    }
}

/*
 * Presenter for the big-image screen. It holds only the EventBus it is constructed with and hands
 * it to BasePresenter through getBus, adding no behaviour of its own.
 */
package com.vallevo.livestreaming.ui.view_big_image;

import android.support.annotation.NonNull;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.livestreaming.base.BasePresenter;
import com.vallevo.livestreaming.ui.view_big_image.presenter.ViewBigImagePresenter;
import com.vallevo.livestreaming.ui.view_big_image.presenter.ViewBigImageView;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

/**
 * Scoped to the activity, so a scoped component reuses one instance within itself.
 */
@ActivityScope
public class ViewBigImagePresenterImpl extends BasePresenter<ViewBigImageView> implements
        ViewBigImagePresenter {

    private final EventBus bus;

    @Inject
    public ViewBigImagePresenterImpl(EventBus bus) {
        this.bus = bus;
    }


    /**
     * Returns the bus passed to the constructor unchanged.
     */
    @NonNull
    @Override
    protected EventBus getBus() {
        return bus;
    }


}

/*
 * Service base that joins the subclass's EventBus in onCreate and leaves it in onDestroy. It
 * checks registration first and ignores the EventBusException thrown, for instance, by subscribers
 * with no @Subscribe methods.
 */
package com.vallevo.common.base;

import android.app.Service;
import android.support.annotation.NonNull;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * 1. 实现EventBus的服务类
 */
public abstract class BaseService extends Service {

    @NonNull
    protected abstract EventBus getBus();

    @Override
    public void onCreate() {
        super.onCreate();
        if(!getBus().isRegistered(this)){
            try {
                getBus().register(this);
            } catch (EventBusException e) {
                // mute error
            }
        };
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(getBus().isRegistered(this)){
            getBus().unregister(this);
        };
    }
}

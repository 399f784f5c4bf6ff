package com.vallevo.livestreaming.ui.systemmessage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.vallevo.common.app.HasComponent;
import com.vallevo.livestreaming.base.BaseYoloActivity;
import com.vallevo.livestreaming.ui.systemmessage.di.DaggerSystemMessageComponent;
import com.vallevo.livestreaming.ui.systemmessage.di.SystemMessageComponent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SystemMessageActivity extends BaseYoloActivity
        implements HasComponent<SystemMessageComponent>{

    public static Intent newIntent(Context context){
        return new Intent(context, SystemMessageActivity.class);
    }

    SystemMessageComponent component;

    @Inject
    EventBus bus;

    @Nullable
    @Override
    protected EventBus getBus() {
        return bus;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState == null) {
            safeCommit(getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new SystemMessageFragment()));
        }
    }

    @Override
    protected void initializeInjector() {
        component =
                DaggerSystemMessageComponent.builder().setApplicationComponent(getApplicationComponent()).build();
        component.inject(this);
    }

    @Override
    public SystemMessageComponent getComponent() {
        return component;
    }

    public static class BackPressedEvent {}

    @Override
    public void onBackPressed() {
        bus.post(new BackPressedEvent());
    }

}

/*
 * Hosts the country picker. It builds its Dagger component from the application component and
 * injects itself. On a fresh start it adds a ChooseCountryFragment to the content view, and the
 * fragment reads the same component back through getComponent. Callers start it with the intent
 * from newInstance and get the chosen country back as a result extra under INTENT_KEY_COUNTRY.
 */
package com.vallevo.livestreaming.ui.choosecountry;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.vallevo.common.app.HasComponent;
import com.vallevo.livestreaming.base.BaseYoloActivity;
import com.vallevo.livestreaming.ui.choosecountry.di.ChooseCountryComponent;
import com.vallevo.livestreaming.ui.choosecountry.di.DaggerChooseCountryComponent;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

public class ChooseCountryActivity extends BaseYoloActivity implements HasComponent<ChooseCountryComponent> {

    public static final String INTENT_KEY_COUNTRY = "intent_key_country";

    /**
     * Request code that a caller may pass when it starts this screen for a result; nothing in this
     * class reads it.
     */
    public static final int REQ_CHOOSE_COUNTRY = 1001;

    ChooseCountryComponent component;

    @Inject
    EventBus eventBus;
    @Nullable
    @Override
    protected EventBus getBus() {
        return eventBus;
    }

    public static Intent newInstance(Context context) {
        return new Intent(context, ChooseCountryActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is added only when there is no saved state, because after recreation the
        // fragment manager restores it and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            safeCommit(getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ChooseCountryFragment()));
        }
    }

    @Override
    protected void initializeInjector() {
        this.component = DaggerChooseCountryComponent.builder()
                .setApplicationComponent(getApplicationComponent())
                .build();
        component.inject(this);
    }

    @Override
    public ChooseCountryComponent getComponent() {
        return component;
    }
}

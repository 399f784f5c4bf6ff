/*
 * Hosts the about screen: initializeInjector builds an AboutYOLOComponent on top of the
 * application component and injects the EventBus, getComponent exposes that component so
 * AboutYOLOFragment can inject itself from it, and onCreate places that fragment in the content
 * view.
 */
package com.vallevo.livestreaming.ui.aboutyolo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.vallevo.common.app.HasComponent;
import com.vallevo.livestreaming.base.BaseYoloActivity;
import com.vallevo.livestreaming.ui.aboutyolo.di.AboutYOLOComponent;
import com.vallevo.livestreaming.ui.aboutyolo.di.DaggerAboutYOLOComponent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class AboutYOLOActivity extends BaseYoloActivity  implements HasComponent<AboutYOLOComponent> {

    @Inject
    EventBus mBus;
    AboutYOLOComponent mAboutYOLOComponent;
    /**
     * Callers start the screen with this intent, which carries no extras.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, AboutYOLOActivity.class);
    }

    @Override
    protected @Nullable EventBus getBus() {
        return mBus;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment from the saved state, so adding
        // it only on a fresh start avoids stacking a second copy.
        if (savedInstanceState == null) {
            safeCommit(getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new AboutYOLOFragment()));
        }
    }

    @Override
    protected void initializeInjector() {
        mAboutYOLOComponent = DaggerAboutYOLOComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build();
        mAboutYOLOComponent.inject(this);
    }

    @Override
    public AboutYOLOComponent getComponent() {
        return mAboutYOLOComponent;
    }
}

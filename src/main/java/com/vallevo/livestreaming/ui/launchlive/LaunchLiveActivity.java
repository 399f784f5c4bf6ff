/*
 * Hosts the launch-live screen as two fragments in the content view: a main LaunchLiveFragment
 * with an overlay added above it. It relays notifications to the main fragment. It builds its
 * injection component from the app component, the activity module and a user-agent ConfigModule,
 * injects the bus for getBus, and exposes the component through HasComponent. onCreate sets
 * launchFragment either to a new instance or to the one the fragment manager restored, so
 * notifyLaunchFragment can reach it.
 */
package com.vallevo.livestreaming.ui.launchlive;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;

import com.vallevo.common.app.HasComponent;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.app.di.ConfigModule;
import com.vallevo.livestreaming.base.BaseActivity;
import com.vallevo.livestreaming.ui.launchlive.di.DaggerLaunchLiveComponent;
import com.vallevo.livestreaming.ui.launchlive.di.LaunchLiveComponent;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

/**
 * Activity hosting the launch live fragments.
 */
public class LaunchLiveActivity extends BaseActivity implements HasComponent, LaunchFragmentNotifier {

    FragmentManager fragmentManager;

    /* package */ LaunchLiveFragment launchFragment;

    @Inject EventBus bus;

    private LaunchLiveComponent launchComponent;


    @Override public Object getComponent() {
        return getLaunchComponent();
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, LaunchLiveActivity.class);
    }

    @Nullable
    @Override protected EventBus getBus() {
        return bus;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentManager = getSupportFragmentManager();
        if (savedInstanceState == null) {
            launchFragment = new LaunchLiveFragment();
            // The overlay is added after the main fragment in the same container, so it draws on
            // top. Each fragment is tagged with its class name.
            safeCommit(fragmentManager.beginTransaction()
                    .add(android.R.id.content, launchFragment, LaunchLiveFragment.class.getName())
                    .add(android.R.id.content, new LaunchLiveOverlayFragment(),
                            LaunchLiveOverlayFragment.class.getName()));
        } else {
            // After recreation the restored fragment is a different object, so it is looked up by
            // tag. The lookup can return null, which notifyLaunchFragment guards against.
            launchFragment = (LaunchLiveFragment) fragmentManager
                    .findFragmentByTag(LaunchLiveFragment.class.getName());
        }
    }

    @Override protected void initializeInjector() {
        this.launchComponent = DaggerLaunchLiveComponent
                .builder()
                .valleVoAppComponent(getValleVoAppComponent())
                .activityModule(getActivityModule())
                .configModule(new ConfigModule(ValleVoApp.getInstance().getUserAgent()))
                .build();
        this.launchComponent.inject(this);
    }

    public LaunchLiveComponent getLaunchComponent() {
        return this.launchComponent;
    }

    @Override
    public void onBackPressed() {
        // Setting the result before super finishes means a caller that started this for a result
        // sees RESULT_OK when the user backs out. Other ways of finishing leave the default
        // result.
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }

    // Forwards the notification to the launch fragment, if it exists.
    @Override public void notifyLaunchFragment() {
        if (launchFragment != null) {
            launchFragment.onNotified();
        }
    }
}

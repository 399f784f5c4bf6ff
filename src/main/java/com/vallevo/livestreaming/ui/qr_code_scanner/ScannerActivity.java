/*
 * Hosts a ScannerFragment in android.R.id.content and builds the ScannerComponent that the
 * fragment uses for injection. The launch intent carries one flag, mPickImage, which is passed
 * unchanged to the fragment. newScanIntent sets it to false and newPickIntent sets it to true,
 * while scan and createIntent both return what newScanIntent returns. initializeInjector builds
 * the component from the application component, and the component then injects this activity's
 * event bus.
 */
package com.vallevo.livestreaming.ui.qr_code_scanner;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.zalnevex.autobundle.AutoBundleField;
import com.vallevo.common.app.HasComponent;
import com.vallevo.livestreaming.base.BaseYoloActivity;
import com.vallevo.livestreaming.ui.qr_code_scanner.di.DaggerScannerComponent;
import com.vallevo.livestreaming.ui.qr_code_scanner.di.ScannerComponent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Hosts the QR code scanner. Started to scan with the camera, or to pick a picture holding a QR
 * code from the album first.
 */
public class ScannerActivity extends BaseYoloActivity implements HasComponent<ScannerComponent> {

    private static final String FRAGMENT_TAG = "ScannerFragment";

    @Inject
    EventBus eventBus;

    /**
     * Read from the launch intent: false for the three scan intents, true for newPickIntent.
     */
    @AutoBundleField
    boolean mPickImage;

    /**
     * Null until initializeInjector runs. Fragments reach it through getComponent.
     */
    private ScannerComponent component;

    public static Intent scan(Context context) {
        return newScanIntent(context);
    }

    public static Intent createIntent(Context context) {
        return newScanIntent(context);
    }

    public static Intent newScanIntent(Context context) {
        return ScannerActivityAutoBundle.createIntentBuilder(false).createIntent(context);
    }

    public static Intent newPickIntent(Context context) {
        return ScannerActivityAutoBundle.createIntentBuilder(true).createIntent(context);
    }

    @Nullable
    @Override
    protected EventBus getBus() {
        return eventBus;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added only on a fresh start; after recreation the fragment manager restores it.
        if (savedInstanceState == null) {
            // The tag lets the restored fragment be found again by FRAGMENT_TAG.
            safeCommit(getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                    ScannerFragmentAutoBundle.createFragmentBuilder(mPickImage).build(), FRAGMENT_TAG));
        }
    }

    @Override
    protected void initializeInjector() {
        component = DaggerScannerComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build();
        component.injectActivity(this);
    }

    @Override
    public ScannerComponent getComponent() {
        return component;
    }
}

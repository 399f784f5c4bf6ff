/*
 * Hosts a full-screen image viewer for the image Uri carried in mUri. initializeInjector builds
 * the ViewBigImageComponent from the application component and injects the EventBus. On first
 * creation the activity adds a ViewBigImageFragment for the same Uri into the content view. The
 * fragment later reaches the component through HasComponent to inject itself and get its
 * presenter.
 */
package com.vallevo.livestreaming.ui.view_big_image;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.zalnevex.autobundle.AutoBundleField;
import com.vallevo.common.app.HasComponent;
import com.vallevo.livestreaming.base.BaseYoloActivity;
import com.vallevo.livestreaming.ui.view_big_image.di.DaggerViewBigImageComponent;
import com.vallevo.livestreaming.ui.view_big_image.di.ViewBigImageComponent;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

public class ViewBigImageActivity extends BaseYoloActivity implements HasComponent<ViewBigImageComponent> {
    @AutoBundleField
    Uri mUri;



    @Inject
    EventBus bus;

    @Nullable
    @Override
    protected EventBus getBus() {
        return bus;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds the fragment only on a fresh start. After recreation the fragment manager restores
        // the existing fragment, so adding it again would stack a duplicate.
        if (null == savedInstanceState) {

            ViewBigImageFragment fragment = ViewBigImageFragmentAutoBundle.createFragmentBuilder(mUri).build();
            safeCommit(getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, fragment, "ViewBigImageFragment"));

        }
    }

    @Override
    protected void initializeInjector() {
        // The fragment depends on this component through getComponent, so the component has to be
        // built here before the fragment injects itself.
        component = DaggerViewBigImageComponent.builder()
                .setApplicationComponent(getApplicationComponent())
                .build();

        component.injectActivity(this);
    }

    /**
     * Stays null until initializeInjector runs; getComponent returns it as is.
     */
    private ViewBigImageComponent component;

    @Override
    public ViewBigImageComponent getComponent() {
        return component;
    }
}

/*
 * Dagger module that hands out the Activity given at construction, scoped to one activity-level
 * component.
 */
package com.vallevo.common.app;

import android.app.Activity;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {

    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    @ActivityScope
    Activity provideActivity(){ return activity;}
}

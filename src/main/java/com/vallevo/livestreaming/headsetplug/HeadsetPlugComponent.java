/*
 * Declares an activity-scoped component that depends on ApplicationComponent and has one method,
 * which fills a HeadsetPlugReceiver's injected fields.
 */
package com.vallevo.livestreaming.headsetplug;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.livestreaming.app.di.ApplicationComponent;

import dagger.Component;

@ActivityScope
@Component(dependencies = ApplicationComponent.class)
public interface HeadsetPlugComponent {

    void injectMembers(HeadsetPlugReceiver headsetPlugReceiver);
}

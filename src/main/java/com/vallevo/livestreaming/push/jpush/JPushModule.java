/*
 * Supplies a new JPushInterfaceDelegate each time the dependency graph asks for one.
 */
package com.vallevo.livestreaming.push.jpush;

import dagger.Module;
import dagger.Provides;

@Module
public class JPushModule {

    @Provides
    JPushInterfaceDelegate provideJPushInterfaceDelegate() {
        return new JPushInterfaceDelegate();
    }
}

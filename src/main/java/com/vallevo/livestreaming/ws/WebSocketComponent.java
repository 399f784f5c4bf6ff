/*
 * Declares the component that injects WebSocketService under activity scope, drawing shared
 * objects from ApplicationComponent and from the two listed modules.
 */
package com.vallevo.livestreaming.ws;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.livestreaming.app.di.ApplicationComponent;
import com.vallevo.livestreaming.model.bc_info.BcInfoModule;
import com.vallevo.livestreaming.model.user_info.UserInfoModule;

import dagger.Component;

@Component(
        dependencies = {ApplicationComponent.class},
        modules = {UserInfoModule.class, BcInfoModule.class}
)
@ActivityScope
public interface WebSocketComponent {
    void inject(WebSocketService service);
}

/*
 * Supplies the system-message presenter by constructing SystemMessagePresenterImpl with the given
 * EventBus and CommonApi. No scope annotation is on this method, so every request gets a new
 * instance.
 */
package com.vallevo.livestreaming.ui.systemmessage.di;

import dagger.Module;
import dagger.Provides;

import com.vallevo.livestreaming.model.common.CommonApi;
import com.vallevo.livestreaming.ui.systemmessage.presenter.SystemMessagePresenter;

import org.greenrobot.eventbus.EventBus;

@Module
public class SystemMessageModule {

    @Provides
    SystemMessagePresenter providePresenter(EventBus bus, CommonApi api) {
        return new com.vallevo.livestreaming.ui.systemmessage.SystemMessagePresenterImpl(bus, api);
    }
}

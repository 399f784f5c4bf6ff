/*
 * Supplies the auto-start help presenter by constructing AutoStartHelpPresenterImpl from the event
 * bus, resources and Gson that the component resolves from ApplicationComponent. Nothing is cached
 * here.
 */
package com.vallevo.livestreaming.ui.autostarthelp.di;

import android.content.res.Resources;

import dagger.Module;
import dagger.Provides;

import com.google.gson.Gson;
import com.vallevo.livestreaming.ui.autostarthelp.AutoStartHelpPresenterImpl;
import com.vallevo.livestreaming.ui.autostarthelp.mvp.AutoStartHelpPresenter;

import org.greenrobot.eventbus.EventBus;

@Module
public
class AutoStartHelpModule {
    @Provides
    AutoStartHelpPresenter provideAutoStartHelpPresenter(EventBus bus, Resources resources, Gson gson) {
        return new AutoStartHelpPresenterImpl(bus, resources, gson);
    }
}

/*
 * Dagger module that supplies the contact repository. Every call returns the one shared
 * ContactRepositoryImpl, which is built from the injected Gson, contact API and event bus.
 */
package com.vallevo.livestreaming.ui.new_friend.contact;

import com.google.gson.Gson;
import com.vallevo.livestreaming.model.contact.ContactApi;

import org.greenrobot.eventbus.EventBus;

import dagger.Module;
import dagger.Provides;

@Module
public class ContactModule {

    @Provides
    ContactRepository provideContactRepository(Gson gson, ContactApi contactApi, EventBus eventBus) {
        return ContactRepositoryImpl.getInstance(gson, contactApi, eventBus);
    }
}

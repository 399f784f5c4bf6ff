/*
 * Dagger members injector for LivePublishFragment that sets its event bus, resources and
 * multimedia API fields. injectMembers simply calls injectFields, which reads all three providers
 * in that order. The providers are fixed when the injector is built, and each get() call decides
 * whether a new or a shared object is returned. The static helpers inject a single field from a
 * provider passed in by the caller. The target fields must be at least package-visible, because
 * they are assigned directly here.
 */
package com.vallevo.livestreaming.ui.room.live.publish;

import android.content.res.Resources;

import com.vallevo.livestreaming.model.multimedia.MultiMediaApi;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class LivePublishFragmentMembersInjector implements MembersInjector<LivePublishFragment> {
    @Override
    public void injectMembers(LivePublishFragment instance) {
        injectFields(instance);
    }

    public LivePublishFragmentMembersInjector(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider, Provider<MultiMediaApi> multiMediaApiProvider) {
        // Null checks here depend on JVM assertions being enabled; with them off, a null provider
        // is accepted and only fails when injection calls get().
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
        assert multiMediaApiProvider != null;
        this.multiMediaApiProvider = multiMediaApiProvider;
    }

    private final Provider<EventBus> eventBusProvider;

    private final Provider<Resources> resourcesProvider;

    private final Provider<MultiMediaApi> multiMediaApiProvider;

    public static MembersInjector<LivePublishFragment> create(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider, Provider<MultiMediaApi> multiMediaApiProvider) {
        return new LivePublishFragmentMembersInjector(eventBusProvider, resourcesProvider, multiMediaApiProvider);
    }

    public void injectFields(LivePublishFragment instance) {
        // A null target is rejected with a clear NullPointerException before any provider is read.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.eventBus = eventBusProvider.get();
        instance.resources = resourcesProvider.get();
        instance.multiMediaApi = multiMediaApiProvider.get();
    }

    public static void injectEventBus(LivePublishFragment instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }

    public static void injectResources(LivePublishFragment instance, Provider<Resources> resourcesProvider) {
        instance.resources = resourcesProvider.get();
    }

    public static void injectMultiMediaApi(LivePublishFragment instance, Provider<MultiMediaApi> multiMediaApiProvider) {
        instance.multiMediaApi = multiMediaApiProvider.get();
    }

}

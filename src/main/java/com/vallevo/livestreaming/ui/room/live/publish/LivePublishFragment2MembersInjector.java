/*
 * Dagger members injector that fills LivePublishFragment2's event bus, resources and multimedia
 * API fields from three providers kept since construction. Dagger calls injectMembers, which
 * delegates to injectFields. Each injection pulls a value from every provider, so whether
 * fragments share instances depends on each provider's scope. The static inject methods set one
 * field each from a provider the caller passes in. Because fields are written directly from this
 * class, they must be visible within the package.
 */
package com.vallevo.livestreaming.ui.room.live.publish;

import android.content.res.Resources;

import com.vallevo.livestreaming.model.multimedia.MultiMediaApi;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class LivePublishFragment2MembersInjector implements MembersInjector<LivePublishFragment2> {
    @Override
    public void injectMembers(LivePublishFragment2 instance) {
        injectFields(instance);
    }

    public LivePublishFragment2MembersInjector(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider, Provider<MultiMediaApi> multiMediaApiProvider) {
        // These asserts only run when JVM assertions are enabled; otherwise a null provider is
        // stored and fails later at get().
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

    public static MembersInjector<LivePublishFragment2> create(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider, Provider<MultiMediaApi> multiMediaApiProvider) {
        return new LivePublishFragment2MembersInjector(eventBusProvider, resourcesProvider, multiMediaApiProvider);
    }

    public void injectFields(LivePublishFragment2 instance) {
        // A null fragment is rejected up front with a descriptive NullPointerException instead of
        // failing on the first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.eventBus = eventBusProvider.get();
        instance.resources = resourcesProvider.get();
        instance.multiMediaApi = multiMediaApiProvider.get();
    }

    public static void injectEventBus(LivePublishFragment2 instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }

    public static void injectResources(LivePublishFragment2 instance, Provider<Resources> resourcesProvider) {
        instance.resources = resourcesProvider.get();
    }

    public static void injectMultiMediaApi(LivePublishFragment2 instance, Provider<MultiMediaApi> multiMediaApiProvider) {
        instance.multiMediaApi = multiMediaApiProvider.get();
    }

}

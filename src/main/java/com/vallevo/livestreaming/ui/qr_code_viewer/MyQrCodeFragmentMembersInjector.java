/*
 * Dagger members injector that fills MyQrCodeFragment's bus and resources fields from two
 * providers. injectMembers delegates to injectFragment, which rejects a null fragment first. The
 * static helpers each set one field. The event bus lands in a field named bus here, not eventBus
 * as in the group fragment.
 */
package com.vallevo.livestreaming.ui.qr_code_viewer;

import android.content.res.Resources;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class MyQrCodeFragmentMembersInjector implements dagger.MembersInjector<MyQrCodeFragment> {
    private final Provider<EventBus> eventBusProvider;

    private final Provider<Resources> resourcesProvider;

    public MyQrCodeFragmentMembersInjector(
            Provider<EventBus> eventBusProvider,
            Provider<Resources> resourcesProvider) {
        // These asserts check the providers only when Java assertions are enabled.
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
    }

    public static dagger.MembersInjector<MyQrCodeFragment> create(
            Provider<EventBus> eventBusProvider,
            Provider<Resources> resourcesProvider) {
        return new MyQrCodeFragmentMembersInjector(
                eventBusProvider, resourcesProvider);
    }

    @Override
    public void injectMembers(MyQrCodeFragment instance) {
        injectFragment(instance);
    }

    public void injectFragment(MyQrCodeFragment instance) {
        // A null fragment fails here with an explicit message rather than at the first field
        // write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection asks the providers again, so sharing depends on the provider's scope.
        instance.bus = eventBusProvider.get();
        instance.resources = resourcesProvider.get();
    }

    public static void injectEventBus(
            MyQrCodeFragment instance, Provider<EventBus> eventBusProvider) {
        // Unlike injectFragment, these static helpers do no null check on instance.
        instance.bus = eventBusProvider.get();
    }

    public static void injectResources(
            MyQrCodeFragment instance, Provider<Resources> resourcesProvider) {
        instance.resources = resourcesProvider.get();
    }
}

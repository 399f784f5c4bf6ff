/*
 * Dagger members injector that fills GroupQrCodeFragment's eventBus and resources fields from two
 * providers. injectMembers delegates to injectFragment, which rejects a null fragment before
 * writing either field. The two static helpers each set a single field from a given provider.
 */
package com.vallevo.livestreaming.ui.qr_code_viewer;

import android.content.res.Resources;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GroupQrCodeFragmentMembersInjector implements dagger.MembersInjector<GroupQrCodeFragment> {
    private final Provider<EventBus> eventBusProvider;

    private final Provider<Resources> resourcesProvider;

    public GroupQrCodeFragmentMembersInjector(
            Provider<EventBus> eventBusProvider,
            Provider<Resources> resourcesProvider) {
        // These asserts check the providers only when Java assertions are enabled; otherwise a
        // null provider surfaces later as a NullPointerException on get().
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
    }

    public static dagger.MembersInjector<GroupQrCodeFragment> create(
            Provider<EventBus> eventBusProvider,
            Provider<Resources> resourcesProvider) {
        return new GroupQrCodeFragmentMembersInjector(
                eventBusProvider, resourcesProvider);
    }

    @Override
    public void injectMembers(GroupQrCodeFragment instance) {
        injectFragment(instance);
    }

    public void injectFragment(GroupQrCodeFragment instance) {
        // A null fragment fails here with an explicit message rather than at the first field
        // write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection asks the providers again, so whether fragments share one EventBus depends
        // on how the provider is scoped.
        instance.eventBus = eventBusProvider.get();
        instance.resources = resourcesProvider.get();
    }

    public static void injectEventBus(
            GroupQrCodeFragment instance, Provider<EventBus> eventBusProvider) {
        // Unlike injectFragment, these static helpers do no null check on instance.
        instance.eventBus = eventBusProvider.get();
    }

    public static void injectResources(
            GroupQrCodeFragment instance, Provider<Resources> resourcesProvider) {
        instance.resources = resourcesProvider.get();
    }
}

/*
 * Fills the eventBus and resources fields of a NonFriendProfileFragment from two providers; it
 * creates no presenter. injectMembers delegates to injectNonFriendProfileFragment, which rejects a
 * null fragment. It then sets the event bus before the resources, each from a fresh provider.get()
 * call. The two static inject methods can also be called on their own with any provider.
 */
package com.vallevo.livestreaming.ui.profile.other;

import android.content.res.Resources;

import javax.inject.Provider;

import dagger.MembersInjector;
import org.greenrobot.eventbus.EventBus;

public final class NonFriendPresenterFactory implements MembersInjector<NonFriendProfileFragment> {
    private final Provider<EventBus> eventBusProvider;
    private final Provider<Resources> resourcesProvider;

    public NonFriendPresenterFactory(
            Provider<EventBus> eventBusProvider,
            Provider<Resources> resourcesProvider) {
        // Asserts are checked only when assertions are enabled, so otherwise null providers are
        // not rejected here.
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public void injectMembers(NonFriendProfileFragment instance) {
        injectNonFriendProfileFragment(instance);
    }

    public static MembersInjector<NonFriendProfileFragment> create(
            Provider<EventBus> eventBusProvider,
            Provider<Resources> resourcesProvider) {
        return new NonFriendPresenterFactory(eventBusProvider, resourcesProvider);
    }

    public void injectNonFriendProfileFragment(NonFriendProfileFragment instance) {
        // A null fragment fails with an NPE before either provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        injectEventBus(instance, eventBusProvider);
        injectResources(instance, resourcesProvider);
    }

    public static void injectEventBus(NonFriendProfileFragment instance, Provider<EventBus> provider) {
        instance.eventBus = provider.get();
    }

    public static void injectResources(NonFriendProfileFragment instance, Provider<Resources> provider) {
        instance.resources = provider.get();
    }
}

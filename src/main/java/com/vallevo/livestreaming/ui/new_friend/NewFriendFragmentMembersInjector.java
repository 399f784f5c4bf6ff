/*
 * Sets the eventBus, resources and contactRepo fields of a NewFriendFragment, each from its own
 * provider. injectMembers fills all three in one call, while each static inject method sets a
 * single field from a provider the caller passes in. Every injection takes a fresh get from each
 * provider, so whether instances are shared depends only on how those providers behave.
 */
package com.vallevo.livestreaming.ui.new_friend;

import android.content.res.Resources;

import com.vallevo.livestreaming.ui.new_friend.contact.ContactRepository;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

/**
 * Injects the members of {@link NewFriendFragment}.
 */
public final class NewFriendFragmentMembersInjector implements MembersInjector<NewFriendFragment> {
    private final Provider<ContactRepository> contactRepo;

    private final Provider<EventBus> eventBus;

    private final Provider<Resources> resources;

    /**
     * Parameter order is eventBus, resources, contactRepo, which is what create also expects.
     */
    public NewFriendFragmentMembersInjector(
            Provider<EventBus> eventBus,
            Provider<Resources> resources,
        Provider<ContactRepository> contactRepo) {
        // These asserts check only when JVM assertions are enabled. Without them a null provider
        // is stored and fails later, at injection.
        assert eventBus != null;
        this.eventBus = eventBus;
        assert resources != null;
        this.resources = resources;
        assert contactRepo != null;
        this.contactRepo = contactRepo;
    }

    public static MembersInjector<NewFriendFragment> create(Provider<EventBus> eventBus,
            Provider<Resources> resources,
        Provider<ContactRepository> contactRepo) {
        return new NewFriendFragmentMembersInjector(eventBus, resources, contactRepo);
    }

    @Override
    public void injectMembers(@SuppressWarnings("NullableProblems") NewFriendFragment instance) {
        // A null fragment is rejected before any provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The fields are assigned in the same order as the constructor parameters.
        instance.eventBus = eventBus.get();
        instance.resources = resources.get();
        instance.contactRepo = contactRepo.get();
    }

    public static void injectEventBus(NewFriendFragment instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }

    public static void injectResources(NewFriendFragment instance, Provider<Resources> resourcesProvider) {
        instance.resources = resourcesProvider.get();
    }

    public static void injectContactRepo(NewFriendFragment instance,
        Provider<ContactRepository> contactRepoProvider) {
        instance.contactRepo = contactRepoProvider.get();
    }
}

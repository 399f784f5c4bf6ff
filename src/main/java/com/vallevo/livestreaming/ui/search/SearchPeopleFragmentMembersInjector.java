/*
 * Dagger members injector for SearchPeopleFragment that sets the fragment's eventBus and resources
 * fields from two providers. injectMembers fills both fields and throws NullPointerException for a
 * null fragment. The static injectBus and injectResources each set one field and do no null check.
 */
package com.vallevo.livestreaming.ui.search;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SearchPeopleFragmentMembersInjector implements MembersInjector<SearchPeopleFragment> {

    private final Provider<EventBus> busProvider;
    private final Provider<Resources> resourcesProvider;

    public SearchPeopleFragmentMembersInjector(Provider<EventBus> busProvider, Provider<Resources> resourcesProvider) {
        // These asserts run only when assertions are enabled; otherwise a null provider is stored
        // and fails at its first get().
        assert busProvider != null;
        this.busProvider = busProvider;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
    }

    public static MembersInjector<SearchPeopleFragment> create(Provider<EventBus> busProvider, Provider<Resources> resourcesProvider) {
        return new SearchPeopleFragmentMembersInjector(busProvider, resourcesProvider);
    }

    @Override
    public void injectMembers(SearchPeopleFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The providers are asked again on each call, so whether fragments share an instance
        // depends on how those providers are scoped.
        instance.eventBus = busProvider.get();
        instance.resources = resourcesProvider.get();
    }

    public static void injectBus(SearchPeopleFragment instance, Provider<EventBus> busProvider) {
        instance.eventBus = busProvider.get();
    }

    public static void injectResources(SearchPeopleFragment instance, Provider<Resources> resourcesProvider) {
        instance.resources = resourcesProvider.get();
    }
}

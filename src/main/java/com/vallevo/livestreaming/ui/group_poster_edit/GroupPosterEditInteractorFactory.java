/*
 * Builds a GroupPosterEditPresenterImpl on demand from four injected dependencies, then runs a
 * members injector over the new object. Each get() call makes a new presenter and asks every
 * provider again, so any reuse has to come from the caller wrapping this factory. The edit-screen
 * component does that with a caching provider.
 */
package com.vallevo.livestreaming.ui.group_poster_edit;

import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.model.multimedia.MultiMediaApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import tv.evrovel.im.core.ChatRepository;

public final class GroupPosterEditInteractorFactory implements Factory<GroupPosterEditPresenterImpl> {
    /**
     * Applied to each presenter after construction. The component passes a no-op injector, so the
     * constructor arguments are all the presenter receives.
     */
    private final MembersInjector<GroupPosterEditPresenterImpl> membersInjector;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<GroupRepo> groupRepoProvider;
    private final Provider<ChatRepository> imProvider;
    private final Provider<MultiMediaApi> multiMediaApiProvider;

    /**
     * The parameter order is membersInjector, event bus, group repo, multimedia API, then chat
     * repository, which differs from the field order, and create must pass them in this same
     * order. The null asserts only run when assertions are enabled.
     */
    public GroupPosterEditInteractorFactory(MembersInjector<GroupPosterEditPresenterImpl> membersInjector, Provider<EventBus> eventBusProvider, Provider<GroupRepo> groupRepoProvider, Provider<MultiMediaApi> multiMediaApiProvider, Provider<ChatRepository> imProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert groupRepoProvider != null;
        this.groupRepoProvider = groupRepoProvider;
        assert multiMediaApiProvider != null;
        this.multiMediaApiProvider = multiMediaApiProvider;
        assert imProvider != null;
        this.imProvider = imProvider;
    }

    @Override
    public GroupPosterEditPresenterImpl get() {
        // Providers are called in argument order: event bus, group repo, multimedia API, then chat
        // repository.
        return MembersInjectors.injectMembers(this.membersInjector, new GroupPosterEditPresenterImpl(this.eventBusProvider.get(), this.groupRepoProvider.get(), this.multiMediaApiProvider.get(), this.imProvider.get()));
    }

    public static Factory<GroupPosterEditPresenterImpl> create(MembersInjector<GroupPosterEditPresenterImpl> membersInjector, Provider<EventBus> eventBusProvider, Provider<GroupRepo> groupRepoProvider, Provider<MultiMediaApi> multiMediaApiProvider, Provider<ChatRepository> imProvider) {
        return new GroupPosterEditInteractorFactory(membersInjector, eventBusProvider, groupRepoProvider, multiMediaApiProvider, imProvider);
    }
}

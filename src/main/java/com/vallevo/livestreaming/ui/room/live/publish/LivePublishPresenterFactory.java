/*
 * Dagger factory that builds LivePublishPresenter. It pulls one value from each of four providers
 * and passes them to the constructor in order: event bus, broadcast API, broadcast repo, chat
 * repository. It then runs the members injector on the new object. get and createInstance do the
 * same thing, so each call yields a new presenter unless the caller caches it.
 */
package com.vallevo.livestreaming.ui.room.live.publish;

import com.vallevo.livestreaming.model.bc_info.BroadcastApi;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import tv.evrovel.im.core.ChatRepository;

public final class LivePublishPresenterFactory implements Factory<LivePublishPresenter> {
    private final MembersInjector<LivePublishPresenter> membersInjector;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<BroadcastApi> broadcastApiProvider;
    private final Provider<BroadcastRepo> broadcastRepoProvider;
    private final Provider<ChatRepository> chatRepositoryProvider;

    @Override
    public LivePublishPresenter get() {
        return createInstance();
    }

    public LivePublishPresenterFactory(MembersInjector<LivePublishPresenter> membersInjector, Provider<EventBus> eventBusProvider, Provider<BroadcastApi> broadcastApiProvider, Provider<BroadcastRepo> broadcastRepoProvider, Provider<ChatRepository> chatRepositoryProvider) {
        // These asserts only fire when JVM assertions are enabled; without them a null argument is
        // stored and fails on first use.
        assert membersInjector != null;
        this.membersInjector = membersInjector;

        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;

        assert broadcastApiProvider != null;
        this.broadcastApiProvider = broadcastApiProvider;

        assert broadcastRepoProvider != null;
        this.broadcastRepoProvider = broadcastRepoProvider;

        assert chatRepositoryProvider != null;
        this.chatRepositoryProvider = chatRepositoryProvider;
    }

    public LivePublishPresenter createInstance() {
        // Constructor injection happens first and member injection second, so injected fields are
        // not yet set while the constructor runs. MembersInjectors.injectMembers returns the same
        // instance it was given.
        return MembersInjectors.injectMembers(membersInjector, new LivePublishPresenter(eventBusProvider.get(), broadcastApiProvider.get(), broadcastRepoProvider.get(), chatRepositoryProvider.get()));
    }

    public static Factory<LivePublishPresenter> create(MembersInjector<LivePublishPresenter> membersInjector, Provider<EventBus> eventBusProvider, Provider<BroadcastApi> broadcastApiProvider, Provider<BroadcastRepo> broadcastRepoProvider, Provider<ChatRepository> chatRepositoryProvider) {
        return new LivePublishPresenterFactory(membersInjector, eventBusProvider, broadcastApiProvider, broadcastRepoProvider, chatRepositoryProvider);
    }


}

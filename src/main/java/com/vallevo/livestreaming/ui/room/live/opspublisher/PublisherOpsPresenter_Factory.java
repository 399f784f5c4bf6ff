/*
 * Builds PublisherOpsPresenter instances for injection. Each get pulls a bus, a broadcast API, a
 * broadcast repository and a chat repository from their providers and passes them to the
 * constructor. It then runs the members injector on the new object and returns it. The factory
 * keeps only the providers and the injector, so every get creates a new presenter, while whether
 * its dependencies are shared is left to the providers.
 */
package com.vallevo.livestreaming.ui.room.live.opspublisher;

import com.vallevo.livestreaming.model.bc_info.BroadcastApi;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import tv.evrovel.im.core.ChatRepository;

public final class PublisherOpsPresenter_Factory implements Factory<PublisherOpsPresenter> {
    private final MembersInjector<PublisherOpsPresenter> membersInjector;
    private final Provider<EventBus> busProvider;
    private final Provider<BroadcastApi> broadcastApiProvider;
    private final Provider<BroadcastRepo> broadcastRepoProvider;
    private final Provider<ChatRepository> chatRepositoryProvider;

    public PublisherOpsPresenter_Factory(MembersInjector<PublisherOpsPresenter> membersInjector,
            Provider<EventBus> busProvider, Provider<BroadcastApi> broadcastApiProvider,
            Provider<BroadcastRepo> broadcastRepoProvider, Provider<ChatRepository> chatRepositoryProvider) {
        // The asserts act only with assertions enabled; otherwise a null provider surfaces at the
        // first get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert busProvider != null;
        this.busProvider = busProvider;
        assert broadcastApiProvider != null;
        this.broadcastApiProvider = broadcastApiProvider;
        assert broadcastRepoProvider != null;
        this.broadcastRepoProvider = broadcastRepoProvider;
        assert chatRepositoryProvider != null;
        this.chatRepositoryProvider = chatRepositoryProvider;
    }

    @Override
    public PublisherOpsPresenter get() {
        // Constructor injection happens first and field injection second, so the constructor
        // arguments are already in place when the members injector runs.
        // MembersInjectors.injectMembers returns the same instance it injected.
        return MembersInjectors.injectMembers(membersInjector,
                new PublisherOpsPresenter(busProvider.get(), broadcastApiProvider.get(), broadcastRepoProvider.get(),
                        chatRepositoryProvider.get()));
    }

    /**
     * Does the same as the constructor, typed as Factory so it can be used wherever a Factory of
     * PublisherOpsPresenter is expected.
     */
    public static Factory<PublisherOpsPresenter> create(MembersInjector<PublisherOpsPresenter> membersInjector,
            Provider<EventBus> busProvider, Provider<BroadcastApi> broadcastApiProvider,
            Provider<BroadcastRepo> broadcastRepoProvider, Provider<ChatRepository> chatRepositoryProvider) {
        return new PublisherOpsPresenter_Factory(membersInjector, busProvider, broadcastApiProvider,
                broadcastRepoProvider, chatRepositoryProvider);
    }
}

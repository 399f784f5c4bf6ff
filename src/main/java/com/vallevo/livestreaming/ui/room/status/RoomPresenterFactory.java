/*
 * Builds RoomStatusPresenterImpl instances for Dagger. The constructor stores one Provider per
 * dependency. Each get call takes a value from every provider, passes nine of them to the
 * presenter's constructor, then runs the MembersInjector on the result before returning it.
 * Constructor arguments are filled first and field injection second, so injected fields are set
 * only after construction. The static create method takes the same arguments as the constructor
 * and returns the instance typed as Factory.
 */
package com.vallevo.livestreaming.ui.room.status;

import android.content.res.Resources;

import com.vallevo.livestreaming.model.bc_info.BroadcastApi;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.bc_info.LiveWatcherRepo;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.model.user_info.FriendRepo;
import com.vallevo.livestreaming.model.user_info.UserRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import org.greenrobot.eventbus.EventBus;
import tv.evrovel.im.core.ChatRepository;

import javax.inject.Provider;

public final class RoomPresenterFactory implements Factory<RoomStatusPresenterImpl> {
    private final MembersInjector<RoomStatusPresenterImpl> injector;
    private final Provider<EventBus> eventBus;
    private final Provider<BroadcastApi> broadcastApi;
    private final Provider<BroadcastRepo> broadcastRepo;
    private final Provider<FriendRepo> friendRepo;
    private final Provider<UserRepo> userRepo;
    private final Provider<LiveWatcherRepo> liveWatcherRepo;
    private final Provider<GroupRepo> groupRepo;
    private final Provider<ChatRepository> chatRepo;
    private final Provider<Resources> resources;

    public RoomPresenterFactory(
            MembersInjector<RoomStatusPresenterImpl> injector,
            Provider<EventBus> eventBus,
            Provider<BroadcastApi> broadcastApi,
            Provider<BroadcastRepo> broadcastRepo,
            Provider<FriendRepo> friendRepo,
            Provider<UserRepo> userRepo,
            Provider<LiveWatcherRepo> liveWatcherRepo,
            Provider<GroupRepo> groupRepo,
            Provider<ChatRepository> chatRepo,
            Provider<Resources> resources) {

        // Java asserts run only when assertions are enabled on the VM. Otherwise these null checks
        // are skipped, and a null provider surfaces later as a NullPointerException inside
        // createPresenter.
        assert injector != null;
        this.injector = injector;
        assert eventBus != null;
        this.eventBus = eventBus;
        assert broadcastApi != null;
        this.broadcastApi = broadcastApi;
        assert broadcastRepo != null;
        this.broadcastRepo = broadcastRepo;
        assert friendRepo != null;
        this.friendRepo = friendRepo;
        assert userRepo != null;
        this.userRepo = userRepo;
        assert liveWatcherRepo != null;
        this.liveWatcherRepo = liveWatcherRepo;
        assert groupRepo != null;
        this.groupRepo = groupRepo;
        assert chatRepo != null;
        this.chatRepo = chatRepo;
        assert resources != null;
        this.resources = resources;
    }

    /**
     * Nothing is cached here: every get builds and injects a new presenter, so any reuse of one
     * presenter has to happen outside this factory.
     */
    @Override
    public RoomStatusPresenterImpl get() {
        return createPresenter();
    }

    /**
     * Provider values are passed by position, so this order must match the parameters of
     * RoomStatusPresenterImpl's constructor. MembersInjectors.injectMembers runs the injector on
     * the new presenter and returns that same instance, so member injection happens only after the
     * constructor has finished.
     */
    public RoomStatusPresenterImpl createPresenter() {
        return MembersInjectors.injectMembers(injector, new RoomStatusPresenterImpl(
                eventBus.get(),
                broadcastApi.get(),
                broadcastRepo.get(),
                friendRepo.get(),
                userRepo.get(),
                liveWatcherRepo.get(),
                groupRepo.get(),
                chatRepo.get(),
                resources.get()));
    }

    public static Factory<RoomStatusPresenterImpl> create(
            MembersInjector<RoomStatusPresenterImpl> injector,
            Provider<EventBus> eventBus,
            Provider<BroadcastApi> broadcastApi,
            Provider<BroadcastRepo> broadcastRepo,
            Provider<FriendRepo> friendRepo,
            Provider<UserRepo> userRepo,
            Provider<LiveWatcherRepo> liveWatcherRepo,
            Provider<GroupRepo> groupRepo,
            Provider<ChatRepository> chatRepo,
            Provider<Resources> resources) {
        return new RoomPresenterFactory(
                injector,
                eventBus,
                broadcastApi,
                broadcastRepo,
                friendRepo,
                userRepo,
                liveWatcherRepo,
                groupRepo,
                chatRepo,
                resources);
    }
}

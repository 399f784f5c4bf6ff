/*
 * Field-injects RoomStatusViewManager for Dagger. The class stores six providers, and
 * injectMembers takes one value from each and writes it straight into the manager's fields, which
 * therefore cannot be private. The static inject methods each set one field from a given provider
 * without the null check that injectMembers makes.
 */
package com.vallevo.livestreaming.ui.room.status;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.vallevo.common.utils.net.NetUtils;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.ui.room.status.mvp.RoomStatusPresenter;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

public final class RoomStatusMembersInjector implements MembersInjector<RoomStatusViewManager> {
    private final Provider<EventBus> eventBus;
    private final Provider<NetUtils> netUtils;
    private final Provider<Resources> resources;
    private final Provider<Gson> gson;
    private final Provider<RoomStatusPresenter> store;
    private final Provider<UserRepo> userRepo;

    public RoomStatusMembersInjector(
            Provider<EventBus> eventBus,
            Provider<NetUtils> netUtils,
            Provider<Resources> resources,
            Provider<Gson> gson,
            Provider<RoomStatusPresenter> store,
            Provider<UserRepo> userRepo) {

        // These assert checks run only when assertions are enabled, so a null provider normally
        // shows up only when injectMembers calls get on it.
        assert eventBus != null;
        this.eventBus = eventBus;
        assert netUtils != null;
        this.netUtils = netUtils;
        assert resources != null;
        this.resources = resources;
        assert gson != null;
        this.gson = gson;
        assert store != null;
        this.store = store;
        assert userRepo != null;
        this.userRepo = userRepo;
    }

    @Override
    public void injectMembers(RoomStatusViewManager instance) {
        // A null target is rejected with a descriptive message before any field is written, so no
        // provider is queried for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.eventBus = eventBus.get();
        instance.netUtils = netUtils.get();
        instance.resources = resources.get();
        instance.gson = gson.get();
        // The store provider feeds the presenter field, so the manager's presenter comes from
        // whatever binding supplies RoomStatusPresenter.
        instance.presenter = store.get();
        instance.userRepo = userRepo.get();
    }

    public static MembersInjector<RoomStatusViewManager> create(
            Provider<EventBus> eventBus,
            Provider<NetUtils> netUtils,
            Provider<Resources> resources,
            Provider<Gson> gson,
            Provider<RoomStatusPresenter> store,
            Provider<UserRepo> userRepo) {
        return new RoomStatusMembersInjector(eventBus, netUtils, resources, gson, store, userRepo);
    }

    /**
     * Each static inject method assigns one field from its provider; a null instance fails with a
     * plain NullPointerException at the assignment instead of the message above.
     */
    public static void injectEventBus(RoomStatusViewManager instance, Provider<EventBus> eventBus) {
        instance.eventBus = eventBus.get();
    }

    public static void injectNetUtils(RoomStatusViewManager instance, Provider<NetUtils> netUtils) {
        instance.netUtils = netUtils.get();
    }

    public static void injectResources(RoomStatusViewManager instance, Provider<Resources> resources) {
        instance.resources = resources.get();
    }

    public static void injectGson(RoomStatusViewManager instance, Provider<Gson> gson) {
        instance.gson = gson.get();
    }

    public static void injectStore(RoomStatusViewManager instance, Provider<RoomStatusPresenter> store) {
        instance.presenter = store.get();
    }

    public static void injectUserRepo(RoomStatusViewManager instance, Provider<UserRepo> userRepo) {
        instance.userRepo = userRepo.get();
    }
}

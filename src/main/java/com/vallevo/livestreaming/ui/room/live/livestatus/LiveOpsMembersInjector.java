/*
 * Fills six dependency fields of a LiveStatusViewManager from providers it holds. A caller builds
 * it with one provider per field, through create or the constructor, and then calls injectMembers
 * on each instance. That call pulls a value from every provider in a fixed order and assigns it to
 * the matching field. The static inject methods each set a single field, for callers that need one
 * dependency rather than the whole set. Nothing is cached here, so whether repeated injections
 * share objects is up to each provider.
 */
package com.vallevo.livestreaming.ui.room.live.livestatus;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.vallevo.common.utils.net.NetUtils;
import com.vallevo.livestreaming.model.user_info.FriendRepo;
import com.vallevo.livestreaming.ui.room.live.ops.mvp.OpsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * MembersInjector for {@link LiveStatusViewManager}
 */
public final class LiveOpsMembersInjector implements MembersInjector<LiveStatusViewManager> {

    /**
     * Each provider is read only when a field is injected, never during construction.
     */
    private final Provider<OpsPresenter> presenterProvider;


    private final Provider<EventBus> busProvider;


    private final Provider<NetUtils> netUtilsProvider;


    private final Provider<Gson> gsonProvider;


    private final Provider<Resources> resourcesProvider;


    private final Provider<FriendRepo> friendRepoProvider;

    public LiveOpsMembersInjector(
            Provider<OpsPresenter> presenterProvider,
            Provider<EventBus> busProvider,
            Provider<NetUtils> netUtilsProvider,
            Provider<Gson> gsonProvider,
            Provider<Resources> resourcesProvider,
            Provider<FriendRepo> friendRepoProvider) {
        // These asserts reject a null provider only when the JVM runs with assertions enabled.
        // Otherwise the null is stored and fails later with a NullPointerException at its first
        // get.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert busProvider != null;
        this.busProvider = busProvider;
        assert netUtilsProvider != null;
        this.netUtilsProvider = netUtilsProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
        assert friendRepoProvider != null;
        this.friendRepoProvider = friendRepoProvider;
    }

    /**
     * Does the same as the constructor but is typed as MembersInjector, so the result can go
     * wherever a MembersInjector of LiveStatusViewManager is expected.
     */
    public static MembersInjector<LiveStatusViewManager> create(
            Provider<OpsPresenter> presenterProvider,
            Provider<EventBus> busProvider,
            Provider<NetUtils> netUtilsProvider,
            Provider<Gson> gsonProvider,
            Provider<Resources> resourcesProvider,
            Provider<FriendRepo> friendRepoProvider) {
        return new LiveOpsMembersInjector(
                presenterProvider,
                busProvider,
                netUtilsProvider,
                gsonProvider,
                resourcesProvider,
                friendRepoProvider);
    }

    @Override
    public void injectMembers(LiveStatusViewManager instance) {
        // A null instance is rejected before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields are assigned in declaration order. If one provider throws, the fields before it
        // are already set and the ones after it keep their previous values.
        instance.presenter = presenterProvider.get();
        instance.bus = busProvider.get();
        instance.netUtils = netUtilsProvider.get();
        instance.gson = gsonProvider.get();
        instance.resources = resourcesProvider.get();
        instance.friendRepo = friendRepoProvider.get();
    }

    /**
     * These single-field variants do no null check, so a null instance fails with a plain
     * NullPointerException.
     */
    public static void injectPresenter(LiveStatusViewManager instance, Provider<OpsPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    public static void injectBus(LiveStatusViewManager instance, Provider<EventBus> busProvider) {
        instance.bus = busProvider.get();
    }

    public static void injectNetUtils(LiveStatusViewManager instance, Provider<NetUtils> netUtilsProvider) {
        instance.netUtils = netUtilsProvider.get();
    }

    public static void injectGson(LiveStatusViewManager instance, Provider<Gson> gsonProvider) {
        instance.gson = gsonProvider.get();
    }

    public static void injectResources(LiveStatusViewManager instance, Provider<Resources> resourcesProvider) {
        instance.resources = resourcesProvider.get();
    }

    public static void injectFriendRepo(LiveStatusViewManager instance, Provider<FriendRepo> friendRepoProvider) {
        instance.friendRepo = friendRepoProvider.get();
    }
}

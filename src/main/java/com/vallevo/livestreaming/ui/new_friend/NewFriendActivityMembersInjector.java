/*
 * Fills a NewFriendActivity's injected fields from five providers. injectMembers hands four of
 * them to the BaseMvpActivity_MembersInjector static helpers and assigns eventBus directly. The
 * constructor only stores the providers, so no instance is fetched until injection, and each
 * injection pulls a fresh get from the EventBus provider.
 */
package com.vallevo.livestreaming.ui.new_friend;

import com.vallevo.livestreaming.base.BaseMvpActivity_MembersInjector;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.utils.SessionManager;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import tv.evrovel.im.core.IMNotificationManager;

/**
 * Injects the members of {@link NewFriendActivity}.
 */

public final class NewFriendActivityMembersInjector implements MembersInjector<NewFriendActivity> {

    private final Provider<BroadcastRepo> broadcastRepo;

    private final Provider<GroupRepo> groupRepo;

    /**
     * Supplies the IMNotificationManager, which is passed to injectIMNotificationManager.
     */
    private final Provider<IMNotificationManager> accountManager;

    /**
     * Supplies the SessionManager, which is passed to injectTokenUtils.
     */
    private final Provider<SessionManager> utils;

    private final Provider<EventBus> eventBus;

    public NewFriendActivityMembersInjector(
        Provider<GroupRepo> groupRepo,
        Provider<BroadcastRepo> broadcastRepo,
        Provider<IMNotificationManager> accountManager,
        Provider<SessionManager> utils,
        Provider<EventBus> eventBus) {
        // These asserts only check anything when JVM assertions are enabled. Otherwise a null
        // provider is stored and fails later, during injectMembers.
        assert groupRepo != null;
        this.groupRepo = groupRepo;
        assert broadcastRepo != null;
        this.broadcastRepo = broadcastRepo;
        assert accountManager != null;
        this.accountManager = accountManager;
        assert utils != null;
        this.utils = utils;
        assert eventBus != null;
        this.eventBus = eventBus;
    }

    public static MembersInjector<NewFriendActivity> create(Provider<GroupRepo> groupRepo,
        Provider<BroadcastRepo> broadcastRepo,
        Provider<IMNotificationManager> accountManager,
        Provider<SessionManager> utils,
        Provider<EventBus> eventBus) {
        return new NewFriendActivityMembersInjector(
            groupRepo, broadcastRepo, accountManager, utils, eventBus);
    }

    @Override
    public void injectMembers(@SuppressWarnings("NullableProblems") NewFriendActivity instance) {
        // A null instance is rejected before any provider or helper is touched, which gives a
        // clear error message.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The order of the helper calls matches the base class fields, and eventBus is set last on
        // the activity itself.
        BaseMvpActivity_MembersInjector.injectGroupRepo(instance, groupRepo);
        BaseMvpActivity_MembersInjector.injectBroadcastRepo(instance, broadcastRepo);
        BaseMvpActivity_MembersInjector.injectIMNotificationManager(instance, accountManager);
        BaseMvpActivity_MembersInjector.injectTokenUtils(instance, utils);
        instance.eventBus = eventBus.get();
    }

    /**
     * Sets only eventBus, taking one value from the given provider, and does not go through
     * injectMembers.
     */
    public static void injectEventBus(NewFriendActivity instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }
}

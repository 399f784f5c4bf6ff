/*
 * Dagger members injector for QrCodeActivity. injectActivity fills the four fields inherited from
 * the base MVP activity through BaseMvpActivity_MembersInjector's static helpers, and then sets
 * the activity's own bus field. It rejects a null activity before any field is written. The static
 * injectEventBus sets bus alone.
 */
package com.vallevo.livestreaming.ui.qr_code_viewer;

import com.vallevo.livestreaming.base.BaseMvpActivity_MembersInjector;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.utils.SessionManager;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import tv.evrovel.im.core.IMNotificationManager;

public final class QrCodeActivityMembersInjector implements dagger.MembersInjector<QrCodeActivity> {
    private final Provider<GroupRepo> groupRepoProvider;

    private final Provider<BroadcastRepo> broadcastRepoProvider;

    /**
     * Supplies the IMNotificationManager that injectIMNotificationManager sets.
     */
    private final Provider<IMNotificationManager> settingsProvider;

    /**
     * Supplies the SessionManager that injectTokenUtils sets.
     */
    private final Provider<SessionManager> utilsProvider;

    private final Provider<EventBus> eventBusProvider;

    public QrCodeActivityMembersInjector(
            Provider<GroupRepo> groupRepoProvider,
            Provider<BroadcastRepo> broadcastRepoProvider,
            Provider<IMNotificationManager> settingsProvider,
            Provider<SessionManager> utilsProvider,
            Provider<EventBus> eventBusProvider) {
        // These asserts check the providers only when assertions are enabled; otherwise a null
        // provider surfaces later, on first use.
        assert groupRepoProvider != null;
        this.groupRepoProvider = groupRepoProvider;
        assert broadcastRepoProvider != null;
        this.broadcastRepoProvider = broadcastRepoProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert utilsProvider != null;
        this.utilsProvider = utilsProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
    }

    public static dagger.MembersInjector<QrCodeActivity> create(
            Provider<GroupRepo> groupRepoProvider,
            Provider<BroadcastRepo> broadcastRepoProvider,
            Provider<IMNotificationManager> settingsProvider,
            Provider<SessionManager> utilsProvider,
            Provider<EventBus> eventBusProvider) {
        return new QrCodeActivityMembersInjector(
                groupRepoProvider,
                broadcastRepoProvider,
                settingsProvider,
                utilsProvider,
                eventBusProvider);
    }

    @Override
    public void injectMembers(QrCodeActivity instance) {
        injectActivity(instance);
    }

    public void injectActivity(QrCodeActivity instance) {
        if (instance == null) {
            // A null activity fails here with an explicit message rather than inside a base-class
            // helper.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class fields are injected first, in this order; the helpers receive the providers
        // themselves rather than values.
        BaseMvpActivity_MembersInjector.injectGroupRepo(instance, groupRepoProvider);
        BaseMvpActivity_MembersInjector.injectBroadcastRepo(instance, broadcastRepoProvider);
        BaseMvpActivity_MembersInjector.injectIMNotificationManager(instance, settingsProvider);
        BaseMvpActivity_MembersInjector.injectTokenUtils(instance, utilsProvider);
        // bus is the only field this class sets directly; its value comes from the event bus
        // provider.
        instance.bus = eventBusProvider.get();
    }

    public static void injectEventBus(
            QrCodeActivity instance, Provider<EventBus> eventBusProvider) {
        // Sets bus alone and, unlike injectActivity, does no null check on instance.
        instance.bus = eventBusProvider.get();
    }
}

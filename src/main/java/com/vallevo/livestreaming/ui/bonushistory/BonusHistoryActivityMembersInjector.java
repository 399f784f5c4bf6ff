/*
 * Dagger members injector for BonusHistoryActivity, holding one provider per dependency.
 * injectMembers first fills the inherited fields through the static helpers of
 * BaseMvpActivity_MembersInjector, then sets the activity's own bus field. The static injectBus
 * sets only the bus field from the provider it is given.
 */
package com.vallevo.livestreaming.ui.bonushistory;

import com.vallevo.livestreaming.base.BaseMvpActivity_MembersInjector;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.utils.SessionManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import org.greenrobot.eventbus.EventBus;
import tv.evrovel.im.core.IMNotificationManager;

public final class BonusHistoryActivityMembersInjector implements MembersInjector<BonusHistoryActivity> {
	private final Provider<GroupRepo> groupRepoProvider;
	private final Provider<BroadcastRepo> broadcastRepoProvider;
	private final Provider<IMNotificationManager> apiProvider;
	private final Provider<SessionManager> utilsProvider;
	private final Provider<EventBus> busProvider;

	public BonusHistoryActivityMembersInjector(Provider<GroupRepo> groupRepoProvider, Provider<BroadcastRepo> broadcastRepoProvider, Provider<IMNotificationManager> apiProvider, Provider<SessionManager> utilsProvider, Provider<EventBus> busProvider) {
		// Java assertions run only when they are enabled at run time. Without them a null provider
		// is stored here and fails at its first get().
		assert groupRepoProvider != null;
		this.groupRepoProvider = groupRepoProvider;
		assert broadcastRepoProvider != null;
		this.broadcastRepoProvider = broadcastRepoProvider;
		assert apiProvider != null;
		this.apiProvider = apiProvider;
		assert utilsProvider != null;
		this.utilsProvider = utilsProvider;
		assert busProvider != null;
		this.busProvider = busProvider;
	}

	public static MembersInjector<BonusHistoryActivity> create(Provider<GroupRepo> groupRepoProvider, Provider<BroadcastRepo> broadcastRepoProvider, Provider<IMNotificationManager> apiProvider, Provider<SessionManager> utilsProvider, Provider<EventBus> busProvider) {
		return new BonusHistoryActivityMembersInjector(groupRepoProvider, broadcastRepoProvider, apiProvider, utilsProvider, busProvider);
	}

	@Override
	public void injectMembers(BonusHistoryActivity instance) {
		// A null target fails fast with an explicit message instead of failing on the first field
		// write.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// Inherited fields are filled first, one helper per field, each given its own provider.
		// The activity's own bus field is set last.
		BaseMvpActivity_MembersInjector.injectGroupRepo(instance, groupRepoProvider);
		BaseMvpActivity_MembersInjector.injectBroadcastRepo(instance, broadcastRepoProvider);
		BaseMvpActivity_MembersInjector.injectIMNotificationManager(instance, apiProvider);
		BaseMvpActivity_MembersInjector.injectTokenUtils(instance, utilsProvider);
		// Calls the provider once per injection, so the activity gets whatever instance the
		// provider's scope supplies at that moment.
		instance.bus = busProvider.get();
	}

	public static void injectBus(BonusHistoryActivity instance, Provider<EventBus> busProvider) {
		instance.bus = busProvider.get();
	}
}

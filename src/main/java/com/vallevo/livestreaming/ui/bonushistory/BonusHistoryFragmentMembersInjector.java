/*
 * Dagger members injector for BonusHistoryFragment. It copies one value from each of three
 * providers into the fragment's bus, resources and netUtils fields. injectMembers sets all three
 * at once, while each static helper sets a single field from the provider passed in.
 */
package com.vallevo.livestreaming.ui.bonushistory;

import android.content.res.Resources;

import com.vallevo.common.utils.net.NetUtils;

import javax.inject.Provider;

import dagger.MembersInjector;
import org.greenrobot.eventbus.EventBus;

public final class BonusHistoryFragmentMembersInjector implements MembersInjector<BonusHistoryFragment> {
	private final Provider<EventBus> busProvider;
	private final Provider<Resources> resourcesProvider;
	private final Provider<NetUtils> netUtilsProvider;

	public BonusHistoryFragmentMembersInjector(Provider<EventBus> busProvider, Provider<Resources> resourcesProvider, Provider<NetUtils> netUtilsProvider) {
		// Java assertions are checked only when enabled at run time. Without them a null provider
		// is stored and fails at its first get().
		assert busProvider != null;
		this.busProvider = busProvider;
		assert resourcesProvider != null;
		this.resourcesProvider = resourcesProvider;
		assert netUtilsProvider != null;
		this.netUtilsProvider = netUtilsProvider;
	}

	public static MembersInjector<BonusHistoryFragment> create(Provider<EventBus> busProvider, Provider<Resources> resourcesProvider, Provider<NetUtils> netUtilsProvider) {
		return new BonusHistoryFragmentMembersInjector(busProvider, resourcesProvider, netUtilsProvider);
	}

	@Override
	public void injectMembers(BonusHistoryFragment instance) {
		// Rejects a null fragment before any provider is called.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// Each provider is called once per injection, so the fragment gets whatever instance that
		// provider's scope supplies at the moment.
		instance.bus = busProvider.get();
		instance.resources = resourcesProvider.get();
		instance.netUtils = netUtilsProvider.get();
	}

	public static void injectBus(BonusHistoryFragment instance, Provider<EventBus> busProvider) {
		instance.bus = busProvider.get();
	}

	public static void injectResources(BonusHistoryFragment instance, Provider<Resources> resourcesProvider) {
		instance.resources = resourcesProvider.get();
	}

	public static void injectNetUtils(BonusHistoryFragment instance, Provider<NetUtils> netUtilsProvider) {
		instance.netUtils = netUtilsProvider.get();
	}
}

/*
 * Dagger factory for GroupSettingPresenterImpl: get builds a new presenter from the current
 * EventBus and GroupRepo provider values, then applies the members injector to it before returning
 * it.
 */
package com.vallevo.livestreaming.ui.group_setting;

import com.vallevo.livestreaming.model.group_info.GroupRepo;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GroupSettingPresenterFactory implements Factory<GroupSettingPresenterImpl> {
	private final MembersInjector<GroupSettingPresenterImpl> membersInjector;
	private final Provider<EventBus> eventBus;
	private final Provider<GroupRepo> groupRepo;

	public GroupSettingPresenterFactory(MembersInjector<GroupSettingPresenterImpl> membersInjector, Provider<EventBus> eventBus, Provider<GroupRepo> groupRepo) {
		// These asserts execute only with Java assertions enabled; without them a null provider is
		// accepted here and fails only on the first get.
		assert membersInjector != null;
		this.membersInjector = membersInjector;
		assert eventBus != null;
		this.eventBus = eventBus;
		assert groupRepo != null;
		this.groupRepo = groupRepo;
	}

	@Override
	public GroupSettingPresenterImpl get() {
		return createInstance();
	}

	public GroupSettingPresenterImpl createInstance() {
		// Each call yields a fresh instance; no scoping or caching happens here.
		return MembersInjectors.injectMembers(membersInjector, new GroupSettingPresenterImpl(eventBus.get(), groupRepo.get()));
	}

	public static Factory<GroupSettingPresenterImpl> create(MembersInjector<GroupSettingPresenterImpl> membersInjector,
		Provider<EventBus> eventBus,
		Provider<GroupRepo> groupRepo) {
		return new GroupSettingPresenterFactory(membersInjector, eventBus, groupRepo);
	}
}

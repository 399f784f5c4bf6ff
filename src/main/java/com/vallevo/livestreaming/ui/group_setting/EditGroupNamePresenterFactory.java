/*
 * Builds EditGroupNamePresenter instances for dependency injection. Each get call takes an
 * EventBus, a ChatRepository and a GroupRepo from their providers and passes them to the presenter
 * constructor in that order. It then runs the members injector over the new presenter before
 * returning it. create only wraps the constructor, so both ways of getting a factory behave alike.
 */
package com.vallevo.livestreaming.ui.group_setting;

import com.vallevo.livestreaming.model.group_info.GroupRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import tv.evrovel.im.core.ChatRepository;

public final class EditGroupNamePresenterFactory implements Factory<EditGroupNamePresenter> {
  private final MembersInjector<EditGroupNamePresenter> presenterMembersInjector;

  private final Provider<EventBus> busProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<GroupRepo> groupRepoProvider;

  public EditGroupNamePresenterFactory(
      MembersInjector<EditGroupNamePresenter> presenterMembersInjector,
      Provider<EventBus> busProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<GroupRepo> groupRepoProvider) {
    // The null checks on the providers run only when assertions are enabled, so with them off a
    // null provider surfaces at the first get.
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert chatRepositoryProvider != null;
    this.chatRepositoryProvider = chatRepositoryProvider;
    assert groupRepoProvider != null;
    this.groupRepoProvider = groupRepoProvider;
  }

  @Override
  public EditGroupNamePresenter get() {
    // A new presenter is built on every call, so a caller that needs one shared presenter must
    // keep the instance itself.
    return MembersInjectors.injectMembers(
        presenterMembersInjector,
        new EditGroupNamePresenter(busProvider.get(), chatRepositoryProvider.get(), groupRepoProvider.get()));
  }

  public static Factory<EditGroupNamePresenter> create(
      MembersInjector<EditGroupNamePresenter> presenterMembersInjector,
      Provider<EventBus> busProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<GroupRepo> groupRepoProvider) {
    return new EditGroupNamePresenterFactory(
        presenterMembersInjector, busProvider, chatRepositoryProvider, groupRepoProvider);
  }
}

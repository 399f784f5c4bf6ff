/*
 * Builds a new CreateGroupPresenter on each get() call. It passes a fresh value from each of its
 * three providers to the constructor, then runs the members injector over the new instance.
 * Nothing is cached here, so any sharing of the presenter must come from whatever wraps this
 * factory.
 */
package com.vallevo.livestreaming.ui.create_group;

import com.vallevo.livestreaming.model.group_info.GroupRepo;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import tv.evrovel.im.core.ChatRepository;
import org.greenrobot.eventbus.EventBus;

public final class CreateGroupPresenterFactory implements Factory<CreateGroupPresenter> {
  private final MembersInjector<CreateGroupPresenter> membersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<GroupRepo> groupRepoProvider;

  private final Provider<ChatRepository> imManagerProvider;

  public CreateGroupPresenterFactory(
      MembersInjector<CreateGroupPresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<GroupRepo> groupRepoProvider,
      Provider<ChatRepository> imManagerProvider) {
    // These assert statements run only when the JVM has assertions enabled. Otherwise a null
    // provider is stored as it is and only fails once get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert groupRepoProvider != null;
    this.groupRepoProvider = groupRepoProvider;
    assert imManagerProvider != null;
    this.imManagerProvider = imManagerProvider;
  }

  @Override
  public CreateGroupPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new CreateGroupPresenter(
            eventBusProvider.get(), groupRepoProvider.get(), imManagerProvider.get()));
  }

  public static Factory<CreateGroupPresenter> create(
      MembersInjector<CreateGroupPresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<GroupRepo> groupRepoProvider,
      Provider<ChatRepository> imManagerProvider) {
    return new CreateGroupPresenterFactory(
        membersInjector, eventBusProvider, groupRepoProvider, imManagerProvider);
  }
}

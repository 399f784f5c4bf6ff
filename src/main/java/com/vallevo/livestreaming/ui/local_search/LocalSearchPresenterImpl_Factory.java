/*
 * Dagger factory for LocalSearchPresenterImpl: get reads the four constructor dependencies from
 * their providers, constructs a new presenter, then runs the parent members injector on it before
 * returning it. No instance is cached here, so each get call makes a fresh presenter.
 */
package com.vallevo.livestreaming.ui.local_search;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import com.vallevo.livestreaming.ui.local_search.sources.FriendSearchSource;
import com.vallevo.livestreaming.ui.local_search.sources.GroupMemberSearchSource;
import com.vallevo.livestreaming.ui.local_search.sources.GroupSearchSource;

import org.greenrobot.eventbus.EventBus;

public final class LocalSearchPresenterImpl_Factory implements Factory<LocalSearchPresenterImpl> {
  /**
   * Applied to each new presenter after its constructor has run.
   */
  private final MembersInjector<LocalSearchPresenterImpl> parentMembersInjector;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<FriendSearchSource> friendSourceProvider;
  private final Provider<GroupSearchSource> groupSourceProvider;
  private final Provider<GroupMemberSearchSource> groupMemberSourceProvider;

  public LocalSearchPresenterImpl_Factory(
      MembersInjector<LocalSearchPresenterImpl> parentMembersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<FriendSearchSource> friendSourceProvider,
      Provider<GroupSearchSource> groupSourceProvider,
      Provider<GroupMemberSearchSource> groupMemberSourceProvider) {  
    // The asserts only run when assertions are enabled for the JVM.
    assert parentMembersInjector != null;
    this.parentMembersInjector = parentMembersInjector;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert friendSourceProvider != null;
    this.friendSourceProvider = friendSourceProvider;
    assert groupSourceProvider != null;
    this.groupSourceProvider = groupSourceProvider;
    assert groupMemberSourceProvider != null;
    this.groupMemberSourceProvider = groupMemberSourceProvider;
  }

  @Override
  public LocalSearchPresenterImpl get() {
    // MembersInjectors.injectMembers returns the instance it injected, so construction and member
    // injection happen within one call.
    return MembersInjectors.injectMembers(
      parentMembersInjector,
      new LocalSearchPresenterImpl(eventBusProvider.get(), friendSourceProvider.get(), groupSourceProvider.get(), groupMemberSourceProvider.get()));
  }

  /**
   * Static factory taking the same providers in the same order as the constructor.
   */
  public static Factory<LocalSearchPresenterImpl> create(
      MembersInjector<LocalSearchPresenterImpl> parentMembersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<FriendSearchSource> friendSourceProvider,
      Provider<GroupSearchSource> groupSourceProvider,
      Provider<GroupMemberSearchSource> groupMemberSourceProvider) {  
      return new LocalSearchPresenterImpl_Factory(parentMembersInjector, eventBusProvider, friendSourceProvider, groupSourceProvider, groupMemberSourceProvider);
  }
}

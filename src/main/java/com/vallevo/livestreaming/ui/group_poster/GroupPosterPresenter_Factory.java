/*
 * Builds a GroupPosterPresenterImpl for dependency injection. The constructor stores one Provider
 * for each presenter constructor argument. Each get() call pulls a value from every Provider,
 * constructs a new presenter, then runs the members injector on it. No instance is cached here, so
 * keeping one presenter per component depends on whatever wraps this factory. create() is a static
 * shortcut for the constructor.
 */
package com.vallevo.livestreaming.ui.group_poster;

import android.content.Context;

import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.model.multimedia.MultiMediaApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import org.greenrobot.eventbus.EventBus;

import tv.evrovel.im.core.ChatRepository;

import javax.inject.Provider;

public final class GroupPosterPresenter_Factory implements Factory<GroupPosterPresenterImpl> {
  private final MembersInjector<GroupPosterPresenterImpl> membersInjector;
  private final Provider<EventBus> eventBus;
  private final Provider<GroupRepo> groupRepo;
  private final Provider<ChatRepository> imProvider;
  private final Provider<MultiMediaApi> multiMediaApi;
  private final Provider<Context> context;

  public GroupPosterPresenter_Factory(
      MembersInjector<GroupPosterPresenterImpl> membersInjector,
      Provider<EventBus> eventBus,
      Provider<GroupRepo> groupRepo,
      Provider<ChatRepository> imProvider,
      Provider<MultiMediaApi> multiMediaApi,
      Provider<Context> context) {
    // These asserts only run when JVM assertions are enabled. Otherwise a null provider is stored
    // and fails later, inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert eventBus != null;
    this.eventBus = eventBus;
    assert groupRepo != null;
    this.groupRepo = groupRepo;
    assert imProvider != null;
    this.imProvider = imProvider;
    assert multiMediaApi != null;
    this.multiMediaApi = multiMediaApi;
    assert context != null;
    this.context = context;
  }

  @Override
  public GroupPosterPresenterImpl get() {
    // Dependencies are resolved in constructor-argument order on every call, and injectMembers
    // returns the same instance after field injection.
    return MembersInjectors.injectMembers(
        membersInjector,
        new GroupPosterPresenterImpl(
            eventBus.get(),
            groupRepo.get(),
            imProvider.get(),
            multiMediaApi.get(),
            context.get()));
  }

  public static Factory<GroupPosterPresenterImpl> create(
      MembersInjector<GroupPosterPresenterImpl> membersInjector,
      Provider<EventBus> eventBus,
      Provider<GroupRepo> groupRepo,
      Provider<ChatRepository> imProvider,
      Provider<MultiMediaApi> multiMediaApi,
      Provider<Context> context) {
    return new GroupPosterPresenter_Factory(
        membersInjector, eventBus, groupRepo, imProvider, multiMediaApi, context);
  }
}

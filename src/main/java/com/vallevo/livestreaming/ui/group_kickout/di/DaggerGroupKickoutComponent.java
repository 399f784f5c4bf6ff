/*
 * Wires the group-kickout screen to shared objects from a parent ApplicationComponent. A Builder
 * collects that parent and an optional GroupKickoutModule, and initialize() turns them into five
 * pass-through providers. It then builds members injectors for two activity classes and a
 * fragment, plus a presenter factory. The inject overloads and getPresenter() only delegate to
 * those objects, so build() creates factories and injectors but fetches no dependency; values are
 * obtained when injection or getPresenter() runs.
 */
package com.vallevo.livestreaming.ui.group_kickout.di;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import com.vallevo.livestreaming.app.di.ApplicationComponent;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.ui.group_kickout.GroupKickoutActivity;
import com.vallevo.livestreaming.ui.group_kickout.GroupKickoutActivityMembersInjector;
import com.vallevo.livestreaming.ui.group_kickout.GroupKickoutFragment;
import com.vallevo.livestreaming.ui.group_kickout.GroupKickoutFragmentMembersInjector;
import com.vallevo.livestreaming.ui.group_kickout.GroupKickoutPresenterImpl;
import com.vallevo.livestreaming.ui.group_kickout.mvp.GroupKickoutMvpPresenter;
import com.vallevo.livestreaming.utils.SessionManager;
import org.greenrobot.eventbus.EventBus;
import tv.evrovel.im.core.IMNotificationManager;

import javax.inject.Provider;

public final class DaggerGroupKickoutComponent implements GroupKickoutComponent {
  /**
   * Each of the five providers below forwards to the parent on every get() and keeps nothing
   * itself, so whether callers share one instance depends only on the parent component.
   */
  private Provider<GroupRepo> groupRepoProvider;

  private Provider<BroadcastRepo> broadcastRepoProvider;

  private Provider<IMNotificationManager> imNotificationManagerProvider;

  /**
   * Yields a SessionManager; the name follows the parent accessor tokenUtils() that backs it.
   */
  private Provider<SessionManager> tokenUtilsProvider;

  private Provider<EventBus> eventBusProvider;

  private MembersInjector<GroupKickoutActivity> activityMembersInjector;

  private MembersInjector<GroupKickoutFragment> fragmentMembersInjector;

  /**
   * Injector for a second GroupKickoutActivity class in the groupkickout package; it takes the
   * same five providers as activityMembersInjector, so both activities get the same kinds of
   * dependencies.
   */
  private MembersInjector<com.vallevo.livestreaming.ui.groupkickout.GroupKickoutActivity>
      kickoutActivityMembersInjector;

  /**
   * Unscoped: every get() asks the module again, and the module builds a new presenter each time.
   */
  private Provider<GroupKickoutMvpPresenter> presenterProvider;

  private DaggerGroupKickoutComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers must be created before the injectors and the presenter factory, because those
   * receive the provider fields as they are at this moment; reordering would hand them nulls.
   */
  private void initialize(final Builder builder) {
    this.groupRepoProvider =
        new Factory<GroupRepo>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public GroupRepo get() {
            // A null from the parent surfaces here as a NullPointerException with this message, at
            // injection time rather than when build() runs.
            return Preconditions.checkNotNull(
                applicationComponent.groupRepo(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.broadcastRepoProvider =
        new Factory<BroadcastRepo>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public BroadcastRepo get() {
            return Preconditions.checkNotNull(
                applicationComponent.broadcastRepo(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.imNotificationManagerProvider =
        new Factory<IMNotificationManager>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IMNotificationManager get() {
            return Preconditions.checkNotNull(
                applicationComponent.imNotificationManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.tokenUtilsProvider =
        new Factory<SessionManager>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public SessionManager get() {
            return Preconditions.checkNotNull(
                applicationComponent.tokenUtils(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.eventBusProvider =
        new Factory<EventBus>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public EventBus get() {
            return Preconditions.checkNotNull(
                applicationComponent.eventBus(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Argument order must match the create() signature: group repo, broadcast repo, IM
    // notification manager, session manager, event bus.
    this.activityMembersInjector =
        GroupKickoutActivityMembersInjector.create(
            groupRepoProvider,
            broadcastRepoProvider,
            imNotificationManagerProvider,
            tokenUtilsProvider,
            eventBusProvider);
    this.fragmentMembersInjector = GroupKickoutFragmentMembersInjector.create(eventBusProvider);
    this.kickoutActivityMembersInjector =
        com.vallevo.livestreaming.ui.groupkickout.GroupKickoutActivity_MembersInjector.create(
            groupRepoProvider,
            broadcastRepoProvider,
            imNotificationManagerProvider,
            tokenUtilsProvider,
            eventBusProvider);
    // builder.module is never null here because build() substitutes a default GroupKickoutModule.
    this.presenterProvider =
        GroupKickoutPresenterFactory.create(builder.module, eventBusProvider);
  }

  @Override
  public void inject(GroupKickoutActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(GroupKickoutFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(com.vallevo.livestreaming.ui.groupkickout.GroupKickoutActivity activity) {
    kickoutActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(GroupKickoutPresenterImpl presenter) {
    // No members are injected into the presenter; this overload leaves it as constructed, and the
    // module gives it its EventBus through the constructor instead.
    MembersInjectors.<GroupKickoutPresenterImpl>noOp().injectMembers(presenter);
  }

  @Override
  public GroupKickoutMvpPresenter getPresenter() {
    // Returns a fresh presenter on each call, so a caller that wants one presenter per screen must
    // keep the instance it gets.
    return presenterProvider.get();
  }

  public static final class Builder {
    private GroupKickoutModule module;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The module is optional and defaults to a new GroupKickoutModule, while the parent is
     * required: leaving it unset throws IllegalStateException with ApplicationComponent's
     * canonical name followed by " must be set".
     */
    public GroupKickoutComponent build() {
      if (module == null) {
        this.module = new GroupKickoutModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGroupKickoutComponent(this);
    }

    public Builder groupKickoutModule(GroupKickoutModule module) {
      // Passing null fails here at once with a NullPointerException instead of later in build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}

/*
 * Wires the room-entrance screen's dependencies, taking every shared object from an
 * ApplicationComponent that the caller must supply. Builder collects the application component and
 * an optional RoomEntranceModule, and build() hands itself to the private constructor.
 * initialize() then builds a chain of providers: five delegating factories feed the activity
 * injector, the fragment injector and the presenter factory. The public methods only forward to
 * those providers or injectors. None of the providers caches, so each request goes back through
 * the chain.
 */
package com.vallevo.livestreaming.ui.roomentrance.di;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import com.vallevo.livestreaming.app.di.ApplicationComponent;
import com.vallevo.livestreaming.model.bc_info.BcInfoModule;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.ui.roomentrance.RoomEntranceActivity;
import com.vallevo.livestreaming.ui.roomentrance.RoomEntranceActivityMembersInjector;
import com.vallevo.livestreaming.ui.roomentrance.RoomEntranceFragment;
import com.vallevo.livestreaming.ui.roomentrance.RoomEntranceFragmentMembersInjector;
import com.vallevo.livestreaming.ui.roomentrance.RoomEntrancePresenterFactory;
import com.vallevo.livestreaming.ui.roomentrance.RoomEntrancePresenterImpl;
import com.vallevo.livestreaming.ui.roomentrance.mvp.RoomEntrancePresenter;
import com.vallevo.livestreaming.utils.SessionManager;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import tv.evrovel.im.core.IMNotificationManager;

public final class DaggerRoomEntranceComponent implements RoomEntranceComponent {
  /**
   * The five providers below only forward to the application component; the activity injector, the
   * fragment injector and the presenter chain all share them.
   */
  private Provider<GroupRepo> groupRepoProvider;

  private Provider<BroadcastRepo> broadcastRepoProvider;

  private Provider<IMNotificationManager> imNotificationManagerProvider;

  /**
   * Supplies the SessionManager that the application component returns from tokenUtils().
   */
  private Provider<SessionManager> tokenUtilsProvider;

  private Provider<EventBus> eventBusProvider;

  private MembersInjector<RoomEntranceActivity> roomEntranceActivityInjector;

  private MembersInjector<RoomEntranceFragment> roomEntranceFragmentInjector;

  /**
   * Supplies RoomEntrancePresenterImpl instances built from the event bus and group repo
   * providers; presenterProvider wraps it.
   */
  private Provider<RoomEntrancePresenterImpl> roomEntryViewProvider;

  private Provider<RoomEntrancePresenter> presenterProvider;

  /**
   * Only Builder.build() reaches this constructor, and build() has already ensured that
   * applicationComponent is non-null and a module is set.
   */
  private DaggerRoomEntranceComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: the delegating factories must exist before the injectors and
   * RoomEntrancePresenterFactory receive them, and presenterProvider must come last because it
   * wraps roomEntryViewProvider.
   */
  private void initialize(final Builder builder) {

    // Each anonymous factory copies builder.applicationComponent into its own field when created.
    // Every get() asks the component again, and a null result becomes a NullPointerException
    // carrying the message below.
    this.groupRepoProvider =
        new Factory<GroupRepo>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public GroupRepo get() {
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

    // The activity needs all five shared objects: group repo, broadcast repo, notification
    // manager, session manager and event bus.
    this.roomEntranceActivityInjector =
        RoomEntranceActivityMembersInjector.create(
            groupRepoProvider,
            broadcastRepoProvider,
            imNotificationManagerProvider,
            tokenUtilsProvider,
            eventBusProvider);

    // The fragment receives only the event bus.
    this.roomEntranceFragmentInjector = RoomEntranceFragmentMembersInjector.create(eventBusProvider);

    // The no-op members injector means nothing is field-injected into the presenter after
    // construction; it gets only the event bus and the group repo.
    this.roomEntryViewProvider =
        RoomEntrancePresenterFactory.create(
            MembersInjectors.noOp(), eventBusProvider, groupRepoProvider);

    // Passes the impl through the module, which returns it typed as RoomEntrancePresenter.
    this.presenterProvider = PresenterFactory.create(builder.roomEntranceModule, roomEntryViewProvider);
  }

  /**
   * Injects nothing; the no-op injector leaves the view unchanged.
   */
  @Override
  public void injectView(RoomEntrancePresenterImpl view) {
    MembersInjectors.noOp().injectMembers(view);
  }

  @Override
  public void injectActivity(RoomEntranceActivity activity) {
    roomEntranceActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectFragment(RoomEntranceFragment fragment) {
    roomEntranceFragmentInjector.injectMembers(fragment);
  }

  /**
   * Each call goes through presenterProvider again; nothing in this component keeps the result.
   */
  @Override
  public RoomEntrancePresenter getPresenter() {
    return presenterProvider.get();
  }

  /**
   * Forwards on every call to the application component's broadcastRepo(), rejecting null.
   */
  @Override
  public BroadcastRepo getBroadcastRepo() {
    return broadcastRepoProvider.get();
  }

  public static final class Builder {
    private RoomEntranceModule roomEntranceModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * A missing module is replaced with a new RoomEntranceModule, but a missing application
     * component is an error. For example, builder().build() with no applicationComponent(...) call
     * throws IllegalStateException.
     */
    public RoomEntranceComponent build() {
      if (roomEntranceModule == null) {
        this.roomEntranceModule = new RoomEntranceModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRoomEntranceComponent(this);
    }

    /**
     * A null module is rejected here with NullPointerException, not deferred to build().
     */
    public Builder roomEntranceModule(RoomEntranceModule roomEntranceModule) {
      this.roomEntranceModule = Preconditions.checkNotNull(roomEntranceModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder bcInfoModule(BcInfoModule bcInfoModule) {
      Preconditions.checkNotNull(bcInfoModule);
      return this;
    }

    /**
     * Null is rejected immediately, so build() can only fail for an application component that was
     * never set.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}

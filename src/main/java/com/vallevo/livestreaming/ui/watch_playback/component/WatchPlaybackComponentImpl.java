/*
 * Implements the playback injector by wiring a graph of providers once, in initialize, and then
 * serving injection and presenter requests from those fields. Objects owned by the application are
 * reached through small adapters that ask the application component on each get() and reject a
 * null result. Screen-level objects come from module and class factories chained on top of those
 * adapters. The builder must receive an ApplicationComponent before build(), while missing modules
 * are created with defaults. The fields are assigned only in initialize, so every inject and
 * getPresenter call on one instance reads the same providers.
 */
package com.vallevo.livestreaming.ui.watch_playback.component;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.res.Resources;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.squareup.sqlbrite.BriteDatabase;
import com.vallevo.livestreaming.app.di.ApplicationComponent;
import com.vallevo.livestreaming.model.bc_info.BcInfoModule;
import com.vallevo.livestreaming.model.bc_info.BcInfoModule_ProvideBroadcastApiFactory;
import com.vallevo.livestreaming.model.bc_info.BroadcastApi;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.group_info.GroupInfoModule;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.model.user_info.FriendDbAccessor_Factory;
import com.vallevo.livestreaming.model.user_info.UserDbAccessor_Factory;
import com.vallevo.livestreaming.model.user_info.UserInfoApi;
import com.vallevo.livestreaming.model.user_info.UserInfoModule;
import com.vallevo.livestreaming.model.user_info.UserInfoModule_ProvideSelfApiFactory;
import com.vallevo.livestreaming.model.user_info.UserInfoModule_ProvideUserInfoApiFactory;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.model.user_info.UserRepo_Factory;
import com.vallevo.livestreaming.ui.watch_playback.PlaybackPicturesFragment;
import com.vallevo.livestreaming.ui.watch_playback.PlaybackPicturesFragment_MembersInjector;
import com.vallevo.livestreaming.ui.watch_playback.WatchPlaybackActivity;
import com.vallevo.livestreaming.ui.watch_playback.WatchPlaybackActivity_MembersInjector;
import com.vallevo.livestreaming.ui.watch_playback.WatchPlaybackFragment;
import com.vallevo.livestreaming.ui.watch_playback.WatchPlaybackFragment_MembersInjector;
import com.vallevo.livestreaming.ui.watch_playback.WatchPlaybackPresenter_Factory;
import com.vallevo.livestreaming.ui.watch_playback.view.WatchPlaybackPresenter;
import com.vallevo.livestreaming.utils.SessionManager;

import retrofit2.Retrofit;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import tv.evrovel.im.core.IMNotificationManager;

@SuppressWarnings("unchecked")
public final class WatchPlaybackComponentImpl implements WatchPlaybackComponent {
  private Provider<GroupRepo> groupRepo;

  private Provider<BroadcastRepo> broadcastRepo;

  private Provider<IMNotificationManager> imNotificationManager;

  private Provider<SessionManager> tokenUtils;

  private Provider<EventBus> eventBus;

  private Provider<Resources> resources;

  private MembersInjector<WatchPlaybackActivity> playbackActivityInjector;

  private Provider<Retrofit> retrofit;

  private Provider<UserInfoApi> userInfoApi;

  private Provider<BriteDatabase> briteDatabase;

  /**
   * Shared by userDbAccessor and userRepo, so both draw friend accessors from this one factory.
   */
  private Provider friendDbAccessor;

  private Provider userDbAccessor;

  /**
   * Built from the same Retrofit provider as userInfoApi but through the module's self-API method;
   * only userRepo consumes it.
   */
  private Provider selfUserInfoApi;

  private Provider<UserRepo> userRepo;

  private MembersInjector<WatchPlaybackFragment> playbackFragmentInjector;

  private MembersInjector<PlaybackPicturesFragment> picturesFragmentInjector;

  private Provider<BroadcastApi> broadcastApi;

  /**
   * Concrete presenter from the watch_playback package; the presenter field below exposes it
   * through the view-layer interface type.
   */
  private Provider<com.vallevo.livestreaming.ui.watch_playback.WatchPlaybackPresenter> presenterProvider;

  private Provider<WatchPlaybackPresenter> presenter;

  /**
   * Reached only through the builder's build(), which has already filled in default modules and
   * checked the application component; the assert runs only when JVM assertions are enabled.
   */
  private WatchPlaybackComponentImpl(WatchPlaybackComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static WatchPlaybackComponentBuilder builder() {
    return new WatchPlaybackComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final WatchPlaybackComponentBuilder builder) {

    // Each application-backed adapter like this one copies builder.applicationComponent into its
    // own field when created, then asks it again on every get(). A null from the application
    // component becomes a NullPointerException with the message below, so a null never reaches an
    // injected field.
    this.groupRepo = new Factory<GroupRepo>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public GroupRepo get() {
        return checkNotNull(
            applicationComponent.groupRepo(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.broadcastRepo = new Factory<BroadcastRepo>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public BroadcastRepo get() {
        return checkNotNull(
            applicationComponent.broadcastRepo(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.imNotificationManager = new Factory<IMNotificationManager>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IMNotificationManager get() {
        return checkNotNull(
            applicationComponent.imNotificationManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.tokenUtils = new Factory<SessionManager>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public SessionManager get() {
        return checkNotNull(
            applicationComponent.tokenUtils(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.eventBus = new Factory<EventBus>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public EventBus get() {
        return checkNotNull(
            applicationComponent.eventBus(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.resources = new Factory<Resources>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Resources get() {
        return checkNotNull(
            applicationComponent.resources(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Fields are assigned in dependency order because each create call captures the provider
    // objects it receives at that moment. Moving a create above the line that assigns one of its
    // inputs would hand it a null field. The activity injector takes all six application-backed
    // providers defined above.
    this.playbackActivityInjector = WatchPlaybackActivity_MembersInjector.create(
        groupRepo, broadcastRepo, imNotificationManager, tokenUtils, eventBus, resources);

    this.retrofit = new Factory<Retrofit>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Retrofit get() {
        return checkNotNull(
            applicationComponent.retrofit(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Built per get(), since this provider is not wrapped in DoubleCheck.provider like the presenter
    // providers below.
    this.userInfoApi = UserInfoModule_ProvideUserInfoApiFactory.create(
        builder.userInfoModule, retrofit);

    this.briteDatabase = new Factory<BriteDatabase>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public BriteDatabase get() {
        return checkNotNull(
            applicationComponent.briteDatabase(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Both database accessors read the same BriteDatabase provider; the user accessor also takes
    // the friend accessor provider, which is why friendDbAccessor is set first.
    this.friendDbAccessor =
        FriendDbAccessor_Factory.create(briteDatabase);

    this.userDbAccessor =
        UserDbAccessor_Factory.create(briteDatabase, friendDbAccessor);

    this.selfUserInfoApi =
        UserInfoModule_ProvideSelfApiFactory.create(builder.userInfoModule, retrofit);

    // Combines the two API providers, both built on the same Retrofit provider, with the two
    // database accessors; besides the event bus and resources, this is what the playback fragment
    // receives.
    this.userRepo =
        UserRepo_Factory.create(userInfoApi, userDbAccessor, selfUserInfoApi, friendDbAccessor);

    this.playbackFragmentInjector =
        WatchPlaybackFragment_MembersInjector.create(eventBus, resources, userRepo);

    // The pictures fragment needs only the event bus.
    this.picturesFragmentInjector =
        PlaybackPicturesFragment_MembersInjector.create(eventBus);

    // broadcastApi is consumed only by the presenter factory that follows, along with the event
    // bus, groupRepo, userRepo and resources. That factory is given a no-op members injector, so
    // nothing is field-injected into the presenter after it is built.
    this.broadcastApi = BcInfoModule_ProvideBroadcastApiFactory.create(
        builder.bcInfoModule, retrofit);

    // Wrapped in DoubleCheck.provider, as is presenter below; getPresenter() on one component is expected to
    // hand back the same presenter each call, matching the activity scope.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(
            WatchPlaybackPresenter_Factory.create(
                MembersInjectors.<com.vallevo.livestreaming.ui.watch_playback.WatchPlaybackPresenter>noOp(),
                eventBus,
                broadcastApi,
                groupRepo,
                userRepo,
                resources));

    // A second DoubleCheck layer over the module binding. Because presenterProvider already caches
    // its instance, the first get() here calls providePresenter once with that presenter, and
    // later calls return the same object. For example, two getPresenter() calls on one component
    // yield one presenter, while a second component builds its own.
    this.presenter =
        dagger.internal.DoubleCheck.provider(
            WatchPlaybackModule_ProvidePresenterFactory.create(
                builder.watchPlaybackModule, presenterProvider));
  }

  @Override
  public void inject(WatchPlaybackActivity activity) {
    // Sets the activity's injected fields from the six application-backed providers; each of those
    // providers asks the application component again.
    playbackActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(WatchPlaybackFragment fragment) {
    playbackFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(PlaybackPicturesFragment fragment) {
    picturesFragmentInjector.injectMembers(fragment);
  }

  @Override
  public WatchPlaybackPresenter getPresenter() {
    return presenter.get();
  }

  /**
   * Collects the inputs for one component. Each setter rejects null at once, so when build() runs
   * every field is either unset or non-null.
   */
  public static final class WatchPlaybackComponentBuilder {
    private WatchPlaybackModule watchPlaybackModule;

    private ApplicationComponent applicationComponent;

    private BcInfoModule bcInfoModule;

    private UserInfoModule userInfoModule;

    private WatchPlaybackComponentBuilder() {
    }

    /**
     * Modules left unset are created with their default constructors, but the application
     * component has no default. If it was never set, build() throws IllegalStateException naming
     * ApplicationComponent. The new component reads the builder's fields only while it is being
     * constructed.
     */
    public WatchPlaybackComponent build() {
      if (watchPlaybackModule == null) {
        this.watchPlaybackModule = new WatchPlaybackModule();
      }
      if (bcInfoModule == null) {
        this.bcInfoModule = new BcInfoModule();
      }
      if (userInfoModule == null) {
        this.userInfoModule = new UserInfoModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new WatchPlaybackComponentImpl(this);
    }

    public WatchPlaybackComponentBuilder setWatchPlaybackModule(WatchPlaybackModule watchPlaybackModule) {
      this.watchPlaybackModule = checkNotNull(watchPlaybackModule);
      return this;
    }

    public WatchPlaybackComponentBuilder setBcInfoModule(BcInfoModule bcInfoModule) {
      this.bcInfoModule = checkNotNull(bcInfoModule);
      return this;
    }

    public WatchPlaybackComponentBuilder setUserInfoModule(UserInfoModule userInfoModule) {
      this.userInfoModule = checkNotNull(userInfoModule);
      return this;
    }

    /**
     * Accepts a GroupInfoModule only to null-check it; nothing is stored, and GroupRepo comes from
     * the application component instead.
     */
    @Deprecated
    public WatchPlaybackComponentBuilder setGroupInfoModule(GroupInfoModule groupInfoModule) {
      checkNotNull(groupInfoModule);
      return this;
    }

    public WatchPlaybackComponentBuilder setApplicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = checkNotNull(applicationComponent);
      return this;
    }
  }
}

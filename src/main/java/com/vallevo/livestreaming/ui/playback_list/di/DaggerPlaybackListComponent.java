/*
 * Wires the playback-list screen's object graph by hand in the Dagger style. A Builder collects
 * the modules and the application component, then initialize creates a chain of providers in
 * dependency order. Objects owned by the application component come through anonymous factories
 * that fetch them on every get and reject null. The group, user-info and broadcast APIs come from
 * generated module factories that share one Retrofit provider, and so do the uid and the
 * presenter. inject fills the activity's members, and getPresenter walks the chain; no provider
 * here is wrapped for caching, so each call goes back through the factories.
 */
package com.vallevo.livestreaming.ui.playback_list.di;

import android.content.res.Resources;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import com.squareup.sqlbrite.BriteDatabase;
import com.vallevo.livestreaming.app.di.ApplicationComponent;
import com.vallevo.livestreaming.model.bc_info.BcInfoModule;
import com.vallevo.livestreaming.model.bc_info.BcInfoModule_ProvideBroadcastApiFactory;
import com.vallevo.livestreaming.model.bc_info.BroadcastApi;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.group_info.GroupApi;
import com.vallevo.livestreaming.model.group_info.GroupInfoModule;
import com.vallevo.livestreaming.model.group_info.GroupInfoModule_ProvideGroupApiFactory;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.model.user_info.FriendDbAccessor_Factory;
import com.vallevo.livestreaming.model.user_info.UserDbAccessor_Factory;
import com.vallevo.livestreaming.model.user_info.UserInfoApi;
import com.vallevo.livestreaming.model.user_info.UserInfoModule;
import com.vallevo.livestreaming.model.user_info.UserInfoModule_ProvideSelfApiFactory;
import com.vallevo.livestreaming.model.user_info.UserInfoModule_ProvideUserInfoApiFactory;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.model.user_info.UserRepo_Factory;
import com.vallevo.livestreaming.ui.playback_list.PlaybackListActivity;
import com.vallevo.livestreaming.ui.playback_list.PlaybackListActivity_MembersInjector;
import com.vallevo.livestreaming.ui.playback_list.PlaybackListPresenter;
import com.vallevo.livestreaming.ui.playback_list.PlaybackListPresenter_Factory;
import com.vallevo.livestreaming.ui.playback_list.contract.PlaybackListContract;
import com.vallevo.livestreaming.utils.SessionManager;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

import tv.evrovel.im.core.IMNotificationManager;

import javax.inject.Provider;

public final class DaggerPlaybackListComponent implements PlaybackListComponent {
  /**
   * The first four providers feed the activity's members injector; groupRepoProvider is also
   * passed to the presenter factory.
   */
  private Provider<GroupRepo> groupRepoProvider;

  private Provider<BroadcastRepo> broadcastRepoProvider;

  private Provider<IMNotificationManager> imNotificationManagerProvider;

  /**
   * Reads applicationComponent.tokenUtils(), which yields the SessionManager.
   */
  private Provider<SessionManager> tokenUtilsProvider;

  private MembersInjector<PlaybackListActivity> playbackListActivityMembersInjector;

  private Provider<EventBus> eventBusProvider;

  /**
   * Shared by the group, user-info, self and broadcast API factories, so all of them are built
   * from the same Retrofit source.
   */
  private Provider<Retrofit> retrofitProvider;

  private Provider<GroupApi> provideGroupApiProvider;

  private Provider<UserInfoApi> provideUserInfoApiProvider;

  /**
   * Feeds both database accessor factories below.
   */
  private Provider<BriteDatabase> briteDatabaseProvider;

  // Raw providers: the provided types are not accessible from this package.
  private Provider friendDbAccessorProvider;

  /**
   * Built from both briteDatabaseProvider and friendDbAccessorProvider, so it must be created
   * after them.
   */
  private Provider userDbAccessorProvider;

  private Provider provideSelfApiProvider;

  private Provider<UserRepo> userRepoProvider;

  private Provider<Resources> resourcesProvider;

  private Provider<BroadcastApi> provideBroadcastApiProvider;

  /**
   * Boxes the module's primitive uid as a Long for the presenter factory.
   */
  private Provider<Long> provideUidProvider;

  private Provider<PlaybackListPresenter> playbackListPresenterProvider;

  /**
   * The provider getPresenter reads; it hands the concrete presenter out as the contract's
   * Presenter type.
   */
  private Provider<PlaybackListContract.Presenter> providePresenterProvider;

  /**
   * Only Builder.build calls this, and only after its null checks pass; the assert has an effect
   * only when assertions are enabled.
   */
  private DaggerPlaybackListComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory's create receives the provider fields as they are at that moment, so a provider
   * must be assigned before any factory that takes it. For example, retrofitProvider is assigned
   * before provideGroupApiProvider; if the two lines were swapped, a null would be passed in its
   * place.
   */
  private void initialize(final Builder builder) {

    this.groupRepoProvider =
        new Factory<GroupRepo>() {
          // Copied from the builder when the factory is constructed, so later changes to the
          // builder do not reach this factory.
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public GroupRepo get() {
            // The repository is fetched again on every get; if the application component returns
            // null, checkNotNull throws NullPointerException with this message.
            return Preconditions.checkNotNull(
                applicationComponent.groupRepo(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.broadcastRepoProvider =
        new Factory<BroadcastRepo>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public BroadcastRepo get() {
            return Preconditions.checkNotNull(
                applicationComponent.broadcastRepo(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.imNotificationManagerProvider =
        new Factory<IMNotificationManager>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public IMNotificationManager get() {
            return Preconditions.checkNotNull(
                applicationComponent.imNotificationManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.tokenUtilsProvider =
        new Factory<SessionManager>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public SessionManager get() {
            return Preconditions.checkNotNull(
                applicationComponent.tokenUtils(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Created only after its four providers exist; this injector is what inject uses.
    this.playbackListActivityMembersInjector =
        PlaybackListActivity_MembersInjector.create(
            groupRepoProvider,
            broadcastRepoProvider,
            imNotificationManagerProvider,
            tokenUtilsProvider);

    this.eventBusProvider =
        new Factory<EventBus>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public EventBus get() {
            return Preconditions.checkNotNull(
                applicationComponent.eventBus(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.retrofitProvider =
        new Factory<Retrofit>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public Retrofit get() {
            return Preconditions.checkNotNull(
                applicationComponent.retrofit(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Uses the builder's group module, which build sets to a default instance when none was given.
    this.provideGroupApiProvider =
        GroupInfoModule_ProvideGroupApiFactory.create(
            builder.groupInfoModule, retrofitProvider);

    this.provideUserInfoApiProvider =
        UserInfoModule_ProvideUserInfoApiFactory.create(
            builder.userInfoModule, retrofitProvider);

    this.briteDatabaseProvider =
        new Factory<BriteDatabase>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public BriteDatabase get() {
            return Preconditions.checkNotNull(
                applicationComponent.briteDatabase(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The same provider is later given to both the user accessor factory and the user repo
    // factory.
    this.friendDbAccessorProvider =
        FriendDbAccessor_Factory.create(briteDatabaseProvider);

    this.userDbAccessorProvider =
        UserDbAccessor_Factory.create(briteDatabaseProvider, friendDbAccessorProvider);

    // Built from the user-info module and Retrofit, and passed to the user repo alongside the
    // user-info API.
    this.provideSelfApiProvider =
        UserInfoModule_ProvideSelfApiFactory.create(builder.userInfoModule, retrofitProvider);

    this.userRepoProvider =
        UserRepo_Factory.create(
            provideUserInfoApiProvider,
            userDbAccessorProvider,
            provideSelfApiProvider,
            friendDbAccessorProvider);

    this.resourcesProvider =
        new Factory<Resources>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public Resources get() {
            return Preconditions.checkNotNull(
                applicationComponent.resources(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideBroadcastApiProvider =
        BcInfoModule_ProvideBroadcastApiFactory.create(
            builder.bcInfoModule, retrofitProvider);

    // Reads builder.playbackListModule, which build requires to be non-null, so the uid always
    // comes from the caller.
    this.provideUidProvider =
        PlaybackListModule_ProvideUidFactory.create(builder.playbackListModule);

    // The noOp injector means no members are injected into the presenter here. The remaining
    // arguments are positional and must follow the parameter order of
    // PlaybackListPresenter_Factory.create.
    this.playbackListPresenterProvider =
        PlaybackListPresenter_Factory.create(
            MembersInjectors.<PlaybackListPresenter>noOp(),
            eventBusProvider,
            provideGroupApiProvider,
            groupRepoProvider,
            userRepoProvider,
            resourcesProvider,
            provideBroadcastApiProvider,
            provideUidProvider);

    // Sends the concrete presenter through the module's providePresenter so callers receive the
    // contract type.
    this.providePresenterProvider =
        PlaybackListModule_ProvidePresenterFactory.create(
            builder.playbackListModule, playbackListPresenterProvider);
  }

  @Override
  public void inject(PlaybackListActivity activity) {
    // Delegates to the injector built from the four application-level providers.
    playbackListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public PlaybackListContract.Presenter getPresenter() {
    // Each call runs the factory chain again, as nothing in this class stores the result.
    return providePresenterProvider.get();
  }

  /**
   * Holds the inputs for initialize. The three model modules fall back to no-argument instances,
   * while the screen module and the application component have no default.
   */
  public static final class Builder {
    private PlaybackListModule playbackListModule;

    private GroupInfoModule groupInfoModule;

    private BcInfoModule bcInfoModule;

    private UserInfoModule userInfoModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The check order matters when both required inputs are missing. For example,
     * builder().build() throws IllegalStateException naming PlaybackListModule first, since that
     * check comes before the applicationComponent check.
     */
    public PlaybackListComponent build() {
      if (groupInfoModule == null) {
        this.groupInfoModule = new GroupInfoModule();
      }
      if (userInfoModule == null) {
        this.userInfoModule = new UserInfoModule();
      }
      if (bcInfoModule == null) {
        this.bcInfoModule = new BcInfoModule();
      }
      if (playbackListModule == null) {
        throw new IllegalStateException(
            PlaybackListModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPlaybackListComponent(this);
    }

    /**
     * Every setter rejects null at once with NullPointerException, so passing null is never
     * treated as leaving a value unset.
     */
    public Builder playbackListModule(PlaybackListModule playbackListModule) {
      this.playbackListModule = Preconditions.checkNotNull(playbackListModule);
      return this;
    }

    public Builder groupInfoModule(GroupInfoModule groupInfoModule) {
      this.groupInfoModule = Preconditions.checkNotNull(groupInfoModule);
      return this;
    }

    public Builder bcInfoModule(BcInfoModule bcInfoModule) {
      this.bcInfoModule = Preconditions.checkNotNull(bcInfoModule);
      return this;
    }

    public Builder userInfoModule(UserInfoModule userInfoModule) {
      this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}

/*
 * Implements ImUserSettingComponent by wiring a graph of providers once, in initialize, and then
 * serving injection requests and the presenter from that graph. Providers for application-wide
 * objects are anonymous factories that re-read the object from the ApplicationComponent on every
 * get and reject null. The API, accessor and repository providers come from module factories built
 * on the shared Retrofit and BriteDatabase providers. The builder must receive an
 * ApplicationComponent before build, while the three modules default to fresh instances, and the
 * presenter is cached at two levels so every getPresenter call on one component returns the same
 * object.
 */
package com.vallevo.livestreaming.ui.im_user_setting.di;

import android.content.res.Resources;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import com.vallevo.livestreaming.app.di.ApplicationComponent;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.blacklists.BlacklistsApi;
import com.vallevo.livestreaming.model.blacklists.BlacklistsApiModule;
import com.vallevo.livestreaming.model.blacklists.BlacklistsApiModule_ProvideBlacklistsApiFactory;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.model.user_info.FriendDbAccessor_Factory;
import com.vallevo.livestreaming.model.user_info.SelfInfoApi;
import com.vallevo.livestreaming.model.user_info.UserDbAccessor_Factory;
import com.vallevo.livestreaming.model.user_info.UserInfoApi;
import com.vallevo.livestreaming.model.user_info.UserInfoModule;
import com.vallevo.livestreaming.model.user_info.UserInfoModule_ProvideSelfApiFactory;
import com.vallevo.livestreaming.model.user_info.UserInfoModule_ProvideSelfInfoApiFactory;
import com.vallevo.livestreaming.model.user_info.UserInfoModule_ProvideUserInfoApiFactory;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.model.user_info.UserRepo_Factory;
import com.vallevo.livestreaming.ui.im_user_setting.ImUserSettingActivity;
import com.vallevo.livestreaming.ui.im_user_setting.ImUserSettingActivity_MembersInjector;
import com.vallevo.livestreaming.ui.im_user_setting.ImUserSettingFragment;
import com.vallevo.livestreaming.ui.im_user_setting.ImUserSettingFragment_MembersInjector;
import com.vallevo.livestreaming.ui.im_user_setting.ImUserSettingPresenterImpl;
import com.vallevo.livestreaming.ui.im_user_setting.ImUserSettingPresenterImpl_Factory;
import com.vallevo.livestreaming.ui.im_user_setting.mvp.ImUserSettingPresenter;
import com.vallevo.livestreaming.utils.SessionManager;

import com.squareup.sqlbrite.BriteDatabase;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class DaggerImUserSettingComponent implements ImUserSettingComponent {
  private Provider<GroupRepo> groupRepoProvider;

  private Provider<BroadcastRepo> broadcastRepoProvider;

  private Provider<tv.evrovel.im.core.IMNotificationManager> imNotificationManagerProvider;

  private Provider<SessionManager> tokenUtilsProvider;

  private Provider<org.greenrobot.eventbus.EventBus> eventBusProvider;

  private MembersInjector<ImUserSettingActivity> imUserSettingActivityMembersInjector;

  private Provider<Resources> resourcesProvider;

  private MembersInjector<ImUserSettingFragment> imUserSettingFragmentMembersInjector;

  private Provider<Retrofit> retrofitProvider;

  private Provider<UserInfoApi> userInfoApiProvider;

  private Provider<BriteDatabase> briteDatabaseProvider;

  /**
   * These three providers carry no declared element type; they are only handed on to other
   * factories and never read with get in this class.
   */
  private Provider friendDbAccessorProvider;

  private Provider userDbAccessorProvider;

  private Provider selfApiProvider;

  private Provider<UserRepo> userRepoProvider;

  private Provider<BlacklistsApi> blacklistsApiProvider;

  private Provider<SelfInfoApi> selfInfoApiProvider;

  private Provider<tv.evrovel.im.core.ChatRepository> imProviderProvider;

  /**
   * Caches the concrete presenter; the interface binding below wraps this provider, so both hand
   * out the same instance.
   */
  private Provider<ImUserSettingPresenterImpl> imUserSettingPresenterProvider;

  private Provider<ImUserSettingPresenter> userSettingPresenterProvider;

  /**
   * Only reachable through Builder.build, which has already filled in module defaults and checked
   * the ApplicationComponent.
   */
  private DaggerImUserSettingComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: a provider must be assigned before a later factory is given it, since
   * factories such as ImUserSettingPresenterImpl_Factory keep the reference they receive at
   * creation, and a field still null at that point would be kept as null.
   */
  private void initialize(final Builder builder) {

    this.groupRepoProvider =
        new Factory<GroupRepo>() {
          // The application component is copied into this field once, when the factory is created,
          // so a later setter call on the builder does not change what this factory returns.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public GroupRepo get() {
            return provideGroupRepo();
          }

          public GroupRepo provideGroupRepo() {
            // checkNotNull turns a null from the application component into a NullPointerException
            // with this message on each get, instead of letting null reach an injected member.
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
            return provideBroadcastRepo();
          }

          public BroadcastRepo provideBroadcastRepo() {
            return Preconditions.checkNotNull(
                applicationComponent.broadcastRepo(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.imNotificationManagerProvider =
        new Factory<tv.evrovel.im.core.IMNotificationManager>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public tv.evrovel.im.core.IMNotificationManager get() {
            return provideImNotificationManager();
          }

          public tv.evrovel.im.core.IMNotificationManager provideImNotificationManager() {
            return Preconditions.checkNotNull(
                applicationComponent.imNotificationManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Supplies a SessionManager taken from the application component's tokenUtils accessor.
    this.tokenUtilsProvider =
        new Factory<SessionManager>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public SessionManager get() {
            return provideSessionManager();
          }

          public SessionManager provideSessionManager() {
            return Preconditions.checkNotNull(
                applicationComponent.tokenUtils(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.eventBusProvider =
        new Factory<org.greenrobot.eventbus.EventBus>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public org.greenrobot.eventbus.EventBus get() {
            return provideEventBus();
          }

          public org.greenrobot.eventbus.EventBus provideEventBus() {
            return Preconditions.checkNotNull(
                applicationComponent.eventBus(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The activity injector takes the five providers above, which is why they are all assigned
    // first.
    this.imUserSettingActivityMembersInjector =
        ImUserSettingActivity_MembersInjector.create(
            groupRepoProvider,
            broadcastRepoProvider,
            imNotificationManagerProvider,
            tokenUtilsProvider,
            eventBusProvider);

    this.resourcesProvider =
        new Factory<Resources>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Resources get() {
            return provideResources();
          }

          public Resources provideResources() {
            return Preconditions.checkNotNull(
                applicationComponent.resources(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The fragment injector reuses the same eventBusProvider as the activity injector and adds
    // resources.
    this.imUserSettingFragmentMembersInjector =
        ImUserSettingFragment_MembersInjector.create(eventBusProvider, resourcesProvider);

    this.retrofitProvider =
        new Factory<Retrofit>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Retrofit get() {
            return provideRetrofit();
          }

          public Retrofit provideRetrofit() {
            return Preconditions.checkNotNull(
                applicationComponent.retrofit(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // UserInfoApi, the self API, the blacklists API and SelfInfoApi all derive from the same
    // retrofitProvider, each through its own module factory.
    this.userInfoApiProvider =
        UserInfoModule_ProvideUserInfoApiFactory.create(builder.userInfoModule, retrofitProvider);

    this.briteDatabaseProvider =
        new Factory<BriteDatabase>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public BriteDatabase get() {
            return provideBriteDatabase();
          }

          public BriteDatabase provideBriteDatabase() {
            return Preconditions.checkNotNull(
                applicationComponent.briteDatabase(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The friend accessor is created before the user accessor because the user accessor factory
    // takes it as its second input; UserRepo then combines both accessors with the two user APIs.
    this.friendDbAccessorProvider = FriendDbAccessor_Factory.create(briteDatabaseProvider);

    this.userDbAccessorProvider =
        UserDbAccessor_Factory.create(briteDatabaseProvider, friendDbAccessorProvider);

    this.selfApiProvider =
        UserInfoModule_ProvideSelfApiFactory.create(builder.userInfoModule, retrofitProvider);

    this.userRepoProvider =
        UserRepo_Factory.create(
            userInfoApiProvider, userDbAccessorProvider, selfApiProvider, friendDbAccessorProvider);

    this.blacklistsApiProvider =
        BlacklistsApiModule_ProvideBlacklistsApiFactory.create(
            builder.blacklistsApiModule, retrofitProvider);

    this.selfInfoApiProvider =
        UserInfoModule_ProvideSelfInfoApiFactory.create(
            builder.userInfoModule, retrofitProvider);

    this.imProviderProvider =
        new Factory<tv.evrovel.im.core.ChatRepository>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public tv.evrovel.im.core.ChatRepository get() {
            return provideChatRepository();
          }

          public tv.evrovel.im.core.ChatRepository provideChatRepository() {
            return Preconditions.checkNotNull(
                applicationComponent.imProvider(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck makes this provider build the presenter on the first get and return that same
    // object afterwards. MembersInjectors.noOp means the factory's injectMembers step leaves the
    // new presenter unchanged, so it receives its dependencies only through the constructor.
    this.imUserSettingPresenterProvider =
        DoubleCheck.provider(
            ImUserSettingPresenterImpl_Factory.create(
                MembersInjectors.<ImUserSettingPresenterImpl>noOp(),
                eventBusProvider,
                userRepoProvider,
                blacklistsApiProvider,
                selfInfoApiProvider,
                imProviderProvider));

    // A second DoubleCheck caches the interface-typed result too; as the inner provider is already
    // cached, both levels hold the one presenter built above.
    this.userSettingPresenterProvider =
        DoubleCheck.provider(
            ImUserSettingModule_ProvidePresenterFactory.create(
                builder.imUserSettingModule, imUserSettingPresenterProvider));
  }

  @Override
  public void inject(ImUserSettingActivity activity) {
    // Fills the activity's injected members; the application-level objects are fetched again from
    // ApplicationComponent on each inject call, since their providers are not cached in this
    // class.
    imUserSettingActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ImUserSettingFragment fragment) {
    imUserSettingFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public ImUserSettingPresenter getPresenter() {
    // The first call triggers construction, which pulls the event bus, user repo, both APIs and
    // the chat repository; later calls return that presenter.
    return userSettingPresenterProvider.get();
  }

  /**
   * Collects the modules and the ApplicationComponent; each setter rejects null immediately
   * through checkNotNull, so a field left null in build means its setter was never called.
   */
  public static final class Builder {
    private ImUserSettingModule imUserSettingModule;
    private UserInfoModule userInfoModule;
    private BlacklistsApiModule blacklistsApiModule;
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Example: builder().setApplicationComponent(app).build() yields a component using new
     * ImUserSettingModule, UserInfoModule and BlacklistsApiModule instances, while omitting
     * setApplicationComponent throws IllegalStateException naming the ApplicationComponent class.
     */
    public ImUserSettingComponent build() {
      if (imUserSettingModule == null) {
        this.imUserSettingModule = new ImUserSettingModule();
      }
      if (userInfoModule == null) {
        this.userInfoModule = new UserInfoModule();
      }
      if (blacklistsApiModule == null) {
        this.blacklistsApiModule = new BlacklistsApiModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // The constructor reads the builder's fields during initialize, so the defaults above must
      // be in place before this call.
      return new DaggerImUserSettingComponent(this);
    }

    public Builder setImUserSettingModule(ImUserSettingModule imUserSettingModule) {
      this.imUserSettingModule = Preconditions.checkNotNull(imUserSettingModule);
      return this;
    }

    public Builder setUserInfoModule(UserInfoModule userInfoModule) {
      this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
      return this;
    }

    public Builder setBlacklistsApiModule(BlacklistsApiModule blacklistsApiModule) {
      this.blacklistsApiModule = Preconditions.checkNotNull(blacklistsApiModule);
      return this;
    }

    /**
     * Required; it is the source of every application-wide object the anonymous factories return.
     */
    public Builder setApplicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}

/*
 * Builds the ValleVoApp object graph from an ApplicationComponent plus four modules, then serves
 * that graph through the ValleVoAppComponent methods. Builder collects the modules, fills in
 * defaults and demands an ApplicationComponent; build hands itself to the private constructor,
 * which runs initialize once to wire every Provider field. Objects owned by ApplicationComponent
 * come through small Factory wrappers that forward each get() to it and reject null, and the
 * module and class factories are chained on top of those wrappers. Fields are written only during
 * construction and read afterwards by inject and the accessor methods, and only the
 * LocationRepository provider keeps its result.
 */
package com.vallevo.livestreaming.app.di;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.gson.Gson;
import com.squareup.sqlbrite.BriteDatabase;
import com.vallevo.common.utils.net.NetUtils;
import com.vallevo.common.utils.net.YLAuthInterceptor;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.app.ValleVoApp_MembersInjector;
import com.vallevo.livestreaming.model.blacklists.BlacklistsApiModule;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.model.user_info.FriendDbAccessor_Factory;
import com.vallevo.livestreaming.model.user_info.UserDbAccessor_Factory;
import com.vallevo.livestreaming.model.user_info.UserInfoApi;
import com.vallevo.livestreaming.model.user_info.UserInfoModule;
import com.vallevo.livestreaming.model.user_info.UserInfoModule_ProvideSelfApiFactory;
import com.vallevo.livestreaming.model.user_info.UserInfoModule_ProvideUserInfoApiFactory;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.model.user_info.UserRepo_Factory;
import com.vallevo.livestreaming.push.jpush.JPushInterfaceDelegate;
import com.vallevo.livestreaming.push.jpush.JPushModule;
import com.vallevo.livestreaming.push.jpush.JPushModule_ProvideJPushInterfaceDelegateFactory;
import com.vallevo.livestreaming.push.mipush.MIUIUtilsDelegate;
import com.vallevo.livestreaming.push.mipush.MiPushBroadcastReceiverRegister;
import com.vallevo.livestreaming.push.mipush.MiPushClientDelegate;
import com.vallevo.livestreaming.push.mipush.MiPushModule;
import com.vallevo.livestreaming.push.mipush.MiPushModule_ProvideMIUIUtilsDelegateFactory;
import com.vallevo.livestreaming.push.mipush.MiPushModule_ProvideMiPushBroadcastReceiverRegisterFactory;
import com.vallevo.livestreaming.push.mipush.MiPushModule_ProvideMiPushClientDelegateFactory;
import com.vallevo.livestreaming.ui.profile.location.LocationModule;
import com.vallevo.livestreaming.ui.profile.location.LocationRepository;
import com.vallevo.livestreaming.ui.profile.location.LocationRepository_Factory;
import com.vallevo.livestreaming.utils.SessionManager;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

import tv.evrovel.im.core.ChatRepository;
import tv.evrovel.im.core.IMNotificationManager;

/**
 * Every Provider field below is assigned once in initialize and never reassigned, so a Provider
 * handed to a factory stays the same object for the life of this component.
 */
public final class DaggerValleVoAppComponent implements ValleVoAppComponent {
  private MembersInjector<ValleVoApp> valleVoAppMembersInjector;

  private Provider<EventBus> eventBusProvider;

  private Provider<Gson> gsonProvider;

  private Provider<UserInfoApi> provideUserInfoApiProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<UserRepo> userRepoProvider;

  private Provider<BriteDatabase> briteDatabaseProvider;

  /**
   * Declared as a raw Provider and passed unchanged to UserDbAccessor_Factory's consumers; the two
   * fields after it are declared the same way.
   */
  private Provider userDbAccessorProvider;

  private Provider friendDbAccessorProvider;

  private Provider provideSelfApiProvider;

  private Provider<JPushInterfaceDelegate> provideJPushInterfaceDelegateProvider;

  private Provider<MiPushClientDelegate> provideMiPushClientDelegateProvider;

  private Provider<MIUIUtilsDelegate> provideMIUIUtilsDelegateProvider;

  private Provider<MiPushBroadcastReceiverRegister> provideMiPushBroadcastReceiverRegisterProvider;

  private Provider<Context> contextProvider;

  /**
   * Named after ApplicationComponent.imProvider(), which supplies the ChatRepository; the field is
   * the Provider and the accessor method of the same name returns its value.
   */
  private Provider<ChatRepository> imProvider;

  private Provider<IMNotificationManager> imNotificationManagerProvider;

  private Provider<YLAuthInterceptor> authInterceptorProvider;

  /**
   * The only provider wrapped in DoubleCheck, so locationManager() hands back the same
   * LocationRepository on every call to this component.
   */
  private Provider<LocationRepository> provideLocationManagerProvider;

  private Provider<Application> applicationProvider;

  private Provider<Resources> resourcesProvider;

  private Provider<GroupRepo> groupRepoProvider;

  private Provider<SessionManager> tokenUtilsProvider;

  private Provider<NetUtils> netUtilsProvider;

  /**
   * Private so that build() is the only way in; build has already filled every module field and
   * checked applicationComponent, so initialize reads them without null checks.
   */
  private DaggerValleVoAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Starts an empty Builder; applicationComponent must be set before build() is called.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: Java passes each field's current value to create, so every provider field
   * used as an argument must already be assigned, e.g. retrofitProvider before the two
   * UserInfoModule factories, briteDatabaseProvider before both accessor factories, and
   * contextProvider before the MiPush receiver register and the location repository. A field still
   * null at that point would be captured as a null dependency.
   */
  private void initialize(final Builder builder) {

    // Same wrapper shape for each ApplicationComponent-owned type below: the component reference
    // is copied from the builder when the wrapper is made, every get() calls the matching
    // ApplicationComponent method again so nothing is cached here, and a null return throws
    // NullPointerException carrying the message shown.
    this.gsonProvider =
        new Factory<Gson>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public Gson get() {
            return this.getGson();
          }

          public Gson getGson() {
            return Preconditions.checkNotNull(applicationComponent.gson(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.eventBusProvider =
        new Factory<EventBus>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public EventBus get() {
            return this.getEventBus();
          }

          public EventBus getEventBus() {
            return Preconditions.checkNotNull(applicationComponent.eventBus(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.retrofitProvider =
        new Factory<Retrofit>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public Retrofit get() {
            return this.getRetrofit();
          }

          public Retrofit getRetrofit() {
            return Preconditions.checkNotNull(applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // This and provideSelfApiProvider receive the same module instance and the same
    // retrofitProvider.
    this.provideUserInfoApiProvider =
        UserInfoModule_ProvideUserInfoApiFactory.create(
            builder.userInfoModule, retrofitProvider);

    this.briteDatabaseProvider =
        new Factory<BriteDatabase>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public BriteDatabase get() {
            return this.getBriteDatabase();
          }

          public BriteDatabase getBriteDatabase() {
            return Preconditions.checkNotNull(applicationComponent.briteDatabase(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Created before userDbAccessorProvider because that factory takes this provider as its second
    // argument; UserRepo_Factory receives this same provider too.
    this.friendDbAccessorProvider =
        FriendDbAccessor_Factory.create(briteDatabaseProvider);

    this.userDbAccessorProvider =
        UserDbAccessor_Factory.create(
            briteDatabaseProvider, friendDbAccessorProvider);

    this.provideSelfApiProvider =
        UserInfoModule_ProvideSelfApiFactory.create(
            builder.userInfoModule, retrofitProvider);

    // Assembled from four providers already set above; since none is wrapped in DoubleCheck,
    // nothing in this class keeps a UserRepo between calls to get().
    this.userRepoProvider =
        UserRepo_Factory.create(
            provideUserInfoApiProvider,
            userDbAccessorProvider,
            provideSelfApiProvider,
            friendDbAccessorProvider);

    // The three push providers take only their module, so they have no ordering ties to other
    // providers; the two MiPush ones share one miPushModule instance.
    this.provideJPushInterfaceDelegateProvider =
        JPushModule_ProvideJPushInterfaceDelegateFactory.create(
            builder.jPushModule);

    this.provideMiPushClientDelegateProvider =
        MiPushModule_ProvideMiPushClientDelegateFactory.create(
            builder.miPushModule);

    this.provideMIUIUtilsDelegateProvider =
        MiPushModule_ProvideMIUIUtilsDelegateFactory.create(
            builder.miPushModule);

    // Assigned before provideMiPushBroadcastReceiverRegisterProvider and
    // provideLocationManagerProvider, both of which take it as an argument.
    this.contextProvider =
        new Factory<Context>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public Context get() {
            return this.getContext();
          }

          public Context getContext() {
            return Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideMiPushBroadcastReceiverRegisterProvider =
        MiPushModule_ProvideMiPushBroadcastReceiverRegisterFactory.create(
            builder.miPushModule, contextProvider);

    this.imProvider =
        new Factory<ChatRepository>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public ChatRepository get() {
            return this.getImProvider();
          }

          public ChatRepository getImProvider() {
            return Preconditions.checkNotNull(applicationComponent.imProvider(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.imNotificationManagerProvider =
        new Factory<IMNotificationManager>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public IMNotificationManager get() {
            return this.getImNotificationManager();
          }

          public IMNotificationManager getImNotificationManager() {
            return Preconditions.checkNotNull(applicationComponent.imNotificationManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.authInterceptorProvider =
        new Factory<YLAuthInterceptor>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public YLAuthInterceptor get() {
            return this.getAuthInterceptor();
          }

          public YLAuthInterceptor getAuthInterceptor() {
            return Preconditions.checkNotNull(applicationComponent.authInterceptor(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Needs every provider it lists to be assigned above; the argument order has to match
    // ValleVoApp_MembersInjector.create.
    this.valleVoAppMembersInjector =
        ValleVoApp_MembersInjector.create(
            gsonProvider,
            eventBusProvider,
            userRepoProvider,
            briteDatabaseProvider,
            provideJPushInterfaceDelegateProvider,
            provideMiPushClientDelegateProvider,
            provideMIUIUtilsDelegateProvider,
            provideMiPushBroadcastReceiverRegisterProvider,
            imProvider,
            imNotificationManagerProvider,
            authInterceptorProvider);

    // DoubleCheck holds the first LocationRepository returned by the inner factory and gives it
    // back on later get() calls; it needs contextProvider and gsonProvider, both assigned earlier.
    this.provideLocationManagerProvider =
        DoubleCheck.provider( LocationRepository_Factory.create(
            builder.locationManagerModule, contextProvider, gsonProvider));

    // The Application, Resources, GroupRepo, SessionManager and NetUtils wrappers are read only by
    // the accessor methods below and passed to no factory, so placing them after the members
    // injector does not affect wiring.
    this.applicationProvider =
        new Factory<Application>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public Application get() {
            return this.getApplication();
          }

          public Application getApplication() {
            return Preconditions.checkNotNull(applicationComponent.application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.resourcesProvider =
        new Factory<Resources>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public Resources get() {
            return this.getResources();
          }

          public Resources getResources() {
            return Preconditions.checkNotNull(applicationComponent.resources(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.groupRepoProvider =
        new Factory<GroupRepo>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public GroupRepo get() {
            return this.getGroupRepo();
          }

          public GroupRepo getGroupRepo() {
            return Preconditions.checkNotNull(applicationComponent.groupRepo(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Named after ApplicationComponent.tokenUtils(), which supplies a SessionManager.
    this.tokenUtilsProvider =
        new Factory<SessionManager>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public SessionManager get() {
            return this.getTokenUtils();
          }

          public SessionManager getTokenUtils() {
            return Preconditions.checkNotNull(applicationComponent.tokenUtils(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.netUtilsProvider =
        new Factory<NetUtils>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public NetUtils get() {
            return this.getNetUtils();
          }

          public NetUtils getNetUtils() {
            return Preconditions.checkNotNull(applicationComponent.netUtils(), "Cannot return null from a non-@Nullable component method");
          }
        };
  }

  @Override
  public void inject(ValleVoApp app) {
    // Fills ValleVoApp's injected fields; unscoped providers give a fresh object on each
    // injection.
    valleVoAppMembersInjector.injectMembers(app);
  }

  /**
   * Returns one shared instance per component because its provider is wrapped in DoubleCheck.
   */
  @Override
  public LocationRepository locationManager() {
    return provideLocationManagerProvider.get();
  }

  /**
   * This and the accessors below read their provider field, which calls ApplicationComponent each
   * time; a null from ApplicationComponent surfaces here as NullPointerException.
   */
  @Override
  public Application application() {
    return applicationProvider.get();
  }

  @Override
  public Resources resources() {
    return resourcesProvider.get();
  }

  @Override
  public Context context() {
    return contextProvider.get();
  }

  @Override
  public Gson gson() {
    return gsonProvider.get();
  }

  @Override
  public Retrofit retrofit() {
    return retrofitProvider.get();
  }

  @Override
  public EventBus eventBus() {
    return eventBusProvider.get();
  }

  @Override
  public GroupRepo groupRepo() {
    return groupRepoProvider.get();
  }

  /**
   * The field and the method share the name imProvider; inside the method it refers to the
   * Provider field.
   */
  @Override
  public ChatRepository imProvider() {
    return imProvider.get();
  }

  @Override
  public BriteDatabase briteDatabase() {
    return briteDatabaseProvider.get();
  }

  @Override
  public IMNotificationManager imNotificationManager() {
    return imNotificationManagerProvider.get();
  }

  @Override
  public SessionManager tokenUtils() {
    return tokenUtilsProvider.get();
  }

  @Override
  public NetUtils netUtils() {
    return netUtilsProvider.get();
  }

  /**
   * Collects the ApplicationComponent and four modules; setters may be called in any order and
   * each returns this for chaining, with build() last.
   */
  public static final class Builder {
    private JPushModule jPushModule;

    private MiPushModule miPushModule;

    private LocationModule locationManagerModule;

    private UserInfoModule userInfoModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Modules not set get a new instance from their no-argument constructor, then
     * applicationComponent is required; builder().build() with nothing set throws
     * IllegalStateException naming ApplicationComponent, while
     * builder().applicationComponent(c).build() succeeds with all four default modules.
     */
    public ValleVoAppComponent build() {
      if (userInfoModule == null) {
        this.userInfoModule = new UserInfoModule();
      }
      if (jPushModule == null) {
        this.jPushModule = new JPushModule();
      }
      if (miPushModule == null) {
        this.miPushModule = new MiPushModule();
      }
      if (locationManagerModule == null) {
        this.locationManagerModule = new LocationModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerValleVoAppComponent(this);
    }

    @Deprecated
    public Builder blacklistsApiModule(BlacklistsApiModule blacklistsApiModule) {
      Preconditions.checkNotNull(blacklistsApiModule);
      return this;
    }

    /**
     * Rejects null at once with NullPointerException instead of waiting for build(); the other
     * module setters behave the same way.
     */
    public Builder jPushModule(JPushModule jPushModule) {
      this.jPushModule = Preconditions.checkNotNull(jPushModule);
      return this;
    }

    public Builder miPushModule(MiPushModule miPushModule) {
      this.miPushModule = Preconditions.checkNotNull(miPushModule);
      return this;
    }

    public Builder locationManagerModule(LocationModule locationManagerModule) {
      this.locationManagerModule = Preconditions.checkNotNull(locationManagerModule);
      return this;
    }

    public Builder userInfoModule(UserInfoModule userInfoModule) {
      this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
      return this;
    }

    /**
     * The only required input: every Factory wrapper in initialize reads its object from this
     * component.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}

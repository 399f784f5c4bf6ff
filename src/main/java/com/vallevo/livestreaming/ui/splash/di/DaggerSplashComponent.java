/*
 * Builds the splash screen's object graph: the Builder collects modules and the required
 * ApplicationComponent, and initialize wires every provider once at construction.
 * Application-level objects come through small factories that ask the parent component on each
 * get, while module factories add the common and token services, the version string and the auth
 * repository. Those providers feed two consumers: the member injector behind injectActivity and
 * the presenter provider behind getPresenter. No provider here caches its result, so each get
 * fetches or builds anew.
 */
package com.vallevo.livestreaming.ui.splash.di;

import android.content.Context;

import com.vallevo.common.utils.net.NetUtils;
import com.vallevo.livestreaming.app.di.ApplicationComponent;
import com.vallevo.livestreaming.model.auth.AuthRepo;
import com.vallevo.livestreaming.model.auth.AuthRepo_Factory;
import com.vallevo.livestreaming.model.auth.TokenApiModule;
import com.vallevo.livestreaming.model.auth.TokenApiModule_ProvideTokenServiceFactory;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.common.CommonApi;
import com.vallevo.livestreaming.model.common.CommonApiModule;
import com.vallevo.livestreaming.model.common.CommonApiModule_ProvideCommonServiceFactory;
import com.vallevo.livestreaming.model.group_info.GroupInfoModule;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.ui.splash.SplashActivity;
import com.vallevo.livestreaming.ui.splash.SplashActivity_MembersInjector;
import com.vallevo.livestreaming.ui.splash.SplashPresenter_Factory;
import com.vallevo.livestreaming.ui.splash.mvp.SplashPresenter;
import com.vallevo.livestreaming.utils.SessionManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

import tv.evrovel.im.core.ChatRepository;
import tv.evrovel.im.core.IMNotificationManager;

public final class DaggerSplashComponent implements SplashComponent {
  private Provider<String> versionProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<CommonApi> commonServiceProvider;

  private Provider tokenServiceProvider;

  private Provider<AuthRepo> authRepoProvider;

  private Provider<EventBus> eventBusProvider;

  private Provider<Context> contextProvider;

  private Provider<SessionManager> tokenUtilsProvider;

  private Provider<NetUtils> netUtilsProvider;

  /**
   * Builds the concrete presenter class from the ui.splash package; splashPresenterProvider below
   * wraps it to expose the mvp interface.
   */
  private Provider<com.vallevo.livestreaming.ui.splash.SplashPresenter> presenterImplProvider;

  private Provider<SplashPresenter> splashPresenterProvider;

  private Provider<GroupRepo> groupRepoProvider;

  private Provider<BroadcastRepo> broadcastRepoProvider;

  private Provider<IMNotificationManager> imNotificationManagerProvider;

  private Provider<ChatRepository> imProviderProvider;

  /**
   * Created once in initialize and reused by every injectActivity call.
   */
  private MembersInjector<SplashActivity> splashActivityInjector;

  private DaggerSplashComponent(Builder builder) {
    // The assert runs only when assertions are enabled; the private constructor is reached only
    // from Builder.build, which never passes null.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call receives the current value of the fields passed to it, so a
   * provider must be assigned before any factory that takes it. retrofitProvider precedes the
   * common and token service factories, commonServiceProvider precedes the activity injector, and
   * presenterImplProvider needs the version, auth, context and net providers assigned first.
   */
  private void initialize(final Builder builder) {

    this.groupRepoProvider =
        new Factory<GroupRepo>() {
          // The component reference is copied when this factory is built, so a later
          // setApplicationComponent on the same Builder does not affect it.
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public GroupRepo get() {
            // Asks the parent component on every get instead of keeping the result; a null from
            // groupRepo() makes checkNotNull throw NullPointerException with this message. The
            // other application-level factories below follow the same pattern.
            return Preconditions.checkNotNull(
                applicationComponent.groupRepo(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.broadcastRepoProvider =
        new Factory<BroadcastRepo>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public BroadcastRepo get() {
            return Preconditions.checkNotNull(
                applicationComponent.broadcastRepo(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.imNotificationManagerProvider =
        new Factory<IMNotificationManager>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public IMNotificationManager get() {
            return Preconditions.checkNotNull(
                applicationComponent.imNotificationManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.tokenUtilsProvider =
        new Factory<SessionManager>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public SessionManager get() {
            return Preconditions.checkNotNull(
                applicationComponent.tokenUtils(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.eventBusProvider =
        new Factory<EventBus>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public EventBus get() {
            return Preconditions.checkNotNull(
                applicationComponent.eventBus(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.imProviderProvider =
        new Factory<ChatRepository>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public ChatRepository get() {
            return Preconditions.checkNotNull(
                applicationComponent.imProvider(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.retrofitProvider =
        new Factory<Retrofit>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public Retrofit get() {
            return Preconditions.checkNotNull(
                applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Builds CommonApi from the shared Retrofit through the builder's CommonApiModule, which build
    // has already defaulted if it was not set.
    this.commonServiceProvider =
        CommonApiModule_ProvideCommonServiceFactory.create(builder.commonApiModule, retrofitProvider);

    // Arguments are positional, so their order must follow the parameter list of
    // SplashActivity_MembersInjector.create.
    this.splashActivityInjector =
        SplashActivity_MembersInjector.create(
            groupRepoProvider,
            broadcastRepoProvider,
            imNotificationManagerProvider,
            tokenUtilsProvider,
            eventBusProvider,
            imProviderProvider,
            commonServiceProvider);

    this.versionProvider = SplashModule_ProvideVersionFactory.create(builder.splashModule);

    this.tokenServiceProvider =
        TokenApiModule_ProvideTokenServiceFactory.create(builder.tokenApiModule, retrofitProvider);

    // AuthRepo is built from the token service alone.
    this.authRepoProvider = AuthRepo_Factory.create(tokenServiceProvider);

    this.contextProvider =
        new Factory<Context>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.netUtilsProvider =
        new Factory<NetUtils>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public NetUtils get() {
            return Preconditions.checkNotNull(
                applicationComponent.netUtils(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The concrete presenter gets a no-op member injector, so it receives only the seven values
    // passed here, in the order SplashPresenter_Factory.create expects.
    this.presenterImplProvider =
        SplashPresenter_Factory.create(
            MembersInjectors.<com.vallevo.livestreaming.ui.splash.SplashPresenter>noOp(),
            versionProvider,
            authRepoProvider,
            commonServiceProvider,
            eventBusProvider,
            contextProvider,
            tokenUtilsProvider,
            netUtilsProvider);

    // Each get first calls presenterImplProvider.get, then hands that object to
    // SplashModule.providePresenter.
    this.splashPresenterProvider =
        SplashModule_ProvidePresenterFactory.create(builder.splashModule, presenterImplProvider);
  }

  @Override
  public void injectActivity(SplashActivity activity) {
    // Fills the activity's injected fields; calling it again fetches fresh values from the
    // providers.
    splashActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectFragment(com.vallevo.livestreaming.ui.splash.SplashPresenter fragment) {
    // The presenter class has no members to inject in this graph, so the no-op injector leaves the
    // argument untouched.
    MembersInjectors.<com.vallevo.livestreaming.ui.splash.SplashPresenter>noOp().injectMembers(fragment);
  }

  @Override
  public SplashPresenter getPresenter() {
    // Each call builds a new com.vallevo.livestreaming.ui.splash.SplashPresenter and its dependencies. Callers that need a single
    // presenter must keep the returned one.
    return splashPresenterProvider.get();
  }

  public static final class Builder {
    private SplashModule splashModule;

    private TokenApiModule tokenApiModule;

    private CommonApiModule commonApiModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Missing modules get default instances built with no-arg constructors, but the
     * ApplicationComponent has no default. Example: builder().build() with no setter calls creates
     * the three modules and then throws IllegalStateException naming the component's canonical
     * class name.
     */
    public SplashComponent build() {
      if (splashModule == null) {
        this.splashModule = new SplashModule();
      }
      if (tokenApiModule == null) {
        this.tokenApiModule = new TokenApiModule();
      }
      if (commonApiModule == null) {
        this.commonApiModule = new CommonApiModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSplashComponent(this);
    }

    public Builder setSplashModule(SplashModule splashModule) {
      // Setters reject null at once via checkNotNull, throwing NullPointerException rather than
      // falling back to the default in build.
      this.splashModule = Preconditions.checkNotNull(splashModule);
      return this;
    }

    public Builder setTokenApiModule(TokenApiModule tokenApiModule) {
      this.tokenApiModule = Preconditions.checkNotNull(tokenApiModule);
      return this;
    }

    public Builder setCommonApiModule(CommonApiModule commonApiModule) {
      this.commonApiModule = Preconditions.checkNotNull(commonApiModule);
      return this;
    }

    @Deprecated
    public Builder setGroupInfoModule(GroupInfoModule groupInfoModule) {
      Preconditions.checkNotNull(groupInfoModule);
      return this;
    }

    public Builder setApplicationComponent(ApplicationComponent applicationComponent) {
      // Must be set before build; the factories copy this reference when initialize runs.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}

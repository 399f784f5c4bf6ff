/*
 * Wires the objects WebSocketService needs and injects them. The builder takes a required
 * ApplicationComponent and an optional UserInfoModule. initialize then builds one provider per
 * dependency: it adapts ApplicationComponent methods for Gson, EventBus, Retrofit, BriteDatabase
 * and BroadcastRepo, and chains factory providers for the database accessors, the user and friend
 * APIs, UserRepo and FriendRepo. inject passes a service to a members injector that draws Gson,
 * EventBus, FriendRepo and BroadcastRepo from these providers. UserRepo and the accessors are
 * built only as inputs to FriendRepo.
 */
package com.vallevo.livestreaming.ws;

import com.google.gson.Gson;
import com.squareup.sqlbrite.BriteDatabase;
import com.vallevo.livestreaming.app.di.ApplicationComponent;
import com.vallevo.livestreaming.model.bc_info.BcInfoModule;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.user_info.FriendDbAccessor_Factory;
import com.vallevo.livestreaming.model.user_info.FriendRepo;
import com.vallevo.livestreaming.model.user_info.FriendRepo_Factory;
import com.vallevo.livestreaming.model.user_info.UserDbAccessor_Factory;
import com.vallevo.livestreaming.model.user_info.UserInfoApi;
import com.vallevo.livestreaming.model.user_info.UserInfoModule;
import com.vallevo.livestreaming.model.user_info.UserInfoModule_ProvideFriendInfoApiFactory;
import com.vallevo.livestreaming.model.user_info.UserInfoModule_ProvideSelfApiFactory;
import com.vallevo.livestreaming.model.user_info.UserInfoModule_ProvideUserInfoApiFactory;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.model.user_info.UserRepo_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DaggerWebSocketComponent implements WebSocketComponent {
  private Provider<Gson> gsonProvider;

  private Provider<EventBus> eventBusProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider provideFriendInfoApiProvider;

  private Provider<BriteDatabase> briteDatabaseProvider;

  private Provider friendDbAccessorProvider;

  private Provider userDbAccessorProvider;

  private Provider<UserInfoApi> provideUserInfoApiProvider;

  private Provider provideSelfApiProvider;

  private Provider<UserRepo> userRepoProvider;

  private Provider<FriendRepo> friendRepoProvider;

  private Provider<BroadcastRepo> broadcastRepoProvider;

  private MembersInjector<WebSocketService> webSocketServiceMembersInjector;

  private DaggerWebSocketComponent(Builder builder) {
    // Only checked when assertions are enabled; Builder.build() is the only caller and always
    // passes itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order because each factory stores the provider references
   * it receives; a provider passed on before it is assigned would leave the later factory holding
   * null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Reads the component into a field at construction, then calls gson() on every get(), throwing
    // NullPointerException with the given message if it returns null; the four adapters below work
    // the same way.
    this.gsonProvider = new Factory<Gson>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Gson get() {
        return Preconditions.checkNotNull(
            applicationComponent.gson(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.eventBusProvider = new Factory<EventBus>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public EventBus get() {
        return Preconditions.checkNotNull(
            applicationComponent.eventBus(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.retrofitProvider = new Factory<Retrofit>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Retrofit get() {
        return Preconditions.checkNotNull(
            applicationComponent.retrofit(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // The friend, user and self APIs share retrofitProvider, and each is built through the module
    // instance held by the builder.
    this.provideFriendInfoApiProvider = UserInfoModule_ProvideFriendInfoApiFactory.create(builder.userInfoModule, retrofitProvider);
    this.briteDatabaseProvider = new Factory<BriteDatabase>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public BriteDatabase get() {
        return Preconditions.checkNotNull(
            applicationComponent.briteDatabase(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // briteDatabaseProvider feeds both accessors, and the user accessor also takes the friend
    // accessor, so friendDbAccessorProvider must be assigned first.
    this.friendDbAccessorProvider = FriendDbAccessor_Factory.create(briteDatabaseProvider);
    this.userDbAccessorProvider = UserDbAccessor_Factory.create(briteDatabaseProvider, friendDbAccessorProvider);
    this.provideUserInfoApiProvider = UserInfoModule_ProvideUserInfoApiFactory.create(builder.userInfoModule, retrofitProvider);
    this.provideSelfApiProvider = UserInfoModule_ProvideSelfApiFactory.create(builder.userInfoModule, retrofitProvider);
    // UserRepo needs the user and self APIs plus both accessors; FriendRepo in turn needs
    // UserRepo, so these two lines must keep this order.
    this.userRepoProvider = UserRepo_Factory.create(provideUserInfoApiProvider, userDbAccessorProvider, provideSelfApiProvider, friendDbAccessorProvider);
    this.friendRepoProvider = FriendRepo_Factory.create(provideFriendInfoApiProvider, friendDbAccessorProvider, userDbAccessorProvider, userRepoProvider);
    this.broadcastRepoProvider = new Factory<BroadcastRepo>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public BroadcastRepo get() {
        return Preconditions.checkNotNull(
            applicationComponent.broadcastRepo(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // Only these four providers reach the service; every other provider here exists to build
    // friendRepoProvider.
    this.webSocketServiceMembersInjector = WebSocketServiceInjector.create(gsonProvider, eventBusProvider, friendRepoProvider, broadcastRepoProvider);
  }

  @Override
  public void inject(WebSocketService service) {
    // Each call asks the four providers again rather than reusing values from an earlier
    // injection.
    webSocketServiceMembersInjector.injectMembers(service);
  }

  public static final class Builder {
    private UserInfoModule userInfoModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * userInfoModule falls back to a new default instance, but applicationComponent has no
     * default; omitting it makes build() throw IllegalStateException naming the missing type.
     */
    public WebSocketComponent build() {
      if (userInfoModule == null) {
        this.userInfoModule = new UserInfoModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWebSocketComponent(this);
    }

    /**
     * Rejects null immediately with NullPointerException; to use the default module, don't call
     * this method.
     */
    public Builder userInfoModule(UserInfoModule userInfoModule) {
      this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
      return this;
    }

    /**
     * The module is not used by this component; the argument is only checked for null.
     */
    @Deprecated
    public Builder bcInfoModule(BcInfoModule bcInfoModule) {
      Preconditions.checkNotNull(bcInfoModule);
      return this;
    }

    /**
     * Required before build(); null is rejected here rather than at build time.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}

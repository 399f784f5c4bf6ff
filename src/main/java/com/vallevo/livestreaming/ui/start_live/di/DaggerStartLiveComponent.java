package com.vallevo.livestreaming.ui.start_live.di;

import android.content.Context;
import android.content.res.Resources;

import com.squareup.sqlbrite.BriteDatabase;
import com.vallevo.livestreaming.app.di.ApplicationComponent;
import com.vallevo.livestreaming.model.bc_info.BcInfoModule;
import com.vallevo.livestreaming.model.bc_info.BcInfoModule_ProvideBroadcastApiFactory;
import com.vallevo.livestreaming.model.bc_info.BcInfoModule_ProvideCreateLiveApiFactory;
import com.vallevo.livestreaming.model.bc_info.BroadcastApi;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.bc_info.LiveCreator;
import com.vallevo.livestreaming.model.bc_info.LiveCreator_Factory;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.model.multimedia.MultiMediaApi;
import com.vallevo.livestreaming.model.multimedia.MultiMediaApiModule;
import com.vallevo.livestreaming.model.multimedia.MultiMediaApiModule_ProvideMultiMediaApiFactory;
import com.vallevo.livestreaming.model.user_info.FriendDbAccessor_Factory;
import com.vallevo.livestreaming.model.user_info.UserDbAccessor_Factory;
import com.vallevo.livestreaming.model.user_info.UserInfoApi;
import com.vallevo.livestreaming.model.user_info.UserInfoModule;
import com.vallevo.livestreaming.model.user_info.UserInfoModule_ProvideSelfApiFactory;
import com.vallevo.livestreaming.model.user_info.UserInfoModule_ProvideUserInfoApiFactory;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.model.user_info.UserRepo_Factory;
import com.vallevo.livestreaming.ui.start_live.StartLiveActivity;
import com.vallevo.livestreaming.ui.start_live.StartLiveActivityMembersInjector;
import com.vallevo.livestreaming.ui.start_live.StartLiveFragment;
import com.vallevo.livestreaming.ui.start_live.StartLiveFragmentMembersInjector;
import com.vallevo.livestreaming.ui.start_live.StartLivePresenterFactory;
import com.vallevo.livestreaming.ui.start_live.presenter.StartLivePresenter;
import com.vallevo.livestreaming.utils.SessionManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

import tv.evrovel.im.core.ChatRepository;
import tv.evrovel.im.core.IMNotificationManager;

public final class DaggerStartLiveComponent implements StartLiveComponent {
  private Provider<GroupRepo> getGroupRepoProvider;

  private Provider<BroadcastRepo> getBroadcastRepoProvider;

  private Provider<IMNotificationManager> getIMNotificationManagerProvider;

  private Provider<SessionManager> getTokenUtilsProvider;

  private Provider<EventBus> getBusProvider;

  private Provider<Resources> getResourcesProvider;

  private Provider<Retrofit> getRetrofitProvider;

  private Provider<UserInfoApi> provideUserInfoApiProvider;

  private Provider<BriteDatabase> getBriteDatabaseProvider;

  private Provider friendDbAccessorProvider;

  private Provider userDbAccessorProvider;

  private Provider provideSelfApiProvider;

  private Provider<UserRepo> userRepoProvider;

  private Provider provideCreateLiveApiProvider;

  private Provider<LiveCreator> liveCreatorProvider;

  private Provider<BroadcastApi> provideBroadcastApiProvider;

  private Provider<MultiMediaApi> provideMultiMediaApiProvider;

  private Provider<ChatRepository> getImProvider;

  private Provider<Context> getContextProvider;

  private Provider<com.vallevo.livestreaming.ui.start_live.StartLivePresenter> startLivePresenterProvider;

  private Provider<StartLivePresenter> providePresenterProvider;

  private MembersInjector<StartLiveActivity> startLiveActivityMembersInjector;

  private MembersInjector<StartLiveFragment> startLiveFragmentMembersInjector;

  private DaggerStartLiveComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.getGroupRepoProvider =
        new Factory<GroupRepo>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public GroupRepo get() {
            return Preconditions.checkNotNull(
                applicationComponent.groupRepo(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getBroadcastRepoProvider =
        new Factory<BroadcastRepo>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public BroadcastRepo get() {
            return Preconditions.checkNotNull(
                applicationComponent.broadcastRepo(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getIMNotificationManagerProvider =
        new Factory<IMNotificationManager>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IMNotificationManager get() {
            return Preconditions.checkNotNull(
                applicationComponent.imNotificationManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getTokenUtilsProvider =
        new Factory<SessionManager>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public SessionManager get() {
            return Preconditions.checkNotNull(
                applicationComponent.tokenUtils(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getBusProvider =
        new Factory<EventBus>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public EventBus get() {
            return Preconditions.checkNotNull(
                applicationComponent.eventBus(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.startLiveActivityMembersInjector =
        StartLiveActivityMembersInjector.create(
            getGroupRepoProvider,
            getBroadcastRepoProvider,
            getIMNotificationManagerProvider,
            getTokenUtilsProvider,
            getBusProvider);

    this.getResourcesProvider =
        new Factory<Resources>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Resources get() {
            return Preconditions.checkNotNull(
                applicationComponent.resources(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.startLiveFragmentMembersInjector =
        StartLiveFragmentMembersInjector.create(getBusProvider, getResourcesProvider);

    this.getRetrofitProvider =
        new Factory<Retrofit>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Retrofit get() {
            return Preconditions.checkNotNull(
                applicationComponent.retrofit(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideUserInfoApiProvider =
        UserInfoModule_ProvideUserInfoApiFactory.create(
            builder.userInfoModule, getRetrofitProvider);

    this.getBriteDatabaseProvider =
        new Factory<BriteDatabase>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public BriteDatabase get() {
            return Preconditions.checkNotNull(
                applicationComponent.briteDatabase(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.friendDbAccessorProvider =
        FriendDbAccessor_Factory.create(getBriteDatabaseProvider);

    this.userDbAccessorProvider =
        UserDbAccessor_Factory.create(
            getBriteDatabaseProvider, friendDbAccessorProvider);

    this.provideSelfApiProvider =
        UserInfoModule_ProvideSelfApiFactory.create(builder.userInfoModule, getRetrofitProvider);

    this.userRepoProvider =
        UserRepo_Factory.create(
            provideUserInfoApiProvider,
            userDbAccessorProvider,
            provideSelfApiProvider,
            friendDbAccessorProvider);

    this.provideCreateLiveApiProvider =
        BcInfoModule_ProvideCreateLiveApiFactory.create(builder.bcInfoModule, getRetrofitProvider);

    this.liveCreatorProvider =
        LiveCreator_Factory.create(provideCreateLiveApiProvider);

    this.provideBroadcastApiProvider =
        BcInfoModule_ProvideBroadcastApiFactory.create(
            builder.bcInfoModule, getRetrofitProvider);

    this.provideMultiMediaApiProvider =
        MultiMediaApiModule_ProvideMultiMediaApiFactory.create(
            builder.multiMediaApiModule, getRetrofitProvider);

    this.getImProvider =
        new Factory<ChatRepository>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public ChatRepository get() {
            return Preconditions.checkNotNull(
                applicationComponent.imProvider(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getContextProvider =
        new Factory<Context>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                applicationComponent.context(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.startLivePresenterProvider =
        DoubleCheck.provider(
            StartLivePresenterFactory.create(
                MembersInjectors.<com.vallevo.livestreaming.ui.start_live.StartLivePresenter>noOp(),
                getBusProvider,
                getGroupRepoProvider,
                userRepoProvider,
                liveCreatorProvider,
                provideBroadcastApiProvider,
                provideMultiMediaApiProvider,
                getImProvider,
                getContextProvider,
                getResourcesProvider));

    this.providePresenterProvider =
        DoubleCheck.provider(
            StartLiveModule_ProvidePresenterFactory.create(
                builder.startLiveModule, startLivePresenterProvider));
  }

  @Override
  public void inject(StartLiveActivity startLiveActivity) {
    startLiveActivityMembersInjector.injectMembers(startLiveActivity);
  }

  @Override
  public void inject(StartLiveFragment startLiveFragment) {
    startLiveFragmentMembersInjector.injectMembers(startLiveFragment);
  }

  @Override
  public StartLivePresenter getPresenter() {
    return providePresenterProvider.get();
  }

  public static final class Builder {
    private StartLiveModule startLiveModule;

    private BcInfoModule bcInfoModule;

    private MultiMediaApiModule multiMediaApiModule;

    private UserInfoModule userInfoModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public StartLiveComponent build() {
      if (startLiveModule == null) {
        this.startLiveModule = new StartLiveModule();
      }
      if (bcInfoModule == null) {
        this.bcInfoModule = new BcInfoModule();
      }
      if (multiMediaApiModule == null) {
        this.multiMediaApiModule = new MultiMediaApiModule();
      }
      if (userInfoModule == null) {
        this.userInfoModule = new UserInfoModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerStartLiveComponent(this);
    }

    public Builder startLiveModule(StartLiveModule startLiveModule) {
      this.startLiveModule = Preconditions.checkNotNull(startLiveModule);
      return this;
    }

    public Builder bcInfoModule(BcInfoModule bcInfoModule) {
      this.bcInfoModule = Preconditions.checkNotNull(bcInfoModule);
      return this;
    }

    public Builder multiMediaApiModule(MultiMediaApiModule multiMediaApiModule) {
      this.multiMediaApiModule = Preconditions.checkNotNull(multiMediaApiModule);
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

/*
 * Implements ProfileComponent by wiring Dagger providers once, in initialize(), when
 * Builder.build() constructs it. Services such as Retrofit, the event bus, BriteDatabase and the
 * location repository are pulled on demand from the ValleVoAppComponent through small anonymous
 * Factory adapters. Module factories turn Retrofit into API objects, those feed the repository
 * factories, and the repositories feed the presenter factories. The inject methods delegate to
 * stored MembersInjectors, and the getters read from DoubleCheck-wrapped providers. Only
 * initialize() assigns the fields, so the order of assignments there decides which provider object
 * each later one receives.
 */
package com.vallevo.livestreaming.ui.profile.injection;

import android.content.res.Resources;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import com.squareup.sqlbrite.BriteDatabase;
import com.vallevo.livestreaming.app.di.ValleVoAppComponent;
import com.vallevo.livestreaming.model.auth.TokenApiModule;
import com.vallevo.livestreaming.model.bc_info.BcInfoModule;
import com.vallevo.livestreaming.model.bc_info.BcInfoModule_ProvideBcInfoApiFactory;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo_Factory;
import com.vallevo.livestreaming.model.common.CommonApiModule;
import com.vallevo.livestreaming.model.group_info.GroupInfoModule;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.model.multimedia.MultiMediaApiModule;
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
import com.vallevo.livestreaming.ui.home.self.SelfProfileFragment;
import com.vallevo.livestreaming.ui.home.self.SelfProfileFragment_MembersInjector;
import com.vallevo.livestreaming.ui.login.di.LoginModule;
import com.vallevo.livestreaming.ui.profile.ProfileActivity;
import com.vallevo.livestreaming.ui.profile.ProfileActivity_MembersInjector;
import com.vallevo.livestreaming.ui.profile.contract.AddFriendPresenter;
import com.vallevo.livestreaming.ui.profile.contract.EditRemarkPresenter;
import com.vallevo.livestreaming.ui.profile.contract.FriendActionsPresenter;
import com.vallevo.livestreaming.ui.profile.contract.UserInfoPresenter;
import com.vallevo.livestreaming.ui.profile.contract.UserProfilePresenter;
import com.vallevo.livestreaming.ui.profile.edit_remark.EditRemarkFragment;
import com.vallevo.livestreaming.ui.profile.edit_remark.EditRemarkFragment_MembersInjector;
import com.vallevo.livestreaming.ui.profile.edit_remark.EditRemarkPresenterImpl;
import com.vallevo.livestreaming.ui.profile.edit_remark.EditRemarkPresenter_Factory;
import com.vallevo.livestreaming.ui.profile.location.LocationRepository;
import com.vallevo.livestreaming.ui.profile.other.FriendProfileFragment;
import com.vallevo.livestreaming.ui.profile.other.FriendProfileFragment_MembersInjector;
import com.vallevo.livestreaming.ui.profile.other.FriendProfilePresenter;
import com.vallevo.livestreaming.ui.profile.other.FriendProfilePresenterFactory;
import com.vallevo.livestreaming.ui.profile.other.FriendSettingFragment;
import com.vallevo.livestreaming.ui.profile.other.FriendSettingFragment_MembersInjector;
import com.vallevo.livestreaming.ui.profile.other.FriendSettingPresenterFactory;
import com.vallevo.livestreaming.ui.profile.other.HeaderPresenter;
import com.vallevo.livestreaming.ui.profile.other.ImPresenter;
import com.vallevo.livestreaming.ui.profile.other.NonFriendPresenterFactory;
import com.vallevo.livestreaming.ui.profile.other.NonFriendProfileFragment;
import com.vallevo.livestreaming.ui.profile.other.OthersProfileHeaderFragment;
import com.vallevo.livestreaming.ui.profile.other.OthersProfileHeaderFragment_MembersInjector;
import com.vallevo.livestreaming.ui.profile.other.OthersProfileInfoPresenter;
import com.vallevo.livestreaming.ui.profile.other.OthersProfileInfoPresenterFactory;
import com.vallevo.livestreaming.ui.profile.other.OthersProfilePresenterFactory;
import com.vallevo.livestreaming.utils.SessionManager;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

import tv.evrovel.im.core.ChatRepository;
import tv.evrovel.im.core.IMNotificationManager;

public final class ProfileComponentImpl implements ProfileComponent {
  /**
   * Provider fields hold no per-call state of their own. The exceptions are those wrapped in
   * DoubleCheck, which keep the first instance created.
   */
  private Provider<GroupRepo> groupRepoProvider;

  private Provider<Retrofit> retrofitProvider;

  // raw: the provided API type is not visible from this package
  private Provider provideBcInfoApiProvider;

  private Provider<BroadcastRepo> broadcastRepoProvider;

  private Provider<IMNotificationManager> imNotificationManagerProvider;

  private Provider<SessionManager> tokenUtilsProvider;

  private Provider<EventBus> eventBusProvider;

  private MembersInjector<ProfileActivity> profileActivityMembersInjector;

  private MembersInjector<OthersProfileHeaderFragment>
      othersProfileHeaderFragmentMembersInjector;

  private Provider<Resources> resourcesProvider;

  private MembersInjector<FriendProfileFragment> friendProfileFragmentMembersInjector;

  private MembersInjector<FriendSettingFragment> friendSettingFragmentMembersInjector;

  private MembersInjector<NonFriendProfileFragment> nonFriendProfileFragmentMembersInjector;

  private MembersInjector<SelfProfileFragment> selfProfileFragmentMembersInjector;

  private MembersInjector<EditRemarkFragment> editRemarkFragmentMembersInjector;

  private Provider<UserInfoApi> provideUserInfoApiProvider;

  private Provider<BriteDatabase> briteDatabaseProvider;

  private Provider friendDbAccessorProvider;

  private Provider userDbAccessorProvider;

  private Provider provideSelfApiProvider;

  private Provider<UserRepo> userRepoProvider;

  /**
   * Stored both as the concrete OthersProfileInfoPresenter and, two fields down, as the
   * UserInfoPresenter contract; both are DoubleCheck providers, so both resolve to one object.
   */
  private Provider<OthersProfileInfoPresenter> othersProfileInfoPresenterProvider;

  private Provider<UserInfoPresenter> provideUserInfoPresenterProvider;

  private Provider provideFriendInfoApiProvider;

  private Provider<FriendRepo> friendRepoProvider;

  private Provider<LocationRepository> locationManagerProvider;

  private Provider<FriendProfilePresenter> friendProfilePresenterProvider;

  private Provider<UserProfilePresenter> provideOtherProfilePresenterProvider;

  private Provider<ChatRepository> imProvider;

  private Provider<ImPresenter> imPresenterProvider;

  private Provider<FriendActionsPresenter> provideImPresenterProvider;

  private Provider<HeaderPresenter> headerPresenterProvider;

  private Provider<AddFriendPresenter> provideHeaderPresenterProvider;

  private Provider<EditRemarkPresenterImpl> editRemarkPresenterImplProvider;

  private Provider<EditRemarkPresenter> provideEditRemarkPresenterProvider;

  /**
   * Private: instances come only from Builder.build(), which has already filled in default modules
   * and checked appComponent.
   */
  private ProfileComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters, because each create() call receives the current value of earlier fields, so a
   * provider must be assigned before any line that passes it on. For example, moving
   * retrofitProvider below provideBcInfoApiProvider would hand null to
   * BcInfoModule_ProvideBcInfoApiFactory.
   */
  private void initialize(final Builder builder) {

    // Anonymous adapters like this one copy the app component reference once and call its method
    // on every get(), caching nothing. A null return from the app component becomes a
    // NullPointerException with the message below.
    this.groupRepoProvider =
        new Factory<GroupRepo>() {
          private final ValleVoAppComponent appComponent = builder.appComponent;

          @Override
          public GroupRepo get() {
            return Preconditions.checkNotNull(
                appComponent.groupRepo(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.retrofitProvider =
        new Factory<Retrofit>() {
          private final ValleVoAppComponent appComponent = builder.appComponent;

          @Override
          public Retrofit get() {
            return Preconditions.checkNotNull(
                appComponent.retrofit(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The module factory receives the Builder's BcInfoModule, either the one passed in or the
    // default created by build().
    this.provideBcInfoApiProvider =
        BcInfoModule_ProvideBcInfoApiFactory.create(builder.bcInfoModule, retrofitProvider);

    // Not wrapped in DoubleCheck here, so this component keeps no cached BroadcastRepo of its own.
    this.broadcastRepoProvider = BroadcastRepo_Factory.create(provideBcInfoApiProvider);

    this.imNotificationManagerProvider =
        new Factory<IMNotificationManager>() {
          private final ValleVoAppComponent appComponent = builder.appComponent;

          @Override
          public IMNotificationManager get() {
            return Preconditions.checkNotNull(
                appComponent.imNotificationManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.tokenUtilsProvider =
        new Factory<SessionManager>() {
          private final ValleVoAppComponent appComponent = builder.appComponent;

          @Override
          public SessionManager get() {
            return Preconditions.checkNotNull(
                appComponent.tokenUtils(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.eventBusProvider =
        new Factory<EventBus>() {
          private final ValleVoAppComponent appComponent = builder.appComponent;

          @Override
          public EventBus get() {
            return Preconditions.checkNotNull(
                appComponent.eventBus(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The five providers are passed by position, so their order must follow the create signature.
    this.profileActivityMembersInjector =
        ProfileActivity_MembersInjector.create(
            groupRepoProvider,
            broadcastRepoProvider,
            imNotificationManagerProvider,
            tokenUtilsProvider,
            eventBusProvider);

    this.othersProfileHeaderFragmentMembersInjector =
        OthersProfileHeaderFragment_MembersInjector.create(eventBusProvider);

    // Must be assigned before the fragment injectors below that take resourcesProvider.
    this.resourcesProvider =
        new Factory<Resources>() {
          private final ValleVoAppComponent appComponent = builder.appComponent;

          @Override
          public Resources get() {
            return Preconditions.checkNotNull(
                appComponent.resources(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.friendProfileFragmentMembersInjector =
        FriendProfileFragment_MembersInjector.create(eventBusProvider, resourcesProvider);

    this.friendSettingFragmentMembersInjector =
        FriendSettingFragment_MembersInjector.create(eventBusProvider, resourcesProvider);

    // NonFriendProfileFragment's injector comes from NonFriendPresenterFactory.create with the
    // event bus and resources providers; only injectNonFriendProfile uses it.
    this.nonFriendProfileFragmentMembersInjector =
        NonFriendPresenterFactory.create(eventBusProvider, resourcesProvider);

    this.selfProfileFragmentMembersInjector =
        SelfProfileFragment_MembersInjector.create(eventBusProvider, resourcesProvider);

    this.editRemarkFragmentMembersInjector =
        EditRemarkFragment_MembersInjector.create(eventBusProvider);

    // The three UserInfoModule factories in this method each receive the same module instance and
    // the same Retrofit provider.
    this.provideUserInfoApiProvider =
        UserInfoModule_ProvideUserInfoApiFactory.create(builder.userInfoModule, retrofitProvider);

    this.briteDatabaseProvider =
        new Factory<BriteDatabase>() {
          private final ValleVoAppComponent appComponent = builder.appComponent;

          @Override
          public BriteDatabase get() {
            return Preconditions.checkNotNull(
                appComponent.briteDatabase(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // friendDbAccessorProvider is shared: the same provider object goes to UserDbAccessor_Factory
    // here, then to UserRepo_Factory and FriendRepo_Factory, so it must be assigned before all
    // three.
    this.friendDbAccessorProvider = FriendDbAccessor_Factory.create(briteDatabaseProvider);

    this.userDbAccessorProvider =
        UserDbAccessor_Factory.create(briteDatabaseProvider, friendDbAccessorProvider);

    this.provideSelfApiProvider =
        UserInfoModule_ProvideSelfApiFactory.create(builder.userInfoModule, retrofitProvider);

    // UserRepo is assembled from two API providers and both DB accessors. FriendRepo below takes
    // userRepoProvider, so this assignment has to come first.
    this.userRepoProvider =
        UserRepo_Factory.create(
            provideUserInfoApiProvider,
            userDbAccessorProvider,
            provideSelfApiProvider,
            friendDbAccessorProvider);

    // DoubleCheck memoizes. The first get() builds OthersProfileInfoPresenter with a no-op members
    // injector, the event bus and userRepoProvider, and every later get() returns that same
    // object, giving one presenter per component as @ActivityScope requires. Because the injector
    // is a no-op, no field injection follows construction.
    this.othersProfileInfoPresenterProvider =
        DoubleCheck.provider(
            OthersProfileInfoPresenterFactory.create(
                MembersInjectors.<OthersProfileInfoPresenter>noOp(),
                eventBusProvider,
                userRepoProvider));

    // The outer DoubleCheck caches the contract-typed result. Because ProfileModule returns its
    // argument, getUserInfoPresenter() and the inner provider yield the identical object.
    this.provideUserInfoPresenterProvider =
        DoubleCheck.provider(
            UserInfoPresenterProvider.create(builder.profileModule, othersProfileInfoPresenterProvider));

    this.provideFriendInfoApiProvider =
        UserInfoModule_ProvideFriendInfoApiFactory.create(builder.userInfoModule, retrofitProvider);

    this.friendRepoProvider =
        FriendRepo_Factory.create(
            provideFriendInfoApiProvider,
            friendDbAccessorProvider,
            userDbAccessorProvider,
            userRepoProvider);

    this.locationManagerProvider =
        new Factory<LocationRepository>() {
          private final ValleVoAppComponent appComponent = builder.appComponent;

          @Override
          public LocationRepository get() {
            return Preconditions.checkNotNull(
                appComponent.locationManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Example: the first getOtherProfilePresenter() call runs the outer DoubleCheck, which calls
    // OtherProfilePresenterProvider.get(), which makes this DoubleCheck build one
    // FriendProfilePresenter from the friendRepo, location and event bus providers. A second call
    // returns the cached object without touching any of them.
    this.friendProfilePresenterProvider =
        DoubleCheck.provider(
            FriendProfilePresenterFactory.create(
                MembersInjectors.<FriendProfilePresenter>noOp(),
                friendRepoProvider,
                locationManagerProvider,
                eventBusProvider));

    this.provideOtherProfilePresenterProvider =
        DoubleCheck.provider(
            OtherProfilePresenterProvider.create(builder.profileModule, friendProfilePresenterProvider));

    // The ChatRepository from this adapter is needed only by the ImPresenter below.
    this.imProvider =
        new Factory<ChatRepository>() {
          private final ValleVoAppComponent appComponent = builder.appComponent;

          @Override
          public ChatRepository get() {
            return Preconditions.checkNotNull(
                appComponent.imProvider(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // ImPresenter is built by FriendSettingPresenterFactory with the friend and user repos, the
    // event bus and the chat repository; provideImPresenterProvider then exposes it as
    // FriendActionsPresenter.
    this.imPresenterProvider =
        DoubleCheck.provider(
            FriendSettingPresenterFactory.create(
                MembersInjectors.<ImPresenter>noOp(),
                friendRepoProvider,
                userRepoProvider,
                eventBusProvider,
                imProvider));

    this.provideImPresenterProvider =
        DoubleCheck.provider(ImPresenterProvider.create(builder.profileModule, imPresenterProvider));

    // HeaderPresenter comes from OthersProfilePresenterFactory and is exposed as
    // AddFriendPresenter through HeaderPresenterProvider.
    this.headerPresenterProvider =
        DoubleCheck.provider(
            OthersProfilePresenterFactory.create(
                MembersInjectors.<HeaderPresenter>noOp(),
                locationManagerProvider,
                eventBusProvider,
                userRepoProvider,
                friendRepoProvider));

    this.provideHeaderPresenterProvider =
        DoubleCheck.provider(
            HeaderPresenterProvider.create(builder.profileModule, headerPresenterProvider));

    // Placed after both repository providers because it needs userRepoProvider and
    // friendRepoProvider; the contract-typed provider after it depends on this field.
    this.editRemarkPresenterImplProvider =
        DoubleCheck.provider(
            EditRemarkPresenter_Factory.create(
                MembersInjectors.<EditRemarkPresenterImpl>noOp(),
                eventBusProvider,
                userRepoProvider,
                friendRepoProvider));

    this.provideEditRemarkPresenterProvider =
        DoubleCheck.provider(
            EditRemarkPresenterProvider.create(builder.profileModule, editRemarkPresenterImplProvider));
  }

  /**
   * Each inject method is a plain delegation, and the same injector object is reused for every
   * target passed in.
   */
  @Override
  public void injectProfileActivity(ProfileActivity target) {
    profileActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void injectOthersProfileHeader(OthersProfileHeaderFragment target) {
    othersProfileHeaderFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void injectFriendProfile(FriendProfileFragment target) {
    friendProfileFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void injectFriendSetting(FriendSettingFragment target) {
    friendSettingFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void injectNonFriendProfile(NonFriendProfileFragment target) {
    nonFriendProfileFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void injectSelfProfile(SelfProfileFragment target) {
    selfProfileFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void injectEditRemark(EditRemarkFragment target) {
    editRemarkFragmentMembersInjector.injectMembers(target);
  }

  /**
   * Each getter reads one DoubleCheck provider, so repeated calls on this component return one
   * shared presenter, while a second ProfileComponentImpl builds its own.
   */
  @Override
  public UserInfoPresenter getUserInfoPresenter() {
    return provideUserInfoPresenterProvider.get();
  }

  @Override
  public UserProfilePresenter getOtherProfilePresenter() {
    return provideOtherProfilePresenterProvider.get();
  }

  @Override
  public FriendActionsPresenter getImPresenter() {
    return provideImPresenterProvider.get();
  }

  @Override
  public AddFriendPresenter getHeaderPresenter() {
    return provideHeaderPresenterProvider.get();
  }

  @Override
  public EditRemarkPresenter getEditRemarkPresenter() {
    return provideEditRemarkPresenterProvider.get();
  }

  /**
   * Collects modules and the app component before build(). Only three modules are stored; the
   * setters for the others null-check their argument and otherwise ignore it.
   */
  public static final class Builder {
    private ProfileModule profileModule;
    private BcInfoModule bcInfoModule;
    private UserInfoModule userInfoModule;
    private ValleVoAppComponent appComponent;

    private Builder() {}

    /**
     * Example: a Builder with only appComponent set gets a new ProfileModule, BcInfoModule and
     * UserInfoModule here. With appComponent unset, build() throws IllegalStateException naming
     * the ValleVoAppComponent class, after the defaults are filled. Calling build() twice on one
     * Builder gives two components that share the same module instances but have separate
     * providers.
     */
    public ProfileComponent build() {
      if (profileModule == null) {
        this.profileModule = new ProfileModule();
      }
      if (bcInfoModule == null) {
        this.bcInfoModule = new BcInfoModule();
      }
      if (userInfoModule == null) {
        this.userInfoModule = new UserInfoModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(ValleVoAppComponent.class.getCanonicalName() + " must be set");
      }
      return new ProfileComponentImpl(this);
    }

    /**
     * Setters reject null at once with NullPointerException and return this for chaining; a later
     * call replaces an earlier value.
     */
    public Builder profileModule(ProfileModule profileModule) {
      this.profileModule = Preconditions.checkNotNull(profileModule);
      return this;
    }
    
    /**
     * The argument is null-checked and then dropped; the built component never sees it.
     */
    @Deprecated
    public Builder loginModule(LoginModule loginModule) {
      Preconditions.checkNotNull(loginModule);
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
    
    @Deprecated
    public Builder tokenApiModule(TokenApiModule tokenApiModule) {
      Preconditions.checkNotNull(tokenApiModule);
      return this;
    }
    
    @Deprecated
    public Builder multiMediaApiModule(MultiMediaApiModule multiMediaApiModule) {
      Preconditions.checkNotNull(multiMediaApiModule);
      return this;
    }
    
    @Deprecated
    public Builder commonApiModule(CommonApiModule commonApiModule) {
      Preconditions.checkNotNull(commonApiModule);
      return this;
    }
    
    @Deprecated
    public Builder groupInfoModule(GroupInfoModule groupInfoModule) {
      Preconditions.checkNotNull(groupInfoModule);
      return this;
    }
    
    /**
     * Required: build() fails without it, and every anonymous adapter in initialize() reads from
     * this component.
     */
    public Builder appComponent(ValleVoAppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

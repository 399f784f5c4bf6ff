/*
 * Builds the home screen's object graph. Twelve shared objects are bridged from the
 * ApplicationComponent through small factories that call it on each get. Five modules turn
 * Retrofit into APIs, and from these the component wires the auth, user and friend repositories,
 * the message and conversation helpers, four presenters and five members injectors. The public
 * methods only forward: inject methods fill an activity or fragment, getters return a presenter.
 * Since initialize passes providers by reference, each one must be assigned before any create call
 * that takes it.
 */
package com.vallevo.livestreaming.ui.home.di;

import android.content.Context;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.squareup.sqlbrite.BriteDatabase;
import com.vallevo.common.utils.net.NetUtils;
import com.vallevo.livestreaming.app.di.ApplicationComponent;
import com.vallevo.livestreaming.model.auth.AuthRepo;
import com.vallevo.livestreaming.model.auth.AuthRepo_Factory;
import com.vallevo.livestreaming.model.auth.TokenApiModule;
import com.vallevo.livestreaming.model.auth.TokenApiModule_ProvideTokenServiceFactory;
import com.vallevo.livestreaming.model.bc_info.BcInfoModule;
import com.vallevo.livestreaming.model.bc_info.BcInfoModule_ProvideBroadcastApiFactory;
import com.vallevo.livestreaming.model.bc_info.BroadcastApi;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.common.CommonApi;
import com.vallevo.livestreaming.model.common.CommonApiModule;
import com.vallevo.livestreaming.model.common.CommonApiModule_ProvideCommonServiceFactory;
import com.vallevo.livestreaming.model.group_info.GroupApi;
import com.vallevo.livestreaming.model.group_info.GroupInfoModule;
import com.vallevo.livestreaming.model.group_info.GroupInfoModule_ProvideGroupApiFactory;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.model.user_info.FriendDbAccessor_Factory;
import com.vallevo.livestreaming.model.user_info.FriendRepo;
import com.vallevo.livestreaming.model.user_info.FriendRepo_Factory;
import com.vallevo.livestreaming.model.user_info.UserDbAccessor_Factory;
import com.vallevo.livestreaming.model.user_info.UserInfoModule;
import com.vallevo.livestreaming.model.user_info.UserInfoModule_ProvideFriendInfoApiFactory;
import com.vallevo.livestreaming.model.user_info.UserInfoModule_ProvideSelfApiFactory;
import com.vallevo.livestreaming.model.user_info.UserInfoModule_ProvideUserInfoApiFactory;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.model.user_info.UserRepo_Factory;
import com.vallevo.livestreaming.ui.home.HomeActivity;
import com.vallevo.livestreaming.ui.home.HomeActivity_MembersInjector;
import com.vallevo.livestreaming.ui.home.HomeFragment;
import com.vallevo.livestreaming.ui.home.HomeFragment_MembersInjector;
import com.vallevo.livestreaming.ui.home.friend_list.FriendListPresenterImpl;
import com.vallevo.livestreaming.ui.home.friend_list.FriendListPresenterImpl_Factory;
import com.vallevo.livestreaming.ui.home.friend_list.contract.FriendListPresenter;
import com.vallevo.livestreaming.ui.home.friendlist.FriendListFragment;
import com.vallevo.livestreaming.ui.home.friendlist.FriendListFragment_MembersInjector;
import com.vallevo.livestreaming.ui.home.im_conversations.IMConversationsFragment;
import com.vallevo.livestreaming.ui.home.im_conversations.IMConversationsFragmentMembersInjector;
import com.vallevo.livestreaming.ui.home.im_conversations.IMConversationsPresenter;
import com.vallevo.livestreaming.ui.home.im_conversations.ImConversationsPresenter_Factory;
import com.vallevo.livestreaming.ui.home.im_conversations.item.ConversationFactory;
import com.vallevo.livestreaming.ui.home.im_conversations.item.ConversationLoader_Factory;
import com.vallevo.livestreaming.ui.home.im_conversations.item.Group2ConversationMapper;
import com.vallevo.livestreaming.ui.home.im_conversations.item.Group2ConversationMapper_Factory;
import com.vallevo.livestreaming.ui.home.im_conversations.mvp.ConversationsPresenter;
import com.vallevo.livestreaming.ui.home.presenter.HomePresenter;
import com.vallevo.livestreaming.ui.home.presenter.HomePresenter_Factory;
import com.vallevo.livestreaming.ui.home.self.SelfPresenter;
import com.vallevo.livestreaming.ui.home.self.SelfPresenter_Factory;
import com.vallevo.livestreaming.ui.home.self.SelfProfileFragment;
import com.vallevo.livestreaming.ui.home.self.SelfProfileFragment_MembersInjector;
import com.vallevo.livestreaming.ui.home.self.contract.SelfPresenterContract;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.MessageHelper;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.MessageHelperFactory;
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

/**
 * Home screen graph. Shared objects come from ApplicationComponent; the APIs, repositories and the
 * tab presenters are built here. The three tab presenters are activity-scoped (DoubleCheck).
 */
public final class DaggerHomeComponent implements HomeComponent {
  /**
   * Every field is set once in initialize and only read afterwards; the first twelve providers
   * forward to the ApplicationComponent.
   */
  private Provider<EventBus> eventBusProvider;

  private Provider<GroupRepo> groupRepoProvider;

  private Provider<BroadcastRepo> broadcastRepoProvider;

  private Provider<IMNotificationManager> imNotificationManagerProvider;

  private Provider<SessionManager> tokenUtilsProvider;

  private Provider<ChatRepository> imProviderProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<Resources> resourcesProvider;

  private Provider<Context> contextProvider;

  private Provider<Gson> gsonProvider;

  private Provider<BriteDatabase> briteDatabaseProvider;

  private Provider<NetUtils> netUtilsProvider;

  private Provider groupApiProvider;

  private Provider<CommonApi> commonApiProvider;

  private Provider tokenApiProvider;

  private Provider<AuthRepo> authRepoProvider;

  private Provider userInfoApiProvider;

  private Provider selfApiProvider;

  private Provider friendInfoApiProvider;

  private Provider friendDbAccessorProvider;

  private Provider userDbAccessorProvider;

  /**
   * Not wrapped in DoubleCheck, so this component keeps no single UserRepo; each consumer's get
   * goes back to UserRepo_Factory.
   */
  private Provider<UserRepo> userRepoProvider;

  private Provider<FriendRepo> friendRepoProvider;

  private Provider<BroadcastApi> broadcastApiProvider;

  private Provider<MessageHelper> messageHelperProvider;

  private Provider<Group2ConversationMapper> group2ConversationMapperProvider;

  private Provider<ConversationFactory> conversationFactoryProvider;

  /**
   * Unlike the three presenters below, this one has no DoubleCheck, so each
   * getIMConversationsPresenter call returns whatever the factory makes at that moment.
   */
  private Provider<IMConversationsPresenter> imConversationsPresenterProvider;

  /**
   * This presenter, friendListPresenterProvider and selfPresenterProvider are cached by
   * DoubleCheck for the life of this component instance; a new component gets new presenters.
   */
  private Provider<HomePresenter> homePresenterProvider;

  private Provider<FriendListPresenterImpl> friendListPresenterProvider;

  private Provider<SelfPresenter> selfPresenterProvider;

  private MembersInjector<HomeActivity> homeActivityMembersInjector;

  private MembersInjector<HomeFragment> homeFragmentMembersInjector;

  private MembersInjector<IMConversationsFragment> imConversationsFragmentMembersInjector;

  private MembersInjector<FriendListFragment> friendListFragmentMembersInjector;

  private MembersInjector<SelfProfileFragment> selfProfileFragmentMembersInjector;

  /**
   * Private and reached only through Builder.build, after its module defaults and the
   * ApplicationComponent check.
   */
  private DaggerHomeComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each bridging Factory copies builder.applicationComponent into its own field and calls it
    // again on every get, so any caching of these shared objects is done by the
    // ApplicationComponent; a null result throws NullPointerException at that get, not during
    // build.
    this.eventBusProvider =
        new Factory<EventBus>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public EventBus get() {
            return Preconditions.checkNotNull(
                applicationComponent.eventBus(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.groupRepoProvider =
        new Factory<GroupRepo>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public GroupRepo get() {
            return Preconditions.checkNotNull(
                applicationComponent.groupRepo(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.broadcastRepoProvider =
        new Factory<BroadcastRepo>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public BroadcastRepo get() {
            return Preconditions.checkNotNull(
                applicationComponent.broadcastRepo(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.imNotificationManagerProvider =
        new Factory<IMNotificationManager>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IMNotificationManager get() {
            return Preconditions.checkNotNull(
                applicationComponent.imNotificationManager(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.tokenUtilsProvider =
        new Factory<SessionManager>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public SessionManager get() {
            return Preconditions.checkNotNull(
                applicationComponent.tokenUtils(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.imProviderProvider =
        new Factory<ChatRepository>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public ChatRepository get() {
            return Preconditions.checkNotNull(
                applicationComponent.imProvider(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.retrofitProvider =
        new Factory<Retrofit>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Retrofit get() {
            return Preconditions.checkNotNull(
                applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.resourcesProvider =
        new Factory<Resources>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Resources get() {
            return Preconditions.checkNotNull(
                applicationComponent.resources(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.contextProvider =
        new Factory<Context>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.gsonProvider =
        new Factory<Gson>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Gson get() {
            return Preconditions.checkNotNull(
                applicationComponent.gson(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.briteDatabaseProvider =
        new Factory<BriteDatabase>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public BriteDatabase get() {
            return Preconditions.checkNotNull(
                applicationComponent.briteDatabase(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.netUtilsProvider =
        new Factory<NetUtils>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public NetUtils get() {
            return Preconditions.checkNotNull(
                applicationComponent.netUtils(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // All five API providers take retrofitProvider, so it must be assigned above them; the modules
    // are the ones build either received or created by default.
    this.groupApiProvider =
        GroupInfoModule_ProvideGroupApiFactory.create(builder.groupInfoModule, retrofitProvider);

    this.commonApiProvider =
        CommonApiModule_ProvideCommonServiceFactory.create(builder.commonApiModule, retrofitProvider);

    this.tokenApiProvider =
        TokenApiModule_ProvideTokenServiceFactory.create(builder.tokenApiModule, retrofitProvider);

    // AuthRepo depends only on the token API, which must already be assigned.
    this.authRepoProvider = AuthRepo_Factory.create(tokenApiProvider);

    this.userInfoApiProvider =
        UserInfoModule_ProvideUserInfoApiFactory.create(builder.userInfoModule, retrofitProvider);

    this.selfApiProvider =
        UserInfoModule_ProvideSelfApiFactory.create(builder.userInfoModule, retrofitProvider);

    this.friendInfoApiProvider =
        UserInfoModule_ProvideFriendInfoApiFactory.create(builder.userInfoModule, retrofitProvider);

    // The friend DB accessor comes first because the user DB accessor and both repositories below
    // take it.
    this.friendDbAccessorProvider = FriendDbAccessor_Factory.create(briteDatabaseProvider);

    this.userDbAccessorProvider =
        UserDbAccessor_Factory.create(briteDatabaseProvider, friendDbAccessorProvider);

    // UserRepo combines the user info API, the self API and both DB accessors; FriendRepo then
    // takes userRepoProvider too, so these two assignments cannot swap places.
    this.userRepoProvider =
        UserRepo_Factory.create(
            userInfoApiProvider, userDbAccessorProvider, selfApiProvider, friendDbAccessorProvider);

    this.friendRepoProvider =
        FriendRepo_Factory.create(
            friendInfoApiProvider, friendDbAccessorProvider, userDbAccessorProvider, userRepoProvider);

    // The broadcast API reads Retrofit the same way as the other APIs, through retrofitProvider.
    this.broadcastApiProvider =
        BcInfoModule_ProvideBroadcastApiFactory.create(builder.bcInfoModule, retrofitProvider);

    // The message helper draws on user, broadcast, group and chat sources plus Gson; it must exist
    // before the conversation factory below, which takes it.
    this.messageHelperProvider =
        MessageHelperFactory.create(
            userRepoProvider, broadcastRepoProvider, broadcastApiProvider, imProviderProvider,
            gsonProvider, groupRepoProvider);

    // Maps groups to conversations using both the group and the user repository.
    this.group2ConversationMapperProvider =
        Group2ConversationMapper_Factory.create(groupRepoProvider, userRepoProvider);

    // Needs messageHelperProvider and group2ConversationMapperProvider already set, along with the
    // user, group and chat providers.
    this.conversationFactoryProvider =
        ConversationLoader_Factory.create(
            userRepoProvider, groupRepoProvider, messageHelperProvider,
            group2ConversationMapperProvider, imProviderProvider);

    this.imConversationsPresenterProvider =
        ImConversationsPresenter_Factory.create(
            MembersInjectors.<IMConversationsPresenter>noOp(), eventBusProvider, imProviderProvider,
            groupRepoProvider, userRepoProvider, broadcastRepoProvider, conversationFactoryProvider);

    // DoubleCheck.provider makes the first get build the presenter and every later get return that
    // same object, with locking so two threads calling first still get one instance.
    this.homePresenterProvider =
        DoubleCheck.provider(
            HomePresenter_Factory.create(
                MembersInjectors.<HomePresenter>noOp(), eventBusProvider, commonApiProvider,
                contextProvider));

    // FriendListPresenterImpl is built from the bus, the friend repository and the common API, and
    // is cached like the home presenter.
    this.friendListPresenterProvider =
        DoubleCheck.provider(
            FriendListPresenterImpl_Factory.create(
                MembersInjectors.<FriendListPresenterImpl>noOp(), eventBusProvider,
                friendRepoProvider, commonApiProvider));

    // SelfPresenter takes the auth repository, the bus, the notification manager, the session
    // manager and the user repository.
    this.selfPresenterProvider =
        DoubleCheck.provider(
            SelfPresenter_Factory.create(
                MembersInjectors.<SelfPresenter>noOp(), authRepoProvider, eventBusProvider,
                imNotificationManagerProvider, tokenUtilsProvider, userRepoProvider));

    // None of the five injectors receives a presenter provider; presenters are only handed out by
    // the getter methods.
    this.homeActivityMembersInjector =
        HomeActivity_MembersInjector.create(
            groupRepoProvider, broadcastRepoProvider, imNotificationManagerProvider,
            tokenUtilsProvider, eventBusProvider);

    // HomeFragment receives the raw group API provider directly, together with the bus and the
    // chat repository.
    this.homeFragmentMembersInjector =
        HomeFragment_MembersInjector.create(eventBusProvider, groupApiProvider, imProviderProvider);

    // The conversations fragment is filled from the bus, resources, group repository and NetUtils.
    this.imConversationsFragmentMembersInjector =
        IMConversationsFragmentMembersInjector.create(
            eventBusProvider, resourcesProvider, groupRepoProvider, netUtilsProvider);

    this.friendListFragmentMembersInjector =
        FriendListFragment_MembersInjector.create(resourcesProvider, eventBusProvider);

    this.selfProfileFragmentMembersInjector =
        SelfProfileFragment_MembersInjector.create(eventBusProvider, resourcesProvider);
  }

  @Override
  public void injectHomeActivity(HomeActivity activity) {
    homeActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectHomeFragment(HomeFragment fragment) {
    homeFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Returns the same HomePresenter on every call from this component instance, because of
   * DoubleCheck.
   */
  @Override
  public HomePresenter getHomePresenter() {
    return homePresenterProvider.get();
  }

  @Override
  public void injectIMConversationsFragment(IMConversationsFragment fragment) {
    imConversationsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public ConversationsPresenter getIMConversationsPresenter() {
    // May return a different presenter on each call, since this provider is not cached.
    return imConversationsPresenterProvider.get();
  }

  @Override
  public void inject(FriendListFragment fragment) {
    friendListFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Returns one FriendListPresenterImpl for the life of this component, typed as the
   * FriendListPresenter interface.
   */
  @Override
  public FriendListPresenter friendListPresenter() {
    return friendListPresenterProvider.get();
  }

  @Override
  public void inject(SelfProfileFragment fragment) {
    selfProfileFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public SelfPresenterContract selfPresenter() {
    return selfPresenterProvider.get();
  }

  public static final class Builder {
    private UserInfoModule userInfoModule;

    private GroupInfoModule groupInfoModule;

    private CommonApiModule commonApiModule;

    private TokenApiModule tokenApiModule;

    private BcInfoModule bcInfoModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Each of the five modules is created with its no-argument constructor if not supplied; only
     * the ApplicationComponent is required, and its absence throws IllegalStateException naming
     * that class.
     */
    public HomeComponent build() {
      if (userInfoModule == null) {
        this.userInfoModule = new UserInfoModule();
      }
      if (groupInfoModule == null) {
        this.groupInfoModule = new GroupInfoModule();
      }
      if (commonApiModule == null) {
        this.commonApiModule = new CommonApiModule();
      }
      if (tokenApiModule == null) {
        this.tokenApiModule = new TokenApiModule();
      }
      if (bcInfoModule == null) {
        this.bcInfoModule = new BcInfoModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeComponent(this);
    }

    /**
     * Each setter rejects null with NullPointerException and returns the builder for chaining;
     * calling one twice keeps the last module given.
     */
    public Builder userInfoModule(UserInfoModule userInfoModule) {
      this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
      return this;
    }

    public Builder groupInfoModule(GroupInfoModule groupInfoModule) {
      this.groupInfoModule = Preconditions.checkNotNull(groupInfoModule);
      return this;
    }

    public Builder commonApiModule(CommonApiModule commonApiModule) {
      this.commonApiModule = Preconditions.checkNotNull(commonApiModule);
      return this;
    }

    public Builder tokenApiModule(TokenApiModule tokenApiModule) {
      this.tokenApiModule = Preconditions.checkNotNull(tokenApiModule);
      return this;
    }

    public Builder bcInfoModule(BcInfoModule bcInfoModule) {
      this.bcInfoModule = Preconditions.checkNotNull(bcInfoModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}

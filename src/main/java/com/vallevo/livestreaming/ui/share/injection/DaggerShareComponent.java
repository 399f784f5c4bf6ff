/*
 * Dagger implementation of ShareComponent that wires the share screens' presenters and injectors.
 * Builder.build supplies the modules and the required ApplicationComponent, and the constructor
 * runs initialize once to create every provider in dependency order. Values owned by
 * ApplicationComponent are reached through small Factory adapters that call it on each get.
 * Module-backed APIs, repositories, mappers and presenters are then composed from those adapters.
 * The inject methods delegate to stored members injectors, and the three getters ask their
 * providers on every call.
 */
package com.vallevo.livestreaming.ui.share.injection;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import com.google.gson.Gson;
import com.squareup.sqlbrite.BriteDatabase;
import com.vallevo.livestreaming.app.di.ApplicationComponent;
import com.vallevo.livestreaming.model.bc_info.BcInfoModule;
import com.vallevo.livestreaming.model.bc_info.BcInfoModule_ProvideBroadcastApiFactory;
import com.vallevo.livestreaming.model.bc_info.BroadcastApi;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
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
import com.vallevo.livestreaming.ui.group_list.GroupListPresenter;
import com.vallevo.livestreaming.ui.group_list.GroupListPresenterFactory;
import com.vallevo.livestreaming.ui.group_list.mvp.GroupListMvpPresenter;
import com.vallevo.livestreaming.ui.group_list.mvp.GroupListView;
import com.vallevo.livestreaming.ui.home.im_conversations.item.ConversationFactory;
import com.vallevo.livestreaming.ui.home.im_conversations.item.ConversationLoader_Factory;
import com.vallevo.livestreaming.ui.home.im_conversations.item.Group2ConversationMapper;
import com.vallevo.livestreaming.ui.home.im_conversations.item.Group2ConversationMapper_Factory;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.MessageHelper;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.MessageHelperFactory;
import com.vallevo.livestreaming.ui.share.FriendListFragment4Share;
import com.vallevo.livestreaming.ui.share.FriendListFragmentInjector;
import com.vallevo.livestreaming.ui.share.GroupListFragment4Share;
import com.vallevo.livestreaming.ui.share.GroupListFragmentInjector;
import com.vallevo.livestreaming.ui.share.ShareActivity;
import com.vallevo.livestreaming.ui.share.ShareActivityMembersInjector;
import com.vallevo.livestreaming.ui.share.ShareFragment;
import com.vallevo.livestreaming.ui.share.ShareFragmentMembersInjector;
import com.vallevo.livestreaming.ui.share.ShareFriendPresenter;
import com.vallevo.livestreaming.ui.share.ShareFriendPresenterFactory;
import com.vallevo.livestreaming.ui.share.SharePresenter;
import com.vallevo.livestreaming.ui.share.SharePresenterFactory;
import com.vallevo.livestreaming.ui.share.mvp.ImShareContract;
import com.vallevo.livestreaming.ui.share.mvp.ShareContract;
import com.vallevo.livestreaming.utils.SessionManager;

import javax.inject.Provider;

import retrofit2.Retrofit;

import org.greenrobot.eventbus.EventBus;

import tv.evrovel.im.core.ChatRepository;
import tv.evrovel.im.core.IMNotificationManager;

public final class DaggerShareComponent implements ShareComponent {
  /**
   * Every provider and injector field is assigned once, in initialize, and is not reassigned
   * afterwards.
   */
  private Provider<UserInfoApi> provideUserInfoApiProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<UserRepo> userRepoProvider;

  private Provider<GroupRepo> groupRepoProvider;

  private Provider<BroadcastRepo> broadcastRepoProvider;

  private Provider<IMNotificationManager> imNotificationManagerProvider;

  private Provider<SessionManager> sessionManagerProvider;

  private Provider<EventBus> eventBusProvider;

  private Provider<ChatRepository> imProviderProvider;

  private MembersInjector<ShareActivity> shareActivityInjector;

  private Provider<BriteDatabase> briteDatabaseProvider;

  private Provider friendDbAccessorProvider;

  private Provider userDbAccessorProvider;

  private Provider provideSelfApiProvider;

  private MembersInjector<ShareFragment> shareFragmentInjector;

  private MembersInjector<GroupListFragment4Share> groupListFragment4ShareMembersInjector;

  private MembersInjector<FriendListFragment4Share> friendListFragment4ShareMembersInjector;

  private Provider<BroadcastApi> provideBroadcastApiProvider;

  private Provider<Gson> gsonProvider;

  private Provider<MessageHelper> messageHelperProvider;

  private Provider<Group2ConversationMapper> group2ConversationMapperProvider;

  private Provider<ConversationFactory> conversationLoaderProvider;

  private Provider<SharePresenter> sharePresenterProvider;

  private Provider<ImShareContract.Presenter> provideShareProvider;

  private Provider<GroupListPresenter<GroupListView>> groupListPresenterProvider;

  private Provider<GroupListMvpPresenter> provideGroupShareProvider;

  private Provider provideFriendInfoApiProvider;

  private Provider<FriendRepo> friendRepoProvider;

  private Provider<ShareFriendPresenter> shareFriendPresenterProvider;

  private Provider<ShareContract.Presenter> shareOperatorProvider;

  /**
   * Private constructor: instances come only from Builder.build, which has already checked that
   * appComponent is set.
   */
  private DaggerShareComponent(Builder builder) {  
    assert builder != null;
    // initialize must complete here, because the inject and getter methods dereference the fields
    // it fills.
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Each create call captures the provider objects passed to it at that moment. A provider must
   * therefore be assigned before anything that depends on it is created, or the factory would
   * receive a null provider.
   */
  private void initialize(final Builder builder) {  
    // Each ApplicationComponent adapter copies builder.appComponent into a field when created. On
    // every get it calls the matching component method, and throws a NullPointerException with the
    // quoted message if that method returns null. The adapters cache nothing.
    this.groupRepoProvider = new Factory<GroupRepo>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public GroupRepo get() {
        return Preconditions.checkNotNull(
            appComponent.groupRepo(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.broadcastRepoProvider = new Factory<BroadcastRepo>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public BroadcastRepo get() {
        return Preconditions.checkNotNull(
            appComponent.broadcastRepo(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.imNotificationManagerProvider = new Factory<IMNotificationManager>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public IMNotificationManager get() {
        return Preconditions.checkNotNull(
            appComponent.imNotificationManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // The SessionManager comes from the component method named tokenUtils.
    this.sessionManagerProvider = new Factory<SessionManager>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public SessionManager get() {
        return Preconditions.checkNotNull(
            appComponent.tokenUtils(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.eventBusProvider = new Factory<EventBus>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public EventBus get() {
        return Preconditions.checkNotNull(
            appComponent.eventBus(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // The ChatRepository comes from the component method imProvider, and many providers below use
    // it.
    this.imProviderProvider = new Factory<ChatRepository>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public ChatRepository get() {
        return Preconditions.checkNotNull(
            appComponent.imProvider(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // Retrofit must exist before the three UserInfoModule APIs and the broadcast API, all of which
    // are built from it.
    this.retrofitProvider = new Factory<Retrofit>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public Retrofit get() {
        return Preconditions.checkNotNull(
            appComponent.retrofit(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // Module-backed factories receive the module instance chosen by Builder.build, which is either
    // the one the caller set or a new default.
    this.provideUserInfoApiProvider = UserInfoModule_ProvideUserInfoApiFactory.create(builder.userInfoModule, retrofitProvider);
    this.briteDatabaseProvider = new Factory<BriteDatabase>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public BriteDatabase get() {
        return Preconditions.checkNotNull(
            appComponent.briteDatabase(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // The friend accessor is built first because the user accessor and both repositories take it
    // as input.
    this.friendDbAccessorProvider = FriendDbAccessor_Factory.create(briteDatabaseProvider);;
    this.userDbAccessorProvider = UserDbAccessor_Factory.create(briteDatabaseProvider, friendDbAccessorProvider);;
    this.provideSelfApiProvider = UserInfoModule_ProvideSelfApiFactory.create(builder.userInfoModule, retrofitProvider);
    // UserRepo needs the user info API, both accessors and the self API, so it comes after all
    // four. It is then shared by the activity injector, the message helper, the group mapper, the
    // conversation loader and the friend repository.
    this.userRepoProvider = UserRepo_Factory.create(provideUserInfoApiProvider, userDbAccessorProvider, provideSelfApiProvider, friendDbAccessorProvider);;
    // The seven providers have distinct types, so passing them in the wrong order would not
    // compile.
    this.shareActivityInjector = ShareActivityMembersInjector.create(groupRepoProvider, broadcastRepoProvider, imNotificationManagerProvider, sessionManagerProvider, eventBusProvider, imProviderProvider, userRepoProvider);;
    // The three fragment injectors depend only on the event bus.
    this.shareFragmentInjector = ShareFragmentMembersInjector.create(eventBusProvider);;
    this.groupListFragment4ShareMembersInjector = GroupListFragmentInjector.create(eventBusProvider);;
    this.friendListFragment4ShareMembersInjector = FriendListFragmentInjector.create(eventBusProvider);;
    this.provideBroadcastApiProvider = BcInfoModule_ProvideBroadcastApiFactory.create(builder.bcInfoModule, retrofitProvider);;
    this.gsonProvider = new Factory<Gson>() {
      private final ApplicationComponent appComponent = builder.appComponent;

      @Override
      public Gson get() {
        return Preconditions.checkNotNull(
            appComponent.gson(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // MessageHelper combines the user, broadcast and group repositories with the broadcast API,
    // the chat repository and Gson. The conversation loader then builds on it together with the
    // group mapper.
    this.messageHelperProvider = MessageHelperFactory.create(userRepoProvider, broadcastRepoProvider, provideBroadcastApiProvider, imProviderProvider, gsonProvider, groupRepoProvider);;
    this.group2ConversationMapperProvider = Group2ConversationMapper_Factory.create(groupRepoProvider, userRepoProvider);;
    this.conversationLoaderProvider = ConversationLoader_Factory.create(userRepoProvider, groupRepoProvider, messageHelperProvider, group2ConversationMapperProvider, imProviderProvider);;
    // SharePresenter gets a no-op members injector, so only its constructor arguments are set. Its
    // ConversationFactory is the conversation loader built just above.
    this.sharePresenterProvider = SharePresenterFactory.create(MembersInjectors.<SharePresenter>noOp(), imProviderProvider, eventBusProvider, conversationLoaderProvider);;
    // Combines shareModule with sharePresenterProvider to back getSharePresenter.
    this.provideShareProvider = ShareModule_ProvideShareFactory.create(builder.shareModule, sharePresenterProvider);;
    // This is the only provider in initialize wrapped in DoubleCheck, so the same
    // GroupListPresenter is returned for as long as this component lives, and
    // getGroupListPresenter hands out that one instance.
    this.groupListPresenterProvider = DoubleCheck.provider((Provider) GroupListPresenterFactory.create(MembersInjectors.<GroupListPresenter<GroupListView>>noOp(), eventBusProvider, imProviderProvider));;
    this.provideGroupShareProvider = ShareModule_ProvideGroupShareFactory.create(builder.shareModule, groupListPresenterProvider);;
    this.provideFriendInfoApiProvider = UserInfoModule_ProvideFriendInfoApiFactory.create(builder.userInfoModule, retrofitProvider);;
    // FriendRepo comes last among the repositories because it needs the friend API, both accessors
    // and UserRepo.
    this.friendRepoProvider = FriendRepo_Factory.create(provideFriendInfoApiProvider, friendDbAccessorProvider, userDbAccessorProvider, userRepoProvider);;
    this.shareFriendPresenterProvider = ShareFriendPresenterFactory.create(MembersInjectors.<ShareFriendPresenter>noOp(), eventBusProvider, friendRepoProvider);;
    // ShareOperatorProvider hands the friend presenter to ShareModule.provideShareOperator, and so
    // backs getShareOperator.
    this.shareOperatorProvider = ShareOperatorProvider.create(builder.shareModule, shareFriendPresenterProvider);;
  }

  /**
   * Each inject method delegates to the members injector created in initialize. For the activity
   * and the share fragment, a null argument makes that injector throw NullPointerException.
   */
  @Override
  public void injectFriendListFragment(FriendListFragment4Share fragment) {  
    friendListFragment4ShareMembersInjector.injectMembers(fragment);
  }

  @Override
  public void injectGroupListFragment(GroupListFragment4Share fragment) {  
    groupListFragment4ShareMembersInjector.injectMembers(fragment);
  }

  @Override
  public void injectShareActivity(ShareActivity activity) {  
    shareActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectShareFragment(ShareFragment fragment) {  
    shareFragmentInjector.injectMembers(fragment);
  }

  /**
   * The getters ask their provider on every call. Whether a call returns a new object depends on
   * that provider; only the group list presenter is cached here, by DoubleCheck.
   */
  @Override
  public ImShareContract.Presenter getSharePresenter() {  
    return provideShareProvider.get();
  }

  @Override
  public GroupListMvpPresenter getGroupListPresenter() {  
    return provideGroupShareProvider.get();
  }

  @Override
  public ShareContract.Presenter getShareOperator() {  
    return shareOperatorProvider.get();
  }

  /**
   * Collects the modules and the parent component. Each setter rejects null with a
   * NullPointerException and returns the builder for chaining.
   */
  public static final class Builder {
    private ShareModule shareModule;

    private UserInfoModule userInfoModule;

    private BcInfoModule bcInfoModule;

    private ApplicationComponent appComponent;

    private Builder() {  
    }

    /**
     * The three modules have no-argument constructors, so any left unset gets a fresh default.
     * ApplicationComponent has no default, so build throws IllegalStateException naming the class
     * when it is missing. Calling build twice gives two components that share the same module
     * objects.
     */
    public ShareComponent build() {  
      if (shareModule == null) {
        this.shareModule = new ShareModule();
      }
      if (userInfoModule == null) {
        this.userInfoModule = new UserInfoModule();
      }
      if (bcInfoModule == null) {
        this.bcInfoModule = new BcInfoModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerShareComponent(this);
    }

    public Builder shareModule(ShareModule shareModule) {  
      this.shareModule = Preconditions.checkNotNull(shareModule);
      return this;
    }

    public Builder userInfoModule(UserInfoModule userInfoModule) {  
      this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
      return this;
    }

    public Builder bcInfoModule(BcInfoModule bcInfoModule) {  
      this.bcInfoModule = Preconditions.checkNotNull(bcInfoModule);
      return this;
    }

    public Builder appComponent(ApplicationComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

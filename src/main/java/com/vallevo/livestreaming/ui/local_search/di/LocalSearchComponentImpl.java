/*
 * Builds the local search screen's object graph and injects it into LocalSearchActivity. A Builder
 * collects the modules and the application component, build() validates them, and the constructor
 * runs initialize(), which turns every dependency into a Provider composed from earlier ones.
 * Bindings taken from ApplicationComponent call back into it on every get(), and the search
 * sources are built anew on each request. The presenter, group id and exclude flag are cached once
 * per component. inject() then hands the finished providers to the activity's members injector.
 */
package com.vallevo.livestreaming.ui.local_search.di;

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;

import com.squareup.sqlbrite.BriteDatabase;
import com.vallevo.livestreaming.app.di.ApplicationComponent;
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
import com.vallevo.livestreaming.ui.local_search.LocalSearchActivity;
import com.vallevo.livestreaming.ui.local_search.LocalSearchActivity_MembersInjector;
import com.vallevo.livestreaming.ui.local_search.LocalSearchPresenterImpl;
import com.vallevo.livestreaming.ui.local_search.LocalSearchPresenterImpl_Factory;
import com.vallevo.livestreaming.ui.local_search.mvp.SearchPresenter;
import com.vallevo.livestreaming.ui.local_search.sources.FriendSearchSource;
import com.vallevo.livestreaming.ui.local_search.sources.FriendSearchSource_Factory;
import com.vallevo.livestreaming.ui.local_search.sources.GroupMemberSearchSource;
import com.vallevo.livestreaming.ui.local_search.sources.GroupMemberSearchSource_Factory;
import com.vallevo.livestreaming.ui.local_search.sources.GroupSearchSource;
import com.vallevo.livestreaming.ui.local_search.sources.GroupSearchSource_Factory;
import com.vallevo.livestreaming.utils.SessionManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

import tv.evrovel.chat.api.ConversationPresenterFactory;
import tv.evrovel.chat.api.UserInfoProvider;
import tv.evrovel.im.core.ChatRepository;
import tv.evrovel.im.core.IMNotificationManager;

public final class LocalSearchComponentImpl implements LocalSearchComponent {
  /**
   * Assigned only in initialize; each provider is read by later assignments there, and six of them
   * are also passed to the activity injector.
   */
  private Provider<GroupRepo> groupRepoProvider;
  private Provider<BroadcastRepo> broadcastRepoProvider;
  private Provider<IMNotificationManager> imNotificationManagerProvider;
  private Provider<SessionManager> tokenUtilsProvider;
  private Provider<EventBus> eventBusProvider;
  private Provider<Retrofit> retrofitProvider;
  /**
   * This field and the other raw Provider fields carry no type argument, so their wiring is not
   * type-checked at compile time.
   */
  private Provider friendInfoApiProvider;
  private Provider<BriteDatabase> briteDatabaseProvider;
  private Provider friendDbAccessorProvider;
  private Provider userDbAccessorProvider;
  private Provider<UserInfoApi> userInfoApiProvider;
  private Provider selfApiProvider;
  private Provider<UserRepo> userRepoProvider;
  private Provider<FriendRepo> friendRepoProvider;
  private Provider<FriendSearchSource> friendSearchSourceProvider;
  private Provider<ChatRepository> imProviderProvider;
  private Provider<GroupSearchSource> groupSearchSourceProvider;
  private Provider<UserInfoProvider> imGroupRepoProvider;
  private Provider<String> imGroupIdProvider;
  private Provider<Boolean> excludeSelfProvider;
  private Provider<GroupMemberSearchSource> groupMemberSearchSourceProvider;
  private Provider<LocalSearchPresenterImpl> searchItemsProvider;
  private Provider<SearchPresenter> searchFilterProvider;
  private MembersInjector<LocalSearchActivity> injector;

  private LocalSearchComponentImpl(Builder builder) {  
    // The constructor is reached only through Builder.build(), which has already rejected missing
    // inputs; the assert runs only when assertions are enabled.
    assert builder != null;
    initialize(builder);
  }

  /**
   * Set localSearchModule and applicationComponent, optionally userInfoModule, then call build().
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters: each factory receives providers assigned on earlier lines, so moving a line
   * above its inputs would pass a null provider. Nothing is instantiated here; objects are created
   * only when a provider's get() runs.
   */
  private void initialize(final Builder builder) {  
    // Each application-level binding is an anonymous Factory that copies the application component
    // when created and calls it again on every get(). A null result throws NullPointerException
    // with the message below instead of being injected.
    this.groupRepoProvider = new Factory<GroupRepo>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public GroupRepo get() {  
        return Preconditions.checkNotNull(
            applicationComponent.groupRepo(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.broadcastRepoProvider = new Factory<BroadcastRepo>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public BroadcastRepo get() {  
        return Preconditions.checkNotNull(
            applicationComponent.broadcastRepo(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.imNotificationManagerProvider = new Factory<IMNotificationManager>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IMNotificationManager get() {  
        return Preconditions.checkNotNull(
            applicationComponent.imNotificationManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.tokenUtilsProvider = new Factory<SessionManager>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public SessionManager get() {  
        return Preconditions.checkNotNull(
            applicationComponent.tokenUtils(),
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
    // The friend, user and self APIs all come from UserInfoModule methods fed by the same Retrofit
    // provider.
    this.friendInfoApiProvider = UserInfoModule_ProvideFriendInfoApiFactory.create(builder.userInfoModule, retrofitProvider);
    this.briteDatabaseProvider = new Factory<BriteDatabase>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public BriteDatabase get() {  
        return Preconditions.checkNotNull(
            applicationComponent.briteDatabase(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // Both DB accessors share the application's BriteDatabase, and the user accessor also takes
    // the friend accessor, so the friend accessor must be assigned first.
    this.friendDbAccessorProvider = FriendDbAccessor_Factory.create(briteDatabaseProvider);
    this.userDbAccessorProvider = UserDbAccessor_Factory.create(briteDatabaseProvider, friendDbAccessorProvider);
    this.userInfoApiProvider = UserInfoModule_ProvideUserInfoApiFactory.create(builder.userInfoModule, retrofitProvider);
    this.selfApiProvider = UserInfoModule_ProvideSelfApiFactory.create(builder.userInfoModule, retrofitProvider);
    // UserRepo feeds both FriendRepo and the group-member user lookup below.
    this.userRepoProvider = UserRepo_Factory.create(userInfoApiProvider, userDbAccessorProvider, selfApiProvider, friendDbAccessorProvider);
    this.friendRepoProvider = FriendRepo_Factory.create(friendInfoApiProvider, friendDbAccessorProvider, userDbAccessorProvider, userRepoProvider);
    // Friend search reads through FriendRepo, while group search and the group-member lookup both
    // use the application's ChatRepository.
    this.friendSearchSourceProvider = FriendSearchSource_Factory.create(friendRepoProvider);
    this.imProviderProvider = new Factory<ChatRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public ChatRepository get() {  
        return Preconditions.checkNotNull(
            applicationComponent.imProvider(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.groupSearchSourceProvider = GroupSearchSource_Factory.create(imProviderProvider);
    // The group-member source's user provider is built from the chat repository and UserRepo by
    // ConversationPresenterFactory.create.
    this.imGroupRepoProvider = ConversationPresenterFactory.create(imProviderProvider, userRepoProvider);
    // Wrapped by DoubleCheck.provider, matching the activity-scoped bindings; the scoped ones are
    // the group id, the exclude flag, SearchItems and the presenter.
    this.imGroupIdProvider = DoubleCheck.provider(LocalSearchModule_ProvideImGroupIdFactory.create(builder.localSearchModule));
    this.excludeSelfProvider = DoubleCheck.provider(LocalSearchModule_ProvideExcludeSelfFactory.create(builder.localSearchModule));
    // Group-member search gets the cached group id and exclude flag from LocalSearchModule through
    // their DoubleCheck wrappers.
    this.groupMemberSearchSourceProvider = GroupMemberSearchSource_Factory.create(imGroupRepoProvider, imGroupIdProvider, excludeSelfProvider);
    // The presenter takes the event bus and all three search sources. noOp means no fields are
    // injected into it after construction, and DoubleCheck keeps the first instance for the
    // component's lifetime.
    this.searchItemsProvider = DoubleCheck.provider(LocalSearchPresenterImpl_Factory.create(MembersInjectors.<LocalSearchPresenterImpl>noOp(), eventBusProvider, friendSearchSourceProvider, groupSearchSourceProvider, groupMemberSearchSourceProvider));
    // SearchPresenter resolves to that same cached instance, so code asking for the interface and
    // code asking for LocalSearchPresenterImpl share one object.
    this.searchFilterProvider = DoubleCheck.provider(LocalSearchModule_ProvideSearchFilterFactory.create(builder.localSearchModule, searchItemsProvider));
    // The activity injector receives four application-level providers, the event bus and the
    // presenter provider.
    this.injector = LocalSearchActivity_MembersInjector.create(groupRepoProvider, broadcastRepoProvider, imNotificationManagerProvider, tokenUtilsProvider, eventBusProvider, searchFilterProvider);
  }

  @Override
  public void inject(LocalSearchActivity activity) {  
    // Every call fills the activity's injected members again, reusing the component's cached
    // presenter.
    injector.injectMembers(activity);
  }

  /**
   * Setters reject null right away; build() checks the inputs that were never set.
   */
  public static final class Builder {
    private UserInfoModule userInfoModule;
    private LocalSearchModule localSearchModule;
    private ApplicationComponent applicationComponent;

    private Builder() {  
    }

    public LocalSearchComponent build() {  
      // UserInfoModule can be built with no arguments, so a default is supplied. A missing module
      // or application component throws IllegalStateException naming its class.
      if (userInfoModule == null) {
        this.userInfoModule = new UserInfoModule();
      }
      if (localSearchModule == null) {
        throw new IllegalStateException(LocalSearchModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // initialize copies the builder's references into the providers, so changing the builder
      // after build() does not affect this component.
      return new LocalSearchComponentImpl(this);
    }

    public Builder localSearchModule(LocalSearchModule localSearchModule) {  
      // checkNotNull throws NullPointerException at once, so a null never reaches build().
      this.localSearchModule = Preconditions.checkNotNull(localSearchModule);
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

/*
 * Implements SearchComponent by wiring a graph of providers once, in initialize, and then serving
 * injections and the presenter from them. Objects owned by the parent come through small Factory
 * wrappers that call ApplicationComponent on every request. User and friend repositories are
 * composed from UserInfoModule APIs and database accessors. The presenter sits behind two
 * DoubleCheck layers, so one instance is shared. Callers get an instance only through Builder,
 * which supplies default modules and insists on an ApplicationComponent.
 */
package com.vallevo.livestreaming.ui.search.di;

import android.content.res.Resources;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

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
import com.vallevo.livestreaming.ui.search.SearchActivity;
import com.vallevo.livestreaming.ui.search.SearchActivity_MembersInjector;
import com.vallevo.livestreaming.ui.search.SearchPeopleFragment;
import com.vallevo.livestreaming.ui.search.SearchPeopleFragmentMembersInjector;
import com.vallevo.livestreaming.ui.search.SearchPresenterFactory;
import com.vallevo.livestreaming.ui.search.SearchPresenter;
import com.vallevo.livestreaming.utils.SessionManager;

import retrofit2.Retrofit;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import tv.evrovel.im.core.IMNotificationManager;

public final class SearchComponentImpl implements SearchComponent {
  private Provider<GroupRepo> groupRepoProvider;

  private Provider<BroadcastRepo> broadcastRepoProvider;

  private Provider<IMNotificationManager> imNotificationManagerProvider;

  private Provider<SessionManager> tokenUtilsProvider;

  private Provider<EventBus> eventBusProvider;

  private MembersInjector<SearchActivity> searchActivityMembersInjector;

  private Provider<Resources> resourcesProvider;

  private MembersInjector<SearchPeopleFragment> searchPeopleFragmentMembersInjector;

  private Provider<Retrofit> retrofitProvider;

  /**
   * Raw type, like friendDbAccessorProvider, userDbAccessorProvider and selfApiProvider; these are
   * handed to typed factories under the unchecked suppression on initialize.
   */
  private Provider friendInfoApiProvider;

  private Provider<BriteDatabase> briteDatabaseProvider;

  private Provider friendDbAccessorProvider;

  private Provider userDbAccessorProvider;

  private Provider<UserInfoApi> userInfoApiProvider;

  private Provider selfApiProvider;

  private Provider<UserRepo> userRepoProvider;

  private Provider<FriendRepo> friendRepoProvider;

  private Provider<SearchPresenter> presenterFactoryProvider;

  private Provider<com.vallevo.livestreaming.ui.search.mvp.SearchPresenter> searchPresenterProvider;

  /**
   * Private, so construction goes through Builder.build, which has already checked
   * applicationComponent and filled in default modules before this runs.
   */
  private SearchComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order follows dependency order, because each factory receives the provider fields
   * as they stand at that moment; a provider moved below its first use would be passed as null.
   * For example, retrofitProvider must come before the three API factories, briteDatabaseProvider
   * before friendDbAccessorProvider, that before userDbAccessorProvider, and userRepoProvider
   * before friendRepoProvider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each anonymous Factory copies the application component into a final field when created and
    // forwards every get() to it without caching; a null from the parent makes checkNotNull throw
    // NullPointerException with the given message.
    this.groupRepoProvider = new Factory<GroupRepo>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override
      public GroupRepo get() {
        return Preconditions.checkNotNull(
            applicationComponent.groupRepo(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.broadcastRepoProvider = new Factory<BroadcastRepo>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override
      public BroadcastRepo get() {
        return Preconditions.checkNotNull(
            applicationComponent.broadcastRepo(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.imNotificationManagerProvider = new Factory<IMNotificationManager>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override
      public IMNotificationManager get() {
        return Preconditions.checkNotNull(
            applicationComponent.imNotificationManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.tokenUtilsProvider = new Factory<SessionManager>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override
      public SessionManager get() {
        return Preconditions.checkNotNull(
            applicationComponent.tokenUtils(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.eventBusProvider = new Factory<EventBus>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override
      public EventBus get() {
        return Preconditions.checkNotNull(
            applicationComponent.eventBus(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // The activity injector receives providers, not instances, so nothing is fetched from the
    // parent until injectSearchActivity runs.
    this.searchActivityMembersInjector =
        SearchActivity_MembersInjector.create(
            groupRepoProvider,
            broadcastRepoProvider,
            imNotificationManagerProvider,
            tokenUtilsProvider,
            eventBusProvider);
    this.resourcesProvider = new Factory<Resources>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override
      public Resources get() {
        return Preconditions.checkNotNull(
            applicationComponent.resources(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // The fragment needs only the event bus and resources, both forwarded from the application
    // component.
    this.searchPeopleFragmentMembersInjector =
        SearchPeopleFragmentMembersInjector.create(eventBusProvider, resourcesProvider);
    this.retrofitProvider = new Factory<Retrofit>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override
      public Retrofit get() {
        return Preconditions.checkNotNull(
            applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Uses builder.userInfoModule, which build() has already defaulted and the setter rejects null
    // for, so the module passed here is never null.
    this.friendInfoApiProvider =
        UserInfoModule_ProvideFriendInfoApiFactory.create(
            builder.userInfoModule, retrofitProvider);
    this.briteDatabaseProvider = new Factory<BriteDatabase>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override
      public BriteDatabase get() {
        return Preconditions.checkNotNull(
            applicationComponent.briteDatabase(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // The accessors are not wrapped in DoubleCheck here, so whether userDbAccessorProvider,
    // userRepoProvider and friendRepoProvider share one accessor object depends on those factory
    // classes.
    this.friendDbAccessorProvider = FriendDbAccessor_Factory.create(briteDatabaseProvider);
    this.userDbAccessorProvider =
        UserDbAccessor_Factory.create(briteDatabaseProvider, friendDbAccessorProvider);
    this.userInfoApiProvider =
        UserInfoModule_ProvideUserInfoApiFactory.create(
            builder.userInfoModule, retrofitProvider);
    this.selfApiProvider =
        UserInfoModule_ProvideSelfApiFactory.create(builder.userInfoModule, retrofitProvider);
    // UserRepo takes the two API providers plus both database accessors, and friendRepoProvider
    // below builds on it, so both repositories draw on the same underlying providers.
    this.userRepoProvider =
        UserRepo_Factory.create(
            userInfoApiProvider,
            userDbAccessorProvider,
            selfApiProvider,
            friendDbAccessorProvider);
    this.friendRepoProvider =
        FriendRepo_Factory.create(
            friendInfoApiProvider,
            friendDbAccessorProvider,
            userDbAccessorProvider,
            userRepoProvider);
    // DoubleCheck memoizes the result, so this component creates only one SearchPresenter. The
    // no-op injector means nothing beyond the constructor arguments is set on it.
    this.presenterFactoryProvider =
        DoubleCheck.provider(
            SearchPresenterFactory.create(
                MembersInjectors.noOp(),
                friendRepoProvider,
                userRepoProvider,
                eventBusProvider));
    // The second DoubleCheck caches what SearchModule returns. On the first getPresenter call,
    // SearchModule_ProvidePresenterFactory.get asks presenterFactoryProvider for the concrete
    // presenter built from friendRepo, userRepo and eventBus, passes it through providePresenter
    // and stores the result. Later calls return that stored object without touching the factories.
    this.searchPresenterProvider =
        DoubleCheck.provider(
            SearchModule_ProvidePresenterFactory.create(
                builder.searchModule, presenterFactoryProvider));
  }

  @Override
  public void injectSearchActivity(SearchActivity searchActivity) {
    // Fields are set from the providers at call time, so each call pulls fresh values through the
    // application component wrappers.
    searchActivityMembersInjector.injectMembers(searchActivity);
  }

  @Override
  public void injectSearchPeopleFragment(SearchPeopleFragment searchPeopleFragment) {
    searchPeopleFragmentMembersInjector.injectMembers(searchPeopleFragment);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void injectSearchPresenter(SearchPresenter searchPresenter) {
    // This does nothing, because SearchPresenter has no injectable members. The presenter is
    // fully built through its factory.
    MembersInjectors.noOp().injectMembers(searchPresenter);
  }

  @Override
  public com.vallevo.livestreaming.ui.search.mvp.SearchPresenter getPresenter() {
    // Returns the same presenter for the life of this component because of the outer DoubleCheck;
    // separate component instances each hold their own.
    return searchPresenterProvider.get();
  }

  /**
   * Collects the two modules and the parent component; setters may be called in any order and each
   * returns the builder for chaining.
   */
  public static final class Builder {
    private SearchModule searchModule;

    private UserInfoModule userInfoModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Missing modules get fresh defaults, but a missing ApplicationComponent throws
     * IllegalStateException, since every Factory wrapper in initialize reads it. The defaults are
     * stored on the builder before the check, so a failed build still leaves them set.
     */
    public SearchComponent build() {
      if (userInfoModule == null) {
        this.userInfoModule = new UserInfoModule();
      }
      if (searchModule == null) {
        this.searchModule = new SearchModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new SearchComponentImpl(this);
    }

    public Builder setSearchModule(SearchModule searchModule) {
      // checkNotNull rejects null with NullPointerException, so a module cannot be cleared once
      // set; leaving it unset is how the default is chosen.
      this.searchModule = Preconditions.checkNotNull(searchModule);
      return this;
    }

    public Builder setUserInfoModule(UserInfoModule userInfoModule) {
      this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
      return this;
    }

    public Builder setApplicationComponent(ApplicationComponent applicationComponent) {
      // Required: build() fails without it, and null is rejected here at once.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}

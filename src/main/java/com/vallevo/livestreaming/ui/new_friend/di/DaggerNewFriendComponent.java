/*
 * Builds the object graph for the new-friend screens: the Builder gathers four modules and a
 * required ApplicationComponent, build() hands itself to the private constructor, and initialize()
 * wires one provider per dependency, in order. App-wide objects such as Retrofit, Gson, EventBus,
 * Resources and the database are pulled from the ApplicationComponent on each request. API,
 * repository and presenter objects are made through their own factories from those providers. The
 * inject methods and presenter getters only read providers set in initialize(), so a component is
 * usable only once Builder.build() has returned it.
 */
package com.vallevo.livestreaming.ui.new_friend.di;

import android.content.Context;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.squareup.sqlbrite.BriteDatabase;
import com.vallevo.livestreaming.app.di.ApplicationComponent;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.contact.ContactApi;
import com.vallevo.livestreaming.model.contact.ContactApiModule;
import com.vallevo.livestreaming.model.contact.ContactApiModule_ProvideContactServiceFactory;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.model.url.UrlShortenApiModule;
import com.vallevo.livestreaming.model.user_info.FriendDbAccessor_Factory;
import com.vallevo.livestreaming.model.user_info.FriendRepo;
import com.vallevo.livestreaming.model.user_info.FriendRepo_Factory;
import com.vallevo.livestreaming.model.user_info.FriendshipApi;
import com.vallevo.livestreaming.model.user_info.UserDbAccessor_Factory;
import com.vallevo.livestreaming.model.user_info.UserInfoApi;
import com.vallevo.livestreaming.model.user_info.UserInfoModule;
import com.vallevo.livestreaming.model.user_info.UserInfoModule_ProvideFriendInfoApiFactory;
import com.vallevo.livestreaming.model.user_info.UserInfoModule_ProvideFriendshipApiFactory;
import com.vallevo.livestreaming.model.user_info.UserInfoModule_ProvideSelfApiFactory;
import com.vallevo.livestreaming.model.user_info.UserInfoModule_ProvideUserInfoApiFactory;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.model.user_info.UserRepo_Factory;
import com.vallevo.livestreaming.ui.new_friend.AddFriendFragment;
import com.vallevo.livestreaming.ui.new_friend.AddFriendFragmentMembersInjector;
import com.vallevo.livestreaming.ui.new_friend.AddFriendPresenter;
import com.vallevo.livestreaming.ui.new_friend.NewFriendActivity;
import com.vallevo.livestreaming.ui.new_friend.NewFriendActivityMembersInjector;
import com.vallevo.livestreaming.ui.new_friend.NewFriendAdapterFactory;
import com.vallevo.livestreaming.ui.new_friend.NewFriendFragment;
import com.vallevo.livestreaming.ui.new_friend.NewFriendFragmentMembersInjector;
import com.vallevo.livestreaming.ui.new_friend.NewFriendPresenter;
import com.vallevo.livestreaming.ui.new_friend.NewFriendPresenterFactory;
import com.vallevo.livestreaming.ui.new_friend.contact.ContactModule;
import com.vallevo.livestreaming.ui.new_friend.contact.ContactNewFriendFragment;
import com.vallevo.livestreaming.ui.new_friend.contact.ContactNewFriendFragment_MembersInjector;
import com.vallevo.livestreaming.ui.new_friend.contact.ContactNewFriendPresenter;
import com.vallevo.livestreaming.ui.new_friend.contact.ContactNewFriendPresenter_Factory;
import com.vallevo.livestreaming.ui.new_friend.contact.ContactRepository;
import com.vallevo.livestreaming.ui.new_friend.contact.ContactRepositoryFactory;
import com.vallevo.livestreaming.ui.new_friend.mvp.ContactFriendPresenter;
import com.vallevo.livestreaming.ui.new_friend.mvp.NewFriendItemPresenter;
import com.vallevo.livestreaming.ui.new_friend.mvp.SearchResultPresenter;
import com.vallevo.livestreaming.utils.SessionManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

import tv.evrovel.im.core.IMNotificationManager;

public final class DaggerNewFriendComponent implements NewFriendComponent {
  private Provider<GroupRepo> groupRepoProvider;

  private Provider<BroadcastRepo> broadcastRepoProvider;

  private Provider<IMNotificationManager> imNotificationManagerProvider;

  private Provider<SessionManager> tokenUtilsProvider;

  private MembersInjector<NewFriendActivity> newFriendActivityMembersInjector;

  private Provider<Retrofit> retrofitProvider;

  private Provider<Gson> gsonProvider;

  private Provider<EventBus> eventBusProvider;

  private Provider<ContactApi> contactApiProvider;

  /**
   * Yields a ContactRepository, not a presenter, built from ContactModule with Gson, the contact
   * API and EventBus; the NewFriendFragment injector and the ContactNewFriendPresenter factory
   * both use this provider.
   */
  private Provider<ContactRepository> contactPresenterProvider;

  private Provider<Resources> resourcesProvider;

  private MembersInjector<NewFriendFragment> newFriendFragmentMembersInjector;

  private MembersInjector<AddFriendFragment> addFriendFragmentMembersInjector;

  /**
   * Held as a raw Provider, so its value type is not checked here; it supplies the friend-info API
   * made from UserInfoModule and Retrofit.
   */
  private Provider friendInfoApiProvider;

  private Provider<BriteDatabase> briteDatabaseProvider;

  private Provider friendDbAccessorProvider;

  private Provider userDbAccessorProvider;

  private Provider<UserInfoApi> userInfoApiProvider;

  private Provider selfApiProvider;

  private Provider<UserRepo> userRepoProvider;

  private Provider<FriendRepo> friendRepoProvider;

  private MembersInjector<ContactNewFriendFragment>
      contactNewFriendFragmentMembersInjector;

  private Provider<FriendshipApi> friendshipApiProvider;

  /**
   * Cached with DoubleCheck, so every path through this field on one component resolves to the
   * same NewFriendPresenter.
   */
  private Provider<NewFriendPresenter> contactPresenterDelegateProvider;

  private Provider<NewFriendItemPresenter> modelProvider;

  private Provider<Context> contextProvider;

  private Provider<AddFriendPresenter> presenterDelegateProvider;

  private Provider<SearchResultPresenter> providePresenterProvider;

  private Provider<ContactNewFriendPresenter>
      contactPresenterDelegateProvider2;

  private Provider<ContactFriendPresenter> providePresenterProvider2;

  /**
   * Private, so instances come only through Builder.build(), which has already filled in default
   * modules and checked that the ApplicationComponent is set.
   */
  private DaggerNewFriendComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns providers in dependency order: each create call stores the provider references it
   * receives at that moment, so a field must be assigned before any later line passes it, and
   * moving a line above its inputs would hand null to that factory. Nothing here calls get(), so
   * no object is built until an inject method or getter asks.
   */
  private void initialize(final Builder builder) {

    // Each ApplicationComponent-backed factory copies the component reference out of the builder
    // when created and forwards every get() to it. A null result is rejected with
    // NullPointerException by checkNotNull, and nothing is cached here, so reuse depends on the
    // ApplicationComponent.
    this.groupRepoProvider =
        new Factory<GroupRepo>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public GroupRepo get() {
            return
                Preconditions.checkNotNull(applicationComponent.groupRepo(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.broadcastRepoProvider =
        new Factory<BroadcastRepo>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public BroadcastRepo get() {
            return
                Preconditions.checkNotNull(applicationComponent.broadcastRepo(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.imNotificationManagerProvider =
        new Factory<IMNotificationManager>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public IMNotificationManager get() {
            return
                Preconditions.checkNotNull(applicationComponent.imNotificationManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.tokenUtilsProvider =
        new Factory<SessionManager>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public SessionManager get() {
            return
                Preconditions.checkNotNull(applicationComponent.tokenUtils(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.retrofitProvider =
        new Factory<Retrofit>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public Retrofit get() {
            return
                Preconditions.checkNotNull(applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.gsonProvider =
        new Factory<Gson>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public Gson get() {
            return Preconditions.checkNotNull(applicationComponent.gson(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.eventBusProvider =
        new Factory<EventBus>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public EventBus get() {
            return Preconditions.checkNotNull(applicationComponent.eventBus(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The activity injector takes five app-level providers and no module-built ones, so activity
    // injection depends only on the ApplicationComponent.
    this.newFriendActivityMembersInjector =
        NewFriendActivityMembersInjector.create(
            groupRepoProvider,
            broadcastRepoProvider,
            imNotificationManagerProvider,
            tokenUtilsProvider,
            eventBusProvider);

    // Builds the contact API from Retrofit through ContactApiModule; it feeds both the
    // ContactRepository and the ContactNewFriendPresenter.
    this.contactApiProvider =
        ContactApiModule_ProvideContactServiceFactory.create(
            builder.contactApiModule, retrofitProvider);

    this.contactPresenterProvider =
        ContactRepositoryFactory.create(
            builder.contactModule, gsonProvider, contactApiProvider, eventBusProvider);

    this.resourcesProvider =
        new Factory<Resources>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public Resources get() {
            return
                Preconditions.checkNotNull(applicationComponent.resources(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.newFriendFragmentMembersInjector =
        NewFriendFragmentMembersInjector.create(eventBusProvider, resourcesProvider, contactPresenterProvider);

    this.addFriendFragmentMembersInjector =
        AddFriendFragmentMembersInjector.create(eventBusProvider, resourcesProvider);

    this.friendInfoApiProvider =
        UserInfoModule_ProvideFriendInfoApiFactory.create(builder.userInfoModule, retrofitProvider);

    this.briteDatabaseProvider =
        new Factory<BriteDatabase>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public BriteDatabase get() {
            return
                Preconditions.checkNotNull(applicationComponent.briteDatabase(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Both database accessors share one BriteDatabase provider, and the user accessor also takes
    // the friend accessor provider, so the friend accessor has to be assigned first.
    this.friendDbAccessorProvider =
        FriendDbAccessor_Factory.create(briteDatabaseProvider);

    this.userDbAccessorProvider =
        UserDbAccessor_Factory.create(briteDatabaseProvider, friendDbAccessorProvider);

    this.userInfoApiProvider =
        UserInfoModule_ProvideUserInfoApiFactory.create(builder.userInfoModule, retrofitProvider);

    this.selfApiProvider =
        UserInfoModule_ProvideSelfApiFactory.create(builder.userInfoModule, retrofitProvider);

    // UserRepo and FriendRepo use plain factories rather than DoubleCheck, so every injection or
    // presenter construction asks their factories again; FriendRepo takes the UserRepo provider
    // and is therefore assigned after it.
    this.userRepoProvider =
        UserRepo_Factory.create(
            userInfoApiProvider, userDbAccessorProvider, selfApiProvider, friendDbAccessorProvider);

    this.friendRepoProvider =
        FriendRepo_Factory.create(
            friendInfoApiProvider,
            friendDbAccessorProvider,
            userDbAccessorProvider,
            userRepoProvider);

    this.contactNewFriendFragmentMembersInjector =
        ContactNewFriendFragment_MembersInjector.create(eventBusProvider, resourcesProvider, friendRepoProvider);

    this.friendshipApiProvider =
        UserInfoModule_ProvideFriendshipApiFactory.create(
            builder.userInfoModule, retrofitProvider);

    // DoubleCheck keeps the first NewFriendPresenter built and returns it on every later get(),
    // one instance per component; the members injector handed to the factory is a no-op.
    this.contactPresenterDelegateProvider =
        DoubleCheck.provider(
            NewFriendPresenterFactory.create(
                MembersInjectors.<NewFriendPresenter>noOp(),
                friendRepoProvider,
                friendshipApiProvider,
                eventBusProvider));

    // Wraps the module method that returns its argument unchanged; because the inner provider is
    // already cached, getContactPresenter() and any other use of contactPresenterDelegateProvider
    // share one NewFriendPresenter.
    this.modelProvider =
        DoubleCheck.provider(
            NewFriendModule_ProvideFriendPresenterFactory.create(
                builder.newFriendModule, contactPresenterDelegateProvider));

    this.contextProvider =
        new Factory<Context>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Builds the AddFriendPresenter from EventBus and Context through NewFriendAdapterFactory and
    // caches it: two calls to getSearchPresenter() run that factory once and return the same
    // object twice.
    this.presenterDelegateProvider =
        DoubleCheck.provider(
            NewFriendAdapterFactory.create(
                MembersInjectors.<AddFriendPresenter>noOp(),
                eventBusProvider,
                contextProvider));

    this.providePresenterProvider =
        DoubleCheck.provider(
            NewFriendModule_ProvidePresenterFactory.create(
                builder.newFriendModule, presenterDelegateProvider));

    // This presenter has the widest set of inputs (FriendRepo, UserRepo, EventBus,
    // ContactRepository and the contact API), so it is assigned after all of them.
    this.contactPresenterDelegateProvider2 =
        DoubleCheck.provider(
            ContactNewFriendPresenter_Factory.create(
                MembersInjectors.<ContactNewFriendPresenter>noOp(),
                friendRepoProvider,
                userRepoProvider,
                eventBusProvider,
                contactPresenterProvider,
                contactApiProvider));

    this.providePresenterProvider2 =
        DoubleCheck.provider(
            NewFriendModule_ProvideContactPresenterFactory.create(
                builder.newFriendModule, contactPresenterDelegateProvider2));
  }

  /**
   * Delegates to the injector built in initialize(); the activity's fields come only from
   * ApplicationComponent providers.
   */
  @Override
  public void inject(NewFriendActivity activity) {
    newFriendActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Besides EventBus and Resources, the fragment gets a ContactRepository from the uncached
   * contactPresenterProvider.
   */
  @Override
  public void inject(NewFriendFragment fragment) {
    newFriendFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AddFriendFragment fragment) {
    addFriendFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ContactNewFriendFragment fragment) {
    // The contact fragment receives the FriendRepo provider, which is not cached in this
    // component.
    contactNewFriendFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Uses a no-op injector, so the presenter passed in is left untouched.
   */
  @Override
  public void inject(NewFriendPresenter presenter) {
    MembersInjectors.<NewFriendPresenter>noOp()
            .injectMembers(presenter);
  }

  /**
   * Returns the cached NewFriendPresenter typed as NewFriendItemPresenter; repeated calls on one
   * component return the same object.
   */
  @Override
  public NewFriendItemPresenter getContactPresenter() {
    return modelProvider.get();
  }

  @Override
  public SearchResultPresenter getSearchPresenter() {
    // Returns the cached AddFriendPresenter typed as SearchResultPresenter.
    return providePresenterProvider.get();
  }

  @Override
  public ContactFriendPresenter getContactNewFriendPresenter() {
    // Returns the cached ContactNewFriendPresenter typed as ContactFriendPresenter; it is built on
    // the first call together with its repositories and contact API.
    return providePresenterProvider2.get();
  }

  public static final class Builder {
    private ContactApiModule contactApiModule;

    private ContactModule contactModule;

    private UserInfoModule userInfoModule;

    private NewFriendModule newFriendModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Missing modules are created with their no-argument constructors, but the
     * ApplicationComponent has no default: without it build() throws IllegalStateException naming
     * that type before any provider is wired.
     */
    public NewFriendComponent build() {
      if (contactApiModule == null) {
        this.contactApiModule = new ContactApiModule();
      }
      if (contactModule == null) {
        this.contactModule = new ContactModule();
      }
      if (userInfoModule == null) {
        this.userInfoModule = new UserInfoModule();
      }
      if (newFriendModule == null) {
        this.newFriendModule = new NewFriendModule();
      }
      if (applicationComponent == null) {
        throw
            new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }

      return new DaggerNewFriendComponent(this);
    }

    /**
     * Each setter rejects null through checkNotNull and returns this for chaining. Calling a
     * setter after build() does not change an already-built component, because its factories
     * copied the references during initialize().
     */
    public Builder newFriendModule(NewFriendModule newFriendModule) {
      this.newFriendModule = Preconditions.checkNotNull(newFriendModule);
      return this;
    }

    public Builder userInfoModule(UserInfoModule userInfoModule) {
      this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
      return this;
    }

    public Builder contactApiModule(ContactApiModule contactApiModule) {
      this.contactApiModule = Preconditions.checkNotNull(contactApiModule);
      return this;
    }

    @Deprecated
    public Builder urlShortenApiModule(UrlShortenApiModule urlShortenApiModule) {
      Preconditions.checkNotNull(urlShortenApiModule);
      return this;
    }

    public Builder contactModule(ContactModule contactModule) {
      this.contactModule = Preconditions.checkNotNull(contactModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}

/*
 * Builds the object graph for the group member management screen. The Builder collects the modules
 * and the required ApplicationComponent, and the constructor runs initialize once to wire every
 * provider. After that, the three interface methods inject the activity, inject the fragment or
 * hand out the presenter. App-wide objects are fetched from ApplicationComponent on each get(),
 * and the repositories and APIs are assembled from module and repository factories layered on top
 * of them. Only the two presenter providers are wrapped in DoubleCheck here, so one presenter
 * exists per component instance.
 */
package com.vallevo.livestreaming.ui.group_member_manage.di;

import android.content.res.Resources;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import com.google.gson.Gson;
import com.squareup.sqlbrite.BriteDatabase;
import com.vallevo.livestreaming.app.di.ApplicationComponent;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.group_info.GroupApi;
import com.vallevo.livestreaming.model.group_info.GroupInfoModule;
import com.vallevo.livestreaming.model.group_info.GroupInfoModule_ProvideGroupApiFactory;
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
import com.vallevo.livestreaming.ui.group_member_manage.GroupMemberManageActivityInjector;
import com.vallevo.livestreaming.ui.group_member_manage.GroupMemberManageFragment;
import com.vallevo.livestreaming.ui.group_member_manage.GroupMemberManageFragmentInjector;
import com.vallevo.livestreaming.ui.group_member_manage.GroupMemberManageActivity;
import com.vallevo.livestreaming.ui.group_member_manage.GroupMemberManagePresenter;
import com.vallevo.livestreaming.ui.group_member_manage.PresenterFactory;
import com.vallevo.livestreaming.utils.SessionManager;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;
import tv.evrovel.chat.api.ConversationPresenterFactory;
import tv.evrovel.chat.api.UserInfoProvider;
import tv.evrovel.im.core.ChatRepository;
import tv.evrovel.im.core.IMNotificationManager;

public final class DaggerGroupMemberManageComponent implements GroupMemberManageComponent {
  private Provider<GroupRepo> groupRepoProvider;

  private Provider<BroadcastRepo> broadcastRepoProvider;

  private Provider<IMNotificationManager> imNotificationManagerProvider;

  private Provider<SessionManager> tokenUtilsProvider;

  private Provider<EventBus> eventBusProvider;

  private Provider<Gson> gsonProvider;

  private MembersInjector<GroupMemberManageActivity> activityMembersInjector;

  private Provider<android.content.res.Resources> resourcesProvider;

  private Provider<ChatRepository> imProviderProvider;

  private MembersInjector<GroupMemberManageFragment> fragmentMembersInjector;

  private Provider<Retrofit> retrofitProvider;

  private Provider friendInfoApiProvider;

  private Provider<BriteDatabase> briteDatabaseProvider;

  private Provider friendDbAccessorProvider;

  private Provider userDbAccessorProvider;

  private Provider<UserInfoApi> userInfoApiProvider;

  private Provider selfApiProvider;

  private Provider<UserRepo> userRepoProvider;

  private Provider<FriendRepo> friendRepoProvider;

  private Provider<GroupApi> groupApiProvider;

  private Provider<UserInfoProvider> sessionProvider;

  private Provider<GroupMemberManagePresenter> presenterProvider;

  private Provider<com.vallevo.livestreaming.ui.group_member_manage.mvp.GroupMemberManagePresenter> subPresenterProvider;

  /**
   * The constructor is private, so instances come only from Builder.build, which has already
   * defaulted the modules and checked appComponent; the assert runs only when assertions are
   * enabled.
   */
  private DaggerGroupMemberManageComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Assignment order matters. Each create call captures the current value of the provider fields
   * passed to it, so a provider must be assigned before any factory that takes it, for example
   * briteDatabaseProvider before friendDbAccessorProvider and userRepoProvider before
   * friendRepoProvider. Moving a line above its inputs would hand a null provider to that factory.
   */
  private void initialize(final Builder builder) {  
    // Each anonymous factory of this kind copies builder.appComponent into its own field when
    // created. It calls the matching component method on every get() and turns a null result into
    // a NullPointerException with the given message rather than passing the null on.
    this.groupRepoProvider = new Factory<GroupRepo>() {
      private final ApplicationComponent applicationComponent = builder.appComponent;

      @Override
      public GroupRepo get() {
        return Preconditions.checkNotNull(
            applicationComponent.groupRepo(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.broadcastRepoProvider = new Factory<BroadcastRepo>() {
      private final ApplicationComponent applicationComponent = builder.appComponent;

      @Override
      public BroadcastRepo get() {
        return Preconditions.checkNotNull(
            applicationComponent.broadcastRepo(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.imNotificationManagerProvider = new Factory<IMNotificationManager>() {
      private final ApplicationComponent applicationComponent = builder.appComponent;

      @Override
      public IMNotificationManager get() {
        return Preconditions.checkNotNull(
            applicationComponent.imNotificationManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.tokenUtilsProvider = new Factory<SessionManager>() {
      private final ApplicationComponent applicationComponent = builder.appComponent;

      @Override
      public SessionManager get() {
        return Preconditions.checkNotNull(
            applicationComponent.tokenUtils(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.eventBusProvider = new Factory<EventBus>() {
      private final ApplicationComponent applicationComponent = builder.appComponent;

      @Override
      public EventBus get() {
        return Preconditions.checkNotNull(
            applicationComponent.eventBus(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.gsonProvider = new Factory<Gson>() {
      private final ApplicationComponent applicationComponent = builder.appComponent;

      @Override
      public Gson get() {
        return Preconditions.checkNotNull(
            applicationComponent.gson(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // The activity injector receives only app-wide providers and none of the presenter providers,
    // so injecting the activity never builds the presenter.
    this.activityMembersInjector =
        GroupMemberManageActivityInjector.create(
            groupRepoProvider,
            broadcastRepoProvider,
            imNotificationManagerProvider,
            tokenUtilsProvider,
            eventBusProvider,
            gsonProvider);

    this.resourcesProvider = new Factory<Resources>() {
      private final ApplicationComponent applicationComponent = builder.appComponent;

      @Override
      public Resources get() {
        return Preconditions.checkNotNull(
            applicationComponent.resources(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.imProviderProvider = new Factory<ChatRepository>() {
      private final ApplicationComponent applicationComponent = builder.appComponent;

      @Override
      public ChatRepository get() {
        return Preconditions.checkNotNull(
            applicationComponent.imProvider(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // The fragment injector also takes only app-level providers; eventBusProvider and gsonProvider
    // are shared with the activity injector, and each get() calls ApplicationComponent again.
    this.fragmentMembersInjector =
        GroupMemberManageFragmentInjector.create(eventBusProvider, resourcesProvider, gsonProvider, imProviderProvider);

    this.retrofitProvider = new Factory<Retrofit>() {
      private final ApplicationComponent applicationComponent = builder.appComponent;

      @Override
      public Retrofit get() {
        return Preconditions.checkNotNull(
            applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // The three UserInfoModule APIs are each built from builder.userInfoModule and
    // retrofitProvider, so a module passed to Builder.userInfoModule changes all three of them.
    this.friendInfoApiProvider =
        UserInfoModule_ProvideFriendInfoApiFactory.create(
            builder.userInfoModule, retrofitProvider);

    this.briteDatabaseProvider = new Factory<BriteDatabase>() {
      private final ApplicationComponent applicationComponent = builder.appComponent;

      @Override
      public BriteDatabase get() {
        return Preconditions.checkNotNull(
            applicationComponent.briteDatabase(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // This provider is not wrapped in DoubleCheck here; it feeds the user accessor and both
    // repositories, so it has to be assigned above all three.
    this.friendDbAccessorProvider = FriendDbAccessor_Factory.create(briteDatabaseProvider);

    this.userDbAccessorProvider =
        UserDbAccessor_Factory.create(briteDatabaseProvider, friendDbAccessorProvider);

    this.userInfoApiProvider =
        UserInfoModule_ProvideUserInfoApiFactory.create(
            builder.userInfoModule, retrofitProvider);

    this.selfApiProvider =
        UserInfoModule_ProvideSelfApiFactory.create(
            builder.userInfoModule, retrofitProvider);

    // userRepoProvider is consumed twice, by friendRepoProvider and by sessionProvider, which is
    // why it is assigned before both.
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

    this.groupApiProvider =
        GroupInfoModule_ProvideGroupApiFactory.create(
            builder.groupInfoModule, retrofitProvider);

    // sessionProvider depends on imProviderProvider and userRepoProvider, so both must be assigned
    // above it; the presenter receives its result as its UserInfoProvider.
    this.sessionProvider =
        ConversationPresenterFactory.create(imProviderProvider, userRepoProvider);

    // The presenter is wrapped by DoubleCheck.provider, and only the MembersInjectors.noOp injector
    // is passed, so no fields are injected after construction.
    this.presenterProvider =
        DoubleCheck.provider(
            PresenterFactory.create(
                MembersInjectors.noOp(),
                friendRepoProvider,
                eventBusProvider,
                groupApiProvider,
                imProviderProvider,
                sessionProvider,
                groupRepoProvider));

    // The module factory wraps the already cached presenterProvider, and the module returns its
    // argument unchanged. So this provider always yields the same object that presenterProvider
    // built for this component, typed as the mvp interface.
    this.subPresenterProvider =
        DoubleCheck.provider(
            ProvidePresenterFactory.create(
                builder.presenterModule, presenterProvider));
  }

  /**
   * Fills the activity's injected members from the app-level providers only; it neither creates
   * nor hands over the presenter.
   */
  @Override
  public void injectActivity(GroupMemberManageActivity activity) {  
    activityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectFragment(GroupMemberManageFragment fragment) {  
    fragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * The first call creates the presenter and resolves the friend repo, group API and session
   * through their factories. Later calls on the same component return that cached instance, while
   * a component from a new builder().build() gets its own presenter.
   */
  @Override
  public com.vallevo.livestreaming.ui.group_member_manage.mvp.GroupMemberManagePresenter getPresenter() {  
    return subPresenterProvider.get();
  }

  /**
   * initialize reads the builder fields once, and the factories copy these values at that moment,
   * so changing a builder after build() does not affect a component already built.
   */
  public static final class Builder {
    private PresenterModule presenterModule;

    private GroupInfoModule groupInfoModule;

    private UserInfoModule userInfoModule;

    private ApplicationComponent appComponent;

    private Builder() {  }

    /**
     * Modules that were not set are default-constructed here, so callers need to supply only
     * appComponent. For example, builder().appComponent(app).build() yields a component with a
     * fresh GroupInfoModule, UserInfoModule and PresenterModule.
     */
    public GroupMemberManageComponent build() {  
      if (groupInfoModule == null) {
        this.groupInfoModule = new GroupInfoModule();
      }
      if (userInfoModule == null) {
        this.userInfoModule = new UserInfoModule();
      }
      if (presenterModule == null) {
        this.presenterModule = new PresenterModule();
      }
      // appComponent has no default because every app-wide object comes from it; if it is missing,
      // the message names ApplicationComponent's canonical class name.
      if (appComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGroupMemberManageComponent(this);
    }

    /**
     * Each setter rejects null through Preconditions.checkNotNull, which throws a
     * NullPointerException, so the only way to get a module's default is not to call its setter.
     */
    public Builder presenterModule(PresenterModule presenterModule) {  
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public Builder groupInfoModule(GroupInfoModule groupInfoModule) {  
      this.groupInfoModule = Preconditions.checkNotNull(groupInfoModule);
      return this;
    }

    public Builder userInfoModule(UserInfoModule userInfoModule) {  
      this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
      return this;
    }

    public Builder appComponent(ApplicationComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

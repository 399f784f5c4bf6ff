/*
 * Assembles the object graph for the mention-user screen. Most dependencies are pulled from the
 * application component, while the two user APIs, the database accessors, UserRepo and the
 * presenter are built from factories here. Builder.build fills in default modules and requires an
 * application component. The constructor then wires every provider once in initialize. After that,
 * inject fills the activity's group, broadcast, notification and session fields. presenter hands
 * out a presenter built through a chain: Retrofit feeds the APIs, the database feeds the
 * accessors, both go into UserRepo, UserRepo joins the chat repository in the user info provider,
 * and that provider plus the event bus reach MentionUserPresenter. No provider here is wrapped in
 * a caching provider, so whether instances are reused depends on the factories themselves.
 */
package com.vallevo.livestreaming.ui.mention_user.di;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import com.squareup.sqlbrite.BriteDatabase;
import com.vallevo.livestreaming.app.di.ApplicationComponent;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.model.user_info.FriendDbAccessor_Factory;
import com.vallevo.livestreaming.model.user_info.UserDbAccessor_Factory;
import com.vallevo.livestreaming.model.user_info.UserInfoApi;
import com.vallevo.livestreaming.model.user_info.UserInfoModule;
import com.vallevo.livestreaming.model.user_info.UserInfoModule_ProvideSelfApiFactory;
import com.vallevo.livestreaming.model.user_info.UserInfoModule_ProvideUserInfoApiFactory;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.model.user_info.UserRepo_Factory;
import com.vallevo.livestreaming.ui.mention_user.MentionUserActivity;
import com.vallevo.livestreaming.ui.mention_user.MentionUserActivityMembersInjector;
import com.vallevo.livestreaming.ui.mention_user.MentionUserPresenter;
import com.vallevo.livestreaming.ui.mention_user.MentionUserPresenterFactory;
import com.vallevo.livestreaming.ui.mention_user.mvp.MentionUserContract;
import com.vallevo.livestreaming.utils.SessionManager;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import retrofit2.Retrofit;
import tv.evrovel.chat.api.ConversationPresenterFactory;
import tv.evrovel.chat.api.UserInfoProvider;
import tv.evrovel.im.core.ChatRepository;
import tv.evrovel.im.core.IMNotificationManager;

public final class DaggerMentionUserComponent implements MentionUserComponent {
  /**
   * Every provider field is set once in initialize and afterwards only read, by inject and
   * presenter.
   */
  private Provider<GroupRepo> groupRepoProvider;

  private Provider<BroadcastRepo> broadcastRepoProvider;

  private Provider<IMNotificationManager> imNotificationManagerProvider;

  private Provider<SessionManager> tokenUtilsProvider;

  private MembersInjector<MentionUserActivity> membersInjector;

  private Provider<EventBus> eventBusProvider;

  private Provider<ChatRepository> imClientProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<UserInfoApi> userInfoApiProvider;

  private Provider<BriteDatabase> briteDatabaseProvider;

  /**
   * This provider is shared: it feeds both the user accessor factory and UserRepo.
   */
  private Provider friendDbAccessorProvider;

  private Provider userDbAccessorProvider;

  private Provider selfApiProvider;

  private Provider<UserRepo> userRepoProvider;

  private Provider<UserInfoProvider> imServiceProvider;

  private Provider<MentionUserPresenter> presenterFactory;

  private Provider<MentionUserContract.Presenter> presenterProvider;

  private DaggerMentionUserComponent(Builder builder) {
    // The assert only runs with assertions enabled, but the constructor is private and build()
    // always passes its own builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory receives the current value of the provider fields it is
   * given, so every provider is assigned before the factories that take it. For example,
   * retrofitProvider is set before both API factories, and briteDatabaseProvider before the two
   * accessors.
   */
  private void initialize(final Builder builder) {

    this.groupRepoProvider =
        new Factory<GroupRepo>() {
          // Each anonymous factory keeps the application component read from the builder and asks
          // it again on every get. A null result becomes a NullPointerException carrying the
          // message below instead of being passed on.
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
                applicationComponent.broadcastRepo(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.imNotificationManagerProvider =
        new Factory<IMNotificationManager>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IMNotificationManager get() {
            return Preconditions.checkNotNull(
                applicationComponent.imNotificationManager(),
                "Cannot return null from a non-@Nullable component method");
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

    // The activity receives only these four values; the presenter chain below is not injected into
    // it and is reached through presenter() instead.
    this.membersInjector =
        MentionUserActivityMembersInjector.create(
            groupRepoProvider,
            broadcastRepoProvider,
            imNotificationManagerProvider,
            tokenUtilsProvider);

    this.eventBusProvider =
        new Factory<EventBus>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public EventBus get() {
            return Preconditions.checkNotNull(
                applicationComponent.eventBus(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.imClientProvider =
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

    // Both API factories take the same userInfoModule instance and Retrofit provider, so both
    // build on whatever Retrofit the application component returns.
    this.userInfoApiProvider =
        UserInfoModule_ProvideUserInfoApiFactory.create(builder.userInfoModule, retrofitProvider);

    this.briteDatabaseProvider =
        new Factory<BriteDatabase>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public BriteDatabase get() {
            return Preconditions.checkNotNull(
                applicationComponent.briteDatabase(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.friendDbAccessorProvider = FriendDbAccessor_Factory.create(briteDatabaseProvider);

    this.userDbAccessorProvider =
        UserDbAccessor_Factory.create(briteDatabaseProvider, friendDbAccessorProvider);

    this.selfApiProvider =
        UserInfoModule_ProvideSelfApiFactory.create(builder.userInfoModule, retrofitProvider);

    this.userRepoProvider =
        UserRepo_Factory.create(
            userInfoApiProvider, userDbAccessorProvider, selfApiProvider, friendDbAccessorProvider);

    // The user info provider is built by ConversationPresenterFactory from the chat repository and
    // the user repository.
    this.imServiceProvider =
        ConversationPresenterFactory.create(imClientProvider, userRepoProvider);

    // MembersInjectors.noOp() means no fields of the created presenter are injected after
    // construction; its other inputs are the event bus and user info providers.
    this.presenterFactory =
        MentionUserPresenterFactory.create(
            MembersInjectors.noOp(), eventBusProvider, imServiceProvider);

    // The contract-typed provider goes through MentionUserModule.providePresenter, which returns
    // the MentionUserPresenter unchanged.
    this.presenterProvider =
        MentionUserModule_ProvidePresenterFactory.create(
            builder.mentionUserModule, presenterFactory);
  }

  @Override
  public void inject(MentionUserActivity activity) {
    // Fills the activity's injectable fields from the four providers passed to
    // MentionUserActivityMembersInjector.
    membersInjector.injectMembers(activity);
  }

  @Override
  public MentionUserContract.Presenter presenter() {
    // Each call runs presenterProvider.get, which asks the presenter factory again; nothing in
    // this class keeps the returned presenter.
    return presenterProvider.get();
  }

  /**
   * Collects the two modules and the required application component. The setters reject null at
   * once with a NullPointerException, while an unset module is replaced by a new default instance
   * in build.
   */
  public static final class Builder {
    private MentionUserModule mentionUserModule;

    private UserInfoModule userInfoModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public MentionUserComponent build() {
      if (mentionUserModule == null) {
        this.mentionUserModule = new MentionUserModule();
      }
      if (userInfoModule == null) {
        this.userInfoModule = new UserInfoModule();
      }
      // The application component is the only input without a default, because this class has no
      // way to create one; building without it throws IllegalStateException naming the class.
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMentionUserComponent(this);
    }

    public Builder mentionUserModule(MentionUserModule mentionUserModule) {
      this.mentionUserModule = Preconditions.checkNotNull(mentionUserModule);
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

/*
 * Builds the dependency graph for the invite screen and hands it out through inject and presenter.
 * Builder.build supplies default modules and requires an ApplicationComponent. The private
 * constructor then runs initialize once: it wraps each application-level dependency in a
 * null-checking Factory and chains the module and repository factories on top, ending with the
 * group member presenter. Every field is assigned before the component is returned, and later
 * calls only read those fields: the two inject methods delegate to members injectors, and
 * presenter returns one cached presenter.
 */
package com.vallevo.livestreaming.ui.room.invite.di;

import android.content.res.Resources;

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
import com.vallevo.livestreaming.ui.group_member_manage.GroupMemberManagePresenter;
import com.vallevo.livestreaming.ui.group_member_manage.PresenterFactory;
import com.vallevo.livestreaming.ui.room.invite.InviteActivity;
import com.vallevo.livestreaming.ui.room.invite.InviteActivity_MembersInjector;
import com.vallevo.livestreaming.ui.room.invite.InviteFriendsFragment;
import com.vallevo.livestreaming.ui.room.invite.InviteFriendsFragment_MembersInjector;
import com.vallevo.livestreaming.utils.SessionManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

import tv.evrovel.chat.api.ConversationPresenterFactory;
import tv.evrovel.chat.api.UserInfoProvider;
import tv.evrovel.im.core.ChatRepository;
import tv.evrovel.im.core.IMNotificationManager;

/**
 * Dagger implementation of InviteComponent.
 */
public final class InviteComponentBuilder implements InviteComponent {
  /**
   * Reads the application's GroupRepo; the activity injector and the presenter factory both use
   * it.
   */
  private Provider<GroupRepo> groupRepoProvider;

  private Provider<BroadcastRepo> broadcastRepoProvider;

  private Provider<IMNotificationManager> imNotificationManagerProvider;

  private Provider<SessionManager> tokenUtilsProvider;

  private Provider<Gson> gsonProvider;

  /**
   * One EventBus provider feeds the activity injector, the fragment injector and the presenter.
   */
  private Provider<EventBus> eventBusProvider;

  private MembersInjector<InviteActivity> inviteActivityMembersInjector;

  private Provider<Resources> resourcesProvider;

  /**
   * ChatRepository from the application's imProvider; the fragment injector, the user info
   * provider and the presenter use it.
   */
  private Provider<ChatRepository> imProviderProvider;

  private MembersInjector<InviteFriendsFragment> inviteFriendsFragmentMembersInjector;

  private Provider<Retrofit> retrofitProvider;

  /**
   * A raw Provider, like the accessor and self API fields below; this class only passes them into
   * other factories and never calls get on them.
   */
  private Provider friendInfoApiProvider;

  private Provider<BriteDatabase> briteDatabaseProvider;

  private Provider friendDbAccessorProvider;

  private Provider userDbAccessorProvider;

  private Provider<UserInfoApi> userInfoApiProvider;

  private Provider selfApiProvider;

  private Provider<UserRepo> userRepoProvider;

  private Provider<FriendRepo> friendRepoProvider;

  private Provider<GroupApi> groupApiProvider;

  private Provider<UserInfoProvider> userInfoProvider;

  /**
   * Wrapped in DoubleCheck, so every presenter() call on this component returns the instance made
   * on the first call.
   */
  private Provider<GroupMemberManagePresenter> presenterProvider;

  /**
   * Reached only from Builder.build, which has already checked the application component; the
   * assert runs only with assertions enabled.
   */
  private InviteComponentBuilder(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wires the providers in order of use. Each create call stores the references it is given, so a
   * provider must be assigned before any factory that takes it, or that factory keeps a null. The
   * warning suppression covers raw providers passed into typed factories.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.groupRepoProvider =
        new Factory<GroupRepo>() {
          // Copied from the builder when the factory is created, so later changes to the Builder
          // do not reach this component.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public GroupRepo get() {
            // Asks the application component anew on each get; a null result throws a
            // NullPointerException with this message instead of being injected.
            return Preconditions.checkNotNull(
                applicationComponent.groupRepo(),
                "Cannot return null from a non-@Nullable component method");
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
                applicationComponent.tokenUtils(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.gsonProvider =
        new Factory<Gson>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Gson get() {
            return Preconditions.checkNotNull(
                applicationComponent.gson(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.eventBusProvider =
        new Factory<EventBus>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public EventBus get() {
            return Preconditions.checkNotNull(
                applicationComponent.eventBus(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Needs the six providers above, in the order InviteActivity_MembersInjector takes them: group
    // repo, broadcast repo, IM notification manager, session manager, gson, event bus.
    this.inviteActivityMembersInjector =
        InviteActivity_MembersInjector.create(
            groupRepoProvider,
            broadcastRepoProvider,
            imNotificationManagerProvider,
            tokenUtilsProvider,
            gsonProvider,
            eventBusProvider);

    this.resourcesProvider =
        new Factory<Resources>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Resources get() {
            return Preconditions.checkNotNull(
                applicationComponent.resources(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.imProviderProvider =
        new Factory<ChatRepository>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public ChatRepository get() {
            return Preconditions.checkNotNull(
                applicationComponent.imProvider(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Reuses the event bus and gson providers built for the activity; the fragment's resources and
    // chat repository come from the two factories just above.
    this.inviteFriendsFragmentMembersInjector =
        InviteFriendsFragment_MembersInjector.create(
            eventBusProvider, resourcesProvider, gsonProvider, imProviderProvider);

    // Retrofit feeds the three UserInfoModule APIs and the GroupInfoModule API below.
    this.retrofitProvider =
        new Factory<Retrofit>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Retrofit get() {
            return Preconditions.checkNotNull(
                applicationComponent.retrofit(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // builder.userInfoModule is never null here, since build supplies a new module when none was
    // set.
    this.friendInfoApiProvider =
        UserInfoModule_ProvideFriendInfoApiFactory.create(
            builder.userInfoModule, retrofitProvider);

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

    // Built before the user accessor, which takes this provider as its second argument.
    this.friendDbAccessorProvider = FriendDbAccessor_Factory.create(briteDatabaseProvider);

    this.userDbAccessorProvider =
        UserDbAccessor_Factory.create(briteDatabaseProvider, friendDbAccessorProvider);

    this.userInfoApiProvider =
        UserInfoModule_ProvideUserInfoApiFactory.create(
            builder.userInfoModule, retrofitProvider);

    this.selfApiProvider =
        UserInfoModule_ProvideSelfApiFactory.create(
            builder.userInfoModule, retrofitProvider);

    // Comes after all four of its inputs: the user info API, the user accessor, the self API and
    // the friend accessor.
    this.userRepoProvider =
        UserRepo_Factory.create(
            userInfoApiProvider,
            userDbAccessorProvider,
            selfApiProvider,
            friendDbAccessorProvider);

    // Takes userRepoProvider, so it must follow it; the friend API and both accessors are passed
    // as well.
    this.friendRepoProvider =
        FriendRepo_Factory.create(
            friendInfoApiProvider,
            friendDbAccessorProvider,
            userDbAccessorProvider,
            userRepoProvider);

    this.groupApiProvider =
        GroupInfoModule_ProvideGroupApiFactory.create(
            builder.groupInfoModule, retrofitProvider);

    // Combines the chat repository and the user repo into the UserInfoProvider that the presenter
    // takes.
    this.userInfoProvider = ConversationPresenterFactory.create(imProviderProvider, userRepoProvider);

    // The no-op members injector means nothing is injected into the presenter after construction;
    // DoubleCheck caches the first result for the life of this component.
    this.presenterProvider =
        DoubleCheck.provider(
            PresenterFactory.create(
                MembersInjectors.<GroupMemberManagePresenter>noOp(),
                friendRepoProvider,
                eventBusProvider,
                groupApiProvider,
                imProviderProvider,
                userInfoProvider,
                groupRepoProvider));
  }

  @Override
  public void inject(InviteActivity activity) {
    // Each call runs the injector anew, so the activity's providers are asked again; only the
    // presenter is cached.
    inviteActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(InviteFriendsFragment fragment) {
    inviteFriendsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public GroupMemberManagePresenter presenter() {
    // Returns the same instance on every call for this component, through the DoubleCheck wrapper.
    return presenterProvider.get();
  }

  /**
   * Collects the two modules and the application component; only the application component is
   * required.
   */
  public static final class Builder {
    private GroupInfoModule groupInfoModule;

    private UserInfoModule userInfoModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * A missing module is replaced by a new one, while a missing application component throws. For
     * example, builder().applicationComponent(c).build() gets new GroupInfoModule and
     * UserInfoModule instances, and builder().build() fails with the component's canonical name in
     * the message.
     */
    public InviteComponent build() {
      if (groupInfoModule == null) {
        this.groupInfoModule = new GroupInfoModule();
      }
      if (userInfoModule == null) {
        this.userInfoModule = new UserInfoModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new InviteComponentBuilder(this);
    }

    /**
     * Null is rejected here at once rather than falling back to the default module in build.
     */
    public Builder groupInfoModule(GroupInfoModule groupInfoModule) {
      this.groupInfoModule = Preconditions.checkNotNull(groupInfoModule);
      return this;
    }

    public Builder userInfoModule(UserInfoModule userInfoModule) {
      this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
      return this;
    }

    /**
     * Must be called before build; a null argument throws right away.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}

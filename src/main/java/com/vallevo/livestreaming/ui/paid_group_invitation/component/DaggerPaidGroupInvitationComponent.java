/*
 * Wires the paid group invitation screen's dependencies. initialize builds one provider per
 * dependency: most are thin wrappers that fetch an object from the parent ApplicationComponent on
 * every get() and reject a null result, and the rest are built from the user info, group info and
 * screen modules on top of those. These providers are then handed to two members injectors, one
 * for the activity and one for the fragment, and to a presenter chain. The Builder must receive an
 * ApplicationComponent before build(), while the three modules fall back to fresh instances. No
 * provider in this class caches its result, so each get() asks its source again.
 */
package com.vallevo.livestreaming.ui.paid_group_invitation.component;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import com.google.gson.Gson;
import com.vallevo.livestreaming.app.di.ApplicationComponent;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.group_info.GroupApi;
import com.vallevo.livestreaming.model.group_info.GroupInfoModule;
import com.vallevo.livestreaming.model.group_info.GroupInfoModule_ProvideGroupApiFactory;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.model.user_info.FriendDbAccessor_Factory;
import com.vallevo.livestreaming.model.user_info.UserDbAccessor_Factory;
import com.vallevo.livestreaming.model.user_info.UserInfoApi;
import com.vallevo.livestreaming.model.user_info.UserInfoModule;
import com.vallevo.livestreaming.model.user_info.UserInfoModule_ProvideSelfApiFactory;
import com.vallevo.livestreaming.model.user_info.UserInfoModule_ProvideUserInfoApiFactory;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.model.user_info.UserRepo_Factory;
import com.vallevo.livestreaming.ui.paid_group_invitation.PaidGroupInvitationActivity;
import com.vallevo.livestreaming.ui.paid_group_invitation.PaidGroupInvitationActivityMembersInjector;
import com.vallevo.livestreaming.ui.paid_group_invitation.PaidGroupInvitationFragment;
import com.vallevo.livestreaming.ui.paid_group_invitation.PaidGroupInvitationFragmentMembersInjector;
import com.vallevo.livestreaming.ui.paid_group_invitation.PaidGroupInvitationPresenter;
import com.vallevo.livestreaming.ui.paid_group_invitation.PaidGroupInvitationPresenterFactory;
import com.vallevo.livestreaming.ui.paid_group_invitation.contract.PaidGroupInvitationContract;
import com.vallevo.livestreaming.utils.SessionManager;
import com.squareup.sqlbrite.BriteDatabase;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import tv.evrovel.im.core.ChatRepository;
import tv.evrovel.im.core.IMNotificationManager;

import retrofit2.Retrofit;

public final class DaggerPaidGroupInvitationComponent implements PaidGroupInvitationComponent {
  private Provider<GroupRepo> groupRepoProvider;

  private Provider<BroadcastRepo> broadcastRepoProvider;

  private Provider<IMNotificationManager> imNotificationManagerProvider;

  /**
   * Supplies the SessionManager that the parent component returns from tokenUtils().
   */
  private Provider<SessionManager> tokenUtilsProvider;

  private Provider<EventBus> eventBusProvider;

  private MembersInjector<PaidGroupInvitationActivity> activityMembersInjector;

  private Provider<Retrofit> retrofitProvider;

  private Provider<UserInfoApi> userInfoApiProvider;

  private Provider<BriteDatabase> briteDatabaseProvider;

  private Provider friendDbAccessorProvider;

  private Provider userDbAccessorProvider;

  private Provider selfApiProvider;

  private Provider<UserRepo> userRepoProvider;

  private Provider<Gson> gsonProvider;

  private Provider<ChatRepository> imProvider;

  private Provider<GroupApi> groupApiProvider;

  private MembersInjector<PaidGroupInvitationFragment> fragmentMembersInjector;

  private Provider<PaidGroupInvitationPresenter> presenterImplProvider;

  private Provider<PaidGroupInvitationContract.Presenter> presenterProvider;

  /**
   * Only reachable through Builder.build(), which has already filled in every module and checked
   * the parent component; the assert only fires when the JVM runs with assertions enabled.
   */
  private DaggerPaidGroupInvitationComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each create call keeps the provider objects passed to it, so a
   * provider used here before it is assigned would be kept as null. For example, retrofitProvider
   * must exist before the three API factories that take it.
   */
  private void initialize(final Builder builder) {
    this.groupRepoProvider =
        new Factory<GroupRepo>() {
          // Copied from the builder when this factory is created, so later changes to the builder
          // do not reach it.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public GroupRepo get() {
            // Asks the parent component on every call; a null return throws NullPointerException
            // with this message when the dependency is requested, not at build time.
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

    // The activity is injected only from the five app-level providers above, so nothing built from
    // a module is needed before this point.
    this.activityMembersInjector =
        PaidGroupInvitationActivityMembersInjector.create(
            groupRepoProvider,
            broadcastRepoProvider,
            imNotificationManagerProvider,
            tokenUtilsProvider,
            eventBusProvider);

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

    // Built from the user info module and the shared Retrofit provider; the same retrofitProvider
    // also backs the self API and the group API.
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

    // The friend accessor provider is passed both into the user accessor and directly into
    // UserRepo below, so both take it from the same provider object.
    this.friendDbAccessorProvider = FriendDbAccessor_Factory.create(briteDatabaseProvider);

    this.userDbAccessorProvider =
        UserDbAccessor_Factory.create(briteDatabaseProvider, friendDbAccessorProvider);

    this.selfApiProvider =
        UserInfoModule_ProvideSelfApiFactory.create(builder.userInfoModule, retrofitProvider);

    // Depends on the four providers above, which is why it is assigned after all of them.
    this.userRepoProvider =
        UserRepo_Factory.create(
            userInfoApiProvider, userDbAccessorProvider, selfApiProvider, friendDbAccessorProvider);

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

    // Exposes the parent component's imProvider() as a ChatRepository, shared by the fragment
    // injector and the presenter.
    this.imProvider =
        new Factory<ChatRepository>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public ChatRepository get() {
            return Preconditions.checkNotNull(
                applicationComponent.imProvider(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.groupApiProvider =
        GroupInfoModule_ProvideGroupApiFactory.create(builder.groupInfoModule, retrofitProvider);

    // The fragment gets user, event bus, Gson, chat and group API dependencies, a different set
    // from the activity's.
    this.fragmentMembersInjector =
        PaidGroupInvitationFragmentMembersInjector.create(
            userRepoProvider, eventBusProvider, gsonProvider, imProvider, groupApiProvider);

    // The no-op members injector means the presenter receives only these four providers and no
    // field injection afterward.
    this.presenterImplProvider =
        PaidGroupInvitationPresenterFactory.create(
            MembersInjectors.<PaidGroupInvitationPresenter>noOp(),
            eventBusProvider,
            groupApiProvider,
            imProvider,
            userInfoApiProvider);

    // Passes the concrete presenter through the screen module's providePresenter, so callers see
    // it only as the contract type.
    this.presenterProvider =
        PaidGroupInvitationModule_ProvidePresenterFactory.create(
            builder.paidGroupInvitationModule, presenterImplProvider);
  }

  @Override
  public void injectActivity(PaidGroupInvitationActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectFragment(PaidGroupInvitationFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Runs the whole presenter chain on each call; this class keeps no reference to the returned
   * presenter.
   */
  @Override
  public PaidGroupInvitationContract.Presenter presenter() {
    return presenterProvider.get();
  }

  /**
   * Collects the parent component and optional module instances; it can only be obtained through
   * builder().
   */
  public static final class Builder {
    private UserInfoModule userInfoModule;

    private GroupInfoModule groupInfoModule;

    private PaidGroupInvitationModule paidGroupInvitationModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Fills in any module left unset with a new instance, but the parent component has no default:
     * without it build() throws IllegalStateException naming ApplicationComponent.
     */
    public PaidGroupInvitationComponent build() {
      if (userInfoModule == null) {
        this.userInfoModule = new UserInfoModule();
      }
      if (groupInfoModule == null) {
        this.groupInfoModule = new GroupInfoModule();
      }
      if (paidGroupInvitationModule == null) {
        this.paidGroupInvitationModule = new PaidGroupInvitationModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPaidGroupInvitationComponent(this);
    }

    /**
     * Each setter rejects null at once and returns this builder, so calls can be chained in any
     * order before build().
     */
    public Builder paidGroupInvitationModule(PaidGroupInvitationModule paidGroupInvitationModule) {
      this.paidGroupInvitationModule =
          Preconditions.checkNotNull(paidGroupInvitationModule);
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

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}

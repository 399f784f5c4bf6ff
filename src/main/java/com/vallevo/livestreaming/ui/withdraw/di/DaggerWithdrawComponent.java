/*
 * Wires the withdraw screens to their dependencies. The Builder collects a WithdrawModule, an
 * ApplicationComponent and an optional UserInfoModule, and the private constructor runs initialize
 * once to assemble a fixed graph of providers and members injectors held in fields. App-wide
 * objects such as repositories, session manager, event bus, Retrofit, database and resources are
 * fetched from the ApplicationComponent, while the withdraw type, API interfaces, user repository
 * and presenters come from module and class factories layered on top of them. The inject methods
 * fill the activity's and fragments' fields, and withdrawView() and withdrawInteractor() build
 * presenters on demand through that graph. This class caches no results, so every call goes back
 * through the factories.
 */
package com.vallevo.livestreaming.ui.withdraw.di;

import android.content.res.Resources;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import com.squareup.sqlbrite.BriteDatabase;
import com.vallevo.livestreaming.app.di.ApplicationComponent;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.model.user_info.FriendDbAccessor_Factory;
import com.vallevo.livestreaming.model.user_info.SelfInfoApi;
import com.vallevo.livestreaming.model.user_info.UserDbAccessor_Factory;
import com.vallevo.livestreaming.model.user_info.UserInfoApi;
import com.vallevo.livestreaming.model.user_info.UserInfoModule;
import com.vallevo.livestreaming.model.user_info.UserInfoModule_ProvideSelfApiFactory;
import com.vallevo.livestreaming.model.user_info.UserInfoModule_ProvideSelfInfoApiFactory;
import com.vallevo.livestreaming.model.user_info.UserInfoModule_ProvideUserInfoApiFactory;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.model.user_info.UserRepo_Factory;
import com.vallevo.livestreaming.ui.withdraw.BindWxFragment;
import com.vallevo.livestreaming.ui.withdraw.BindWxFragmentMembersInjector;
import com.vallevo.livestreaming.ui.withdraw.BindWxPresenter;
import com.vallevo.livestreaming.ui.withdraw.WithdrawActivity;
import com.vallevo.livestreaming.ui.withdraw.WithdrawActivity_MembersInjector;
import com.vallevo.livestreaming.ui.withdraw.WithdrawConfirmFragment;
import com.vallevo.livestreaming.ui.withdraw.WithdrawConfirmFragment_MembersInjector;
import com.vallevo.livestreaming.ui.withdraw.WithdrawInputFragment;
import com.vallevo.livestreaming.ui.withdraw.WithdrawInputFragmentMembersInjector;
import com.vallevo.livestreaming.ui.withdraw.WithdrawPresenter_Factory;
import com.vallevo.livestreaming.ui.withdraw.WithdrawPresenterFactory;
import com.vallevo.livestreaming.ui.withdraw.contract.SelectionContract.SelectionPresenter;
import com.vallevo.livestreaming.ui.withdraw.contract.WithdrawContract.WithdrawPresenter;
import com.vallevo.livestreaming.utils.SessionManager;

import javax.inject.Provider;

import retrofit2.Retrofit;

import org.greenrobot.eventbus.EventBus;

import tv.evrovel.im.core.IMNotificationManager;

public final class DaggerWithdrawComponent implements WithdrawComponent {
  /**
   * Each provider down to eventBusProvider is an anonymous Factory that asks the application
   * component again on every get().
   */
  private Provider<GroupRepo> groupRepoProvider;

  private Provider<BroadcastRepo> broadcastRepoProvider;

  private Provider<IMNotificationManager> imNotificationManagerProvider;

  /**
   * Filled from the application component's tokenUtils() method and typed as SessionManager.
   */
  private Provider<SessionManager> tokenUtilsProvider;

  private Provider<EventBus> eventBusProvider;

  private MembersInjector<WithdrawActivity> withdrawActivityMembersInjector;

  /**
   * Boxed withdraw type from WithdrawModule, shared by the input fragment injector and the
   * concrete presenter factory so both read the same value.
   */
  private Provider<Integer> withdrawTypeProvider;

  private Provider<Resources> resourcesProvider;

  private MembersInjector<WithdrawInputFragment> withdrawInputFragmentMembersInjector;

  private MembersInjector<WithdrawConfirmFragment> withdrawConfirmFragmentMembersInjector;

  private MembersInjector<BindWxFragment> bindWxFragmentMembersInjector;

  private Provider<Retrofit> retrofitProvider;

  private Provider<SelfInfoApi> selfInfoApiProvider;

  /**
   * The concrete ui.withdraw.WithdrawPresenter class is written fully qualified because the
   * imported name WithdrawPresenter refers to the WithdrawContract interface.
   */
  private Provider<com.vallevo.livestreaming.ui.withdraw.WithdrawPresenter> withdrawPresenterProvider;

  /**
   * Yields the SelectionContract presenter that withdrawView() returns, which WithdrawModule maps
   * from withdrawPresenterProvider.
   */
  private Provider<SelectionPresenter> withdrawViewProvider;

  private Provider<UserInfoApi> userInfoApiProvider;

  private Provider<BriteDatabase> briteDatabaseProvider;

  /**
   * Holds the FriendDbAccessor factory, which UserRepo uses directly and the UserDbAccessor
   * factory also uses.
   */
  private Provider friendDbAccessorProvider;

  private Provider userDbAccessorProvider;

  private Provider selfApiProvider;

  private Provider<UserRepo> userRepoProvider;

  /**
   * Yields BindWxPresenter instances, which withdrawInteractorProvider exposes under the
   * WithdrawContract interface.
   */
  private Provider<BindWxPresenter> withdrawInteractorImplProvider;

  private Provider<WithdrawPresenter> withdrawInteractorProvider;

  /**
   * The assert checks only when assertions are enabled, and build() has already verified the
   * required parts, so initialize can read them directly.
   */
  private DaggerWithdrawComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each factory captures the provider fields passed to it when it is
   * created, so every provider must be assigned before a later line hands it on. For example,
   * moving the withdrawTypeProvider assignment below the input fragment injector would give that
   * injector a null provider.
   */
  private void initialize(final Builder builder) {
    // The component is copied when initialize runs, and a null result from it becomes a
    // NullPointerException carrying the given message.
    this.groupRepoProvider =
        new Factory<GroupRepo>() {

          private final ApplicationComponent component = builder.applicationComponent;

          @Override
          public GroupRepo get() {
            return Preconditions.checkNotNull(
                component.groupRepo(), "Cannot return null from a non-@Nullable component method");
          }
        };
    ;

    this.broadcastRepoProvider =
        new Factory<BroadcastRepo>() {

          private final ApplicationComponent component = builder.applicationComponent;

          @Override
          public BroadcastRepo get() {
            return Preconditions.checkNotNull(
                component.broadcastRepo(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    ;

    this.imNotificationManagerProvider =
        new Factory<IMNotificationManager>() {

          private final ApplicationComponent component = builder.applicationComponent;

          @Override
          public IMNotificationManager get() {
            return Preconditions.checkNotNull(
                component.imNotificationManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    ;

    this.tokenUtilsProvider =
        new Factory<SessionManager>() {

          private final ApplicationComponent component = builder.applicationComponent;

          @Override
          public SessionManager get() {
            return Preconditions.checkNotNull(
                component.tokenUtils(), "Cannot return null from a non-@Nullable component method");
          }
        };
    ;

    this.eventBusProvider =
        new Factory<EventBus>() {

          private final ApplicationComponent component = builder.applicationComponent;

          @Override
          public EventBus get() {
            return Preconditions.checkNotNull(
                component.eventBus(), "Cannot return null from a non-@Nullable component method");
          }
        };
    ;

    // The activity receives the group and broadcast repositories, the IM notification manager, the
    // session manager and the event bus.
    this.withdrawActivityMembersInjector =
        WithdrawActivity_MembersInjector.create(
            groupRepoProvider,
            broadcastRepoProvider,
            imNotificationManagerProvider,
            tokenUtilsProvider,
            eventBusProvider);

    // Reads builder.withdrawModule, which build() guarantees is non-null.
    this.withdrawTypeProvider = WithdrawModule_ProvideWithdrawTypeFactory.create(builder.withdrawModule);

    this.resourcesProvider =
        new Factory<Resources>() {

          private final ApplicationComponent component = builder.applicationComponent;

          @Override
          public Resources get() {
            return Preconditions.checkNotNull(
                component.resources(), "Cannot return null from a non-@Nullable component method");
          }
        };
    ;

    // The input fragment is the only injected target that also receives the withdraw type and
    // Resources, while the confirm and BindWx fragments take only the event bus.
    this.withdrawInputFragmentMembersInjector =
        WithdrawInputFragmentMembersInjector.create(
            eventBusProvider, withdrawTypeProvider, resourcesProvider);

    this.withdrawConfirmFragmentMembersInjector =
        WithdrawConfirmFragment_MembersInjector.create(eventBusProvider);

    this.bindWxFragmentMembersInjector = BindWxFragmentMembersInjector.create(eventBusProvider);

    this.retrofitProvider =
        new Factory<Retrofit>() {

          private final ApplicationComponent component = builder.applicationComponent;

          @Override
          public Retrofit get() {
            return Preconditions.checkNotNull(
                component.retrofit(), "Cannot return null from a non-@Nullable component method");
          }
        };
    ;

    // Both API providers share the one Retrofit provider, and userInfoModule is either the
    // caller's module or the default that build() creates.
    this.selfInfoApiProvider =
        UserInfoModule_ProvideSelfInfoApiFactory.create(builder.userInfoModule, retrofitProvider);

    // With noOp(), no field injection runs on the presenter after it is constructed. Its inputs
    // are the event bus, the withdraw type and the self info API.
    this.withdrawPresenterProvider =
        WithdrawPresenter_Factory.create(
            MembersInjectors.<com.vallevo.livestreaming.ui.withdraw.WithdrawPresenter>noOp(),
            eventBusProvider,
            withdrawTypeProvider,
            selfInfoApiProvider);

    this.withdrawViewProvider =
        WithdrawModule_ProvideViewFactory.create(builder.withdrawModule, withdrawPresenterProvider);

    this.userInfoApiProvider =
        UserInfoModule_ProvideUserInfoApiFactory.create(builder.userInfoModule, retrofitProvider);

    this.briteDatabaseProvider =
        new Factory<BriteDatabase>() {

          private final ApplicationComponent component = builder.applicationComponent;

          @Override
          public BriteDatabase get() {
            return Preconditions.checkNotNull(
                component.briteDatabase(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    ;

    this.friendDbAccessorProvider = FriendDbAccessor_Factory.create(briteDatabaseProvider);

    this.userDbAccessorProvider =
        UserDbAccessor_Factory.create(briteDatabaseProvider, friendDbAccessorProvider);

    this.selfApiProvider =
        UserInfoModule_ProvideSelfApiFactory.create(builder.userInfoModule, retrofitProvider);

    // UserRepo combines the user info and self APIs with the two database accessors built on the
    // shared BriteDatabase provider.
    this.userRepoProvider =
        UserRepo_Factory.create(
            userInfoApiProvider, userDbAccessorProvider, selfApiProvider, friendDbAccessorProvider);

    // The BindWx presenter receives the event bus and the user repository graph assembled above,
    // and noOp() again skips field injection.
    this.withdrawInteractorImplProvider =
        WithdrawPresenterFactory.create(
            MembersInjectors.<BindWxPresenter>noOp(), eventBusProvider, userRepoProvider);

    // Re-types the BindWx presenter as WithdrawContract.WithdrawPresenter through the module.
    this.withdrawInteractorProvider =
        WithdrawModule_ProvideInteractorFactory.create(
            builder.withdrawModule, withdrawInteractorImplProvider);
  }

  @Override
  public void injectWithdrawActivity(WithdrawActivity withdrawActivity) {
    // Fields are set during this call, so it has to run before the activity uses any injected
    // member.
    withdrawActivityMembersInjector.injectMembers(withdrawActivity);
  }

  @Override
  public void injectWithdrawInput(WithdrawInputFragment withdrawInputFragment) {
    withdrawInputFragmentMembersInjector.injectMembers(withdrawInputFragment);
  }

  @Override
  public void injectWithdrawConfirm(WithdrawConfirmFragment withdrawConfirmFragment) {
    withdrawConfirmFragmentMembersInjector.injectMembers(withdrawConfirmFragment);
  }

  @Override
  public void injectBindWx(BindWxFragment bindWxFragment) {
    bindWxFragmentMembersInjector.injectMembers(bindWxFragment);
  }

  /**
   * Each call runs the chain again: the presenter factory first, then
   * WithdrawModule.provideWithdrawView.
   */
  @Override
  public SelectionPresenter withdrawView() {
    return withdrawViewProvider.get();
  }

  /**
   * Each call goes through user repository, BindWxPresenter and then
   * WithdrawModule.provideWithdrawInteractor.
   */
  @Override
  public WithdrawPresenter withdrawInteractor() {
    return withdrawInteractorProvider.get();
  }

  /**
   * Each setter rejects null at once through Preconditions.checkNotNull and returns the builder
   * for chaining, while build() decides which parts are required.
   */
  public static final class Builder {
    private UserInfoModule userInfoModule;

    private WithdrawModule withdrawModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Missing WithdrawModule or ApplicationComponent throws IllegalStateException, and
     * UserInfoModule falls back to a new default instance, so setting it is optional.
     */
    public WithdrawComponent build() {
      if (withdrawModule == null) {
        throw new IllegalStateException(WithdrawModule.class.getCanonicalName() + " must be set");
      }
      if (userInfoModule == null) {
        this.userInfoModule = new UserInfoModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWithdrawComponent(this);
    }

    public Builder withdrawModule(WithdrawModule withdrawModule) {
      this.withdrawModule = Preconditions.checkNotNull(withdrawModule);
      return this;
    }

    /**
     * Replaces the default UserInfoModule that build() would otherwise create.
     */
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

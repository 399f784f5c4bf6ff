/*
 * Implements BonusHistoryComponent by wiring providers and members injectors once, in the
 * constructor, from the objects held by the Builder. Every app-wide dependency is reached through
 * a small Provider_* adapter that calls the matching ApplicationComponent method on each get() and
 * rejects null. The inject methods forward to the members injector stored for that view type, and
 * the provision methods call get() on the stored provider, so objects are produced at call time,
 * not at build time. A Builder must receive an ApplicationComponent before build(); the user info
 * and bonus history modules fall back to fresh instances.
 */
package com.vallevo.livestreaming.ui.bonushistory.di;

import android.content.Context;
import android.content.res.Resources;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import com.google.gson.Gson;
import com.squareup.sqlbrite.BriteDatabase;
import com.vallevo.common.app.ActivityModule;
import com.vallevo.common.utils.net.NetUtils;
import com.vallevo.livestreaming.app.di.ApplicationComponent;
import com.vallevo.livestreaming.model.auth.TokenApiModule;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.model.user_info.FriendDbAccessor_Factory;
import com.vallevo.livestreaming.model.user_info.FriendRepo_Factory;
import com.vallevo.livestreaming.model.user_info.UserDbAccessor_Factory;
import com.vallevo.livestreaming.model.user_info.UserInfoModule;
import com.vallevo.livestreaming.model.user_info.UserInfoModule_ProvideFriendInfoApiFactory;
import com.vallevo.livestreaming.model.user_info.UserInfoModule_ProvideSelfApiFactory;
import com.vallevo.livestreaming.model.user_info.UserInfoModule_ProvideSelfInfoApiFactory;
import com.vallevo.livestreaming.model.user_info.UserInfoModule_ProvideUserInfoApiFactory;
import com.vallevo.livestreaming.model.user_info.UserRepo_Factory;
import com.vallevo.livestreaming.ui.bonushistory.BonusHistoryActivity;
import com.vallevo.livestreaming.ui.bonushistory.BonusHistoryActivityMembersInjector;
import com.vallevo.livestreaming.ui.bonushistory.BonusHistoryFragment;
import com.vallevo.livestreaming.ui.bonushistory.BonusHistoryFragmentMembersInjector;
import com.vallevo.livestreaming.ui.bonushistory.BonusHistoryPresenterFactory;
import com.vallevo.livestreaming.ui.bonushistory.mvp.BonusHistoryPresenter;
import com.vallevo.livestreaming.ui.bonushistory.BindWeiXinPresenterImpl;
import com.vallevo.livestreaming.ui.bonushistory.BindWeiXinPresenterImpl_Factory;
import com.vallevo.livestreaming.ui.bonushistory.BonusWithdrawCashBindWeiXinFragment;
import com.vallevo.livestreaming.ui.bonushistory.BonusWithdrawCashBindWeiXinFragment_MembersInjector;
import com.vallevo.livestreaming.ui.bonushistory.BonusWithdrawCashStep1Fragment;
import com.vallevo.livestreaming.ui.bonushistory.BonusWithdrawCashStep1Fragment_MembersInjector;
import com.vallevo.livestreaming.ui.bonushistory.BonusWithdrawCashStep2Fragment;
import com.vallevo.livestreaming.ui.bonushistory.BonusWithdrawCashStep2Fragment_MembersInjector;
import com.vallevo.livestreaming.ui.bonushistory.BonusWithdrawStep1PresenterImpl;
import com.vallevo.livestreaming.ui.bonushistory.BonusWithdrawStep1PresenterImpl_Factory;
import com.vallevo.livestreaming.ui.bonushistory.WithdrawCashPresenterImpl;
import com.vallevo.livestreaming.ui.bonushistory.WithdrawCashPresenterImpl_Factory;
import com.vallevo.livestreaming.utils.SessionManager;

import retrofit2.Retrofit;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import tv.evrovel.im.core.IMNotificationManager;

public final class DaggerBonusHistoryComponent implements BonusHistoryComponent {
  /**
   * These fields are assigned only in initialize and read by the interface methods; no caching
   * wrapper is put around any provider here, so each get() goes back through its factory.
   */
  private MembersInjector<BonusHistoryActivity> activityMembersInjector;
  private MembersInjector<BonusHistoryFragment> fragmentMembersInjector;
  /**
   * Provider of the concrete presenter class, named with its full package because the imported
   * BonusHistoryPresenter is the mvp interface.
   */
  private Provider<com.vallevo.livestreaming.ui.bonushistory.BonusHistoryPresenter> presenterImplProvider;
  /**
   * Wraps presenterImplProvider so the concrete presenter is handed out as the mvp interface type
   * through BonusHistoryModule.
   */
  private Provider<BonusHistoryPresenter> bonusHistoryPresenterProvider;
  private MembersInjector<BonusWithdrawCashStep1Fragment> bonusWithdrawCashStep1FragmentMembersInjector;
  private MembersInjector<BonusWithdrawCashBindWeiXinFragment> bonusWithdrawCashBindWeiXinFragmentMembersInjector;
  private MembersInjector<BonusWithdrawCashStep2Fragment> bonusWithdrawCashStep2FragmentMembersInjector;
  private Provider<BonusWithdrawStep1PresenterImpl> bonusWithdrawStep1PresenterImplProvider;
  private Provider<BindWeiXinPresenterImpl> bindWeiXinPresenterImplProvider;
  private Provider<WithdrawCashPresenterImpl> withdrawCashPresenterImplProvider;

  /**
   * Private so that instances come only from Builder.build(), which has already checked for the
   * ApplicationComponent.
   */
  private DaggerBonusHistoryComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds the whole dependency graph; nothing is fetched from the ApplicationComponent yet, since
   * the Provider_* adapters only call it when their get() runs.
   */
  private void initialize(final Builder builder) {

    // The argument order must match BonusHistoryActivityMembersInjector.create; the five types all
    // differ, so a swap fails to compile. Provider_tokenUtils supplies the SessionManager.
    this.activityMembersInjector =
        BonusHistoryActivityMembersInjector.create(
            new Provider_groupRepo(builder.applicationComponent),
            new Provider_broadcastRepo(builder.applicationComponent),
            new Provider_imNotificationManager(builder.applicationComponent),
            new Provider_tokenUtils(builder.applicationComponent),
            new Provider_eventBus(builder.applicationComponent));

    // The history fragment gets the event bus, resources and network helper; this is the only
    // place NetUtils is used.
    this.fragmentMembersInjector =
        BonusHistoryFragmentMembersInjector.create(
            new Provider_eventBus(builder.applicationComponent),
            new Provider_resources(builder.applicationComponent),
            new Provider_netUtils(builder.applicationComponent));

    // Assembles the concrete presenter's inputs: a no-op members injector, the event bus, a self
    // info API built over Retrofit, a FriendRepo and Gson. FriendRepo itself takes a UserRepo, and
    // the user and friend database accessors appear several times, each occurrence being its own
    // factory object over the BriteDatabase adapter; nothing in this class makes them share one
    // accessor instance.
    this.presenterImplProvider =
        BonusHistoryPresenterFactory.create(
            MembersInjectors.<com.vallevo.livestreaming.ui.bonushistory.BonusHistoryPresenter>noOp(),
            new Provider_eventBus(builder.applicationComponent),
            UserInfoModule_ProvideSelfInfoApiFactory.create(builder.userInfoModule, new Provider_retrofit(builder.applicationComponent)),
            FriendRepo_Factory.create(
                UserInfoModule_ProvideFriendInfoApiFactory.create(builder.userInfoModule, new Provider_retrofit(builder.applicationComponent)),
                FriendDbAccessor_Factory.create(new Provider_briteDatabase(builder.applicationComponent)),
                UserDbAccessor_Factory.create(
                    new Provider_briteDatabase(builder.applicationComponent),
                    FriendDbAccessor_Factory.create(new Provider_briteDatabase(builder.applicationComponent))),
                UserRepo_Factory.create(
                    UserInfoModule_ProvideUserInfoApiFactory.create(builder.userInfoModule, new Provider_retrofit(builder.applicationComponent)),
                    UserDbAccessor_Factory.create(
                        new Provider_briteDatabase(builder.applicationComponent),
                        FriendDbAccessor_Factory.create(new Provider_briteDatabase(builder.applicationComponent))),
                    UserInfoModule_ProvideSelfApiFactory.create(builder.userInfoModule, new Provider_retrofit(builder.applicationComponent)),
                    FriendDbAccessor_Factory.create(new Provider_briteDatabase(builder.applicationComponent)))),
            new Provider_gson(builder.applicationComponent));

    // Must come after presenterImplProvider is assigned, because create() captures the field's
    // current value; in the other order it would receive null and getPresenter() would fail.
    this.bonusHistoryPresenterProvider =
        BonusHistoryModule_ProvidePresenterFactory.create(builder.bonusHistoryModule, presenterImplProvider);

    // Step 1 and the WeiXin binding fragment take the same two inputs.
    this.bonusWithdrawCashStep1FragmentMembersInjector =
        BonusWithdrawCashStep1Fragment_MembersInjector.create(
            new Provider_eventBus(builder.applicationComponent),
            new Provider_resources(builder.applicationComponent));

    this.bonusWithdrawCashBindWeiXinFragmentMembersInjector =
        BonusWithdrawCashBindWeiXinFragment_MembersInjector.create(
            new Provider_eventBus(builder.applicationComponent),
            new Provider_resources(builder.applicationComponent));

    // Step 2 only needs the event bus.
    this.bonusWithdrawCashStep2FragmentMembersInjector =
        BonusWithdrawCashStep2Fragment_MembersInjector.create(
            new Provider_eventBus(builder.applicationComponent));

    // The step 1 presenter depends only on the event bus.
    this.bonusWithdrawStep1PresenterImplProvider =
        BonusWithdrawStep1PresenterImpl_Factory.create(
            MembersInjectors.<BonusWithdrawStep1PresenterImpl>noOp(),
            new Provider_eventBus(builder.applicationComponent));

    // Gets the event bus, a UserRepo built the same way as the one inside FriendRepo above, and
    // the application Context, which is used nowhere else in this graph.
    this.bindWeiXinPresenterImplProvider =
        BindWeiXinPresenterImpl_Factory.create(
            MembersInjectors.<BindWeiXinPresenterImpl>noOp(),
            new Provider_eventBus(builder.applicationComponent),
            UserRepo_Factory.create(
            UserInfoModule_ProvideUserInfoApiFactory.create(builder.userInfoModule, new Provider_retrofit(builder.applicationComponent)),
            UserDbAccessor_Factory.create(
                new Provider_briteDatabase(builder.applicationComponent),
                FriendDbAccessor_Factory.create(new Provider_briteDatabase(builder.applicationComponent))),
            UserInfoModule_ProvideSelfApiFactory.create(builder.userInfoModule, new Provider_retrofit(builder.applicationComponent)),
            FriendDbAccessor_Factory.create(new Provider_briteDatabase(builder.applicationComponent))),
            new Provider_context(builder.applicationComponent));

    // Reuses the UserInfoModule self info API, created over Retrofit from the application
    // component.
    this.withdrawCashPresenterImplProvider =
        WithdrawCashPresenterImpl_Factory.create(
            MembersInjectors.<WithdrawCashPresenterImpl>noOp(),
            new Provider_eventBus(builder.applicationComponent),
            UserInfoModule_ProvideSelfInfoApiFactory.create(builder.userInfoModule, new Provider_retrofit(builder.applicationComponent)));
  }

  /**
   * Applies a no-op injector, so the presenter passed in is left as it is; its inputs are supplied
   * when presenterImplProvider creates it.
   */
  @Override
  public void inject(com.vallevo.livestreaming.ui.bonushistory.BonusHistoryPresenter presenter) {
    MembersInjectors.<com.vallevo.livestreaming.ui.bonushistory.BonusHistoryPresenter>noOp().injectMembers(presenter);
  }

  /**
   * Fields are set only by this call, so the activity must make it before reading any of the five
   * app-level objects.
   */
  @Override
  public void inject(BonusHistoryActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(BonusHistoryFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Each call goes through the module factory and presenterImplProvider; no instance is kept in
   * this class, so holding one presenter across calls is up to the caller.
   */
  @Override
  public BonusHistoryPresenter getPresenter() {
    return bonusHistoryPresenterProvider.get();
  }

  @Override
  public void inject(BonusWithdrawCashStep1Fragment fragment) {
    bonusWithdrawCashStep1FragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(BonusWithdrawCashBindWeiXinFragment fragment) {
    bonusWithdrawCashBindWeiXinFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(BonusWithdrawCashStep2Fragment fragment) {
    bonusWithdrawCashStep2FragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Like getPresenter(), these provision methods call get() on their provider every time and keep
   * no instance here.
   */
  @Override
  public BonusWithdrawStep1PresenterImpl bonusWithdrawStep1Presenter() {
    return bonusWithdrawStep1PresenterImplProvider.get();
  }

  @Override
  public BindWeiXinPresenterImpl bindWeiXinPresenter() {
    return bindWeiXinPresenterImplProvider.get();
  }

  @Override
  public WithdrawCashPresenterImpl withdrawCashPresenter() {
    return withdrawCashPresenterImplProvider.get();
  }

  /**
   * Collects the parent component and module instances; setters reject null immediately, and
   * build() fills in defaults for the two modules that have no-argument constructors.
   */
  public static final class Builder {
    private BonusHistoryModule bonusHistoryModule;

    private UserInfoModule userInfoModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Defaults are applied before the ApplicationComponent check, so a builder whose build()
     * throws has still had its modules filled in. Example: builder().build() with no
     * applicationComponent call throws IllegalStateException naming ApplicationComponent.
     */
    public BonusHistoryComponent build() {
      if (userInfoModule == null) {
        this.userInfoModule = new UserInfoModule();
      }
      if (bonusHistoryModule == null) {
        this.bonusHistoryModule = new BonusHistoryModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBonusHistoryComponent(this);
    }
    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Optional; replaces the default BonusHistoryModule that build() would create.
     */
    public Builder bonusHistoryModule(BonusHistoryModule bonusHistoryModule) {
      this.bonusHistoryModule = Preconditions.checkNotNull(bonusHistoryModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder tokenApiModule(TokenApiModule tokenApiModule) {
      Preconditions.checkNotNull(tokenApiModule);
      return this;
    }

    /**
     * Optional; the given module is used by every UserInfoModule factory in initialize instead of
     * a new one.
     */
    public Builder userInfoModule(UserInfoModule userInfoModule) {
      this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
      return this;
    }

    /**
     * Required: build() throws if this was never called.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Each Provider_* adapter holds the ApplicationComponent and calls one of its methods on every
   * get(), so the value is whatever the parent component returns at that moment; a null return
   * throws with the message below instead of being injected.
   */
  private static class Provider_context implements Provider<Context> {
    private final ApplicationComponent applicationComponent;

    Provider_context(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          applicationComponent.context(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class Provider_resources implements Provider<Resources> {
    private final ApplicationComponent applicationComponent;

    Provider_resources(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Resources get() {
      return Preconditions.checkNotNull(
          applicationComponent.resources(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class Provider_netUtils implements Provider<NetUtils> {
    private final ApplicationComponent applicationComponent;

    Provider_netUtils(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public NetUtils get() {
      return Preconditions.checkNotNull(
          applicationComponent.netUtils(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * A new adapter is created at each use in initialize, but every one reads the same
   * applicationComponent.eventBus().
   */
  private static class Provider_eventBus implements Provider<EventBus> {
    private final ApplicationComponent applicationComponent;

    Provider_eventBus(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public EventBus get() {
      return Preconditions.checkNotNull(
          applicationComponent.eventBus(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Passed to each UserInfoModule API factory in initialize.
   */
  private static class Provider_retrofit implements Provider<Retrofit> {
    private final ApplicationComponent applicationComponent;

    Provider_retrofit(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(
          applicationComponent.retrofit(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds every FriendDbAccessor and UserDbAccessor factory in initialize.
   */
  private static class Provider_briteDatabase implements Provider<BriteDatabase> {
    private final ApplicationComponent applicationComponent;

    Provider_briteDatabase(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public BriteDatabase get() {
      return Preconditions.checkNotNull(
          applicationComponent.briteDatabase(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Gson is consumed only by the concrete presenter factory.
   */
  private static class Provider_gson implements Provider<Gson> {
    private final ApplicationComponent applicationComponent;

    Provider_gson(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          applicationComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Named after the component method tokenUtils(), which returns the SessionManager.
   */
  private static class Provider_tokenUtils implements Provider<SessionManager> {
    private final ApplicationComponent applicationComponent;

    Provider_tokenUtils(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SessionManager get() {
      return Preconditions.checkNotNull(
          applicationComponent.tokenUtils(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class Provider_imNotificationManager implements Provider<IMNotificationManager> {
    private final ApplicationComponent applicationComponent;

    Provider_imNotificationManager(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IMNotificationManager get() {
      return Preconditions.checkNotNull(
          applicationComponent.imNotificationManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class Provider_broadcastRepo implements Provider<BroadcastRepo> {
    private final ApplicationComponent applicationComponent;

    Provider_broadcastRepo(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public BroadcastRepo get() {
      return Preconditions.checkNotNull(
          applicationComponent.broadcastRepo(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * GroupRepo, like BroadcastRepo and IMNotificationManager, is used only by the activity
   * injector.
   */
  private static class Provider_groupRepo implements Provider<GroupRepo> {
    private final ApplicationComponent applicationComponent;

    Provider_groupRepo(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public GroupRepo get() {
      return Preconditions.checkNotNull(
          applicationComponent.groupRepo(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}

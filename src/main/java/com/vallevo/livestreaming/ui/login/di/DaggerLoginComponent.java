/*
 * Builds and wires the object graph for the login screens. The Builder collects modules and the
 * required ApplicationComponent, and `initialize` turns them into a chain of providers. Bindings
 * owned by the parent component (repositories, EventBus, Retrofit, Resources, Context, database)
 * are reached through small Factory adapters that ask the parent on each get. API services,
 * repositories and presenters are built from module factories layered on Retrofit. Inject methods
 * pass a screen object to its members injector, and getters pull a presenter through its provider
 * chain. Only the three DoubleCheck-wrapped providers keep one instance per component.
 */
package com.vallevo.livestreaming.ui.login.di;

import android.content.Context;
import android.content.res.Resources;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import com.vallevo.common.app.ActivityModule;
import com.vallevo.livestreaming.app.di.ApplicationComponent;
import com.vallevo.livestreaming.model.auth.AuthRepo;
import com.vallevo.livestreaming.model.auth.AuthRepo_Factory;
import com.vallevo.livestreaming.model.auth.TokenApiModule;
import com.vallevo.livestreaming.model.auth.TokenApiModule_ProvideTokenServiceFactory;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.common.CommonApi;
import com.vallevo.livestreaming.model.common.CommonApiModule;
import com.vallevo.livestreaming.model.common.CommonApiModule_ProvideCommonServiceFactory;
import com.vallevo.livestreaming.model.contact.ContactApi;
import com.vallevo.livestreaming.model.contact.ContactApiModule;
import com.vallevo.livestreaming.model.contact.ContactApiModule_ProvideContactServiceFactory;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.model.multimedia.MultiMediaApi;
import com.vallevo.livestreaming.model.multimedia.MultiMediaApiModule;
import com.vallevo.livestreaming.model.multimedia.MultiMediaApiModule_ProvideMultiMediaApiFactory;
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
import com.vallevo.livestreaming.ui.login.AccountSettingFragment;
import com.vallevo.livestreaming.ui.login.AccountSettingFragmentMembersInjector;
import com.vallevo.livestreaming.ui.login.AccountSettingPresenter;
import com.vallevo.livestreaming.ui.login.AccountSettingPresenterFactory;
import com.vallevo.livestreaming.ui.login.LoginActivity;
import com.vallevo.livestreaming.ui.login.LoginActivityMembersInjector;
import com.vallevo.livestreaming.ui.login.LoginFragment;
import com.vallevo.livestreaming.ui.login.LoginFragmentInjector;
import com.vallevo.livestreaming.ui.login.LoginFragmentMembersInjector;
import com.vallevo.livestreaming.ui.login.LoginPresenterFactory;
import com.vallevo.livestreaming.ui.login.LoginPresenterImpl;
import com.vallevo.livestreaming.ui.login.LoginWithPasswordPresenter;
import com.vallevo.livestreaming.ui.login.LoginWithPasswordPresenterFactory;
import com.vallevo.livestreaming.ui.login.LoginWithPhoneCheckPasswordFragment;
import com.vallevo.livestreaming.ui.login.LoginWithPhoneCheckPasswordFragmentInjector;
import com.vallevo.livestreaming.ui.login.LoginWithPhoneCheckPhoneFragment;
import com.vallevo.livestreaming.ui.login.LoginWithPhoneCheckPhoneFragmentInjector;
import com.vallevo.livestreaming.ui.login.LoginWithPhoneCheckVerifyCodeFragment;
import com.vallevo.livestreaming.ui.login.LoginWithPhonePresenter;
import com.vallevo.livestreaming.ui.login.LoginWithPhonePresenterFactory;
import com.vallevo.livestreaming.ui.login.PhoneCheckPresenter;
import com.vallevo.livestreaming.ui.login.PhoneCheckPresenterFactory;
import com.vallevo.livestreaming.ui.login.mvp.BindPhonePresenter;
import com.vallevo.livestreaming.ui.login.mvp.LoginPresenter;
import com.vallevo.livestreaming.ui.login.mvp.RegisterPresenter;
import com.vallevo.livestreaming.ui.login.mvp.ResetPasswordPresenter;
import com.vallevo.livestreaming.ui.login.mvp.ThirdPartyLoginPresenter;
import com.vallevo.livestreaming.utils.SessionManager;

import javax.inject.Provider;

import com.squareup.sqlbrite.BriteDatabase;
import org.greenrobot.eventbus.EventBus;
import retrofit2.Retrofit;
import tv.evrovel.im.core.ChatRepository;
import tv.evrovel.im.core.IMNotificationManager;

@SuppressWarnings("unused")
public final class DaggerLoginComponent implements LoginComponent {
  /**
   * Every provider and injector field is assigned once in `initialize` and never reassigned
   * afterwards, so all inject and getter calls on one component reuse the same provider objects.
   */
  private Provider<GroupRepo> groupRepoProvider;
  private Provider<BroadcastRepo> broadcastRepoProvider;
  private Provider<IMNotificationManager> imNotificationManagerProvider;
  private Provider<SessionManager> tokenUtilsProvider;
  private Provider<EventBus> eventBusProvider;
  private Provider<ChatRepository> imProvider;
  private Provider<Retrofit> retrofitProvider;
  private Provider<CommonApi> commonApiProvider;
  private MembersInjector<LoginActivity> loginActivityMembersInjector;
  private MembersInjector<LoginFragment> loginFragmentMembersInjector;
  private Provider<Resources> resourcesProvider;
  private MembersInjector<AccountSettingFragment> accountSettingFragmentMembersInjector;
  private MembersInjector<LoginWithPhoneCheckPhoneFragment> phoneCheckFragmentMembersInjector;
  private MembersInjector<LoginWithPhoneCheckVerifyCodeFragment> verifyCodeFragmentMembersInjector;
  private MembersInjector<LoginWithPhoneCheckPasswordFragment> passwordFragmentMembersInjector;
  private Provider tokenServiceProvider;
  private Provider<AuthRepo> authRepoProvider;
  private Provider<ContactApi> contactApiProvider;
  private Provider<MultiMediaApi> multiMediaApiProvider;
  private Provider<UserInfoApi> userInfoApiProvider;
  private Provider<BriteDatabase> briteDatabaseProvider;
  private Provider friendDbAccessorProvider;
  private Provider userDbAccessorProvider;
  private Provider selfApiProvider;
  private Provider<UserRepo> userRepoProvider;
  private Provider<Context> contextProvider;
  private Provider<LoginPresenterImpl> loginCoordinatorProvider;
  private Provider<ThirdPartyLoginPresenter> loginRouterProvider;
  private Provider<AccountSettingPresenter> accountPresenterImplProvider;
  private Provider<LoginPresenter> accountRouterProvider;
  private Provider<LoginWithPasswordPresenter> phoneCodePresenterImplProvider;
  private Provider<ResetPasswordPresenter> phoneCodeRouterProvider;
  private Provider<SelfInfoApi> selfInfoApiProvider;
  private Provider<PhoneCheckPresenter> passwordPresenterImplProvider;
  private Provider<RegisterPresenter> passwordRouterProvider;
  private Provider<LoginWithPhonePresenter> settingPresenterImplProvider;
  private Provider<BindPhonePresenter> settingRouterProvider;

  /**
   * Private, so instances come only from `Builder.build`, which has already filled default modules
   * and rejected a missing ApplicationComponent before this runs.
   */
  private DaggerLoginComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Each call gives a new Builder, so separate builds produce separate components whose
   * DoubleCheck caches are not shared.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each `create` call receives provider objects stored in earlier fields, so
   * a field must be assigned before any line that passes it on. For example, moving the
   * `retrofitProvider` assignment below the `commonApiProvider` line would hand a null provider to
   * `CommonApiModule_ProvideCommonServiceFactory`. Builder values are read only during this
   * method, so later changes to that Builder do not reach this component.
   */
  private void initialize(final Builder builder) {
    // Adapter over the parent component: it captures `applicationComponent` when created and calls
    // `groupRepo()` on every get, so any caching belongs to the parent. A null return throws
    // NullPointerException with the given message instead of being injected.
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
    // `eventBusProvider` feeds every members injector and every presenter factory built in this
    // method, so a null EventBus from the parent fails each of them at its first use.
    this.eventBusProvider = new Factory<EventBus>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public EventBus get() {
        return Preconditions.checkNotNull(
            applicationComponent.eventBus(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.imProvider = new Factory<ChatRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public ChatRepository get() {
        return Preconditions.checkNotNull(
            applicationComponent.imProvider(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Shared base for all API bindings below: CommonApi, the token service, ContactApi,
    // MultiMediaApi, UserInfoApi, the self API and SelfInfoApi each take this one provider, so
    // each service is built from whatever Retrofit the parent returns at that moment.
    this.retrofitProvider = new Factory<Retrofit>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Retrofit get() {
        return Preconditions.checkNotNull(
            applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // CommonApi is used in two places: by LoginActivity's injector and by the
    // LoginWithPhonePresenter factory.
    this.commonApiProvider = CommonApiModule_ProvideCommonServiceFactory.create(builder.commonApiModule, retrofitProvider);
    // Only the injector object is built here. No provider passed in is asked for a value until
    // `injectLoginActivity` runs.
    this.loginActivityMembersInjector = LoginActivityMembersInjector.create(
        groupRepoProvider,
        broadcastRepoProvider,
        imNotificationManagerProvider,
        tokenUtilsProvider,
        eventBusProvider,
        imProvider,
        commonApiProvider);
    // LoginFragment needs only the EventBus.
    this.loginFragmentMembersInjector = LoginFragmentMembersInjector.create(eventBusProvider);
    // Resources is consumed by the account-setting and verify-code injectors and by four presenter
    // factories: AccountSetting, LoginWithPassword, PhoneCheck and LoginWithPhone.
    this.resourcesProvider = new Factory<Resources>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Resources get() {
        return Preconditions.checkNotNull(
            applicationComponent.resources(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.accountSettingFragmentMembersInjector = AccountSettingFragmentMembersInjector.create(eventBusProvider, resourcesProvider);
    this.phoneCheckFragmentMembersInjector = LoginWithPhoneCheckPhoneFragmentInjector.create(eventBusProvider);
    // The verify-code fragment's injector comes from `LoginFragmentInjector` with EventBus and
    // Resources. LoginFragment itself uses `LoginFragmentMembersInjector` with EventBus only.
    this.verifyCodeFragmentMembersInjector = LoginFragmentInjector.create(eventBusProvider, resourcesProvider);
    this.passwordFragmentMembersInjector = LoginWithPhoneCheckPasswordFragmentInjector.create(eventBusProvider);
    // The token service must exist before AuthRepo, whose factory takes it as its only input.
    // AuthRepo then feeds the LoginPresenterImpl and LoginWithPasswordPresenter factories.
    this.tokenServiceProvider = TokenApiModule_ProvideTokenServiceFactory.create(builder.tokenApiModule, retrofitProvider);
    this.authRepoProvider = AuthRepo_Factory.create(tokenServiceProvider);
    this.contactApiProvider = ContactApiModule_ProvideContactServiceFactory.create(builder.contactApiModule, retrofitProvider);
    this.multiMediaApiProvider = MultiMediaApiModule_ProvideMultiMediaApiFactory.create(builder.multiMediaApiModule, retrofitProvider);
    this.userInfoApiProvider = UserInfoModule_ProvideUserInfoApiFactory.create(builder.userInfoModule, retrofitProvider);
    // One database provider feeds both accessors.
    this.briteDatabaseProvider = new Factory<BriteDatabase>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public BriteDatabase get() {
        return Preconditions.checkNotNull(
            applicationComponent.briteDatabase(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // `friendDbAccessorProvider` is passed to `UserDbAccessor_Factory` and again to
    // `UserRepo_Factory`, so it must be assigned before both.
    this.friendDbAccessorProvider = FriendDbAccessor_Factory.create(briteDatabaseProvider);
    this.userDbAccessorProvider = UserDbAccessor_Factory.create(
        briteDatabaseProvider,
        friendDbAccessorProvider);
    // `userInfoModule` supplies both this self API and `userInfoApiProvider` from the same
    // Retrofit provider.
    this.selfApiProvider = UserInfoModule_ProvideSelfApiFactory.create(builder.userInfoModule, retrofitProvider);
    // UserRepo draws on four inputs: the user info API, the user and friend database accessors,
    // and the self API. It is then shared by the LoginPresenterImpl, AccountSettingPresenter and
    // LoginWithPhonePresenter factories.
    this.userRepoProvider = UserRepo_Factory.create(
        userInfoApiProvider,
        userDbAccessorProvider,
        selfApiProvider,
        friendDbAccessorProvider);
    this.contextProvider = new Factory<Context>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Context get() {
        return Preconditions.checkNotNull(
            applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // LoginPresenterImpl gets a no-op members injector, so nothing is injected into it after
    // construction. This provider is not wrapped in DoubleCheck; this component caches the
    // presenter only through `loginRouterProvider`.
    this.loginCoordinatorProvider = LoginPresenterFactory.create(
        MembersInjectors.<LoginPresenterImpl>noOp(), eventBusProvider,
        authRepoProvider, contactApiProvider, multiMediaApiProvider, userRepoProvider, contextProvider);
    // DoubleCheck applies the @ActivityScope of `ThirdPartyLoginModule.provideLoginRouter`. The
    // first `getLoginRouter` call builds the whole chain (EventBus, AuthRepo, ContactApi,
    // MultiMediaApi, UserRepo, Context) into one LoginPresenterImpl. Later calls return that same
    // object for the life of this component.
    this.loginRouterProvider = DoubleCheck.provider(LoginModule_ProvideLoginRouterFactory.create(builder.loginModule, loginCoordinatorProvider));
    // AccountSettingPresenter is cached with DoubleCheck and then wrapped again by
    // `accountRouterProvider`, so `getAccountRouter` rests on a single AccountSettingPresenter per
    // component.
    this.accountPresenterImplProvider = DoubleCheck.provider(AccountSettingPresenterFactory.create(
        MembersInjectors.<AccountSettingPresenter>noOp(), eventBusProvider,
        multiMediaApiProvider, userRepoProvider, resourcesProvider, contextProvider));
    // `LoginModuleProvideFactory` receives `loginPresenterModule`, the LoginModule that
    // `setAppModule` stores.
    this.accountRouterProvider = DoubleCheck.provider(LoginModuleProvideFactory.create(
        builder.loginPresenterModule, accountPresenterImplProvider));
    // Neither this provider nor `phoneCodeRouterProvider` is wrapped in DoubleCheck, so this
    // component does not cache what `getPhoneCodeRouter` returns between calls.
    this.phoneCodePresenterImplProvider = LoginWithPasswordPresenterFactory.create(
        MembersInjectors.<LoginWithPasswordPresenter>noOp(), eventBusProvider,
        authRepoProvider, resourcesProvider, contactApiProvider);
    this.phoneCodeRouterProvider = PhoneCodeModule_ProvidePhoneCodeRouterFactory.create(builder.phoneCodeModule, phoneCodePresenterImplProvider);
    // This binding is separate from `selfApiProvider`. Both presenter factories below use this one
    // together with EventBus and Resources.
    this.selfInfoApiProvider = UserInfoModule_ProvideSelfInfoApiFactory.create(builder.userInfoModule, retrofitProvider);
    this.passwordPresenterImplProvider = PhoneCheckPresenterFactory.create(
        MembersInjectors.<PhoneCheckPresenter>noOp(), eventBusProvider,
        selfInfoApiProvider, resourcesProvider);
    // Not wrapped in DoubleCheck, so `getPasswordRouter` results are not cached by this component.
    this.passwordRouterProvider = PasswordModule_ProvidePasswordRouterFactory.create(builder.passwordModule, passwordPresenterImplProvider);
    this.settingPresenterImplProvider = LoginWithPhonePresenterFactory.create(
        MembersInjectors.<LoginWithPhonePresenter>noOp(), eventBusProvider,
        selfInfoApiProvider, userRepoProvider, commonApiProvider, resourcesProvider);
    // Not wrapped in DoubleCheck either. The LoginWithPhonePresenter behind it also takes UserRepo
    // and CommonApi.
    this.settingRouterProvider = SettingModule_ProvideSettingRouterFactory.create(builder.settingModule, settingPresenterImplProvider);
  }

  /**
   * The inject methods take an object constructed elsewhere and only fill its members; they never
   * create the object.
   */
  @Override
  public void injectLoginActivity(LoginActivity activity) {
    loginActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectLoginFragment(LoginFragment fragment) {
    loginFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void injectAccountSettingFragment(AccountSettingFragment fragment) {
    accountSettingFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void injectLoginCoordinator(LoginPresenterImpl loginCoordinator) {
    // Uses the no-op members injector, so the passed presenter is left as it is.
    MembersInjectors.<LoginPresenterImpl>noOp().injectMembers(loginCoordinator);
  }

  @Override
  public void injectPhoneCheckFragment(LoginWithPhoneCheckPhoneFragment fragment) {
    phoneCheckFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void injectVerifyCodeFragment(LoginWithPhoneCheckVerifyCodeFragment fragment) {
    verifyCodeFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void injectPasswordFragment(LoginWithPhoneCheckPasswordFragment fragment) {
    passwordFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Returns the single cached LoginPresenterImpl, typed as ThirdPartyLoginPresenter.
   */
  @Override
  public ThirdPartyLoginPresenter getLoginRouter() {
    return loginRouterProvider.get();
  }

  @Override
  public LoginPresenter getAccountRouter() {
    // DoubleCheck-backed, so repeated calls return the same LoginPresenter.
    return accountRouterProvider.get();
  }

  @Override
  public ResetPasswordPresenter getPhoneCodeRouter() {
    // Each call walks the unscoped chain from `phoneCodePresenterImplProvider` through
    // PhoneCodeModule.
    return phoneCodeRouterProvider.get();
  }

  @Override
  public RegisterPresenter getPasswordRouter() {
    // Each call walks the unscoped chain from `passwordPresenterImplProvider` through
    // PasswordModule.
    return passwordRouterProvider.get();
  }

  @Override
  public BindPhonePresenter getSettingRouter() {
    // Each call walks the unscoped chain from `settingPresenterImplProvider` through
    // SettingModule.
    return settingRouterProvider.get();
  }

  /**
   * Module fields left null are filled with default instances in `build`; only
   * `applicationComponent` has no default.
   */
  public static final class Builder {
    private CommonApiModule commonApiModule;
    private TokenApiModule tokenApiModule;
    private ContactApiModule contactApiModule;
    private MultiMediaApiModule multiMediaApiModule;
    private UserInfoModule userInfoModule;
    private ThirdPartyLoginModule loginModule;
    private LoginModule loginPresenterModule;
    private PasswordModule passwordModule;
    private SettingModule settingModule;
    private PhoneCodeModule phoneCodeModule;
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Any unset module falls back to its no-argument constructor, and those defaults stay stored
     * in this Builder, so a second `build` reuses the same module objects. If
     * `setApplicationComponent` was never called, this throws IllegalStateException with the
     * message "com.vallevo.livestreaming.app.di.ApplicationComponent must be set", before any
     * provider exists.
     */
    public LoginComponent build() {
      if (commonApiModule == null) {
        this.commonApiModule = new CommonApiModule();
      }
      if (tokenApiModule == null) {
        this.tokenApiModule = new TokenApiModule();
      }
      if (contactApiModule == null) {
        this.contactApiModule = new ContactApiModule();
      }
      if (multiMediaApiModule == null) {
        this.multiMediaApiModule = new MultiMediaApiModule();
      }
      if (userInfoModule == null) {
        this.userInfoModule = new UserInfoModule();
      }
      if (loginModule == null) {
        this.loginModule = new ThirdPartyLoginModule();
      }
      if (loginPresenterModule == null) {
        this.loginPresenterModule = new LoginModule();
      }
      if (passwordModule == null) {
        this.passwordModule = new PasswordModule();
      }
      if (settingModule == null) {
        this.settingModule = new SettingModule();
      }
      if (phoneCodeModule == null) {
        this.phoneCodeModule = new PhoneCodeModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    /**
     * Each setter rejects null immediately with NullPointerException rather than at `build`.
     * Calling a setter again replaces the earlier module, and each setter returns this Builder for
     * chaining.
     */
    public Builder setLoginModule(ThirdPartyLoginModule loginModule) {
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    /**
     * Stores the given LoginModule as `loginPresenterModule`, the module behind
     * `accountRouterProvider`.
     */
    public Builder setAppModule(LoginModule appModule) {
      this.loginPresenterModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder setPasswordModule(PasswordModule passwordModule) {
      this.passwordModule = Preconditions.checkNotNull(passwordModule);
      return this;
    }

    public Builder setSettingModule(SettingModule settingModule) {
      this.settingModule = Preconditions.checkNotNull(settingModule);
      return this;
    }

    public Builder setPhoneCodeModule(PhoneCodeModule phoneCodeModule) {
      this.phoneCodeModule = Preconditions.checkNotNull(phoneCodeModule);
      return this;
    }

    public Builder setTokenApiModule(TokenApiModule tokenApiModule) {
      this.tokenApiModule = Preconditions.checkNotNull(tokenApiModule);
      return this;
    }

    public Builder setUserInfoModule(UserInfoModule userInfoModule) {
      this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
      return this;
    }

    public Builder setMultiMediaApiModule(MultiMediaApiModule multiMediaApiModule) {
      this.multiMediaApiModule = Preconditions.checkNotNull(multiMediaApiModule);
      return this;
    }

    public Builder setCommonApiModule(CommonApiModule commonApiModule) {
      this.commonApiModule = Preconditions.checkNotNull(commonApiModule);
      return this;
    }

    public Builder setContactApiModule(ContactApiModule contactApiModule) {
      this.contactApiModule = Preconditions.checkNotNull(contactApiModule);
      return this;
    }

    @Deprecated
    public Builder setActivityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Required before `build`. Every parent-backed Factory in `initialize` captures this
     * reference.
     */
    public Builder setApplicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}

/*
 * Implements QrCodeComponent by wiring every provider once in initialize and afterwards only
 * reading those fields. Objects owned by the parent scope, such as the event bus, repositories,
 * Retrofit and the Context, come from anonymous factories that ask ApplicationComponent again on
 * each get and reject null. Module-backed providers are layered on top of these. The two presenter
 * bindings are wrapped in DoubleCheck, so each component instance hands out one presenter of each
 * kind. A component is obtained only through QrCodeComponentBuilder, whose build requires an
 * ApplicationComponent.
 */
package com.vallevo.livestreaming.ui.qr_code_viewer.di;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.DoubleCheck;

import com.squareup.sqlbrite.BriteDatabase;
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
import com.vallevo.livestreaming.ui.qr_code_viewer.GroupQrCodeFragment;
import com.vallevo.livestreaming.ui.qr_code_viewer.GroupQrCodeFragmentMembersInjector;
import com.vallevo.livestreaming.ui.qr_code_viewer.GroupQrCodePresenter;
import com.vallevo.livestreaming.ui.qr_code_viewer.GroupQrCodePresenterFactory;
import com.vallevo.livestreaming.ui.qr_code_viewer.GroupQrCodePresenter_Factory;
import com.vallevo.livestreaming.ui.qr_code_viewer.MyQrCodeFragment;
import com.vallevo.livestreaming.ui.qr_code_viewer.MyQrCodeFragmentMembersInjector;
import com.vallevo.livestreaming.ui.qr_code_viewer.QrCodeActivity;
import com.vallevo.livestreaming.ui.qr_code_viewer.QrCodeActivityMembersInjector;
import com.vallevo.livestreaming.ui.qr_code_viewer.QrCodePresenter;
import com.vallevo.livestreaming.ui.qr_code_viewer.contract.GroupQrCodeBasePresenter;
import com.vallevo.livestreaming.ui.qr_code_viewer.mvp.QrCodeBasePresenter;
import com.vallevo.livestreaming.ui.qr_code_viewer.mvp.QrCodeBaseView;
import com.vallevo.livestreaming.utils.SessionManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import tv.evrovel.im.core.IMNotificationManager;

public final class QrCodeComponentImpl implements QrCodeComponent {
  private Provider<GroupRepo> groupRepoProvider;

  private Provider<BroadcastRepo> broadcastRepoProvider;

  private Provider<IMNotificationManager> imNotificationManagerProvider;

  private Provider<SessionManager> tokenUtilsProvider;

  private Provider<EventBus> eventBusProvider;

  private MembersInjector<QrCodeActivity> qrCodeActivityMembersInjector;

  private Provider<Resources> resourcesProvider;

  private MembersInjector<MyQrCodeFragment> myQrCodeFragmentMembersInjector;

  private MembersInjector<GroupQrCodeFragment> groupQrCodeFragmentMembersInjector;

  private Provider<Retrofit> retrofitProvider;

  private Provider<GroupApi> provideGroupApiProvider;

  private Provider<Context> contextProvider;

  /**
   * Holds the cached presenter behind getQrCodePresenter; it is built from
   * GroupQrCodePresenter_Factory with the event bus, group API and context providers.
   */
  private Provider<QrCodePresenter<QrCodeBaseView>> qrCodePresenterFactoryProvider;

  private Provider<QrCodeBasePresenter<QrCodeBaseView>> providePresenterProvider;

  private Provider<UserInfoApi> provideUserInfoApiProvider;

  private Provider<BriteDatabase> briteDatabaseProvider;

  /**
   * Raw-typed providers; friendDbAccessorProvider is shared by userDbAccessorProvider and
   * userRepoProvider, and none of the three is wrapped in DoubleCheck here.
   */
  private Provider friendDbAccessorProvider;

  private Provider userDbAccessorProvider;

  private Provider provideSelfApiProvider;

  private Provider<UserRepo> userRepoProvider;

  /**
   * Underlies getQrCodeModel; unlike qrCodePresenterFactoryProvider, it also takes the user and
   * group repositories.
   */
  private Provider<GroupQrCodePresenter> qrCodePresenterFactoryProvider2;

  private Provider<GroupQrCodeBasePresenter> provideQrCodeModelProvider;

  private QrCodeComponentImpl(QrCodeComponentBuilder builder) {  
    // The assert fires only with assertions enabled, and build never passes null anyway.
    assert builder != null;
    initialize(builder);
  }
  
  public static QrCodeComponentBuilder builder() {  
    return new QrCodeComponentBuilder();
  }
  
  /**
   * Assignment order matters: each factory captures the provider objects it is given when it is
   * created, so every provider field must be set before a later line passes it on. Moving
   * eventBusProvider below the activity injector, for example, would hand that injector a null.
   */
  private void initialize(final QrCodeComponentBuilder builder) {  
    this.groupRepoProvider = new Factory<GroupRepo>() {
      // Copies the ApplicationComponent out of the builder when the factory is made, so later
      // changes to the builder do not reach this component; the same pattern repeats in every
      // anonymous factory below.
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      
      @Override
      public GroupRepo get() {    
      // Called on every get, with no caching; a null from the parent component throws
      // NullPointerException with this message.
      return Preconditions.checkNotNull(applicationComponent.groupRepo(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.broadcastRepoProvider = new Factory<BroadcastRepo>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      
      @Override
      public BroadcastRepo get() {    
      return Preconditions.checkNotNull(applicationComponent.broadcastRepo(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.imNotificationManagerProvider = new Factory<IMNotificationManager>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      
      @Override
      public IMNotificationManager get() {    
      return Preconditions.checkNotNull(applicationComponent.imNotificationManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.tokenUtilsProvider = new Factory<SessionManager>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      
      @Override
      public SessionManager get() {    
      return Preconditions.checkNotNull(applicationComponent.tokenUtils(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.eventBusProvider = new Factory<EventBus>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      
      @Override
      public EventBus get() {    
      return Preconditions.checkNotNull(applicationComponent.eventBus(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // The activity receives the group and broadcast repositories, the notification manager, the
    // session manager and the event bus, in this order.
    this.qrCodeActivityMembersInjector = QrCodeActivityMembersInjector.create(groupRepoProvider, 
        broadcastRepoProvider, 
        imNotificationManagerProvider, 
        tokenUtilsProvider, 
        eventBusProvider);
    this.resourcesProvider = new Factory<Resources>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      
      @Override
      public Resources get() {    
      return Preconditions.checkNotNull(applicationComponent.resources(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Both fragment injectors share the same event bus and resources providers.
    this.myQrCodeFragmentMembersInjector = MyQrCodeFragmentMembersInjector.create(eventBusProvider, resourcesProvider);
    this.groupQrCodeFragmentMembersInjector = GroupQrCodeFragmentMembersInjector.create(eventBusProvider, resourcesProvider);
    this.retrofitProvider = new Factory<Retrofit>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      
      @Override
      public Retrofit get() {    
      // Shared by the group API, user info API and self API factories.
      return Preconditions.checkNotNull(applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Uses the builder's GroupInfoModule, which build fills with a default instance if none was
    // set.
    this.provideGroupApiProvider = GroupInfoModule_ProvideGroupApiFactory.create(builder.groupInfoModule, retrofitProvider);
    this.contextProvider = new Factory<Context>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      
      @Override
      public Context get() {    
      return Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // DoubleCheck memoizes the first instance with thread-safe double-checked locking, so the
    // presenter is created once per component. MembersInjectors.noOp means no field injection
    // happens after construction.
    this.qrCodePresenterFactoryProvider = DoubleCheck.provider(GroupQrCodePresenter_Factory.create(MembersInjectors.noOp(), 
        eventBusProvider, 
        provideGroupApiProvider, 
        contextProvider));
    this.providePresenterProvider = DoubleCheck.provider(ProvideQrCodePresenterFactory.create(builder.qrCodeModule, qrCodePresenterFactoryProvider));
    this.provideUserInfoApiProvider = UserInfoModule_ProvideUserInfoApiFactory.create(builder.userInfoModule, retrofitProvider);
    this.briteDatabaseProvider = new Factory<BriteDatabase>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      
      @Override
      public BriteDatabase get() {    
      // One BriteDatabase provider backs both DB accessors.
      return Preconditions.checkNotNull(applicationComponent.briteDatabase(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // The friend accessor provider is built first because both the user accessor and the user
    // repository take it.
    this.friendDbAccessorProvider = FriendDbAccessor_Factory.create(briteDatabaseProvider);
    this.userDbAccessorProvider = UserDbAccessor_Factory.create(briteDatabaseProvider, friendDbAccessorProvider);
    this.provideSelfApiProvider = UserInfoModule_ProvideSelfApiFactory.create(builder.userInfoModule, retrofitProvider);
    // UserRepo gets the user info API, both DB accessors and the self API; these four exist only
    // to build the group presenter below.
    this.userRepoProvider = UserRepo_Factory.create(provideUserInfoApiProvider, userDbAccessorProvider, provideSelfApiProvider, friendDbAccessorProvider);
    this.qrCodePresenterFactoryProvider2 = DoubleCheck.provider(GroupQrCodePresenterFactory.create(MembersInjectors.noOp(), 
        eventBusProvider, 
        provideGroupApiProvider, 
        contextProvider, 
        userRepoProvider, 
        groupRepoProvider));
    // Both module-backed presenter providers reuse builder.qrCodeModule, and each is cached again
    // with DoubleCheck on top of the cached presenter it wraps.
    this.provideQrCodeModelProvider = DoubleCheck.provider(ProvideQrCodeModelFactory.create(builder.qrCodeModule, qrCodePresenterFactoryProvider2));
  }

  @Override
  public void injectQrCodeActivity(QrCodeActivity activity) {
    qrCodeActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectMyQrCodeFragment(MyQrCodeFragment fragment) {
    myQrCodeFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void injectGroupQrCodeFragment(GroupQrCodeFragment fragment) {
    // Group fragment injection uses the same two providers as the user fragment, not the group
    // presenter.
    groupQrCodeFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public QrCodeBasePresenter<QrCodeBaseView> getQrCodePresenter() {
    // Returns the same instance on every call for this component, since the provider is a
    // DoubleCheck.
    return providePresenterProvider.get();
  }

  @Override
  public GroupQrCodeBasePresenter getQrCodeModel() {
    // Same caching as getQrCodePresenter: one GroupQrCodeBasePresenter per component.
    return provideQrCodeModelProvider.get();
  }

  /**
   * Collects the modules and the parent component. Build may be called more than once, and each
   * call makes a new component that shares the same module instances.
   */
  public static final class QrCodeComponentBuilder {
    private GroupInfoModule groupInfoModule;

    private QrCodeModule qrCodeModule;

    private UserInfoModule userInfoModule;

    private ApplicationComponent applicationComponent;
    
    private QrCodeComponentBuilder() {
    }
    
    public QrCodeComponent build() {
      // Unset modules default to fresh instances, so callers normally set only the
      // ApplicationComponent.
      if (groupInfoModule == null) {
      this.groupInfoModule = new GroupInfoModule();
    }
      if (qrCodeModule == null) {
      this.qrCodeModule = new QrCodeModule();
    }
      if (userInfoModule == null) {
      this.userInfoModule = new UserInfoModule();
    }
      // No default exists for the parent component; building without it throws
      // IllegalStateException naming ApplicationComponent.
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new QrCodeComponentImpl(this);
    }
    
    public QrCodeComponentBuilder setQrCodeModule(QrCodeModule qrCodeModule) {
      // Setters reject null immediately with NullPointerException instead of letting build
      // substitute a default.
      this.qrCodeModule = Preconditions.checkNotNull(qrCodeModule);
      return this;
    }
    
    public QrCodeComponentBuilder setGroupInfoModule(GroupInfoModule groupInfoModule) {
      this.groupInfoModule = Preconditions.checkNotNull(groupInfoModule);
      return this;
    }
    
    public QrCodeComponentBuilder setUserInfoModule(UserInfoModule userInfoModule) {
      this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
      return this;
    }
    
    public QrCodeComponentBuilder setApplicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}

/*
 * Builds the scanner screen's dependency graph from ScannerModule, GroupInfoModule and an
 * ApplicationComponent, then serves it through ScannerComponent. The Builder fills in default
 * modules, insists on the application component and hands itself to the private constructor, which
 * runs initialize once to wire every provider in dependency order. Most providers are anonymous
 * Factory objects that forward to an ApplicationComponent accessor on each get and reject a null
 * result. The GroupApi provider instead comes from GroupInfoModule over the Retrofit provider. The
 * activity and fragment injectors read those providers when injection runs, while presenter hands
 * out one cached ScannerPresenter per component instance.
 */
package com.vallevo.livestreaming.ui.qr_code_scanner.di;

import android.content.res.Resources;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import com.vallevo.livestreaming.app.di.ApplicationComponent;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.group_info.GroupApi;
import com.vallevo.livestreaming.model.group_info.GroupInfoModule;
import com.vallevo.livestreaming.model.group_info.GroupInfoModule_ProvideGroupApiFactory;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.ui.qr_code_scanner.ScannerActivity;
import com.vallevo.livestreaming.ui.qr_code_scanner.ScannerActivity_MembersInjector;
import com.vallevo.livestreaming.ui.qr_code_scanner.ScannerFragment;
import com.vallevo.livestreaming.ui.qr_code_scanner.ScannerFragment_MembersInjector;
import com.vallevo.livestreaming.ui.qr_code_scanner.ScannerPresenterImpl;
import com.vallevo.livestreaming.ui.qr_code_scanner.ScannerPresenterImpl_Factory;
import com.vallevo.livestreaming.ui.qr_code_scanner.mvp.ScannerPresenter;
import com.vallevo.livestreaming.utils.SessionManager;

import retrofit2.Retrofit;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import tv.evrovel.im.core.ChatRepository;
import tv.evrovel.im.core.IMNotificationManager;

public final class DaggerScannerComponent implements ScannerComponent {
  private Provider<GroupRepo> groupRepoProvider;

  private Provider<BroadcastRepo> broadcastRepoProvider;

  private Provider<IMNotificationManager> imNotificationManagerProvider;

  /**
   * Supplies the SessionManager through the application component's tokenUtils accessor.
   */
  private Provider<SessionManager> tokenUtilsProvider;

  private Provider<EventBus> eventBusProvider;

  private MembersInjector<ScannerActivity> activityMembersInjector;

  private Provider<Resources> resourcesProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<GroupApi> groupApiProvider;

  /**
   * Supplies the ChatRepository through the application component's imProvider accessor.
   */
  private Provider<ChatRepository> imProviderProvider;

  private MembersInjector<ScannerFragment> fragmentMembersInjector;

  private Provider<ScannerPresenterImpl> scannerPresenterImplProvider;

  /**
   * Wrapped in DoubleCheck, so every presenter() call on this component yields the same object.
   */
  private Provider<ScannerPresenter> presenterProvider;

  /**
   * Only Builder.build reaches this constructor, and build has already checked
   * applicationComponent; the assert only fires when assertions are enabled.
   */
  private DaggerScannerComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each field is assigned before it is passed to a factory that captures it.
   * Moving the eventBusProvider assignment below activityMembersInjector, for example, would hand
   * the injector a null provider.
   */
  private void initialize(final Builder builder) {

    // Each anonymous Factory copies builder.applicationComponent into its own final field when
    // created, so later Builder changes do not reach it. Its get calls the accessor afresh every
    // time and keeps no result.
    this.groupRepoProvider = new Factory<GroupRepo>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public GroupRepo get() {
        return Preconditions.checkNotNull(applicationComponent.groupRepo(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.broadcastRepoProvider = new Factory<BroadcastRepo>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public BroadcastRepo get() {
        return Preconditions.checkNotNull(applicationComponent.broadcastRepo(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.imNotificationManagerProvider = new Factory<IMNotificationManager>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IMNotificationManager get() {
        return Preconditions.checkNotNull(applicationComponent.imNotificationManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.tokenUtilsProvider = new Factory<SessionManager>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public SessionManager get() {
        return Preconditions.checkNotNull(applicationComponent.tokenUtils(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.eventBusProvider = new Factory<EventBus>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public EventBus get() {
        return Preconditions.checkNotNull(applicationComponent.eventBus(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // The activity receives the group, broadcast, notification, session and event-bus
    // dependencies; values are pulled from these providers each time injectActivity runs.
    this.activityMembersInjector =
        ScannerActivity_MembersInjector.create(
            groupRepoProvider,
            broadcastRepoProvider,
            imNotificationManagerProvider,
            tokenUtilsProvider,
            eventBusProvider);

    this.resourcesProvider = new Factory<Resources>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Resources get() {
        return Preconditions.checkNotNull(applicationComponent.resources(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.retrofitProvider = new Factory<Retrofit>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Retrofit get() {
        return Preconditions.checkNotNull(applicationComponent.retrofit(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // GroupApi is made by GroupInfoModule from the Retrofit exported by the application component.
    // builder.groupInfoModule cannot be null here, because build substitutes a default.
    this.groupApiProvider =
        GroupInfoModule_ProvideGroupApiFactory.create(
            builder.groupInfoModule, retrofitProvider);

    this.imProviderProvider = new Factory<ChatRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public ChatRepository get() {
        return Preconditions.checkNotNull(applicationComponent.imProvider(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // The fragment receives the event bus, resources, the module-built GroupApi and the
    // ChatRepository.
    this.fragmentMembersInjector =
        ScannerFragment_MembersInjector.create(
            eventBusProvider, resourcesProvider, groupApiProvider, imProviderProvider);

    // The DoubleCheck.provider wrapper around the factory keeps a single ScannerPresenterImpl per
    // component, matching the ActivityScope on the component.
    this.scannerPresenterImplProvider =
        DoubleCheck.provider(
            ScannerPresenterImpl_Factory.create(MembersInjectors.noOp(), eventBusProvider));

    // This is the second caching layer. It holds the interface-typed result, so presenter() keeps
    // returning the object that the inner cached ScannerPresenterImpl produced.
    this.presenterProvider =
        DoubleCheck.provider(
            ScannerModule_ProvidePresenterFactory.create(
                builder.scannerModule, scannerPresenterImplProvider));
  }

  @Override
  public void injectActivity(ScannerActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectFragment(ScannerFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public ScannerPresenter presenter() {
    // The first call builds a ScannerPresenterImpl with the event bus, and later calls on this
    // component return that same instance. A new component builds its own.
    return presenterProvider.get();
  }

  /**
   * Collects the two modules and the parent component. Only applicationComponent is mandatory.
   */
  public static final class Builder {
    private ScannerModule scannerModule;

    private GroupInfoModule groupInfoModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * A missing module is replaced with a fresh default, but a missing application component
     * throws IllegalStateException naming ApplicationComponent's class. Each call creates a new
     * component from the same Builder state.
     */
    public ScannerComponent build() {
      if (scannerModule == null) {
        this.scannerModule = new ScannerModule();
      }
      if (groupInfoModule == null) {
        this.groupInfoModule = new GroupInfoModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerScannerComponent(this);
    }

    /**
     * Passing null here fails at once through Preconditions.checkNotNull rather than being replaced
     * by a default in build.
     */
    public Builder scannerModule(ScannerModule scannerModule) {
      this.scannerModule = Preconditions.checkNotNull(scannerModule);
      return this;
    }

    public Builder groupInfoModule(GroupInfoModule groupInfoModule) {
      this.groupInfoModule = Preconditions.checkNotNull(groupInfoModule);
      return this;
    }

    /**
     * Must be called before build. Null is rejected here at once.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}

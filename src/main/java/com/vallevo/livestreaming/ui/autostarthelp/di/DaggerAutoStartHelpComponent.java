/*
 * Implements AutoStartHelpComponent by wiring providers around a required ApplicationComponent and
 * an AutoStartHelpModule. The Builder collects both, build() creates the component, and the
 * constructor runs initialize() once to create every provider and members injector. After that,
 * each inject() call hands its target to the matching injector, and presenter() asks the
 * module-backed factory for a presenter. None of these providers cache anything: each get() calls
 * back into ApplicationComponent or the module.
 */
package com.vallevo.livestreaming.ui.autostarthelp.di;

import android.content.res.Resources;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import com.google.gson.Gson;
import com.vallevo.livestreaming.app.di.ApplicationComponent;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.ui.autostarthelp.AutoStartHelpActivity;
import com.vallevo.livestreaming.ui.autostarthelp.AutoStartHelpActivity_MembersInjector;
import com.vallevo.livestreaming.ui.autostarthelp.AutoStartHelpDetailFragment;
import com.vallevo.livestreaming.ui.autostarthelp.AutoStartHelpDetailFragment_MembersInjector;
import com.vallevo.livestreaming.ui.autostarthelp.AutoStartHelpFragment;
import com.vallevo.livestreaming.ui.autostarthelp.AutoStartHelpFragment_MembersInjector;
import com.vallevo.livestreaming.ui.autostarthelp.AutoStartHelpPresenterImpl;
import com.vallevo.livestreaming.ui.autostarthelp.mvp.AutoStartHelpPresenter;
import com.vallevo.livestreaming.utils.SessionManager;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import tv.evrovel.im.core.IMNotificationManager;

public final class DaggerAutoStartHelpComponent implements AutoStartHelpComponent {
  private Provider<GroupRepo> groupRepoProvider;
  private Provider<BroadcastRepo> broadcastRepoProvider;
  private Provider<IMNotificationManager> imNotificationManagerProvider;
  /**
   * Supplies the SessionManager returned by ApplicationComponent.tokenUtils(). Only the activity
   * injector uses it.
   */
  private Provider<SessionManager> tokenUtilsProvider;
  private Provider<EventBus> eventBusProvider;
  private MembersInjector<AutoStartHelpActivity> autoStartHelpActivityMembersInjector;
  private Provider<Gson> gsonProvider;
  private MembersInjector<AutoStartHelpFragment> autoStartHelpFragmentMembersInjector;
  private MembersInjector<AutoStartHelpDetailFragment> autoStartHelpDetailFragmentMembersInjector;
  private Provider<Resources> resourcesProvider;
  /**
   * Backs presenter(). It is built from the module together with the event bus, resources and Gson
   * providers.
   */
  private Provider<AutoStartHelpPresenter> provideAutoStartHelpPresenterProvider;

  private DaggerAutoStartHelpComponent(Builder builder) {  
    // Only checked with assertions enabled. build() is the sole caller and always passes its own
    // builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  

    // Each anonymous factory copies the ApplicationComponent from the builder when initialize()
    // runs and forwards every get() to the matching component method. A null from
    // ApplicationComponent therefore surfaces as NullPointerException when injection or
    // presenter() runs, not during build().
    this.groupRepoProvider = new Factory<GroupRepo>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public GroupRepo get() {
        return Preconditions.checkNotNull(
            applicationComponent.groupRepo(), 
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.broadcastRepoProvider = new Factory<BroadcastRepo>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public BroadcastRepo get() {
        return Preconditions.checkNotNull(
            applicationComponent.broadcastRepo(), 
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.imNotificationManagerProvider = new Factory<IMNotificationManager>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IMNotificationManager get() {
        return Preconditions.checkNotNull(
            applicationComponent.imNotificationManager(), 
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.tokenUtilsProvider = new Factory<SessionManager>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public SessionManager get() {
        return Preconditions.checkNotNull(
            applicationComponent.tokenUtils(), 
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // The event bus provider is shared by the activity injector, both fragment injectors and the
    // presenter factory. It must be assigned before any of them is created below, or they would
    // receive null.
    this.eventBusProvider = new Factory<EventBus>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public EventBus get() {
        return Preconditions.checkNotNull(
            applicationComponent.eventBus(), 
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // The activity receives the two repositories, the notification manager, the session manager
    // and the event bus.
    this.autoStartHelpActivityMembersInjector = AutoStartHelpActivity_MembersInjector.create(groupRepoProvider, broadcastRepoProvider, imNotificationManagerProvider, tokenUtilsProvider, eventBusProvider);

    this.gsonProvider = new Factory<Gson>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Gson get() {
        return Preconditions.checkNotNull(
            applicationComponent.gson(), 
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // The list fragment needs both the event bus and Gson, so gsonProvider has to be assigned
    // before this injector is created.
    this.autoStartHelpFragmentMembersInjector = AutoStartHelpFragment_MembersInjector.create(eventBusProvider, gsonProvider);

    // The detail fragment receives only the event bus.
    this.autoStartHelpDetailFragmentMembersInjector = AutoStartHelpDetailFragment_MembersInjector.create(eventBusProvider);

    this.resourcesProvider = new Factory<Resources>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Resources get() {
        return Preconditions.checkNotNull(
            applicationComponent.resources(), 
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Created last because it depends on the event bus, resources and Gson providers.
    // builder.autoStartHelpModule is never null here, because build() substitutes a default
    // module.
    this.provideAutoStartHelpPresenterProvider = AutoStartHelpModule_ProvideAutoStartHelpPresenterFactory.create(
        builder.autoStartHelpModule, eventBusProvider, resourcesProvider, gsonProvider);
  }

  @Override
  public void inject(AutoStartHelpPresenterImpl autoStartHelpPresenter) {  
    // Does nothing: AutoStartHelpPresenterImpl receives its dependencies through the constructor
    // call in AutoStartHelpModule.
    MembersInjectors.<AutoStartHelpPresenterImpl>noOp().injectMembers(autoStartHelpPresenter);
  }

  @Override
  public void inject(AutoStartHelpActivity autoStartHelpActivity) {  
    autoStartHelpActivityMembersInjector.injectMembers(autoStartHelpActivity);
  }

  @Override
  public void inject(AutoStartHelpFragment autoStartHelpFragment) {  
    autoStartHelpFragmentMembersInjector.injectMembers(autoStartHelpFragment);
  }

  @Override
  public void inject(AutoStartHelpDetailFragment autoStartHelpDetailFragment) {  
    autoStartHelpDetailFragmentMembersInjector.injectMembers(autoStartHelpDetailFragment);
  }

  @Override
  public AutoStartHelpPresenter presenter() {  
    // Delegates to the unscoped factory, so each call constructs a new AutoStartHelpPresenterImpl
    // rather than returning a cached one.
    return provideAutoStartHelpPresenterProvider.get();
  }

  /**
   * Collects the two inputs before construction. Both setters reject null with
   * NullPointerException, and calling a setter again replaces the earlier value.
   */
  public static final class Builder {
    private AutoStartHelpModule autoStartHelpModule;
    private ApplicationComponent applicationComponent;

    private Builder() {  
    }

    public AutoStartHelpComponent build() {  
      // AutoStartHelpModule needs no constructor arguments, so an omitted module is replaced by a
      // fresh default instance.
      if (autoStartHelpModule == null) {
        this.autoStartHelpModule = new AutoStartHelpModule();
      }
      // ApplicationComponent has no default, so omitting it fails here with IllegalStateException
      // naming the missing type.
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAutoStartHelpComponent(this);
    }

    public Builder autoStartHelpModule(AutoStartHelpModule autoStartHelpModule) {  
      this.autoStartHelpModule = Preconditions.checkNotNull(autoStartHelpModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {  
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}

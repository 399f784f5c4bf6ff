/*
 * Implements ChooseCountryComponent by chaining providers. Builder collects the required
 * ApplicationComponent and an optional module, then the private constructor runs initialize once.
 * initialize creates five bridge providers that read from the application component, and the
 * injectors and presenter factory are built on top of those bridges. After construction, inject
 * and getPresenter only delegate to these fields, so no field changes again.
 */
package com.vallevo.livestreaming.ui.choosecountry.di;

import com.vallevo.livestreaming.app.di.ApplicationComponent;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.ui.choosecountry.ChooseCountryActivity;
import com.vallevo.livestreaming.ui.choosecountry.ChooseCountryActivityMembersInjector;
import com.vallevo.livestreaming.ui.choosecountry.ChooseCountryFragment;
import com.vallevo.livestreaming.ui.choosecountry.ChooseCountryFragmentMembersInjector;
import com.vallevo.livestreaming.ui.choosecountry.ChooseCountryPresenterImpl;
import com.vallevo.livestreaming.ui.choosecountry.mvp.ChooseCountryPresenter;
import com.vallevo.livestreaming.utils.SessionManager;
import tv.evrovel.im.core.IMNotificationManager;

import org.greenrobot.eventbus.EventBus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerChooseCountryComponent implements ChooseCountryComponent {
  private Provider<GroupRepo> groupRepoProvider;
  private Provider<BroadcastRepo> broadcastRepoProvider;
  private Provider<IMNotificationManager> imNotificationManagerProvider;
  private Provider<SessionManager> tokenUtilsProvider;
  private Provider<EventBus> eventBusProvider;
  private MembersInjector<ChooseCountryActivity> activityMembersInjector;
  private MembersInjector<ChooseCountryFragment> fragmentMembersInjector;
  private Provider<ChooseCountryPresenter> presenterProvider;

  /**
   * Reached only through Builder.build(), which makes sure applicationComponent is set before
   * initialize reads it.
   */
  private DaggerChooseCountryComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * The order matters: the five bridges must exist before the members injectors and the presenter
   * factory below capture them as arguments.
   */
  private void initialize(final Builder builder) {  

    // Each bridge copies the application component reference once and asks it again on every
    // get(), so this graph holds no instances of its own; a null answer throws
    // NullPointerException.
    this.groupRepoProvider = new Factory<GroupRepo>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override
      public GroupRepo get() {    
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

    // The activity receives all five objects, while the fragment below receives only the bus.
    this.activityMembersInjector =
        ChooseCountryActivityMembersInjector.create(
            groupRepoProvider,
            broadcastRepoProvider,
            imNotificationManagerProvider,
            tokenUtilsProvider,
            eventBusProvider);

    this.fragmentMembersInjector = ChooseCountryFragmentMembersInjector.create(eventBusProvider);

    // builder.chooseCountryModule is never null here, because build() creates a default module
    // when none was set.
    this.presenterProvider = ChooseCountryModule_ProvidePresenterFactory.create(builder.chooseCountryModule, eventBusProvider);
  }

  @Override
  public void inject(ChooseCountryPresenterImpl presenter) {  
    // Uses a no-op injector, so the presenter is left exactly as passed in.
    MembersInjectors.<ChooseCountryPresenterImpl>noOp().injectMembers(presenter);
  }

  @Override
  public void inject(ChooseCountryActivity activity) {  
    activityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ChooseCountryFragment fragment) {  
    fragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public ChooseCountryPresenter getPresenter() {  
    // Returns a new ChooseCountryPresenterImpl on every call; a caller that needs a single
    // instance must keep the one it got.
    return presenterProvider.get();
  }

  public static final class Builder {
    private ChooseCountryModule chooseCountryModule;
    private ApplicationComponent applicationComponent;

    private Builder() {  
    }

    /**
     * Example: builder().setApplicationComponent(app).build() supplies a default module, but
     * leaving out setApplicationComponent throws IllegalStateException naming
     * ApplicationComponent.
     */
    public ChooseCountryComponent build() {  
      if (chooseCountryModule == null) {
        this.chooseCountryModule = new ChooseCountryModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChooseCountryComponent(this);
    }

    public Builder setChooseCountryModule(ChooseCountryModule chooseCountryModule) {  
      // A null is rejected here with NullPointerException, not later in build().
      this.chooseCountryModule = Preconditions.checkNotNull(chooseCountryModule);
      return this;
    }

    public Builder setApplicationComponent(ApplicationComponent applicationComponent) {  
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}

/*
 * Dagger implementation of AboutYOLOComponent. The Builder collects a required
 * ApplicationComponent and an optional AboutYOLOModule, and the constructor runs initialize
 * exactly once to build the provider graph. Each provider backed by ApplicationComponent keeps its
 * own reference to that component and calls the matching accessor on every get, rejecting null.
 * The members injectors and the presenter factory are composed from these providers, and the
 * inject and presenter methods only delegate to them.
 */
package com.vallevo.livestreaming.ui.aboutyolo.di;

import android.content.res.Resources;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import com.vallevo.livestreaming.app.di.ApplicationComponent;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.ui.aboutyolo.AboutYOLOActivity;
import com.vallevo.livestreaming.ui.aboutyolo.AboutYOLOActivity_MembersInjector;
import com.vallevo.livestreaming.ui.aboutyolo.AboutYOLOFragment;
import com.vallevo.livestreaming.ui.aboutyolo.AboutYOLOFragment_MembersInjector;
import com.vallevo.livestreaming.ui.aboutyolo.AboutYOLOPresenterImpl;
import com.vallevo.livestreaming.ui.aboutyolo.AboutYOLOPresenterImpl_Factory;
import com.vallevo.livestreaming.ui.aboutyolo.mvp.AboutYOLOPresenter;
import com.vallevo.livestreaming.utils.SessionManager;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import tv.evrovel.im.core.IMNotificationManager;

public final class DaggerAboutYOLOComponent implements AboutYOLOComponent {
  /**
   * All of these fields are assigned only in initialize, which runs once from the constructor, so
   * they are fixed for the component's lifetime.
   */
  private Provider<GroupRepo> groupRepoProvider;
  private Provider<BroadcastRepo> broadcastRepoProvider;
  private Provider<IMNotificationManager> imNotificationManagerProvider;
  private Provider<SessionManager> tokenUtilsProvider;
  private Provider<EventBus> eventBusProvider;
  private MembersInjector<AboutYOLOActivity> aboutYOLOActivityMembersInjector;
  private Provider<Resources> resourcesProvider;
  private MembersInjector<AboutYOLOFragment> aboutYOLOFragmentMembersInjector;
  private Provider<AboutYOLOPresenterImpl> aboutYOLOPresenterImplProvider;
  private Provider<AboutYOLOPresenter> provideAboutYOLOPresenterProvider;

  private DaggerAboutYOLOComponent(Builder builder) {
    assert builder != null;
    // The builder is already validated by build, so initialize can read both of its fields
    // directly.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The anonymous factory copies builder.applicationComponent into its own field when it is
    // created. Later calls on the builder do not affect it, and each get asks the component again
    // without caching.
    this.groupRepoProvider =
        new Factory<GroupRepo>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public GroupRepo get() {
            return Preconditions.checkNotNull(
                applicationComponent.groupRepo(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.broadcastRepoProvider =
        new Factory<BroadcastRepo>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;
          @Override
          public BroadcastRepo get() {
            return Preconditions.checkNotNull(
                applicationComponent.broadcastRepo(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.imNotificationManagerProvider =
        new Factory<IMNotificationManager>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;
          @Override
          public IMNotificationManager get() {
            return Preconditions.checkNotNull(
                applicationComponent.imNotificationManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The field is named tokenUtilsProvider but supplies a SessionManager through the component's
    // tokenUtils accessor. This name is used again when building the activity injector.
    this.tokenUtilsProvider =
        new Factory<SessionManager>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;
          @Override
          public SessionManager get() {
            return Preconditions.checkNotNull(
                applicationComponent.tokenUtils(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.eventBusProvider =
        new Factory<EventBus>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;
          @Override
          public EventBus get() {
            return Preconditions.checkNotNull(
                applicationComponent.eventBus(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The providers must be assigned before this call, or null would be captured. The argument
    // order must match the parameter order of AboutYOLOActivity_MembersInjector.create.
    this.aboutYOLOActivityMembersInjector =
        AboutYOLOActivity_MembersInjector.create(
            groupRepoProvider,
            broadcastRepoProvider,
            imNotificationManagerProvider,
            tokenUtilsProvider,
            eventBusProvider);

    // Assigned before the fragment injector below, which needs it. The activity injector does not
    // use it.
    this.resourcesProvider =
        new Factory<Resources>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;
          @Override
          public Resources get() {
            return Preconditions.checkNotNull(
                applicationComponent.resources(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The fragment receives only the event bus and resources, both routed through the application
    // component.
    this.aboutYOLOFragmentMembersInjector =
        AboutYOLOFragment_MembersInjector.create(eventBusProvider, resourcesProvider);

    // The no-op members injector means AboutYOLOPresenterImpl gets no field injection after
    // construction. It receives only what its factory passes, here the event bus provider.
    this.aboutYOLOPresenterImplProvider =
        AboutYOLOPresenterImpl_Factory.create(
            MembersInjectors.<AboutYOLOPresenterImpl>noOp(), eventBusProvider);

    // build guarantees builder.aboutYOLOModule is non-null, either as supplied by the caller or as
    // a fresh default module.
    this.provideAboutYOLOPresenterProvider =
        AboutYOLOModule_ProvideAboutYOLOPresenterFactory.create(
            builder.aboutYOLOModule, aboutYOLOPresenterImplProvider);
  }

  @Override
  public void inject(AboutYOLOActivity aboutYOLOActivity) {
    aboutYOLOActivityMembersInjector.injectMembers(aboutYOLOActivity);
  }

  @Override
  public void inject(AboutYOLOFragment aboutYOLOFragment) {
    aboutYOLOFragmentMembersInjector.injectMembers(aboutYOLOFragment);
  }

  @Override
  public AboutYOLOPresenter presenter() {
    // This provider has no caching wrapper, so every call reruns the chain through
    // AboutYOLOPresenterImpl_Factory.
    return provideAboutYOLOPresenterProvider.get();
  }

  public static final class Builder {
    private AboutYOLOModule aboutYOLOModule;
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * A missing module is replaced with a new default instance, but a missing ApplicationComponent
     * stops the build with an IllegalStateException naming that class.
     */
    public AboutYOLOComponent build() {
      if (aboutYOLOModule == null) {
        this.aboutYOLOModule = new AboutYOLOModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName()
            + " must be set");
      }
      return new DaggerAboutYOLOComponent(this);
    }

    public Builder aboutYOLOModule(AboutYOLOModule aboutYOLOModule) {
      // A null argument fails here at once with a NullPointerException, rather than being replaced
      // with the default in build.
      this.aboutYOLOModule = Preconditions.checkNotNull(aboutYOLOModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // The application component has no default, so this setter must be called before build.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}

/*
 * Wires the group poster screen's dependencies through Provider objects. The builder collects an
 * ApplicationComponent and two modules, and the constructor immediately runs initialize, which
 * creates one provider for each dependency. Most providers forward to an ApplicationComponent
 * accessor. The multimedia API comes from a module factory over the Retrofit provider. The
 * presenter chain is wrapped in DoubleCheck so that one component hands out one presenter. The
 * inject methods fill fields of the activity and fragment, and getPresenter exposes the shared
 * presenter.
 */
package com.vallevo.livestreaming.ui.group_poster.a;

import android.content.Context;
import android.content.res.Resources;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import com.vallevo.livestreaming.app.di.ApplicationComponent;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.group_info.GroupInfoModule;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.model.multimedia.MultiMediaApi;
import com.vallevo.livestreaming.model.multimedia.MultiMediaApiModule;
import com.vallevo.livestreaming.model.multimedia.MultiMediaApiModule_ProvideMultiMediaApiFactory;
import com.vallevo.livestreaming.ui.group_poster.GroupPosterActivity;
import com.vallevo.livestreaming.ui.group_poster.GroupPosterActivity_MembersInjector;
import com.vallevo.livestreaming.ui.group_poster.GroupPosterFragment;
import com.vallevo.livestreaming.ui.group_poster.GroupPosterFragment_MembersInjector;
import com.vallevo.livestreaming.ui.group_poster.GroupPosterPresenterImpl;
import com.vallevo.livestreaming.ui.group_poster.GroupPosterPresenter_Factory;
import com.vallevo.livestreaming.ui.group_poster.mvp.GroupPosterPresenter;
import com.vallevo.livestreaming.utils.SessionManager;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

import tv.evrovel.im.core.ChatRepository;
import tv.evrovel.im.core.IMNotificationManager;

public final class DaggerGroupPosterComponent implements GroupPosterComponent {
  /**
   * Every field is set once in initialize, which the constructor calls, so all of them are in
   * place before any inject or getPresenter call can run.
   */
  private Provider<GroupRepo> groupRepo;
  private Provider<BroadcastRepo> broadcastRepo;
  private Provider<IMNotificationManager> imNotificationManager;
  private Provider<SessionManager> tokenUtils;
  private Provider<EventBus> eventBus;
  private MembersInjector<GroupPosterActivity> activityInjector;
  private Provider<Resources> resources;
  private MembersInjector<GroupPosterFragment> fragmentInjector;
  private Provider<ChatRepository> imProvider;
  private Provider<Retrofit> retrofit;
  private Provider<MultiMediaApi> multiMediaApi;
  private Provider<Context> context;
  private Provider<GroupPosterPresenterImpl> presenter;
  private Provider<GroupPosterPresenter> presenterProvider;

  private DaggerGroupPosterComponent(Builder builder) {
    // The assert only catches a null builder when assertions are enabled; build() always passes
    // the builder itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here, because each provider must be assigned before it is handed to a later
   * factory. The event bus and the four other application providers come before activityInjector,
   * resources before fragmentInjector, retrofit before multiMediaApi, and the presenter before
   * presenterProvider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The anonymous factory copies the ApplicationComponent reference when initialize runs. Each
    // get() asks the application component again and throws NullPointerException with the given
    // message if the accessor returns null. The factories below repeat this pattern for their own
    // accessors.
    this.groupRepo =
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
    this.broadcastRepo =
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
    this.imNotificationManager =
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
    this.tokenUtils =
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
    this.eventBus =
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
    // The activity injector receives the five providers, not their values, so values are fetched
    // only when inject is called.
    this.activityInjector =
        GroupPosterActivity_MembersInjector.create(
            groupRepo, broadcastRepo, imNotificationManager, tokenUtils, eventBus);
    this.resources =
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
    // The fragment is injected with only the event bus and the resources.
    this.fragmentInjector =
        GroupPosterFragment_MembersInjector.create(eventBus, resources);
    this.imProvider =
        new Factory<ChatRepository>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public ChatRepository get() {
            return Preconditions.checkNotNull(
                applicationComponent.imProvider(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.retrofit =
        new Factory<Retrofit>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public Retrofit get() {
            return Preconditions.checkNotNull(
                applicationComponent.retrofit(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Uses the module instance held by the builder, which build() guarantees is non-null, together
    // with the Retrofit provider; whether the API is cached is up to that factory.
    this.multiMediaApi =
        MultiMediaApiModule_ProvideMultiMediaApiFactory.create(
            builder.multiMediaApiModule, retrofit);
    this.context =
        new Factory<Context>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                applicationComponent.context(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // DoubleCheck keeps the first presenter it builds, so every later get() on this provider
    // returns that same instance for the life of this component. The no-op members injector means
    // no field injection runs after the presenter's constructor.
    this.presenter =
        DoubleCheck.provider(
            GroupPosterPresenter_Factory.create(
                MembersInjectors.<GroupPosterPresenterImpl>noOp(),
                eventBus,
                groupRepo,
                imProvider,
                multiMediaApi,
                context));
    // Wrapping the interface-typed provider in DoubleCheck as well keeps it to one result. Because
    // its inner presenter provider is already memoised, both providers resolve to the same object.
    this.presenterProvider =
        DoubleCheck.provider(
            GroupPosterModule_ProvidePresenterFactory.create(
                builder.groupPosterModule, presenter));
  }

  @Override
  public void inject(GroupPosterActivity activity) {
    // Field values are resolved from the providers at the moment of each inject call, not when the
    // component was built.
    activityInjector.injectMembers(activity);
  }

  @Override
  public void inject(GroupPosterFragment fragment) {
    fragmentInjector.injectMembers(fragment);
  }

  @Override
  public GroupPosterPresenter getPresenter() {
    // Returns the same presenter on every call within one component instance; building a new
    // component yields a new presenter.
    return presenterProvider.get();
  }

  /**
   * Collects the inputs for build(). Only applicationComponent is mandatory, and each unset module
   * defaults to a new instance.
   */
  public static final class Builder {
    private GroupPosterModule groupPosterModule;
    private MultiMediaApiModule multiMediaApiModule;
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Modules are defaulted before the application component is checked, so a missing application
     * component is the only way build() fails. The builder passes itself to the constructor, which
     * reads its fields once during initialize.
     */
    public GroupPosterComponent build() {
      if (multiMediaApiModule == null) {
        this.multiMediaApiModule = new MultiMediaApiModule();
      }
      if (groupPosterModule == null) {
        this.groupPosterModule = new GroupPosterModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName()
                + " must be set");
      }
      return new DaggerGroupPosterComponent(this);
    }

    public Builder groupPosterModule(GroupPosterModule groupPosterModule) {
      this.groupPosterModule = Preconditions.checkNotNull(groupPosterModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder groupInfoModule(GroupInfoModule groupInfoModule) {
      // Null is still rejected with NullPointerException before the argument is dropped.
      Preconditions.checkNotNull(groupInfoModule);
      return this;
    }

    public Builder multiMediaApiModule(MultiMediaApiModule multiMediaApiModule) {
      this.multiMediaApiModule = Preconditions.checkNotNull(multiMediaApiModule);
      return this;
    }

    /**
     * This must be called before build(), which otherwise throws IllegalStateException naming
     * ApplicationComponent.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}

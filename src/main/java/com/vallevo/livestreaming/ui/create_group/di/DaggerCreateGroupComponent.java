/*
 * Implements CreateGroupComponent by wiring every provider once, at construction. Each
 * application-level dependency is read through a small Factory that asks ApplicationComponent on
 * every get() and adds no caching of its own. These providers feed the activity and fragment
 * members injectors and the presenter factory. View2 is the only binding cached here, so view()
 * returns one presenter for the component's life. Builder.build() requires an ApplicationComponent
 * and falls back to a default module.
 */
package com.vallevo.livestreaming.ui.create_group.di;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import com.vallevo.livestreaming.app.di.ApplicationComponent;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.group_info.GroupInfoModule;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.model.user_info.UserInfoModule;
import com.vallevo.livestreaming.ui.create_group.CreateGroupActivity;
import com.vallevo.livestreaming.ui.create_group.CreateGroupActivity_MembersInjector;
import com.vallevo.livestreaming.ui.create_group.CreateGroupFragment;
import com.vallevo.livestreaming.ui.create_group.CreateGroupFragment_MembersInjector;
import com.vallevo.livestreaming.ui.create_group.CreateGroupPresenter;
import com.vallevo.livestreaming.ui.create_group.CreateGroupPresenterFactory;
import com.vallevo.livestreaming.ui.create_group.contract.CreateGroupContract;
import com.vallevo.livestreaming.utils.SessionManager;

import javax.inject.Provider;

import tv.evrovel.im.core.ChatRepository;
import tv.evrovel.im.core.IMNotificationManager;
import org.greenrobot.eventbus.EventBus;

public final class DaggerCreateGroupComponent implements CreateGroupComponent {
  private MembersInjector<CreateGroupActivity> activityMembersInjector;

  private MembersInjector<CreateGroupFragment> fragmentMembersInjector;

  private Provider<CreateGroupContract.View2> viewProvider;

  /**
   * This provider is unscoped, so each get() builds a new presenter; the instance is shared only
   * when it is reached through viewProvider.
   */
  private Provider<CreateGroupPresenter> presenterProvider;

  private Provider<ChatRepository> imManagerProvider;

  private Provider<IMNotificationManager> iMNotificationManagerProvider;

  private Provider<SessionManager> tokenUtilsProvider;

  private Provider<EventBus> eventBusProvider;

  private Provider<GroupRepo> groupRepoProvider;

  private Provider<BroadcastRepo> broadcastRepoProvider;

  private DaggerCreateGroupComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments matters. Each create() call receives the current value of a field,
   * not the field itself, so every provider must be assigned before the injector or factory that
   * takes it is created.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Every wrapper of this kind captures the builder's ApplicationComponent once and asks it
    // again on each get(). A null answer throws NullPointerException with the message below rather
    // than being injected.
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

    this.iMNotificationManagerProvider = new Factory<IMNotificationManager>() {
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

    this.activityMembersInjector = CreateGroupActivity_MembersInjector.create(this.groupRepoProvider, this.broadcastRepoProvider, this.iMNotificationManagerProvider, this.tokenUtilsProvider, this.eventBusProvider);

    this.fragmentMembersInjector = CreateGroupFragment_MembersInjector.create(this.eventBusProvider);

    this.imManagerProvider = new Factory<ChatRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public ChatRepository get() {
        return Preconditions.checkNotNull(applicationComponent.imProvider(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // The noOp injector means the presenter receives its event bus, group repository and chat
    // repository only through its constructor, with no field injection afterwards.
    this.presenterProvider = CreateGroupPresenterFactory.create(
        MembersInjectors.<CreateGroupPresenter>noOp(),
        this.eventBusProvider,
        this.groupRepoProvider,
        this.imManagerProvider);

    // DoubleCheck makes this the one scoped binding here: the first view() call creates the
    // presenter, and every later call returns that same instance.
    this.viewProvider =
        DoubleCheck.provider(CreateGroupViewFactory.create(builder.module, this.presenterProvider));
  }

  @Override
  public void inject(CreateGroupActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CreateGroupFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public CreateGroupContract.View2 view() {
    return viewProvider.get();
  }

  /**
   * Collects the module and the required ApplicationComponent. The setters reject null at once
   * through checkNotNull, but a component that was never set is only detected in build().
   */
  public static final class Builder {
    private CreateGroupModule module;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public CreateGroupComponent build() {
      // Leaving out module() is allowed; a default CreateGroupModule is created because it takes
      // no arguments.
      if (module == null) {
        this.module = new CreateGroupModule();
      }
      // No dependency could be resolved without the ApplicationComponent, so build() throws
      // IllegalStateException naming that class.
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCreateGroupComponent(this);
    }

    public Builder module(CreateGroupModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Checks the argument for null and then discards it; this component keeps no UserInfoModule or
     * GroupInfoModule, so passing either one changes nothing.
     */
    @Deprecated
    public Builder userInfoModule(UserInfoModule userInfoModule) {
      Preconditions.checkNotNull(userInfoModule);
      return this;
    }

    @Deprecated
    public Builder groupInfoModule(GroupInfoModule groupInfoModule) {
      Preconditions.checkNotNull(groupInfoModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}

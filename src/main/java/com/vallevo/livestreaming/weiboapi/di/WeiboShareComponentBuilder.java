/*
 * Builds the object graph for WeiboShareActivity from one ApplicationComponent. Builder collects
 * the component, build() checks it and calls the private constructor, and initialize() wraps five
 * ApplicationComponent accessors in Factory objects that ask the component again on every get().
 * Those providers go to WeiboShareActivity_MembersInjector, and inject() hands the activity to it.
 * Nothing is cached here, so each object is shared or fresh exactly as ApplicationComponent
 * returns it, and the only state is the fields that initialize() sets once.
 */
package com.vallevo.livestreaming.weiboapi.di;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.vallevo.livestreaming.app.di.ApplicationComponent;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.weiboapi.WeiboShareActivity;
import com.vallevo.livestreaming.weiboapi.WeiboShareActivity_MembersInjector;
import com.vallevo.livestreaming.utils.SessionManager;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import tv.evrovel.im.core.IMNotificationManager;

/**
 * Generated implementation of WeiboShareComponent (named WeiboShareComponentBuilder here). Its providers pass calls
 * through to ApplicationComponent.
 */
public final class WeiboShareComponentBuilder implements WeiboShareComponent {
  /**
   * Assigned once in initialize() and never replaced; each get() call goes back to
   * ApplicationComponent.
   */
  private Provider<GroupRepo> groupRepoProvider;
  private Provider<BroadcastRepo> broadcastRepoProvider;
  private Provider<IMNotificationManager> imNotificationManagerProvider;
  private Provider<SessionManager> tokenUtilsProvider;
  private Provider<EventBus> eventBusProvider;
  /**
   * Built last in initialize(), because create() reads the five provider fields; built earlier, it
   * would receive nulls.
   */
  private MembersInjector<WeiboShareActivity> membersInjector;

  /**
   * Reached only from Builder.build(), which has already rejected a missing ApplicationComponent,
   * so the assert holds on that path.
   */
  private WeiboShareComponentBuilder(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each Factory copies builder.applicationComponent into its own final field when it is
    // created. A later call to the Builder's setter does not change which component this provider
    // asks.
    this.groupRepoProvider =
        new Factory<GroupRepo>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public GroupRepo get() {
            // checkNotNull turns a null from groupRepo() into a NullPointerException carrying this
            // message. The error appears when get() runs during injection, not when the component
            // is built.
            return Preconditions.checkNotNull(
                applicationComponent.groupRepo(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.broadcastRepoProvider =
        new Factory<BroadcastRepo>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public BroadcastRepo get() {
            return Preconditions.checkNotNull(
                applicationComponent.broadcastRepo(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.imNotificationManagerProvider =
        new Factory<IMNotificationManager>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IMNotificationManager get() {
            return Preconditions.checkNotNull(
                applicationComponent.imNotificationManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The SessionManager comes from ApplicationComponent.tokenUtils(), and the field keeps that
    // accessor's name.
    this.tokenUtilsProvider =
        new Factory<SessionManager>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public SessionManager get() {
            return Preconditions.checkNotNull(
                applicationComponent.tokenUtils(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.eventBusProvider =
        new Factory<EventBus>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public EventBus get() {
            return Preconditions.checkNotNull(
                applicationComponent.eventBus(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Every provider has a different type parameter, so passing them in the wrong order to
    // create() does not compile.
    this.membersInjector =
        WeiboShareActivity_MembersInjector.create(
            groupRepoProvider,
            broadcastRepoProvider,
            imNotificationManagerProvider,
            tokenUtilsProvider,
            eventBusProvider);
  }

  @Override
  public void inject(WeiboShareActivity activity) {
    // Each call runs every provider again, so each injected activity gets whatever
    // ApplicationComponent returns at that moment.
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Fails fast with the dependency's name. For example, builder().build() without
     * applicationComponent(...) throws before any provider exists.
     */
    public WeiboShareComponent build() {
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName()
            + " must be set");
      }
      return new WeiboShareComponentBuilder(this);
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // A null argument fails here, so build() sees null only when this setter was never called.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}

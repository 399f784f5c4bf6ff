/*
 * Wires the feedback screen from an ApplicationComponent. The builder insists on one and creates a
 * FeedbackModule if none is given; initialize then builds every provider and injector once. Each
 * pass-through provider asks the application component again on every get and turns a null answer
 * into a NullPointerException. One event bus provider is shared by the activity injector, the
 * fragment injector and the presenter chain. presenter() runs the module factory, which asks
 * FeedbackPresenterImpl_Factory for a new presenter and returns it as the interface, so each call
 * gives a different instance.
 */
package com.vallevo.livestreaming.ui.feedback.di;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import com.vallevo.common.utils.net.NetUtils;
import com.vallevo.livestreaming.app.di.ApplicationComponent;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.ui.feedback.FeedBackActivity;
import com.vallevo.livestreaming.ui.feedback.FeedBackActivity_MembersInjector;
import com.vallevo.livestreaming.ui.feedback.FeedbackFragment;
import com.vallevo.livestreaming.ui.feedback.FeedbackFragment_MembersInjector;
import com.vallevo.livestreaming.ui.feedback.FeedbackPresenterImpl;
import com.vallevo.livestreaming.ui.feedback.FeedbackPresenterImpl_Factory;
import com.vallevo.livestreaming.ui.feedback.mvp.FeedbackPresenter;
import com.vallevo.livestreaming.utils.SessionManager;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import tv.evrovel.im.core.IMNotificationManager;

/**
 * Component that wires the feedback screen. Most providers pass calls through to
 * ApplicationComponent.
 */
public final class DaggerFeedbackComponent implements FeedbackComponent {
  /**
   * Assigned once in initialize and only read after that, by the inject and presenter methods.
   */
  private Provider<GroupRepo> groupRepoProvider;
  private Provider<BroadcastRepo> broadcastRepoProvider;
  private Provider<IMNotificationManager> imNotificationManagerProvider;
  private Provider<SessionManager> tokenUtilsProvider;
  private Provider<EventBus> eventBusProvider;
  private MembersInjector<FeedBackActivity> feedBackActivityMembersInjector;
  private Provider<NetUtils> netUtilsProvider;
  private MembersInjector<FeedbackFragment> feedbackFragmentMembersInjector;
  private Provider<FeedbackPresenterImpl> feedbackPresenterImplProvider;
  private Provider<FeedbackPresenter> provideFeedbackPresenterProvider;

  private DaggerFeedbackComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call copies the provider fields as they stand. The providers must
   * therefore be assigned before the injectors and factories that take them, or those would hold
   * null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.groupRepoProvider =
        new Factory<GroupRepo>() {
          // Copied out of the builder when the factory is made; the factory keeps no reference to
          // the builder.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public GroupRepo get() {
            // A null from the application component fails here with the message below, at the time
            // of the get rather than when the component is built.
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

    // The activity receives whatever the application component returns for each of these five at
    // injection time.
    this.feedBackActivityMembersInjector =
        FeedBackActivity_MembersInjector.create(
            groupRepoProvider,
            broadcastRepoProvider,
            imNotificationManagerProvider,
            tokenUtilsProvider,
            eventBusProvider);

    // Only the fragment injector needs it, so it just has to be assigned before that line.
    this.netUtilsProvider =
        new Factory<NetUtils>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public NetUtils get() {
            return Preconditions.checkNotNull(
                applicationComponent.netUtils(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.feedbackFragmentMembersInjector =
        FeedbackFragment_MembersInjector.create(eventBusProvider, netUtilsProvider);

    // The no-op members injector leaves the presenter as its constructor made it.
    this.feedbackPresenterImplProvider =
        FeedbackPresenterImpl_Factory.create(
            MembersInjectors.<FeedbackPresenterImpl>noOp(), eventBusProvider);

    // builder.feedbackModule is never null here, since build created one if none was set.
    this.provideFeedbackPresenterProvider =
        FeedbackModule_ProvideFeedbackPresenterFactory.create(
            builder.feedbackModule, feedbackPresenterImplProvider);
  }

  @Override
  public void inject(FeedBackActivity feedBackActivity) {
    feedBackActivityMembersInjector.injectMembers(feedBackActivity);
  }

  @Override
  public void inject(FeedbackFragment feedbackFragment) {
    feedbackFragmentMembersInjector.injectMembers(feedbackFragment);
  }

  /**
   * Each call goes through the module factory to a new FeedbackPresenterImpl; nothing here keeps
   * the result.
   */
  @Override
  public FeedbackPresenter presenter() {
    return provideFeedbackPresenterProvider.get();
  }

  public static final class Builder {
    private FeedbackModule feedbackModule;
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public FeedbackComponent build() {
      // The module is optional: a missing one is created with its no-argument constructor.
      if (feedbackModule == null) {
        this.feedbackModule = new FeedbackModule();
      }
      // The application component has no default; build throws IllegalStateException naming its
      // class when it was never set.
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName()
            + " must be set");
      }
      return new DaggerFeedbackComponent(this);
    }

    public Builder feedbackModule(FeedbackModule feedbackModule) {
      // Null is refused at once with a NullPointerException, not deferred to build.
      this.feedbackModule = Preconditions.checkNotNull(feedbackModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}

/*
 * Builds the object graph for the announcement and group introduction screens: the Builder
 * collects an ApplicationComponent and an optional GroupInfoModule, initialize turns them into
 * providers and members injectors, and each inject call hands an activity to the injector for its
 * type. Every dependency except GroupApi is read from ApplicationComponent through a small factory
 * that asks it again on each get, so this component adds no caching of its own. GroupApi comes
 * from GroupInfoModule, built from the Retrofit fetched the same way. Each provider has to exist
 * before any injector that takes it, which fixes the order of steps in initialize.
 */
package com.vallevo.livestreaming.ui.announcement.di;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.vallevo.livestreaming.app.di.ApplicationComponent;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.group_info.GroupApi;
import com.vallevo.livestreaming.model.group_info.GroupInfoModule;
import com.vallevo.livestreaming.model.group_info.GroupInfoModule_ProvideGroupApiFactory;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.ui.announcement.AnnouncementActivity;
import com.vallevo.livestreaming.ui.announcement.AnnouncementActivityMembersInjector;
import com.vallevo.livestreaming.ui.announcement.EditAnnouncementActivity;
import com.vallevo.livestreaming.ui.announcement.EditAnnouncementActivityMembersInjector;
import com.vallevo.livestreaming.ui.group_introduction.EditIntrodutionActivity;
import com.vallevo.livestreaming.ui.group_introduction.EditIntrodutionActivity_MembersInjector;
import com.vallevo.livestreaming.ui.group_introduction.IntroductionActivity;
import com.vallevo.livestreaming.ui.group_introduction.IntroductionActivityMembersInjector;
import com.vallevo.livestreaming.utils.SessionManager;

import retrofit2.Retrofit;

import javax.inject.Provider;

import tv.evrovel.im.core.ChatRepository;
import tv.evrovel.im.core.IMNotificationManager;

public final class DaggerAnnouncementComponent implements AnnouncementComponent {
  /**
   * Handed only to the AnnouncementActivity and EditAnnouncementActivity injectors; the two
   * introduction screens do without it.
   */
  private Provider<GroupApi> groupApiProvider;

  private MembersInjector<AnnouncementActivity> announcementActivityMembersInjector;

  private MembersInjector<EditAnnouncementActivity> editAnnouncementMembersInjector;

  private MembersInjector<EditIntrodutionActivity> editIntrodutionActivityMembersInjector;

  private MembersInjector<IntroductionActivity> introductionActivityMembersInjector;

  private Provider<GroupRepo> groupRepoProvider;

  private Provider<BroadcastRepo> broadcastRepoProvider;

  private Provider<IMNotificationManager> imNotificationManagerProvider;

  private Provider<SessionManager> tokenUtilsProvider;

  private Provider<Retrofit> retrofitProvider;

  /**
   * Used only by the EditAnnouncementActivity injector.
   */
  private Provider<ChatRepository> imProviderProvider;

  private DaggerAnnouncementComponent(Builder builder) {  
    // The only caller is build, which passes itself after checking that applicationComponent was
    // set.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // Each factory copies builder.applicationComponent into its own field when it is created, so
    // later calls on the builder don't change what it reads.
    this.groupRepoProvider = new Factory<GroupRepo>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public GroupRepo get() {  
        GroupRepo provided = applicationComponent.groupRepo();
        // A null from the application component becomes an immediate failure during injection
        // rather than a null field in the activity.
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.broadcastRepoProvider = new Factory<BroadcastRepo>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public BroadcastRepo get() {  
        BroadcastRepo provided = applicationComponent.broadcastRepo();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.imNotificationManagerProvider = new Factory<IMNotificationManager>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IMNotificationManager get() {  
        IMNotificationManager provided = applicationComponent.imNotificationManager();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.tokenUtilsProvider = new Factory<SessionManager>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public SessionManager get() {  
        SessionManager provided = applicationComponent.tokenUtils();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.retrofitProvider = new Factory<Retrofit>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Retrofit get() {  
        Retrofit provided = applicationComponent.retrofit();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // The module factory receives retrofitProvider rather than a Retrofit, so Retrofit is fetched
    // when GroupApi is requested; this has to come after retrofitProvider and before the two
    // announcement injectors that use groupApiProvider.
    this.groupApiProvider = GroupInfoModule_ProvideGroupApiFactory.create(builder.groupInfoModule, retrofitProvider);
    this.announcementActivityMembersInjector = AnnouncementActivityMembersInjector.create(groupRepoProvider, broadcastRepoProvider, imNotificationManagerProvider, tokenUtilsProvider, groupApiProvider);
    // Built here, after the AnnouncementActivity injector, because only the edit announcement
    // injector below takes it.
    this.imProviderProvider = new Factory<ChatRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public ChatRepository get() {  
        ChatRepository provided = applicationComponent.imProvider();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.editAnnouncementMembersInjector = EditAnnouncementActivityMembersInjector.create(groupRepoProvider, broadcastRepoProvider, imNotificationManagerProvider, tokenUtilsProvider, groupApiProvider, imProviderProvider);
    // The introduction screens get only the four shared providers, with neither GroupApi nor
    // ChatRepository.
    this.editIntrodutionActivityMembersInjector = EditIntrodutionActivity_MembersInjector.create(groupRepoProvider, broadcastRepoProvider, imNotificationManagerProvider, tokenUtilsProvider);
    this.introductionActivityMembersInjector = IntroductionActivityMembersInjector.create(groupRepoProvider, broadcastRepoProvider, imNotificationManagerProvider, tokenUtilsProvider);
  }

  @Override
  public void inject(AnnouncementActivity activity) {  
    // Each inject method forwards to the injector built in initialize for that activity type.
    announcementActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(EditAnnouncementActivity activity) {  
    editAnnouncementMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(EditIntrodutionActivity activity) {  
    editIntrodutionActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(IntroductionActivity activity) {  
    introductionActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private GroupInfoModule groupInfoModule;

    private ApplicationComponent applicationComponent;

    private Builder() {  
    }

    public AnnouncementComponent build() {  
      // GroupInfoModule has a no-argument constructor, so a default is made when none was set,
      // whereas a missing ApplicationComponent can't be created here and makes build fail.
      if (groupInfoModule == null) {
        this.groupInfoModule = new GroupInfoModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAnnouncementComponent(this);
    }

    public Builder groupInfoModule(GroupInfoModule groupInfoModule) {  
      // Null is rejected at set time, so build only has to deal with a setter that was never
      // called.
      this.groupInfoModule = Preconditions.checkNotNull(groupInfoModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {  
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}

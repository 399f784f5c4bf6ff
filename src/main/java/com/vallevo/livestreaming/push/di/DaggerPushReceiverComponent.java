/*
 * Builds the object graph for the two push receivers. The Builder collects modules and a required
 * ApplicationComponent, and the constructor runs initialize once to connect the providers. Each
 * inject call then pushes dependencies into a receiver's fields through a MembersInjector.
 * EventBus, Gson, Retrofit, BriteDatabase, GroupRepo and BroadcastRepo are fetched from
 * ApplicationComponent on every get. The friend, user and contact objects are assembled here from
 * module factories layered over Retrofit and the database. Provider fields are written only in
 * initialize, so the instance is fully wired once build returns.
 */
package com.vallevo.livestreaming.push.di;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.gson.Gson;
import com.squareup.sqlbrite.BriteDatabase;
import com.vallevo.livestreaming.app.di.ApplicationComponent;
import com.vallevo.livestreaming.model.bc_info.BcInfoModule;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.contact.ContactApi;
import com.vallevo.livestreaming.model.contact.ContactApiModule;
import com.vallevo.livestreaming.model.contact.ContactApiModule_ProvideContactServiceFactory;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.model.user_info.FriendDbAccessor_Factory;
import com.vallevo.livestreaming.model.user_info.FriendRepo;
import com.vallevo.livestreaming.model.user_info.FriendRepo_Factory;
import com.vallevo.livestreaming.model.user_info.UserDbAccessor_Factory;
import com.vallevo.livestreaming.model.user_info.UserInfoApi;
import com.vallevo.livestreaming.model.user_info.UserInfoModule;
import com.vallevo.livestreaming.model.user_info.UserInfoModule_ProvideFriendInfoApiFactory;
import com.vallevo.livestreaming.model.user_info.UserInfoModule_ProvideSelfApiFactory;
import com.vallevo.livestreaming.model.user_info.UserInfoModule_ProvideUserInfoApiFactory;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.model.user_info.UserRepo_Factory;
import com.vallevo.livestreaming.push.jpush.JPushLocalReceiver;
import com.vallevo.livestreaming.push.jpush.JPushLocalReceiver_MembersInjector;
import com.vallevo.livestreaming.push.mipush.MiPushMessageReceiver;
import com.vallevo.livestreaming.push.mipush.MiPushMessageReceiver_MembersInjector;
import com.vallevo.livestreaming.ui.new_friend.contact.ContactModule;
import com.vallevo.livestreaming.ui.new_friend.contact.ContactRepository;
import com.vallevo.livestreaming.ui.new_friend.contact.ContactRepositoryFactory;

import retrofit2.Retrofit;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DaggerPushReceiverComponent implements PushReceiverComponent {
  /**
   * Supplies the ContactRepository that goes only to JPushLocalReceiver.
   */
  private Provider<ContactRepository> provideContactFriendsDaoProvider;

  private Provider<EventBus> eventBusProvider;

  private Provider<Gson> gsonProvider;

  private Provider<ContactApi> provideContactServiceProvider;

  private Provider<BroadcastRepo> broadcastRepoProvider;

  private Provider<Retrofit> retrofitProvider;

  /**
   * Used only as an input to FriendRepo.
   */
  private Provider provideFriendInfoApiProvider;

  private Provider<BriteDatabase> briteDatabaseProvider;

  /**
   * One provider shared by UserDbAccessor, UserRepo and FriendRepo.
   */
  private Provider friendDbAccessorProvider;

  private Provider userDbAccessorProvider;

  private Provider<UserInfoApi> provideUserInfoApiProvider;

  private Provider provideSelfApiProvider;

  private Provider<UserRepo> userRepoProvider;

  /**
   * Top of the user chain: its factory takes the friend API, both db accessors and
   * userRepoProvider, and it is injected into both receivers.
   */
  private Provider<FriendRepo> friendRepoProvider;

  private Provider<GroupRepo> groupRepoProvider;

  private MembersInjector<MiPushMessageReceiver> miPushMessageReceiverMembersInjector;

  private MembersInjector<JPushLocalReceiver> jPushLocalReceiverMembersInjector;

  /**
   * The assert runs only with assertions enabled; build never passes a null builder anyway.
   */
  private DaggerPushReceiverComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each create call receives a provider field's current value. Every
   * provider must be assigned before any line passes it on, or the consumer would hold null. For
   * example, briteDatabaseProvider is set before FriendDbAccessor_Factory.create, which in turn
   * precedes UserDbAccessor_Factory.create.
   */
  private void initialize(final Builder builder) {
    this.eventBusProvider = new Factory<EventBus>() {
      // Captured at construction, so this Factory keeps the component even if the Builder is
      // changed after build.
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public EventBus get() {
        // Each get calls through to ApplicationComponent with no caching here. A null return
        // throws NullPointerException with this message instead of being injected.
        return Preconditions.checkNotNull(
            applicationComponent.eventBus(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.gsonProvider = new Factory<Gson>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Gson get() {
        return Preconditions.checkNotNull(
            applicationComponent.gson(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.retrofitProvider = new Factory<Retrofit>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Retrofit get() {
        return Preconditions.checkNotNull(
            applicationComponent.retrofit(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // userInfoModule builds the friend-info API from Retrofit; the user-info and self APIs below
    // use the same module and Retrofit provider.
    this.provideFriendInfoApiProvider = UserInfoModule_ProvideFriendInfoApiFactory.create(builder.userInfoModule, retrofitProvider);
    this.briteDatabaseProvider = new Factory<BriteDatabase>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public BriteDatabase get() {
        return Preconditions.checkNotNull(
            applicationComponent.briteDatabase(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.friendDbAccessorProvider = FriendDbAccessor_Factory.create(briteDatabaseProvider);
    // UserDbAccessor takes the friend accessor, which is why friendDbAccessorProvider is assigned
    // first.
    this.userDbAccessorProvider = UserDbAccessor_Factory.create(briteDatabaseProvider, friendDbAccessorProvider);
    this.provideUserInfoApiProvider = UserInfoModule_ProvideUserInfoApiFactory.create(builder.userInfoModule, retrofitProvider);
    this.provideSelfApiProvider = UserInfoModule_ProvideSelfApiFactory.create(builder.userInfoModule, retrofitProvider);
    // UserRepo must exist before FriendRepo, whose factory takes userRepoProvider as its last
    // argument.
    this.userRepoProvider = UserRepo_Factory.create(provideUserInfoApiProvider, userDbAccessorProvider, provideSelfApiProvider, friendDbAccessorProvider);
    this.friendRepoProvider = FriendRepo_Factory.create(provideFriendInfoApiProvider, friendDbAccessorProvider, userDbAccessorProvider, userRepoProvider);
    this.groupRepoProvider = new Factory<GroupRepo>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public GroupRepo get() {
        return Preconditions.checkNotNull(
            applicationComponent.groupRepo(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // The MiPush receiver gets EventBus, Gson, FriendRepo and GroupRepo, in the argument order
    // this create call expects.
    this.miPushMessageReceiverMembersInjector =
        MiPushMessageReceiver_MembersInjector.create(eventBusProvider, gsonProvider, friendRepoProvider, groupRepoProvider);
    // BroadcastRepo feeds only the JPush receiver, so creating it after the MiPush injector
    // changes nothing for that injector.
    this.broadcastRepoProvider = new Factory<BroadcastRepo>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public BroadcastRepo get() {
        return Preconditions.checkNotNull(
            applicationComponent.broadcastRepo(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.provideContactServiceProvider = ContactApiModule_ProvideContactServiceFactory.create(builder.contactApiModule, retrofitProvider);
    // ContactRepository combines contactFriendsDaoModule with Gson, the contact API and EventBus,
    // so provideContactServiceProvider must already be assigned.
    this.provideContactFriendsDaoProvider = ContactRepositoryFactory.create(builder.contactFriendsDaoModule, gsonProvider, provideContactServiceProvider, eventBusProvider);
    // The JPush receiver takes six dependencies: the MiPush receiver's four plus BroadcastRepo and
    // the ContactRepository.
    this.jPushLocalReceiverMembersInjector = JPushLocalReceiver_MembersInjector.create(
        broadcastRepoProvider,
        eventBusProvider,
        gsonProvider,
        provideContactFriendsDaoProvider,
        friendRepoProvider,
        groupRepoProvider);
  }

  @Override
  public void inject(MiPushMessageReceiver msgReceiver) {
    // Only sets the injected fields of a receiver created elsewhere, so it must run before those
    // fields are read.
    miPushMessageReceiverMembersInjector.injectMembers(msgReceiver);
  }

  @Override
  public void inject(JPushLocalReceiver jPushLocalReceiver) {
    jPushLocalReceiverMembersInjector.injectMembers(jPushLocalReceiver);
  }

  /**
   * Each setter rejects null with a NullPointerException, and a later call replaces an earlier
   * value.
   */
  public static final class Builder {
    private ContactApiModule contactApiModule;

    private UserInfoModule userInfoModule;

    private ContactModule contactFriendsDaoModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Unset modules fall back to fresh default instances. ApplicationComponent has no default, so
     * build throws IllegalStateException naming it if it was never supplied.
     */
    public PushReceiverComponent build() {
      if (contactApiModule == null) {
        this.contactApiModule = new ContactApiModule();
      }
      if (userInfoModule == null) {
        this.userInfoModule = new UserInfoModule();
      }
      if (contactFriendsDaoModule == null) {
        this.contactFriendsDaoModule = new ContactModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPushReceiverComponent(this);
    }

    public Builder contactApiModule(ContactApiModule contactApiModule) {
      this.contactApiModule = Preconditions.checkNotNull(contactApiModule);
      return this;
    }

    public Builder userInfoModule(UserInfoModule userInfoModule) {
      this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
      return this;
    }

    @Deprecated
    public Builder bcInfoModule(BcInfoModule bcInfoModule) {
      Preconditions.checkNotNull(bcInfoModule);
      return this;
    }

    public Builder contactFriendsDaoModule(ContactModule contactFriendsDaoModule) {
      this.contactFriendsDaoModule = Preconditions.checkNotNull(contactFriendsDaoModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}

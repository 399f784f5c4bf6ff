/*
 * Builds the concrete conversation-screen component: it wires every provider once in initialize,
 * then serves three member injectors and a presenter from those providers. Values owned by the
 * application component are fetched through small adapters that call the matching
 * ApplicationComponent method on each request, while the conversation id, group-chat flag,
 * publisher feed and both presenter bindings are wrapped in DoubleCheck so each is computed at
 * most once per component. Callers must go through Builder, which insists on a ConversationModule
 * and an ApplicationComponent and fills in defaults for the other modules. Dependencies flow from
 * Retrofit and the database through API, accessor and repository factories up to the presenter.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.di;

import android.content.Context;
import android.content.res.Resources;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.squareup.sqlbrite.BriteDatabase;
import com.vallevo.common.utils.net.NetUtils;
import com.vallevo.livestreaming.app.di.ApplicationComponent;
import com.vallevo.livestreaming.model.bc_info.BcInfoModule;
import com.vallevo.livestreaming.model.bc_info.BcInfoModule_ProvideBroadcastApiFactory;
import com.vallevo.livestreaming.model.bc_info.BroadcastApi;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.bc_info.types.BcPublisherFeed;
import com.vallevo.livestreaming.model.emoticon.EmoticonDbAccessor_Factory;
import com.vallevo.livestreaming.model.emoticon.EmoticonRepo;
import com.vallevo.livestreaming.model.emoticon.EmoticonRepo_Factory;
import com.vallevo.livestreaming.model.group_info.GroupApi;
import com.vallevo.livestreaming.model.group_info.GroupInfoModule;
import com.vallevo.livestreaming.model.group_info.GroupInfoModule_ProvideGroupApiFactory;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.model.multimedia.MultiMediaApiModule;
import com.vallevo.livestreaming.model.user_info.FriendDbAccessor_Factory;
import com.vallevo.livestreaming.model.user_info.FriendRepo;
import com.vallevo.livestreaming.model.user_info.FriendRepo_Factory;
import com.vallevo.livestreaming.model.user_info.SelfInfoApi;
import com.vallevo.livestreaming.model.user_info.UserDbAccessor_Factory;
import com.vallevo.livestreaming.model.user_info.UserInfoApi;
import com.vallevo.livestreaming.model.user_info.UserInfoModule;
import com.vallevo.livestreaming.model.user_info.UserInfoModule_ProvideFriendInfoApiFactory;
import com.vallevo.livestreaming.model.user_info.UserInfoModule_ProvideSelfApiFactory;
import com.vallevo.livestreaming.model.user_info.UserInfoModule_ProvideSelfInfoApiFactory;
import com.vallevo.livestreaming.model.user_info.UserInfoModule_ProvideUserInfoApiFactory;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.model.user_info.UserRepo_Factory;
import com.vallevo.livestreaming.ui.emoticon.EmotionDialog;
import com.vallevo.livestreaming.ui.emoticon.EmotionDialog_MembersInjector;
import com.vallevo.livestreaming.ui.im_conversation_messages.ConversationPresenterFactory;
import com.vallevo.livestreaming.ui.im_conversation_messages.FragmentMembersInjector;
import com.vallevo.livestreaming.ui.im_conversation_messages.IMConversationMessagesActivity;
import com.vallevo.livestreaming.ui.im_conversation_messages.IMConversationMessagesActivity_MembersInjector;
import com.vallevo.livestreaming.ui.im_conversation_messages.IMConversationMessagesFragment;
import com.vallevo.livestreaming.ui.im_conversation_messages.IMConversationMessagesPresenter;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.MessageHelper;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.MessageHelperFactory;
import com.vallevo.livestreaming.ui.im_conversation_messages.mvp.ConversationMessagesPresenter;
import com.vallevo.livestreaming.utils.SessionManager;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;
import tv.evrovel.chat.api.UserInfoProvider;
import tv.evrovel.im.core.ChatRepository;
import tv.evrovel.im.core.IMNotificationManager;

/**
 * Implements ConversationComponent; one instance corresponds to one activity scope, so every
 * double-checked provider below is shared by everything this instance injects.
 */
public final class IMConversationMessagesComponent implements ConversationComponent {
  /**
   * Injectors for the three screen types, created in initialize and used unchanged afterwards by
   * the inject methods.
   */
  private MembersInjector<IMConversationMessagesActivity> activityInjector;

  private MembersInjector<IMConversationMessagesFragment> fragmentInjector;

  private MembersInjector<EmotionDialog> dialogInjector;

  /**
   * The fields declared without a type argument here and below take their element types from the
   * accessor and module factories that build them; the unchecked suppression on initialize covers
   * passing them on to typed factories.
   */
  private Provider friendDbAccessorProvider;

  private Provider userDbAccessorProvider;

  private Provider selfApiProvider;

  private Provider<Gson> gsonProvider;

  private Provider<UserRepo> userRepoProvider;

  private Provider<BroadcastApi> broadcastApiProvider;

  private Provider<Resources> resourcesProvider;

  private Provider<ChatRepository> imServiceProvider;

  private Provider<GroupApi> groupApiProvider;

  private Provider<MessageHelper> messageHelperProvider;

  private Provider<EventBus> eventBusProvider;

  private Provider friendInfoApiProvider;

  private Provider<SQLiteOpenHelper> sqliteOpenHelperProvider;

  private Provider<NetUtils> netUtilsProvider;

  private Provider<BcPublisherFeed> publisherFeedProvider;

  private Provider<IMNotificationManager> imNotificationManagerProvider;

  private Provider<ConversationMessagesPresenter> conversationPresenterProvider;

  private Provider<Boolean> isGroupChatProvider;

  /**
   * Holds SessionManager values read from the application component's tokenUtils method.
   */
  private Provider<SessionManager> tokenUtilsProvider;

  private Provider<SelfInfoApi> selfInfoApiProvider;

  /**
   * Provider of the application-level GroupRepo; passed to the activity, fragment, message helper
   * and presenter.
   */
  private Provider<GroupRepo> groupRepoProvider2;

  private Provider<EmoticonRepo> emoticonRepoProvider;

  private Provider<BroadcastRepo> broadcastRepoProvider;

  private Provider<BriteDatabase> briteDatabaseProvider;

  private Provider<FriendRepo> friendRepoProvider;

  private Provider<Context> contextProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider emoticonDbAccessorProvider;

  private Provider<UserInfoApi> userInfoApiProvider;

  /**
   * Double-checked, so the id is read from the module on first request and the same string is
   * returned afterwards.
   */
  private Provider<String> conversationIdProvider;

  /**
   * Built by the tv.evrovel.chat.api ConversationPresenterFactory, not the same-named presenter
   * factory of this package, from the chat repository and user repository.
   */
  private Provider<UserInfoProvider> imMessageProvider;

  /**
   * Double-checked provider of the concrete presenter: at most one IMConversationMessagesPresenter
   * exists per component, and getPresenter exposes it through the interface binding.
   */
  private Provider<IMConversationMessagesPresenter> presenterProvider;

  /**
   * Private, so instances come only from Builder.build, which has already validated the required
   * inputs.
   */
  private IMConversationMessagesComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point; the returned builder must receive at least a conversation module and an
   * application component before build.
   */
  public static Builder newBuilder() {  
    return new Builder();
  }

  /**
   * Assigns providers in dependency order: each factory call reads the provider fields it needs at
   * that moment, so a provider must be assigned before any line that passes it on, or the consumer
   * would capture null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  
    // Adapter pattern repeated below: the application component is copied into a field when the
    // adapter is built, and every get calls through to it without caching, turning a null result
    // into a NullPointerException with a fixed message.
    this.groupRepoProvider2 = new Factory<GroupRepo>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public GroupRepo get() {
        GroupRepo provided = applicationComponent.groupRepo();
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

    this.eventBusProvider = new Factory<EventBus>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public EventBus get() {
        EventBus provided = applicationComponent.eventBus();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // The activity receives group and broadcast repositories, the notification manager, the
    // session manager and the event bus; all five are plain pass-through adapters, so each
    // injection gets whatever the application component returns at that time.
    this.activityInjector = IMConversationMessagesActivity_MembersInjector.create(groupRepoProvider2, broadcastRepoProvider, imNotificationManagerProvider, tokenUtilsProvider, eventBusProvider);

    this.resourcesProvider = new Factory<Resources>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Resources get() {
        Resources provided = applicationComponent.resources();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.imServiceProvider = new Factory<ChatRepository>() {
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

    // The group API comes from GroupInfoModule using the shared Retrofit adapter, which is why
    // retrofitProvider is assigned just above.
    this.groupApiProvider = GroupInfoModule_ProvideGroupApiFactory.create(builder.groupInfoModule, retrofitProvider);

    this.gsonProvider = new Factory<Gson>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Gson get() {
        Gson provided = applicationComponent.gson();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.netUtilsProvider = new Factory<NetUtils>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public NetUtils get() {
        NetUtils provided = applicationComponent.netUtils();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // The fragment injector needs the conversation id, so this double-checked provider is set up
    // before it.
    this.conversationIdProvider = DoubleCheck.provider(ConversationIdFactory.create(builder.conversationModule));

    // Fragment dependencies, in the order the injector takes them: event bus, resources, chat
    // repository, group API, Gson, group repository, network utilities and conversation id.
    this.fragmentInjector = FragmentMembersInjector.create(eventBusProvider, resourcesProvider, imServiceProvider, groupApiProvider, gsonProvider, groupRepoProvider2, netUtilsProvider, conversationIdProvider);

    this.briteDatabaseProvider = new Factory<BriteDatabase>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public BriteDatabase get() {
        BriteDatabase provided = applicationComponent.briteDatabase();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.sqliteOpenHelperProvider = new Factory<SQLiteOpenHelper>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public SQLiteOpenHelper get() {
        SQLiteOpenHelper provided = applicationComponent.sqliteOpenHelper();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // Emoticon storage combines the reactive database wrapper, the raw SQLite helper and Gson; the
    // repository then pairs it with the self-info API for the emotion dialog.
    this.emoticonDbAccessorProvider = EmoticonDbAccessor_Factory.create(briteDatabaseProvider, sqliteOpenHelperProvider, gsonProvider);

    this.selfInfoApiProvider = UserInfoModule_ProvideSelfInfoApiFactory.create(builder.userInfoModule, retrofitProvider);

    this.emoticonRepoProvider = EmoticonRepo_Factory.create(emoticonDbAccessorProvider, selfInfoApiProvider);

    this.dialogInjector = EmotionDialog_MembersInjector.create(eventBusProvider, emoticonRepoProvider);

    this.userInfoApiProvider = UserInfoModule_ProvideUserInfoApiFactory.create(builder.userInfoModule, retrofitProvider);

    this.friendDbAccessorProvider = FriendDbAccessor_Factory.create(briteDatabaseProvider);

    // The user accessor depends on the friend accessor, so the friend accessor is created first
    // from the same database provider.
    this.userDbAccessorProvider = UserDbAccessor_Factory.create(briteDatabaseProvider, friendDbAccessorProvider);

    this.selfApiProvider = UserInfoModule_ProvideSelfApiFactory.create(builder.userInfoModule, retrofitProvider);

    // UserRepo is assembled from the user-info API, both database accessors and the self API; it
    // is not wrapped in DoubleCheck here, so no caching happens at this level.
    this.userRepoProvider = UserRepo_Factory.create(userInfoApiProvider, userDbAccessorProvider, selfApiProvider, friendDbAccessorProvider);

    this.broadcastApiProvider = BcInfoModule_ProvideBroadcastApiFactory.create(builder.bcInfoModule, retrofitProvider);

    // The message helper draws on the user, broadcast and group repositories, the broadcast API,
    // the chat repository and Gson.
    this.messageHelperProvider = MessageHelperFactory.create(userRepoProvider, broadcastRepoProvider, broadcastApiProvider, imServiceProvider, gsonProvider, groupRepoProvider2);

    // The group-chat flag and publisher feed are double-checked, so the module is consulted once
    // per component for each.
    this.isGroupChatProvider = DoubleCheck.provider(GroupChatFactory.create(builder.conversationModule));

    this.imMessageProvider = tv.evrovel.chat.api.ConversationPresenterFactory.create(imServiceProvider, userRepoProvider);

    this.publisherFeedProvider = DoubleCheck.provider(PublisherFeedFactory.create(builder.conversationModule));

    this.friendInfoApiProvider = UserInfoModule_ProvideFriendInfoApiFactory.create(builder.userInfoModule, retrofitProvider);

    // The friend repository reuses the same friend and user accessor providers as the user
    // repository, plus the user repository itself.
    this.friendRepoProvider = FriendRepo_Factory.create(friendInfoApiProvider, friendDbAccessorProvider, userDbAccessorProvider, userRepoProvider);

    this.contextProvider = new Factory<Context>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Context get() {
        Context provided = applicationComponent.context();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // The no-op members injector means no field injection follows construction; the presenter's
    // dependencies are the sixteen providers after it, and DoubleCheck makes the first get build
    // it and later gets reuse it.
    this.presenterProvider = DoubleCheck.provider(ConversationPresenterFactory.create(MembersInjectors.noOp(), eventBusProvider, imServiceProvider, messageHelperProvider, conversationIdProvider, isGroupChatProvider, gsonProvider, imMessageProvider, publisherFeedProvider, groupRepoProvider2, groupApiProvider, broadcastRepoProvider, userRepoProvider, friendRepoProvider, broadcastApiProvider, selfInfoApiProvider, contextProvider));

    // Last step, since it needs presenterProvider: routes the concrete presenter through
    // ConversationModule.providePresenter and caches the interface-typed result.
    this.conversationPresenterProvider = DoubleCheck.provider(PresenterFactory.create(builder.conversationModule, presenterProvider));
  }

  @Override
  public void injectActivity(IMConversationMessagesActivity activity) {
    // Fills the activity's injectable members from the activity injector; call it once the
    // activity exists and before the activity uses them.
    activityInjector.injectMembers(activity);
  }

  @Override
  public void injectFragment(IMConversationMessagesFragment fragment) {
    // The fragment gets the conversation id from the cached provider, so every fragment injected
    // by this component sees the same id.
    fragmentInjector.injectMembers(fragment);
  }

  @Override
  public void injectEmotionDialog(EmotionDialog dialog) {
    dialogInjector.injectMembers(dialog);
  }

  @Override
  public ConversationMessagesPresenter getPresenter() {
    // Every call returns the same presenter for this component, created on the first call.
    return conversationPresenterProvider.get();
  }

  /**
   * Collects modules and the application component before build; each setter rejects null
   * immediately and returns the builder for chaining.
   */
  public static final class Builder {
    private GroupInfoModule groupInfoModule;

    private ConversationModule conversationModule;

    private BcInfoModule bcInfoModule;

    private UserInfoModule userInfoModule;

    private ApplicationComponent applicationComponent;

    private Builder() {  }

    /**
     * Optional modules are created with their no-argument constructors when absent; the
     * conversation module and application component have no defaults, so a missing one stops the
     * build with an IllegalStateException naming the missing type.
     */
    public ConversationComponent build() {      if (groupInfoModule == null) {
        this.groupInfoModule = new GroupInfoModule();
      }      if (conversationModule == null) {
        throw new IllegalStateException(ConversationModule.class.getCanonicalName() + " must be set");
      }      if (userInfoModule == null) {
        this.userInfoModule = new UserInfoModule();
      }      if (bcInfoModule == null) {
        this.bcInfoModule = new BcInfoModule();
      }      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new IMConversationMessagesComponent(this);
    }

    /**
     * Kept for callers that still pass this module: it only checks the argument for null and
     * stores nothing, since no provider in this component reads it.
     */
    @Deprecated
    public Builder multiMediaApiModule(MultiMediaApiModule multiMediaApiModule) {  
      Preconditions.checkNotNull(multiMediaApiModule);
      return this;
    }

    public Builder groupInfoModule(GroupInfoModule groupInfoModule) {  
      this.groupInfoModule = Preconditions.checkNotNull(groupInfoModule);
      return this;
    }

    /**
     * Required input; carries the id, group-chat flag and publisher feed for this conversation.
     */
    public Builder conversationModule(ConversationModule conversationModule) {  
      this.conversationModule = Preconditions.checkNotNull(conversationModule);
      return this;
    }

    public Builder bcInfoModule(BcInfoModule bcInfoModule) {  
      this.bcInfoModule = Preconditions.checkNotNull(bcInfoModule);
      return this;
    }

    public Builder userInfoModule(UserInfoModule userInfoModule) {  
      this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
      return this;
    }

    /**
     * Required input; supplies every application-wide dependency that the adapters in initialize
     * call through to.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {  
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}

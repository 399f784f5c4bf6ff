/*
 * Assembles the dependency graph for the live-streaming room screens with Dagger: a Builder
 * collects module instances and a required ApplicationComponent, and the private constructor runs
 * initialize once to assign every Provider and MembersInjector field. App-wide objects such as
 * EventBus, Retrofit, Gson, Resources and the databases are fetched through the
 * ApplicationComponent on each get(). The modules turn that Retrofit into API providers, and
 * repositories, presenters and injectors are built on top of those providers. The inject overloads
 * pass a screen object to its matching MembersInjector, and the accessor methods return presenters
 * through module-backed providers; only three providers are wrapped in DoubleCheck and so yield
 * one shared instance per component.
 */
package com.vallevo.livestreaming.ui.room.di;

import android.content.Context;
import android.content.res.Resources;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.squareup.sqlbrite.BriteDatabase;
import com.vallevo.common.utils.net.NetUtils;
import com.vallevo.livestreaming.app.di.ApplicationComponent;
import com.vallevo.livestreaming.model.bc_info.BcInfoModule;
import com.vallevo.livestreaming.model.bc_info.BcInfoModule_ProvideBcWatcherApiFactory;
import com.vallevo.livestreaming.model.bc_info.BcInfoModule_ProvideBroadcastApiFactory;
import com.vallevo.livestreaming.model.bc_info.BroadcastApi;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.bc_info.LiveWatcherRepo;
import com.vallevo.livestreaming.model.bc_info.LiveWatcherRepo_Factory;
import com.vallevo.livestreaming.model.common.CommonApiModule;
import com.vallevo.livestreaming.model.emoticon.EmoticonDbAccessor_Factory;
import com.vallevo.livestreaming.model.emoticon.EmoticonRepo;
import com.vallevo.livestreaming.model.emoticon.EmoticonRepo_Factory;
import com.vallevo.livestreaming.model.group_info.GroupApi;
import com.vallevo.livestreaming.model.group_info.GroupInfoModule;
import com.vallevo.livestreaming.model.group_info.GroupInfoModule_ProvideGroupApiFactory;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.model.multimedia.MultiMediaApi;
import com.vallevo.livestreaming.model.multimedia.MultiMediaApiModule;
import com.vallevo.livestreaming.model.multimedia.MultiMediaApiModule_ProvideMultiMediaApiFactory;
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
import com.vallevo.livestreaming.ui.group_member_manage.GroupMemberManageFragment;
import com.vallevo.livestreaming.ui.group_member_manage.GroupMemberManageFragmentInjector;
import com.vallevo.livestreaming.ui.group_member_manage.PresenterFactory;
import com.vallevo.livestreaming.ui.group_member_manage.mvp.GroupMemberManagePresenter;
import com.vallevo.livestreaming.ui.notify.TopDownDialogFragment;
import com.vallevo.livestreaming.ui.room.RoomActivity;
import com.vallevo.livestreaming.ui.room.RoomActivityMembersInjector;
import com.vallevo.livestreaming.ui.room.chat.ChatPresenter;
import com.vallevo.livestreaming.ui.room.chat.ChatPresenterImpl;
import com.vallevo.livestreaming.ui.room.chat.ChatPresenter_Factory;
import com.vallevo.livestreaming.ui.room.chat.ChatViewManager;
import com.vallevo.livestreaming.ui.room.chat.ChatViewManager_MembersInjector;
import com.vallevo.livestreaming.ui.room.chat.TextInputDialogFragment;
import com.vallevo.livestreaming.ui.room.chat.TextInputDialogFragment_MembersInjector;
import com.vallevo.livestreaming.ui.room.game.AcceptChallengeDialog;
import com.vallevo.livestreaming.ui.room.game.AcceptChallengeDialogInjector;
import com.vallevo.livestreaming.ui.room.game.AcceptGameDialog;
import com.vallevo.livestreaming.ui.room.game.AcceptGameDialogInjector;
import com.vallevo.livestreaming.ui.room.game.CreateChallengeDialog;
import com.vallevo.livestreaming.ui.room.game.CreateChallengeDialogMembersInjector;
import com.vallevo.livestreaming.ui.room.game.CreateGameDialog;
import com.vallevo.livestreaming.ui.room.game.CreateGameDialogMembersInjector;
import com.vallevo.livestreaming.ui.room.game.GameWinnerDialog;
import com.vallevo.livestreaming.ui.room.game.WaitingDialogMulti;
import com.vallevo.livestreaming.ui.room.game.WaitingDialogMultiMembersInjector;
import com.vallevo.livestreaming.ui.room.game.WaitingDialogSingle;
import com.vallevo.livestreaming.ui.room.game.WaitingDialogSingleInjector;
import com.vallevo.livestreaming.ui.room.image.UploadImageDialog;
import com.vallevo.livestreaming.ui.room.image.UploadImageDialog_MembersInjector;
import com.vallevo.livestreaming.ui.room.invite.InviteFriendsFragment;
import com.vallevo.livestreaming.ui.room.invite.InviteFriendsFragment_MembersInjector;
import com.vallevo.livestreaming.ui.room.live.bonus.BonusListWebDialogFragment;
import com.vallevo.livestreaming.ui.room.live.bonus.GiveBonusStep1DialogFragment;
import com.vallevo.livestreaming.ui.room.live.bonus.GiveBonusStep1MembersInjector;
import com.vallevo.livestreaming.ui.room.live.bonus.GiveBonusStep2DialogFragment;
import com.vallevo.livestreaming.ui.room.live.bonus.GiveLuckyMoneyStep1DialogFragment;
import com.vallevo.livestreaming.ui.room.live.bonus.GiveLuckyMoneyStep1MembersInjector;
import com.vallevo.livestreaming.ui.room.live.bonus.LuckyMoneyPresenter;
import com.vallevo.livestreaming.ui.room.live.bonus.LuckyMoneyPresenter_Factory;
import com.vallevo.livestreaming.ui.room.live.bonus.OpenPackDialogFragment;
import com.vallevo.livestreaming.ui.room.live.bonus.OpenPackDialogFragmentMembersInjector;
import com.vallevo.livestreaming.ui.room.live.bonus.contract.BonusPresenter;
import com.vallevo.livestreaming.ui.room.live.interact.RoomInteractFragment;
import com.vallevo.livestreaming.ui.room.live.interact.RoomInteractFragment_MembersInjector;
import com.vallevo.livestreaming.ui.room.live.interact.RoomInteractPresenter;
import com.vallevo.livestreaming.ui.room.live.interact.RoomInteractPresenter_Factory;
import com.vallevo.livestreaming.ui.room.live.interact.contract.InteractPresenter;
import com.vallevo.livestreaming.ui.room.live.opspublisher.OpsPublisherPresenter_MembersInjector;
import com.vallevo.livestreaming.ui.room.live.opspublisher.PublisherOpsFragment;
import com.vallevo.livestreaming.ui.room.live.opspublisher.PublisherOpsPresenter;
import com.vallevo.livestreaming.ui.room.live.opspublisher.PublisherOtherOpsDialogFragment;
import com.vallevo.livestreaming.ui.room.live.opspublisher.PublisherOtherOpsDialogFragment_MembersInjector;
import com.vallevo.livestreaming.ui.room.live.opspublisher.PublisherOpsPresenter_Factory;
import com.vallevo.livestreaming.ui.room.live.opspublisher.mvp.OpsPublisherView;
import com.vallevo.livestreaming.ui.room.live.publish.LivePublishFragment;
import com.vallevo.livestreaming.ui.room.live.publish.LivePublishFragment2;
import com.vallevo.livestreaming.ui.room.live.publish.LivePublishFragment2MembersInjector;
import com.vallevo.livestreaming.ui.room.live.publish.LivePublishFragmentMembersInjector;
import com.vallevo.livestreaming.ui.room.live.publish.LivePublishPresenter;
import com.vallevo.livestreaming.ui.room.live.publish.LivePublishPresenterFactory;
import com.vallevo.livestreaming.ui.room.live.publish.feed.PublisherFeedPresenter;
import com.vallevo.livestreaming.ui.room.live.livestatus.LiveOpsMembersInjector;
import com.vallevo.livestreaming.ui.room.live.livestatus.LiveStatusPresenter;
import com.vallevo.livestreaming.ui.room.live.livestatus.LiveStatusPresenterFactory;
import com.vallevo.livestreaming.ui.room.live.livestatus.LiveStatusViewManager;
import com.vallevo.livestreaming.ui.room.live.ops.mvp.OpsPresenter;
import com.vallevo.livestreaming.ui.room.live.transfer.InvitedDialogFragment;
import com.vallevo.livestreaming.ui.room.live.transfer.InvitedDialogFragmentMembersInjector;
import com.vallevo.livestreaming.ui.room.live.transfer.RequestSwitchDialogFragment;
import com.vallevo.livestreaming.ui.room.live.transfer.RequestSwitchDialogFragmentMembersInjector;
import com.vallevo.livestreaming.ui.room.live.transfer.TransferPresenter;
import com.vallevo.livestreaming.ui.room.live.transfer.TransferPresenter_Factory;
import com.vallevo.livestreaming.ui.room.live.transfer.TransferringFragment;
import com.vallevo.livestreaming.ui.room.live.transfer.TransferringFragment_MembersInjector;
import com.vallevo.livestreaming.ui.room.live.transfer.invite.InvitePresenter;
import com.vallevo.livestreaming.ui.room.live.watch.LiveWatchEmptyPresenter;
import com.vallevo.livestreaming.ui.room.live.watch.LiveWatchEmptyPresenter_Factory;
import com.vallevo.livestreaming.ui.room.live.watch.LiveWatchEmptyFragment;
import com.vallevo.livestreaming.ui.room.live.watch.LiveWatchEmptyFragment_MembersInjector;
import com.vallevo.livestreaming.ui.room.live.watch.LiveWatchFragment;
import com.vallevo.livestreaming.ui.room.live.watch.LiveWatchFragment_MembersInjector;
import com.vallevo.livestreaming.ui.room.live.watch.LiveWatchInteractFragment;
import com.vallevo.livestreaming.ui.room.live.watch.LiveWatchInteractFragment_MembersInjector;
import com.vallevo.livestreaming.ui.room.live.watch.LiveWatchPresenterImpl;
import com.vallevo.livestreaming.ui.room.live.watch.LiveWatchPresenterImplFactory;
import com.vallevo.livestreaming.ui.room.live.watch.LiveWatchInteractPresenter;
import com.vallevo.livestreaming.ui.room.live.watch.LiveWatchInteractPresenter_Factory;
import com.vallevo.livestreaming.ui.room.live.watch.contract.LiveWatchPresenter;
import com.vallevo.livestreaming.ui.room.live.watch.contract.WatchOverlayPresenter;
import com.vallevo.livestreaming.ui.room.live.watch.contract.WatcherListPresenter;
import com.vallevo.livestreaming.ui.room.status.RoomPresenterFactory;
import com.vallevo.livestreaming.ui.room.status.RoomStatusMembersInjector;
import com.vallevo.livestreaming.ui.room.status.RoomStatusPresenterImpl;
import com.vallevo.livestreaming.ui.room.status.RoomStatusViewManager;
import com.vallevo.livestreaming.ui.room.status.mvp.RoomStatusPresenter;
import com.vallevo.livestreaming.ui.room.userinfo.MemberSettingDialogFragment;
import com.vallevo.livestreaming.ui.room.userinfo.MemberSettingDialogFragment_MembersInjector;
import com.vallevo.livestreaming.ui.room.userinfo.UserInfoDialogFragment;
import com.vallevo.livestreaming.ui.room.userinfo.UserInfoDialogFragment_MembersInjector;
import com.vallevo.livestreaming.ui.room.userinfo.UserInfoDialogPresenter;
import com.vallevo.livestreaming.ui.room.userinfo.UserInfoDialogPresenter_Factory;
import com.vallevo.livestreaming.ui.room.userinfo.di.UserInfoDialogModule;
import com.vallevo.livestreaming.ui.room.userinfo.di.UserInfoModuleProvideFactory;
import com.vallevo.livestreaming.ui.room.userinfo.mvp.UserInfoPresenter;
import com.vallevo.livestreaming.utils.SessionManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import org.greenrobot.eventbus.EventBus;
import retrofit2.Retrofit;
import tv.evrovel.chat.api.ConversationPresenterFactory;
import tv.evrovel.chat.api.UserInfoProvider;
import tv.evrovel.im.core.ChatRepository;
import tv.evrovel.im.core.IMNotificationManager;

import javax.inject.Provider;

/**
 * Each field below is assigned once, in initialize, and afterwards only read by the inject and
 * accessor methods, so the graph is fixed when the constructor returns. Fields come in pairs for
 * most presenters: a provider for the concrete class, and a "Holder" provider that RoomModule (or
 * UserInfoDialogModule) derives from it and that exposes the presenter as one of its contract
 * interfaces.
 */
public final class DaggerRoomComponent implements RoomComponent {
  private Provider<BroadcastApi> broadcastApi;

  private Provider bcWatcherApi;

  private Provider<LiveWatcherRepo> liveWatcherRepo;

  private Provider<UserInfoApi> userInfoApi;

  /**
   * Wrapped in DoubleCheck, so the first get() builds the presenter and every later get() on this
   * component returns that same object.
   */
  private Provider<RoomStatusPresenterImpl> roomStatusPresenter;

  /**
   * Also DoubleCheck-wrapped, so the interface view handed out through
   * roomStatusViewManagerInjector stays the same object for the lifetime of this component.
   */
  private Provider<RoomStatusPresenter> roomStatusPresenterHolder;

  private Provider<UserRepo> userRepo;

  private Provider<FriendRepo> friendRepo;

  /**
   * Fed with roomStatusPresenterHolder, which ties every RoomStatusViewManager injected by this
   * component to the cached status presenter.
   */
  private MembersInjector<RoomStatusViewManager> roomStatusViewManagerInjector;

  private Provider<SelfInfoApi> selfInfoApi;

  private Provider<ChatPresenterImpl> chatPresenter;

  private Provider<ChatPresenter> chatPresenterHolder;

  private MembersInjector<ChatViewManager> chatViewManagerInjector;

  private Provider<PublisherOpsPresenter> publisherOpsPresenter;

  /**
   * Carries the publisher ops presenter typed as OpsPublisherView, the type that
   * publisherOpsInjector is built with.
   */
  private Provider<OpsPublisherView> publisherOpsPresenterHolder;

  private MembersInjector<PublisherOpsFragment>
      publisherOpsInjector;

  private Provider<RoomInteractPresenter> gamePresenter;

  private Provider<InteractPresenter> gamePresenterHolder;

  private MembersInjector<RoomInteractFragment> gameInjector;

  private MembersInjector<CreateChallengeDialog>
      createChallengeDialogInjector;

  private MembersInjector<AcceptGameDialog> acceptGameDialogInjector;

  private MembersInjector<AcceptChallengeDialog>
      acceptChallengeDialogInjector;

  private MembersInjector<CreateGameDialog> createGameDialogInjector;

  private MembersInjector<WaitingDialogMulti> waitingDialogMultiInjector;

  private MembersInjector<WaitingDialogSingle> waitingDialogSingleInjector;

  private Provider<LuckyMoneyPresenter> bonusPresenter;

  private Provider<BonusPresenter> bonusPresenterHolder;

  private Provider<UserInfoDialogPresenter> userInfoPresenter;

  private Provider<UserInfoPresenter> userInfoPresenterHolder;

  private Provider<LivePublishPresenter> publishPresenter;

  private Provider<PublisherFeedPresenter> publishPresenterHolder;

  private Provider<LiveWatchPresenterImpl> liveWatchPresenter;

  private Provider<LiveWatchPresenter> liveWatchHolder;

  private Provider<LiveWatchInteractPresenter> liveWatchPresenter2;

  private Provider<WatcherListPresenter> liveWatchHolder2;

  /**
   * Despite the Holder suffix this holds the concrete LiveWatchEmptyPresenter;
   * liveWatchPresenterHolder is the interface-typed view of it.
   */
  private Provider<LiveWatchEmptyPresenter> liveWatchHolder3;

  private Provider<GroupRepo> groupRepo;

  private Provider<BroadcastRepo> broadcastRepo;

  private Provider<IMNotificationManager> imNotificationManager;

  private Provider<SessionManager> tokenUtils;

  private Provider<EventBus> eventBus;

  private MembersInjector<RoomActivity> roomActivityInjector;

  private Provider<Resources> resources;

  private Provider<Gson> gson;

  private MembersInjector<UserInfoDialogFragment> userInfoDialogInjector;

  private Provider<ChatRepository> imProvider;

  private MembersInjector<GroupMemberManageFragment>
      groupMemberManageInjector;

  private Provider<Retrofit> retrofit;

  private Provider<MultiMediaApi> multiMediaApi;

  private MembersInjector<LivePublishFragment> livePublishFragmentInjector;

  private MembersInjector<LivePublishFragment2>
      livePublishFragment2Injector;

  private Provider<GroupApi> groupApi;

  private MembersInjector<LiveWatchFragment> liveWatchFragmentInjector;

  private MembersInjector<GiveBonusStep1DialogFragment>
      giveBonusStep1Injector;

  private MembersInjector<GiveLuckyMoneyStep1DialogFragment>
      giveLuckyMoneyStep1Injector;

  private MembersInjector<TextInputDialogFragment> textInputDialogInjector;

  private MembersInjector<InvitedDialogFragment> invitedDialogInjector;

  private MembersInjector<RequestSwitchDialogFragment>
      requestSwitchDialogInjector;

  private MembersInjector<OpenPackDialogFragment> openPackDialogInjector;

  private MembersInjector<TransferringFragment> transferringInjector;

  private MembersInjector<PublisherOtherOpsDialogFragment>
      publisherOtherOpsInjector;

  private Provider<BriteDatabase> briteDatabase;

  private Provider<SQLiteOpenHelper> sqliteOpenHelper;

  /**
   * Declared without a type argument; it is only passed on to EmoticonRepo_Factory, so nothing in
   * this class calls get() on it directly.
   */
  private Provider emoticonDbAccessor;

  private Provider<EmoticonRepo> emoticonRepo;

  private MembersInjector<EmotionDialog> emotionDialogInjector;

  private MembersInjector<LiveWatchInteractFragment>
      liveWatchInteractFragmentInjector;

  private MembersInjector<LiveWatchEmptyFragment>
      liveWatchEmptyFragmentInjector;

  private Provider<LiveStatusPresenter> liveRoomPresenter;

  private Provider<OpsPresenter> liveRoomPresenterHolder;

  private Provider<NetUtils> netUtils;

  /**
   * The raw providers here (selfApi, friendInfoApi, friendDbAccessor, userDbAccessor) are only
   * passed into other factories and never read by this class.
   */
  private Provider selfApi;

  private Provider friendInfoApi;

  private Provider friendDbAccessor;

  private Provider userDbAccessor;

  private MembersInjector<LiveStatusViewManager> liveRoomInjector;

  private Provider<Context> context;

  /**
   * Interface-typed view of liveWatchHolder3, returned by emptyWatchPresenter().
   */
  private Provider<WatchOverlayPresenter> liveWatchPresenterHolder;

  private Provider<TransferPresenter> transferPresenter;

  private Provider<InvitePresenter> transferPresenterHolder;

  private MembersInjector<UploadImageDialog> uploadImageDialogInjector;

  private MembersInjector<MemberSettingDialogFragment> memberSettingDialogInjector;

  private MembersInjector<InviteFriendsFragment> inviteFriendsFragmentInjector;

  private Provider<UserInfoProvider> userInfoProvider;

  /**
   * Fully qualified because two classes share the simple name GroupMemberManagePresenter: this is
   * the concrete one from the group_member_manage package, while the imported name refers to the
   * contract in its mvp subpackage.
   */
  private Provider<com.vallevo.livestreaming.ui.group_member_manage.GroupMemberManagePresenter> groupMemberManagePresenter;

  /**
   * DoubleCheck-wrapped, so presenter() returns the same object on every call to a given
   * component.
   */
  private Provider<GroupMemberManagePresenter> groupMemberManagePresenterHolder;

  /**
   * Reachable only through Builder.build(), which has already supplied default modules and checked
   * the ApplicationComponent, so initialize can read every builder field without null checks.
   */
  private DaggerRoomComponent(Builder builder) {
    // Java assertions run only when enabled at runtime, so in a normal run a null builder is
    // caught only by the first field read inside initialize.
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point for callers; the component cannot be created any other way because the constructor
   * is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

        // Bridges an ApplicationComponent accessor into a Provider so that factories in this
        // component can depend on app-wide objects; the same pattern repeats for every object
        // taken from the ApplicationComponent.
        this.groupRepo = new Factory<GroupRepo>() {
          // Copies the builder's ApplicationComponent when this Factory is created, so later get()
          // calls never read the builder again.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public GroupRepo get() {
            // Each get() asks the ApplicationComponent again; any caching is up to that component.
            // A null result is turned into a NullPointerException with this message instead of
            // reaching the injected class.
            return Preconditions.checkNotNull(applicationComponent.groupRepo(), "Cannot return null from a non-@Nullable component method");
          }
        };


        this.broadcastRepo = new Factory<BroadcastRepo>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public BroadcastRepo get() {
            return Preconditions.checkNotNull(applicationComponent.broadcastRepo(), "Cannot return null from a non-@Nullable component method");
          }
        };


        this.imNotificationManager = new Factory<IMNotificationManager>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IMNotificationManager get() {
            return Preconditions.checkNotNull(applicationComponent.imNotificationManager(), "Cannot return null from a non-@Nullable component method");
          }
        };


        this.tokenUtils = new Factory<SessionManager>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public SessionManager get() {
            return Preconditions.checkNotNull(applicationComponent.tokenUtils(), "Cannot return null from a non-@Nullable component method");
          }
        };


        this.eventBus = new Factory<EventBus>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public EventBus get() {
            return Preconditions.checkNotNull(applicationComponent.eventBus(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Needs all five providers above, which is why the app-wide repos, the notification manager,
    // the session manager and the event bus are set up before this line.
    this. roomActivityInjector = 
         RoomActivityMembersInjector.create(groupRepo, broadcastRepo, imNotificationManager, tokenUtils, eventBus);


        this.resources = new Factory<Resources>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Resources get() {
            return Preconditions.checkNotNull(applicationComponent.resources(), "Cannot return null from a non-@Nullable component method");
          }
        };


        this.gson = new Factory<Gson>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Gson get() {
            return Preconditions.checkNotNull(applicationComponent.gson(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Only resources, eventBus and gson are needed, and all three are assigned before this point.
    this. userInfoDialogInjector = 
         UserInfoDialogFragment_MembersInjector.create(resources, eventBus, gson);


        this.imProvider = new Factory<ChatRepository>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public ChatRepository get() {
            return Preconditions.checkNotNull(applicationComponent.imProvider(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Placed after imProvider because the group member screen needs the chat repository alongside
    // the bus, resources and Gson.
    this. groupMemberManageInjector = 
         GroupMemberManageFragmentInjector.create(eventBus, resources, gson, imProvider);


        this.retrofit = new Factory<Retrofit>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Retrofit get() {
            return Preconditions.checkNotNull(applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
          }
        };


        // Combines the builder's MultiMediaApiModule with the app-wide Retrofit; retrofit must
        // already be assigned, and the module is never null here because build() fills in a
        // default.
        this.multiMediaApi = MultiMediaApiModule_ProvideMultiMediaApiFactory.create(builder.multiMediaApiModule, retrofit);


        // Both publish fragment injectors share the same three providers, so the two fragments
        // receive equivalent dependencies.
        this.livePublishFragmentInjector = LivePublishFragmentMembersInjector.create(eventBus, resources, multiMediaApi);


        this.livePublishFragment2Injector = LivePublishFragment2MembersInjector.create(eventBus, resources, multiMediaApi);


        // Group API built from the GroupInfoModule and Retrofit, shared by
        // liveWatchFragmentInjector and the group member manage presenter below.
        this.groupApi = GroupInfoModule_ProvideGroupApiFactory.create(builder.groupInfoModule, retrofit);


        this.liveWatchFragmentInjector = LiveWatchFragment_MembersInjector.create(eventBus, groupApi, imProvider);


        // These dialog injectors depend only on app-wide providers, so they can be built before
        // any repository or presenter exists.
        this.giveBonusStep1Injector = GiveBonusStep1MembersInjector.create(resources);


        this.giveLuckyMoneyStep1Injector = GiveLuckyMoneyStep1MembersInjector.create(resources);


        this.textInputDialogInjector = TextInputDialogFragment_MembersInjector.create(resources, eventBus);


        this.invitedDialogInjector = InvitedDialogFragmentMembersInjector.create(eventBus);


        this.requestSwitchDialogInjector = RequestSwitchDialogFragmentMembersInjector.create(eventBus, resources);


        this.openPackDialogInjector = OpenPackDialogFragmentMembersInjector.create(eventBus);


        this.transferringInjector = TransferringFragment_MembersInjector.create(eventBus);


        this.publisherOtherOpsInjector = PublisherOtherOpsDialogFragment_MembersInjector.create(eventBus);


        // The BriteDatabase provider is the base of the local storage chain: friend, user and
        // emoticon accessors are all built from it.
        this.briteDatabase = new Factory<BriteDatabase>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public BriteDatabase get() {
            return Preconditions.checkNotNull(applicationComponent.briteDatabase(), "Cannot return null from a non-@Nullable component method");
          }
        };


        this.sqliteOpenHelper = new Factory<SQLiteOpenHelper>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public SQLiteOpenHelper get() {
            return Preconditions.checkNotNull(applicationComponent.sqliteOpenHelper(), "Cannot return null from a non-@Nullable component method");
          }
        };


        // Depends on briteDatabase, sqliteOpenHelper and gson, which is why both database
        // providers are set up directly above.
        this.emoticonDbAccessor = EmoticonDbAccessor_Factory.create(briteDatabase, sqliteOpenHelper, gson);


        // Assigned ahead of emoticonRepo because the emoticon repository combines local data from
        // emoticonDbAccessor with this remote API; the challenge and game dialogs reuse the same
        // provider further down.
        this.selfInfoApi = UserInfoModule_ProvideSelfInfoApiFactory.create(builder.userInfoModule, retrofit);


        this.emoticonRepo = EmoticonRepo_Factory.create(emoticonDbAccessor, selfInfoApi);


        // Gives EmotionDialog the emoticon repository, so the chain briteDatabase,
        // sqliteOpenHelper and gson to emoticonDbAccessor to emoticonRepo must all be in place
        // first.
        this.emotionDialogInjector = EmotionDialog_MembersInjector.create(eventBus, emoticonRepo);


        this.liveWatchInteractFragmentInjector = LiveWatchInteractFragment_MembersInjector.create(eventBus);


        this.liveWatchEmptyFragmentInjector = LiveWatchEmptyFragment_MembersInjector.create(eventBus);


        // The noOp MembersInjector means the presenter gets no field injection after construction;
        // all its dependencies come through the constructor arguments listed here.
        this.liveRoomPresenter = LiveStatusPresenterFactory.create(MembersInjectors.<LiveStatusPresenter>noOp(), eventBus, broadcastRepo, imProvider);


        // RoomModule derives the OpsPresenter view from the concrete presenter provider; this
        // provider is not wrapped in DoubleCheck, so this component adds no caching to it.
        this.liveRoomPresenterHolder = LiveSessionFactory.create(builder.roomModule, liveRoomPresenter);


        this.netUtils = new Factory<NetUtils>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public NetUtils get() {
            return Preconditions.checkNotNull(applicationComponent.netUtils(), "Cannot return null from a non-@Nullable component method");
          }
        };


        // The user data chain is built bottom-up: friendDbAccessor needs only the database,
        // userDbAccessor needs the database and friendDbAccessor, userRepo needs the user API,
        // both accessors and selfApi, and friendRepo needs the friend API, both accessors and
        // userRepo. Reordering these lines would hand a later factory a null provider.
        this.friendInfoApi = UserInfoModule_ProvideFriendInfoApiFactory.create(builder.userInfoModule, retrofit);


        this.friendDbAccessor = FriendDbAccessor_Factory.create(briteDatabase);


        // friendDbAccessor is passed in here and again, separately, to userRepo and friendRepo, so
        // all three depend on the same accessor provider.
        this.userDbAccessor = UserDbAccessor_Factory.create(briteDatabase, friendDbAccessor);


        this.userInfoApi = UserInfoModule_ProvideUserInfoApiFactory.create(builder.userInfoModule, retrofit);


        this.selfApi = UserInfoModule_ProvideSelfApiFactory.create(builder.userInfoModule, retrofit);


        this.userRepo = UserRepo_Factory.create(userInfoApi, userDbAccessor, selfApi, friendDbAccessor);


        // friendRepo depends on userRepo, so userRepo must be assigned first; many presenters and
        // injectors below take both.
        this.friendRepo = FriendRepo_Factory.create(friendInfoApi, friendDbAccessor, userDbAccessor, userRepo);


        // Uses liveRoomPresenterHolder, the interface view from RoomModule, rather than the
        // concrete LiveStatusPresenter provider.
        this.liveRoomInjector = LiveOpsMembersInjector.create(liveRoomPresenterHolder, eventBus, netUtils, gson, resources, friendRepo);


        this.broadcastApi = BcInfoModule_ProvideBroadcastApiFactory.create(builder.bcInfoModule, retrofit);


        this.bcWatcherApi = BcInfoModule_ProvideBcWatcherApiFactory.create(builder.bcInfoModule, retrofit);


        // Combines the watcher API with userRepo, so it has to come after the user data chain
        // above.
        this.liveWatcherRepo = LiveWatcherRepo_Factory.create(bcWatcherApi, userRepo);


        // The status presenter depends on ten providers, which is why it is among the last to be
        // built; DoubleCheck makes the first instance the only one this component creates.
        this.roomStatusPresenter = DoubleCheck.provider(RoomPresenterFactory.create(MembersInjectors.<RoomStatusPresenterImpl>noOp(), eventBus, broadcastApi, broadcastRepo, friendRepo, userRepo, liveWatcherRepo, groupRepo, imProvider, resources));


        // Caches the interface view too, so that even a RoomModule method returning a new wrapper
        // is called only once per component.
        this.roomStatusPresenterHolder = DoubleCheck.provider(StatusPresenterFactory.create(builder.roomModule, roomStatusPresenter));


        this.roomStatusViewManagerInjector = RoomStatusMembersInjector.create(eventBus, netUtils, resources, gson, roomStatusPresenterHolder, userRepo);


        this.context = new Factory<Context>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
          }
        };


        // The chat presenter is the only one here that also takes the application Context, so
        // context is set up just above it.
        this.chatPresenter = ChatPresenter_Factory.create(MembersInjectors.<ChatPresenterImpl>noOp(), eventBus, broadcastApi, friendRepo, resources, context, gson, groupRepo, userRepo);


        // Holder pattern again: RoomModule maps the ChatPresenterImpl provider to the
        // ChatPresenter contract that ChatViewManager receives.
        this.chatPresenterHolder = ChatViewManagerFactory.create(builder.roomModule, chatPresenter);


        this.chatViewManagerInjector = ChatViewManager_MembersInjector.create(chatPresenterHolder, eventBus, resources, friendRepo);


        this.publisherOpsPresenter = PublisherOpsPresenter_Factory.create(MembersInjectors.<PublisherOpsPresenter>noOp(), eventBus, broadcastApi, broadcastRepo, imProvider);


        this.publisherOpsPresenterHolder = PublisherOpsFactory.create(builder.roomModule, publisherOpsPresenter);


        // Gives PublisherOpsFragment the OpsPublisherView holder plus bus, network utility, Gson
        // and resources.
        this.publisherOpsInjector = OpsPublisherPresenter_MembersInjector.create(publisherOpsPresenterHolder, eventBus, netUtils, gson, resources);


        this.gamePresenter = RoomInteractPresenter_Factory.create(MembersInjectors.<RoomInteractPresenter>noOp(), eventBus, multiMediaApi);


        // Exposes the interactive-game presenter through its InteractPresenter contract for
        // RoomInteractFragment.
        this.gamePresenterHolder = GamePresenterFactory.create(builder.roomModule, gamePresenter);

    // The fragment receives the presenter holder and, separately, broadcastApi and multiMediaApi,
    // so it can call those APIs without going through the presenter.
    this. gameInjector = 
         RoomInteractFragment_MembersInjector.create(gamePresenterHolder, eventBus, gson, resources, broadcastApi, multiMediaApi);
     
    // Game and challenge dialogs get API and repository providers directly rather than a
    // presenter; the challenge-accepting and waiting dialogs use userRepo where the creating
    // dialogs use selfInfoApi.
    this. createChallengeDialogInjector = 
         CreateChallengeDialogMembersInjector.create(selfInfoApi, broadcastApi, eventBus);
     
    this. acceptGameDialogInjector = 
         AcceptGameDialogInjector.create(selfInfoApi, broadcastApi, eventBus);
     
    this. acceptChallengeDialogInjector = 
         AcceptChallengeDialogInjector.create(userRepo, broadcastApi, eventBus);
     
    this. createGameDialogInjector = 
         CreateGameDialogMembersInjector.create(broadcastApi, eventBus);
     
    this. waitingDialogMultiInjector = 
         WaitingDialogMultiMembersInjector.create(eventBus, broadcastApi, userRepo);
     
    this. waitingDialogSingleInjector = 
         WaitingDialogSingleInjector.create(eventBus, broadcastApi, userRepo);


        this.bonusPresenter = LuckyMoneyPresenter_Factory.create(MembersInjectors.<LuckyMoneyPresenter>noOp(), eventBus, broadcastApi, gson);


        // RoomModule turns the lucky-money presenter into the BonusPresenter contract returned by
        // bonusPresenter().
        this.bonusPresenterHolder = BonusPresenterFactory.create(builder.roomModule, bonusPresenter);


        this.userInfoPresenter = UserInfoDialogPresenter_Factory.create(MembersInjectors.<UserInfoDialogPresenter>noOp(), eventBus, friendRepo, userRepo, broadcastApi);


        // Uses the builder's UserInfoDialogModule instead of RoomModule, so replacing that module
        // through setUserInfoAdapterModule changes what userInfoPresenter() returns.
        this.userInfoPresenterHolder = UserInfoModuleProvideFactory.create(builder.userInfoAdapterModule, userInfoPresenter);


        this.publishPresenter = LivePublishPresenterFactory.create(MembersInjectors.<LivePublishPresenter>noOp(), eventBus, broadcastApi, broadcastRepo, imProvider);


        // Backs publishPresenter(), typed as PublisherFeedPresenter.
        this.publishPresenterHolder = PublishPresenterFactory.create(builder.roomModule, publishPresenter);


        this.liveWatchPresenter = LiveWatchPresenterImplFactory.create(MembersInjectors.<LiveWatchPresenterImpl>noOp(), eventBus, context);


        // RoomModule maps LiveWatchPresenterImpl to the LiveWatchPresenter contract returned by
        // interactPresenter().
        this.liveWatchHolder = InteractPresenterFactory.create(builder.roomModule, liveWatchPresenter);


        this.liveWatchPresenter2 = LiveWatchInteractPresenter_Factory.create(MembersInjectors.<LiveWatchInteractPresenter>noOp(), eventBus);


        // Backs watchPresenter(), exposing LiveWatchInteractPresenter as a WatcherListPresenter.
        this.liveWatchHolder2 = WatchPresenterFactory.create(builder.roomModule, liveWatchPresenter2);


        this.liveWatchHolder3 = LiveWatchEmptyPresenter_Factory.create(MembersInjectors.<LiveWatchEmptyPresenter>noOp(), eventBus);


        // Backs emptyWatchPresenter(), exposing LiveWatchEmptyPresenter as a
        // WatchOverlayPresenter.
        this.liveWatchPresenterHolder = EmptyWatchPresenterFactory.create(builder.roomModule, liveWatchHolder3);


        this.transferPresenter = TransferPresenter_Factory.create(MembersInjectors.<TransferPresenter>noOp(), eventBus, broadcastRepo);


        // Backs transferPresenter(), exposing TransferPresenter as an InvitePresenter.
        this.transferPresenterHolder = TransferPresenterFactory.create(builder.roomModule, transferPresenter);


        this.uploadImageDialogInjector = UploadImageDialog_MembersInjector.create(multiMediaApi);


        this.memberSettingDialogInjector = MemberSettingDialogFragment_MembersInjector.create(resources, eventBus);


        this.inviteFriendsFragmentInjector = InviteFriendsFragment_MembersInjector.create(eventBus, resources, gson, imProvider);


        // Builds the chat library's UserInfoProvider from the chat repository and userRepo; it is
        // consumed only by the group member manage presenter below.
        this.userInfoProvider = ConversationPresenterFactory.create(imProvider, userRepo);


        // Needs groupApi, imProvider, userInfoProvider, groupRepo and friendRepo, so it must come
        // after all of them.
        this.groupMemberManagePresenter = PresenterFactory.create(MembersInjectors.<com.vallevo.livestreaming.ui.group_member_manage.GroupMemberManagePresenter>noOp(), friendRepo, eventBus, groupApi, imProvider, userInfoProvider, groupRepo);


        // Cached with DoubleCheck, so repeated presenter() calls on one component share one
        // presenter and its state.
        this.groupMemberManagePresenterHolder = DoubleCheck.provider(GroupMemberManageFactory.create(builder.roomModule, groupMemberManagePresenter));
  }

  @Override
  public void inject(RoomActivity activity) {
    // The providers read here were fixed in initialize, so this may be called for any number of
    // activities; each receives values pulled from the same providers.
    roomActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(UserInfoDialogFragment fragment) {
    userInfoDialogInjector.injectMembers(fragment);
  }

  @Override
  public void inject(GroupMemberManageFragment fragment) {
    groupMemberManageInjector.injectMembers(fragment);
  }

  @Override
  public void inject(LivePublishFragment fragment) {
    livePublishFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(LivePublishFragment2 fragment) {
    livePublishFragment2Injector.injectMembers(fragment);
  }

  @Override
  public void inject(LiveWatchFragment fragment) {
    liveWatchFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(GiveBonusStep1DialogFragment fragment) {
    giveBonusStep1Injector.injectMembers(fragment);
  }

  @Override
  public void inject(GiveLuckyMoneyStep1DialogFragment fragment) {
    giveLuckyMoneyStep1Injector.injectMembers(fragment);
  }

  @Override
  public void inject(GiveBonusStep2DialogFragment fragment) {
    MembersInjectors.<GiveBonusStep2DialogFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(TopDownDialogFragment fragment) {
    MembersInjectors.<TopDownDialogFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(BonusListWebDialogFragment fragment) {
    MembersInjectors.<BonusListWebDialogFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(TextInputDialogFragment fragment) {
    textInputDialogInjector.injectMembers(fragment);
  }

  @Override
  public void inject(InvitedDialogFragment fragment) {
    invitedDialogInjector.injectMembers(fragment);
  }

  @Override
  public void inject(RequestSwitchDialogFragment fragment) {
    requestSwitchDialogInjector.injectMembers(fragment);
  }

  @Override
  public void inject(OpenPackDialogFragment fragment) {
    openPackDialogInjector.injectMembers(fragment);
  }

  @Override
  public void inject(TransferringFragment fragment) {
    transferringInjector.injectMembers(fragment);
  }

  @Override
  public void inject(PublisherOtherOpsDialogFragment fragment) {
    publisherOtherOpsInjector.injectMembers(fragment);
  }

  @Override
  public void inject(EmotionDialog dialog) {
    emotionDialogInjector.injectMembers(dialog);
  }

  @Override
  public void inject(LiveWatchInteractFragment fragment) {
    liveWatchInteractFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(LiveWatchEmptyFragment fragment) {
    liveWatchEmptyFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(LiveStatusViewManager viewManager) {
    liveRoomInjector.injectMembers(viewManager);
  }

  @Override
  public void inject(RoomStatusViewManager manager) {
    roomStatusViewManagerInjector.injectMembers(manager);
  }

  @Override
  public void inject(ChatViewManager manager) {
    chatViewManagerInjector.injectMembers(manager);
  }

  @Override
  public void inject(PublisherOpsFragment fragment) {
    publisherOpsInjector.injectMembers(fragment);
  }

  @Override
  public void inject(RoomInteractFragment fragment) {
    gameInjector.injectMembers(fragment);
  }

  @Override
  public void inject(CreateChallengeDialog dialog) {
    createChallengeDialogInjector.injectMembers(dialog);
  }

  @Override
  public void inject(AcceptGameDialog dialog) {
    acceptGameDialogInjector.injectMembers(dialog);
  }

  @Override
  public void inject(AcceptChallengeDialog dialog) {
    acceptChallengeDialogInjector.injectMembers(dialog);
  }

  @Override
  public void inject(CreateGameDialog dialog) {
    createGameDialogInjector.injectMembers(dialog);
  }

  @Override
  public void inject(WaitingDialogMulti multi) {
    waitingDialogMultiInjector.injectMembers(multi);
  }

  @Override
  public void inject(WaitingDialogSingle single) {
    waitingDialogSingleInjector.injectMembers(single);
  }

  @Override
  public void inject(UploadImageDialog dialog) {
    uploadImageDialogInjector.injectMembers(dialog);
  }

  @Override
  public void inject(MemberSettingDialogFragment fragment) {
    memberSettingDialogInjector.injectMembers(fragment);
  }

  @Override
  public void inject(InviteFriendsFragment fragment) {
    inviteFriendsFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(GameWinnerDialog dialog) {
    MembersInjectors.<GameWinnerDialog>noOp().injectMembers(dialog);
  }

  @Override
  public BonusPresenter bonusPresenter() {
    return bonusPresenterHolder.get();
  }

  @Override
  public UserInfoPresenter userInfoPresenter() {
    return userInfoPresenterHolder.get();
  }

  @Override
  public PublisherFeedPresenter publishPresenter() {
    return publishPresenterHolder.get();
  }

  @Override
  public LiveWatchPresenter interactPresenter() {
    return liveWatchHolder.get();
  }

  @Override
  public WatcherListPresenter watchPresenter() {
    return liveWatchHolder2.get();
  }

  @Override
  public WatchOverlayPresenter emptyWatchPresenter() {
    return liveWatchPresenterHolder.get();
  }

  @Override
  public InvitePresenter transferPresenter() {
    return transferPresenterHolder.get();
  }

  @Override
  public GroupMemberManagePresenter presenter() {
    return groupMemberManagePresenterHolder.get();
  }

  /**
   * Collects modules and the ApplicationComponent before construction; every setter rejects null
   * with a NullPointerException and returns the builder for chaining.
   */
  public static final class Builder {
    private RoomModule roomModule;

    private UserInfoDialogModule userInfoAdapterModule;

    private UserInfoModule userInfoModule;

    private BcInfoModule bcInfoModule;

    private GroupInfoModule groupInfoModule;

    private MultiMediaApiModule multiMediaApiModule;

    /**
     * The only input without a default: build() fails when it is still null.
     */
    private ApplicationComponent applicationComponent;

    /**
     * Private so that instances come only from DaggerRoomComponent.builder().
     */
    private Builder() {
    }

    /**
     * Unset modules are replaced by new no-argument instances before the component is created, so
     * a caller normally only needs setApplicationComponent. Each call creates a new component with
     * its own DoubleCheck caches, but components built from the same builder share its module and
     * ApplicationComponent instances.
     */
    public RoomComponent build() {
      if (multiMediaApiModule == null) {
        this.multiMediaApiModule = new MultiMediaApiModule();
      }
      if (groupInfoModule == null) {
        this.groupInfoModule = new GroupInfoModule();
      }
      if (userInfoModule == null) {
        this.userInfoModule = new UserInfoModule();
      }
      if (roomModule == null) {
        this.roomModule = new RoomModule();
      }
      if (bcInfoModule == null) {
        this.bcInfoModule = new BcInfoModule();
      }
      if (userInfoAdapterModule == null) {
        this.userInfoAdapterModule = new UserInfoDialogModule();
      }
      // Checked after the defaults are filled in, so a failed build still leaves default modules
      // on the builder and a second build() after setApplicationComponent succeeds.
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRoomComponent(this);
    }

    /**
     * A supplied RoomModule backs every Holder provider except the user info one, so it decides
     * how each presenter is exposed.
     */
    public Builder setRoomModule(RoomModule roomModule) {
      this.roomModule = Preconditions.checkNotNull(roomModule);
      return this;
    }

    /**
     * Supplies the module behind userInfoPresenter(); leaving it unset means build() creates a
     * default UserInfoDialogModule.
     */
    public Builder setUserInfoAdapterModule(UserInfoDialogModule userInfoAdapterModule) {
      this.userInfoAdapterModule = Preconditions.checkNotNull(userInfoAdapterModule);
      return this;
    }

    /**
     * This module creates the self, self info, friend info and user info APIs from Retrofit.
     */
    public Builder setUserInfoModule(UserInfoModule userInfoModule) {
      this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
      return this;
    }

    /** The module is not used by this component; it is only checked for null. */
    @Deprecated
    public Builder setCommonApiModule(CommonApiModule commonApiModule) {
      Preconditions.checkNotNull(commonApiModule);
      return this;
    }

    /**
     * This module creates the broadcast and watcher APIs that most presenters and game dialogs
     * rely on.
     */
    public Builder setBcInfoModule(BcInfoModule bcInfoModule) {
      this.bcInfoModule = Preconditions.checkNotNull(bcInfoModule);
      return this;
    }

    public Builder setGroupInfoModule(GroupInfoModule groupInfoModule) {
      this.groupInfoModule = Preconditions.checkNotNull(groupInfoModule);
      return this;
    }

    public Builder setMultiMediaApiModule(MultiMediaApiModule multiMediaApiModule) {
      this.multiMediaApiModule = Preconditions.checkNotNull(multiMediaApiModule);
      return this;
    }

    /**
     * Required before build(); all app-wide providers in initialize read from the instance stored
     * here.
     */
    public Builder setApplicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

}

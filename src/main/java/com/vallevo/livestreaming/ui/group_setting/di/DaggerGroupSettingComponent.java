/*
 * Builds the object graph for the group-settings activity and its fragments. Builder collects four
 * modules and a required ApplicationComponent; build() fills in any missing module, then the
 * constructor runs initialize, which creates every provider and injector in dependency order.
 * Application-wide objects come through small adapters that ask the ApplicationComponent on every
 * get() and refuse null. Four presenter bindings are wrapped in DoubleCheck so one component
 * instance hands out one object for each. The inject methods pass an activity or fragment to a
 * members injector built from the shared providers.
 */
package com.vallevo.livestreaming.ui.group_setting.di;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.squareup.sqlbrite.BriteDatabase;
import com.vallevo.livestreaming.app.di.ApplicationComponent;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.blacklists.BlacklistsApi;
import com.vallevo.livestreaming.model.blacklists.BlacklistsApiModule;
import com.vallevo.livestreaming.model.blacklists.BlacklistsApiModule_ProvideBlacklistsApiFactory;
import com.vallevo.livestreaming.model.group_info.BlockGroupIdDbAccessor;
import com.vallevo.livestreaming.model.group_info.BlockGroupIdDbAccessor_Factory;
import com.vallevo.livestreaming.model.group_info.GroupApi;
import com.vallevo.livestreaming.model.group_info.GroupInfoModule;
import com.vallevo.livestreaming.model.group_info.GroupInfoModule_ProvideGroupApiFactory;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.model.user_info.FriendDbAccessor_Factory;
import com.vallevo.livestreaming.model.user_info.UserDbAccessor_Factory;
import com.vallevo.livestreaming.model.user_info.UserInfoApi;
import com.vallevo.livestreaming.model.user_info.UserInfoModule;
import com.vallevo.livestreaming.model.user_info.UserInfoModule_ProvideSelfApiFactory;
import com.vallevo.livestreaming.model.user_info.UserInfoModule_ProvideUserInfoApiFactory;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.model.user_info.UserRepo_Factory;
import com.vallevo.livestreaming.ui.group_setting.AllGroupMemberFragment;
import com.vallevo.livestreaming.ui.group_setting.AllGroupMemberFragmentMembersInjector;
import com.vallevo.livestreaming.ui.group_setting.AllGroupMemberPresenter;
import com.vallevo.livestreaming.ui.group_setting.AllGroupMemberPresenterFactory;
import com.vallevo.livestreaming.ui.group_setting.EditGroupNameFragment;
import com.vallevo.livestreaming.ui.group_setting.EditGroupNameFragmentMembersInjector;
import com.vallevo.livestreaming.ui.group_setting.EditGroupNamePresenter;
import com.vallevo.livestreaming.ui.group_setting.EditGroupNamePresenterFactory;
import com.vallevo.livestreaming.ui.group_setting.GroupSettingActivity;
import com.vallevo.livestreaming.ui.group_setting.GroupSettingActivityMembersInjector;
import com.vallevo.livestreaming.ui.group_setting.mvp.GroupNamePresenter;
import com.vallevo.livestreaming.ui.group_setting.mvp.GroupOptionsPresenter;
import com.vallevo.livestreaming.ui.group_setting.mvp.UserSearchPresenter;
import com.vallevo.livestreaming.ui.group_setting.GroupSettingFragment;
import com.vallevo.livestreaming.ui.group_setting.GroupSettingFragment_MembersInjector;
import com.vallevo.livestreaming.ui.group_setting.GroupSettingPresenter;
import com.vallevo.livestreaming.ui.group_setting.GroupPresenterFactory;
import com.vallevo.livestreaming.ui.group_setting.GroupSettingPresenterImpl;
import com.vallevo.livestreaming.ui.group_setting.ManageGroupFragment;
import com.vallevo.livestreaming.ui.group_setting.ManageGroupMembersInjector;
import com.vallevo.livestreaming.ui.group_setting.GroupSettingPresenterFactory;
import com.vallevo.livestreaming.utils.SessionManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import org.greenrobot.eventbus.EventBus;
import org.threeten.bp.format.DateTimeFormatter;

import retrofit2.Retrofit;

import tv.evrovel.chat.api.ConversationPresenterFactory;
import tv.evrovel.chat.api.UserInfoProvider;
import tv.evrovel.im.core.ChatRepository;
import tv.evrovel.im.core.IMNotificationManager;

/**
 * Implements GroupSettingComponent; every field below is assigned once in initialize and only read
 * afterwards by the inject and getter methods.
 */
public final class DaggerGroupSettingComponent implements GroupSettingComponent {
    /**
     * Built from briteDatabase and consumed only by the GroupSettingPresenter factory.
     */
    private Provider<BlockGroupIdDbAccessor> blockGroupIdDbAccessor;

    /**
     * Unscoped factory for the concrete GroupSettingPresenter; only the DoubleCheck wrapper in
     * groupSettingViewProvider sits between it and callers.
     */
    private Provider<GroupSettingPresenter> groupSettingPresenter;

    private Provider<com.vallevo.livestreaming.ui.group_setting.mvp.GroupSettingPresenter> groupSettingViewProvider;

    /**
     * Holds the AllGroupMemberPresenter factory that feeds editGroupNamePresenterProvider.
     */
    private Provider<AllGroupMemberPresenter> groupMemberPresenter;

    /**
     * Scoped UserSearchPresenter handed out by getManageGroupPresenter, built over
     * groupMemberPresenter.
     */
    private Provider<UserSearchPresenter> editGroupNamePresenterProvider;

    /**
     * Holds the GroupSettingPresenterImpl factory that feeds allGroupMemberPresenterProvider.
     */
    private Provider<GroupSettingPresenterImpl> allGroupMemberPresenter;

    /**
     * Scoped GroupOptionsPresenter handed out by getAllGroupMemberPresenter.
     */
    private Provider<GroupOptionsPresenter> allGroupMemberPresenterProvider;

    private Provider<GroupRepo> groupRepo;

    private Provider<BroadcastRepo> broadcastRepo;

    private Provider<IMNotificationManager> imNotificationManager;

    private Provider<SessionManager> tokenUtils;

    private Provider<EventBus> eventBus;

    private Provider<Gson> gson;

    private MembersInjector<GroupSettingActivity> groupSettingActivityInjector;

    private MembersInjector<EditGroupNameFragment> editGroupNameFragmentInjector;

    private Provider<Resources> resources;

    private Provider<DateTimeFormatter> dateTimeFormatter;

    private MembersInjector<GroupSettingFragment> groupSettingFragmentInjector;

    private MembersInjector<AllGroupMemberFragment> allGroupMemberFragmentInjector;

    private MembersInjector<ManageGroupFragment> manageGroupFragmentInjector;

    private Provider<ChatRepository> imProvider;

    /**
     * Holds the EditGroupNamePresenter factory that feeds groupSettingViewHolder.
     */
    private Provider<EditGroupNamePresenter> groupSettingPresenterProvider;

    /**
     * Scoped GroupNamePresenter handed out by getGroupSettingView.
     */
    private Provider<GroupNamePresenter> groupSettingViewHolder;

    private Provider<Retrofit> retrofit;

    private Provider<BlacklistsApi> blacklistsApi;

    private Provider<GroupApi> groupApi;

    private Provider<UserInfoApi> userInfoApi;

    private Provider<BriteDatabase> briteDatabase;

    /**
     * Raw Provider types; passing them to the typed factories is what the unchecked suppression on
     * initialize covers.
     */
    private Provider friendDbAccessor;

    private Provider userDbAccessor;

    private Provider selfUserInfoApi;

    private Provider<UserRepo> userRepo;

    /**
     * UserInfoProvider built from the chat repository and user repository, shared by the
     * GroupSettingPresenter and AllGroupMemberPresenter factories.
     */
    private Provider<UserInfoProvider> blacklistsGroupRepoHolder;

    /**
     * Reached only through Builder.build, which has already defaulted the modules and checked the
     * application component.
     */
    private DaggerGroupSettingComponent(Builder builder) {

        // Only evaluated when assertions are enabled; build never passes null anyway.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each create call receives the current value of a field, so a provider must be
     * assigned before any later factory that takes it, for example briteDatabase before
     * friendDbAccessor and friendDbAccessor before userDbAccessor; moving a line up would hand a
     * null provider to that factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Adapter pattern used for every ApplicationComponent object: the component reference is
        // captured once, but each get() calls component.groupRepo() again, so any caching is up to
        // the application component; a null result throws NullPointerException with the message
        // shown.
        this.groupRepo =
                new Factory<GroupRepo>() {
                    private final ApplicationComponent component = builder.applicationComponent;

                    @Override
                    public GroupRepo get() {
                        return checkNotNull(
                                component.groupRepo(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.broadcastRepo =
                new Factory<BroadcastRepo>() {
                    private final ApplicationComponent component = builder.applicationComponent;

                    @Override
                    public BroadcastRepo get() {
                        return checkNotNull(
                                component.broadcastRepo(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.imNotificationManager =
                new Factory<IMNotificationManager>() {
                    private final ApplicationComponent component = builder.applicationComponent;

                    @Override
                    public IMNotificationManager get() {
                        return checkNotNull(
                                component.imNotificationManager(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // SessionManager comes from the application component's tokenUtils() method.
        this.tokenUtils =
                new Factory<SessionManager>() {
                    private final ApplicationComponent component = builder.applicationComponent;

                    @Override
                    public SessionManager get() {
                        return checkNotNull(
                                component.tokenUtils(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.eventBus =
                new Factory<EventBus>() {
                    private final ApplicationComponent component = builder.applicationComponent;

                    @Override
                    public EventBus get() {
                        return checkNotNull(
                                component.eventBus(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.gson =
                new Factory<Gson>() {
                    private final ApplicationComponent component = builder.applicationComponent;

                    @Override
                    public Gson get() {
                        return checkNotNull(
                                component.gson(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // The activity needs six application-level providers; its fields are filled only when
        // injectGroupSettingActivity is called.
        this.groupSettingActivityInjector =
                GroupSettingActivityMembersInjector.create(
                        groupRepo,
                        broadcastRepo,
                        imNotificationManager,
                        tokenUtils,
                        eventBus,
                        gson);

        // The edit-name fragment needs only the event bus.
        this.editGroupNameFragmentInjector =
                EditGroupNameFragmentMembersInjector.create(eventBus);

        this.resources =
                new Factory<Resources>() {
                    private final ApplicationComponent component = builder.applicationComponent;

                    @Override
                    public Resources get() {
                        return checkNotNull(
                                component.resources(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.dateTimeFormatter =
                new Factory<DateTimeFormatter>() {
                    private final ApplicationComponent component = builder.applicationComponent;

                    @Override
                    public DateTimeFormatter get() {
                        return checkNotNull(
                                component.dateTimeFormatter(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // The settings fragment also gets resources and the date formatter, so both adapters must
        // exist before this line.
        this.groupSettingFragmentInjector =
                GroupSettingFragment_MembersInjector.create(
                        eventBus, resources, dateTimeFormatter);

        this.allGroupMemberFragmentInjector =
                AllGroupMemberFragmentMembersInjector.create(eventBus, resources);

        // The manage-group fragment, like the edit-name fragment, receives only the event bus.
        this.manageGroupFragmentInjector = ManageGroupMembersInjector.create(eventBus);

        // ChatRepository provider shared by the edit-name presenter, the UserInfoProvider and the
        // GroupSettingPresenter.
        this.imProvider =
                new Factory<ChatRepository>() {
                    private final ApplicationComponent component = builder.applicationComponent;

                    @Override
                    public ChatRepository get() {
                        return checkNotNull(
                                component.imProvider(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // The no-op members injector means nothing is field-injected into the presenter after
        // construction; it gets only the three providers passed here.
        this.groupSettingPresenterProvider =
                EditGroupNamePresenterFactory.create(
                        MembersInjectors.<EditGroupNamePresenter>noOp(),
                        eventBus,
                        imProvider,
                        groupRepo
                );

        // DoubleCheck makes the first get() build the GroupNamePresenter and every later get() on
        // this component return that same object.
        this.groupSettingViewHolder =
                DoubleCheck.provider(
                        ProvideGroupSettingViewFactory.create(
                                builder.groupSettingModule, groupSettingPresenterProvider));

        // One Retrofit provider backs all four API factories that follow.
        this.retrofit =
                new Factory<Retrofit>() {
                    private final ApplicationComponent component = builder.applicationComponent;

                    @Override
                    public Retrofit get() {
                        return checkNotNull(
                                component.retrofit(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // The module objects read from the builder are non-null because build() creates defaults
        // for any that were not set.
        this.blacklistsApi =
                BlacklistsApiModule_ProvideBlacklistsApiFactory.create(builder.blacklistsApiModule, retrofit);

        this.groupApi = GroupInfoModule_ProvideGroupApiFactory.create(builder.groupInfoModule, retrofit);

        this.userInfoApi = UserInfoModule_ProvideUserInfoApiFactory.create(builder.userInfoModule, retrofit);

        this.briteDatabase =
                new Factory<BriteDatabase>() {
                    private final ApplicationComponent component = builder.applicationComponent;

                    @Override
                    public BriteDatabase get() {
                        return checkNotNull(
                                component.briteDatabase(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.friendDbAccessor = FriendDbAccessor_Factory.create(briteDatabase);

        // The user accessor takes both the database and the friend accessor, which is why
        // friendDbAccessor is assigned first.
        this.userDbAccessor = UserDbAccessor_Factory.create(briteDatabase, friendDbAccessor);

        this.selfUserInfoApi = UserInfoModule_ProvideSelfApiFactory.create(builder.userInfoModule, retrofit);

        // UserRepo combines two remote APIs and the two database accessors; it is used here only
        // to build the UserInfoProvider.
        this.userRepo =
                UserRepo_Factory.create(
                        userInfoApi, userDbAccessor, selfUserInfoApi, friendDbAccessor);

        // Must follow both imProvider and userRepo, and must precede the two presenter factories
        // that take it.
        this.blacklistsGroupRepoHolder =
                ConversationPresenterFactory.create(imProvider, userRepo);

        this.blockGroupIdDbAccessor = BlockGroupIdDbAccessor_Factory.create(briteDatabase);

        // Nine-argument factory: event bus, three remote or chat sources, group repository, user
        // info, blocked-group accessor and resources; all must be assigned above this point.
        this.groupSettingPresenter =
                GroupPresenterFactory.create(
                        MembersInjectors.<GroupSettingPresenter>noOp(),
                        eventBus,
                        blacklistsApi,
                        imProvider,
                        groupApi,
                        groupRepo,
                        blacklistsGroupRepoHolder,
                        blockGroupIdDbAccessor,
                        resources
                );

        // Despite its name, this field holds the single
        // com.vallevo.livestreaming.ui.group_setting.mvp.GroupSettingPresenter, backed by GroupSettingPresenter.
        this.groupSettingViewProvider =
                DoubleCheck.provider(
                        ProvideEditGroupNamePresenterFactory.create(
                                builder.groupSettingModule, groupSettingPresenter));

        // AllGroupMemberPresenter needs only the event bus and the shared UserInfoProvider.
        this.groupMemberPresenter =
                AllGroupMemberPresenterFactory.create(
                        MembersInjectors.<AllGroupMemberPresenter>noOp(),
                        eventBus,
                        blacklistsGroupRepoHolder
                        );

        // Scoped wrapper: one UserSearchPresenter per component instance.
        this.editGroupNamePresenterProvider =
                DoubleCheck.provider(
                        ProvideManageGroupPresenterFactory.create(
                                builder.groupSettingModule, groupMemberPresenter));

        // GroupSettingPresenterImpl needs only the event bus and the group repository.
        this.allGroupMemberPresenter =
                GroupSettingPresenterFactory.create(
                        MembersInjectors.<GroupSettingPresenterImpl>noOp(), eventBus, groupRepo);

        // Scoped wrapper: one GroupOptionsPresenter per component instance.
        this.allGroupMemberPresenterProvider =
                DoubleCheck.provider(
                        ProvideAllGroupMemberPresenterFactory.create(
                                builder.groupSettingModule, allGroupMemberPresenter));
    }

    /**
     * Each inject method delegates to the injector built in initialize; the target's fields are
     * set at the moment of the call.
     */
    @Override
    public void injectGroupSettingActivity(GroupSettingActivity activity) {
        groupSettingActivityInjector.injectMembers(activity);
    }

    @Override
    public void injectEditGroupNameFragment(EditGroupNameFragment fragment) {
        editGroupNameFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void injectGroupSettingFragment(GroupSettingFragment fragment) {
        groupSettingFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void injectAllGroupMemberFragment(AllGroupMemberFragment fragment) {
        allGroupMemberFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void injectManageGroupFragment(ManageGroupFragment fragment) {
        manageGroupFragmentInjector.injectMembers(fragment);
    }

    /**
     * Returns the same GroupNamePresenter on every call for this component, because
     * groupSettingViewHolder is DoubleCheck-wrapped.
     */
    @Override
    public GroupNamePresenter getGroupSettingView() {
        return groupSettingViewHolder.get();
    }

    /**
     * Returns the scoped instance backed by the concrete GroupSettingPresenter.
     */
    @Override
    public com.vallevo.livestreaming.ui.group_setting.mvp.GroupSettingPresenter getEditGroupNamePresenter() {
        return groupSettingViewProvider.get();
    }

    /**
     * Returns the scoped instance backed by AllGroupMemberPresenter.
     */
    @Override
    public UserSearchPresenter getManageGroupPresenter() {
        return editGroupNamePresenterProvider.get();
    }

    /**
     * Returns the scoped instance backed by GroupSettingPresenterImpl.
     */
    @Override
    public GroupOptionsPresenter getAllGroupMemberPresenter() {
        return allGroupMemberPresenterProvider.get();
    }

    /**
     * Collects construction inputs; only applicationComponent has no default.
     */
    public static final class Builder {
        private GroupSettingModule groupSettingModule;

        private BlacklistsApiModule blacklistsApiModule;

        private GroupInfoModule groupInfoModule;

        private UserInfoModule userInfoModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * Unset modules get a fresh default instance, but a missing application component stops
         * the build; for example builder().build() with no applicationComponent throws
         * IllegalStateException saying "com.vallevo.livestreaming.app.di.ApplicationComponent must
         * be set".
         */
        public GroupSettingComponent build() {
            if (groupSettingModule == null) {
                this.groupSettingModule = new GroupSettingModule();
            }
            if (blacklistsApiModule == null) {
                this.blacklistsApiModule = new BlacklistsApiModule();
            }
            if (groupInfoModule == null) {
                this.groupInfoModule = new GroupInfoModule();
            }
            if (userInfoModule == null) {
                this.userInfoModule = new UserInfoModule();
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(
                        ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerGroupSettingComponent(this);
        }

        /**
         * Every setter rejects null with NullPointerException, so passing null cannot be used to
         * fall back to the default module; each returns the builder for chaining.
         */
        public Builder groupSettingModule(GroupSettingModule groupSettingModule) {
            this.groupSettingModule = checkNotNull(groupSettingModule);
            return this;
        }

        public Builder blacklistsApiModule(BlacklistsApiModule blacklistsApiModule) {
            this.blacklistsApiModule = checkNotNull(blacklistsApiModule);
            return this;
        }

        public Builder userInfoModule(UserInfoModule userInfoModule) {
            this.userInfoModule = checkNotNull(userInfoModule);
            return this;
        }

        public Builder groupInfoModule(GroupInfoModule groupInfoModule) {
            this.groupInfoModule = checkNotNull(groupInfoModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = checkNotNull(applicationComponent);
            return this;
        }
    }
}

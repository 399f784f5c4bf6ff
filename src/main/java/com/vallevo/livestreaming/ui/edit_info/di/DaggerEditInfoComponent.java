/*
 * Implements EditInfoComponent by wiring providers once, at construction. The Builder collects
 * modules and the required app component. initialize() turns them into provider and
 * members-injector fields, and the interface methods only read those fields. Shared objects such
 * as the event bus, Retrofit, the database and the context are fetched from the app component on
 * every get(). Module factories build the APIs over Retrofit, and repositories are built over the
 * APIs and database accessors. Presenters are wrapped in DoubleCheck, so each component instance
 * creates each presenter only once.
 */
package com.vallevo.livestreaming.ui.edit_info.di;

import android.content.Context;
import android.content.res.Resources;

import com.squareup.sqlbrite.BriteDatabase;
import com.vallevo.livestreaming.app.di.ValleVoAppComponent;
import com.vallevo.livestreaming.model.auth.TokenApiModule;
import com.vallevo.livestreaming.model.bc_info.BcInfoModule;
import com.vallevo.livestreaming.model.bc_info.BcInfoModule_ProvideBcInfoApiFactory;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo_Factory;
import com.vallevo.livestreaming.model.common.CommonApiModule;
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
import com.vallevo.livestreaming.model.user_info.UserDbAccessor_Factory;
import com.vallevo.livestreaming.model.user_info.UserInfoApi;
import com.vallevo.livestreaming.model.user_info.UserInfoModule;
import com.vallevo.livestreaming.model.user_info.UserInfoModule_ProvideFriendInfoApiFactory;
import com.vallevo.livestreaming.model.user_info.UserInfoModule_ProvideSelfApiFactory;
import com.vallevo.livestreaming.model.user_info.UserInfoModule_ProvideUserInfoApiFactory;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.model.user_info.UserRepo_Factory;
import com.vallevo.livestreaming.ui.edit_info.EditInfoActivity;
import com.vallevo.livestreaming.ui.edit_info.EditInfoActivity_MembersInjector;
import com.vallevo.livestreaming.ui.edit_info.EditInfoPresenterFactory;
import com.vallevo.livestreaming.ui.edit_info.EditSelfInfoFragment;
import com.vallevo.livestreaming.ui.edit_info.EditSelfInfoMembersInjector;
import com.vallevo.livestreaming.ui.edit_info.EditUserInfoItemFragment;
import com.vallevo.livestreaming.ui.edit_info.EditUserInfoItemMembersInjector;
import com.vallevo.livestreaming.ui.edit_info.SelfInfoPresenter;
import com.vallevo.livestreaming.ui.edit_info.SelfInfoPresenterFactory;
import com.vallevo.livestreaming.ui.edit_info.SelfProfileEditPresenter;
import com.vallevo.livestreaming.ui.edit_info.UpdateAvatarPresenter;
import com.vallevo.livestreaming.ui.edit_info.UpdateGenderFragment;
import com.vallevo.livestreaming.ui.edit_info.UpdateGenderFragment_MembersInjector;
import com.vallevo.livestreaming.ui.edit_info.UpdateGenderPresenter;
import com.vallevo.livestreaming.ui.edit_info.UpdateGenderPresenter_Factory;
import com.vallevo.livestreaming.ui.edit_info.UpdateLocationFragment;
import com.vallevo.livestreaming.ui.edit_info.UpdateLocationFragment_MembersInjector;
import com.vallevo.livestreaming.ui.edit_info.UpdateLocationPresenter;
import com.vallevo.livestreaming.ui.edit_info.UpdateLocationPresenter_Factory;
import com.vallevo.livestreaming.ui.edit_info.UserAvatarFragment;
import com.vallevo.livestreaming.ui.edit_info.UserAvatarMembersInjector;
import com.vallevo.livestreaming.ui.edit_info.UserAvatarPresenterFactory;
import com.vallevo.livestreaming.ui.edit_info.contract.EditFieldPresenter;
import com.vallevo.livestreaming.ui.edit_info.contract.EditInfoPresenter;
import com.vallevo.livestreaming.ui.edit_info.contract.GenderPresenter;
import com.vallevo.livestreaming.ui.edit_info.contract.NicknamePresenter;
import com.vallevo.livestreaming.ui.edit_info.contract.TagsPresenter;
import com.vallevo.livestreaming.ui.home.self.SelfPresenter;
import com.vallevo.livestreaming.ui.login.di.LoginModule;
import com.vallevo.livestreaming.ui.profile.location.LocationRepository;
import com.vallevo.livestreaming.utils.SessionManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import tv.evrovel.im.core.ChatRepository;
import tv.evrovel.im.core.IMNotificationManager;

/**
 * Only initialize() writes these fields, and it runs once from the constructor. The graph is
 * therefore complete by the time build() returns.
 */
public final class DaggerEditInfoComponent implements EditInfoComponent {
    private Provider<MultiMediaApi> multiMediaApiProvider;
    private Provider<Context> contextProvider;
    private Provider<UpdateAvatarPresenter> updateAvatarPresenterProvider;
    private Provider<NicknamePresenter> nicknamePresenterProvider;
    /**
     * A raw Provider that yields whatever UserInfoModule's friend-info factory returns. Only
     * FriendRepo_Factory reads it.
     */
    private Provider friendInfoApiProvider;
    private Provider<FriendRepo> friendRepoProvider;
    /**
     * Cached by DoubleCheck. The SelfProfileEditPresenter kept here is the same object that
     * editFieldPresenterProvider receives.
     */
    private Provider<SelfProfileEditPresenter> selfProfileEditPresenterProvider;
    private Provider<EditFieldPresenter> editFieldPresenterProvider;
    private Provider<UpdateGenderPresenter> updateGenderPresenterProvider;
    private Provider<GenderPresenter> genderPresenterProvider;
    private Provider<UpdateLocationPresenter> updateLocationPresenterProvider;
    private Provider<TagsPresenter> tagsPresenterProvider;
    private Provider<GroupRepo> groupRepoProvider;
    private Provider<Retrofit> retrofitProvider;
    /**
     * A raw Provider over the app's Retrofit. Only BroadcastRepo_Factory reads it.
     */
    private Provider bcInfoApiProvider;

    private Provider<BroadcastRepo> broadcastRepoProvider;
    private Provider<IMNotificationManager> imNotificationManagerProvider;
    private Provider<SessionManager> sessionManagerProvider;
    private Provider<EventBus> eventBusProvider;
    /**
     * Members injectors set fields on objects created outside the graph, such as the activity and
     * the fragments. Each is built once in initialize() and reused on every inject call.
     */
    private MembersInjector<EditInfoActivity> editInfoActivityMembersInjector;
    private Provider<Resources> resourcesProvider;
    private MembersInjector<EditSelfInfoFragment> editSelfInfoFragmentMembersInjector;
    private MembersInjector<EditUserInfoItemFragment> editUserInfoItemFragmentMembersInjector;
    private Provider<GroupApi> groupApiProvider;
    private Provider<ChatRepository> chatRepositoryProvider;

    private MembersInjector<UserAvatarFragment> userAvatarFragmentMembersInjector;
    private MembersInjector<UpdateGenderFragment> updateGenderFragmentMembersInjector;
    private MembersInjector<UpdateLocationFragment> updateLocationFragmentMembersInjector;
    private Provider<LocationRepository> locationRepositoryProvider;
    private Provider<SelfInfoPresenter> selfInfoPresenterProvider;
    private Provider<EditInfoPresenter> editInfoPresenterProvider;
    private Provider<UserInfoApi> userInfoApiProvider;
    private Provider<BriteDatabase> briteDatabaseProvider;
    /**
     * friendDbAccessorProvider feeds userDbAccessorProvider, userRepoProvider and
     * friendRepoProvider. It is assigned before all three.
     */
    private Provider friendDbAccessorProvider;
    private Provider userDbAccessorProvider;
    private Provider selfApiProvider;
    private Provider<UserRepo> userRepoProvider;

    /**
     * Collects modules before the component exists. Each setter rejects null at once through
     * Preconditions.checkNotNull. Only valleVoAppComponent is required; build() replaces any
     * module left unset with a default instance.
     */
    public static final class Builder {
        private BcInfoModule bcInfoModule;
        private GroupInfoModule groupInfoModule;
        private EditInfoModule editInfoModule;
        private UserInfoModule userInfoModule;
        private MultiMediaApiModule multiMediaApiModule;
        private ValleVoAppComponent valleVoAppComponent;

        private Builder() {
        }

        public Builder editInfoModule(EditInfoModule editInfoModule) {
            this.editInfoModule = Preconditions.checkNotNull(editInfoModule);
            return this;
        }

        /**
         * This deprecated setter, like the ones for TokenApiModule and CommonApiModule, still
         * rejects null but stores nothing. No binding in this component reads those modules.
         */
        @Deprecated
        public Builder loginModule(LoginModule loginModule) {
            Preconditions.checkNotNull(loginModule);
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

        @Deprecated
        public Builder tokenApiModule(TokenApiModule tokenApiModule) {
            Preconditions.checkNotNull(tokenApiModule);
            return this;
        }

        public Builder multiMediaApiModule(MultiMediaApiModule multiMediaApiModule) {
            this.multiMediaApiModule = Preconditions.checkNotNull(multiMediaApiModule);
            return this;
        }

        @Deprecated
        public Builder commonApiModule(CommonApiModule commonApiModule) {
            Preconditions.checkNotNull(commonApiModule);
            return this;
        }

        public Builder groupInfoModule(GroupInfoModule groupInfoModule) {
            this.groupInfoModule = Preconditions.checkNotNull(groupInfoModule);
            return this;
        }

        public Builder valleVoAppComponent(ValleVoAppComponent valleVoAppComponent) {
            this.valleVoAppComponent = Preconditions.checkNotNull(valleVoAppComponent);
            return this;
        }

        /**
         * Example: builder().valleVoAppComponent(app).build() fills in all five modules with
         * defaults and returns a working component.
         */
        public EditInfoComponent build() {
            if (this.bcInfoModule == null) {
                this.bcInfoModule = new BcInfoModule();
            }
            if (this.groupInfoModule == null) {
                this.groupInfoModule = new GroupInfoModule();
            }
            if (this.editInfoModule == null) {
                this.editInfoModule = new EditInfoModule();
            }
            if (this.userInfoModule == null) {
                this.userInfoModule = new UserInfoModule();
            }
            if (this.multiMediaApiModule == null) {
                this.multiMediaApiModule = new MultiMediaApiModule();
            }
            // Without the app component, build() throws an IllegalStateException naming
            // ValleVoAppComponent. The defaults created above stay in the builder unused.
            if (this.valleVoAppComponent != null) {
                return new DaggerEditInfoComponent(this);
            }
            throw new IllegalStateException(ValleVoAppComponent.class.getCanonicalName() + " must be set");
        }
    }

    /**
     * Each call returns a fresh Builder. Components built from different Builders share no
     * providers or cached presenters.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assigns providers in dependency order. Each create() call captures the field values as they
     * are at that moment, so a provider must be assigned before any line that passes it on. For
     * example, moving the retrofitProvider assignment below bcInfoApiProvider would hand null to
     * BcInfoModule_ProvideBcInfoApiFactory.
     */
    private void initialize(Builder builder) {
        // Each anonymous Factory in this method adapts one app-component method. get() calls that
        // method anew every time and adds no caching. It throws a NullPointerException with the
        // given message if the method returns null.
        this.groupRepoProvider = new Factory<GroupRepo>() {
            private final ValleVoAppComponent appComponent = builder.valleVoAppComponent;

            @Override
            public GroupRepo get() {
                return provide();
            }

            public GroupRepo provide() {
                return Preconditions.checkNotNull(this.appComponent.groupRepo(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.retrofitProvider = new Factory<Retrofit>() {
            private final ValleVoAppComponent appComponent = builder.valleVoAppComponent;

            @Override
            public Retrofit get() {
                return provide();
            }

            public Retrofit provide() {
                return Preconditions.checkNotNull(this.appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Chain: Retrofit to BcInfoApi to BroadcastRepo. The repository provider builds on the API
        // provider, which builds on the app's Retrofit.
        this.bcInfoApiProvider = BcInfoModule_ProvideBcInfoApiFactory.create(builder.bcInfoModule, this.retrofitProvider);
        this.broadcastRepoProvider = BroadcastRepo_Factory.create(this.bcInfoApiProvider);
        this.imNotificationManagerProvider = new Factory<IMNotificationManager>() {
            private final ValleVoAppComponent appComponent = builder.valleVoAppComponent;

            @Override
            public IMNotificationManager get() {
                return provide();
            }

            public IMNotificationManager provide() {
                return Preconditions.checkNotNull(this.appComponent.imNotificationManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.sessionManagerProvider = new Factory<SessionManager>() {
            private final ValleVoAppComponent appComponent = builder.valleVoAppComponent;

            @Override
            public SessionManager get() {
                return provide();
            }

            public SessionManager provide() {
                // The SessionManager comes from the app component's tokenUtils() method.
                return Preconditions.checkNotNull(this.appComponent.tokenUtils(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.eventBusProvider = new Factory<EventBus>() {
            private final ValleVoAppComponent appComponent = builder.valleVoAppComponent;

            @Override
            public EventBus get() {
                return provide();
            }

            public EventBus provide() {
                return Preconditions.checkNotNull(this.appComponent.eventBus(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The activity injector uses five of the providers assigned above, so all of them must
        // exist before this line.
        this.editInfoActivityMembersInjector = EditInfoActivity_MembersInjector.create(this.groupRepoProvider, this.broadcastRepoProvider, this.imNotificationManagerProvider, this.sessionManagerProvider, this.eventBusProvider);
        this.resourcesProvider = new Factory<Resources>() {
            private final ValleVoAppComponent appComponent = builder.valleVoAppComponent;

            @Override
            public Resources get() {
                return provide();
            }

            public Resources provide() {
                return Preconditions.checkNotNull(this.appComponent.resources(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The two fragment injectors share the event bus provider; only the self-info fragment
        // also receives Resources.
        this.editSelfInfoFragmentMembersInjector = EditSelfInfoMembersInjector.create(this.eventBusProvider, this.resourcesProvider);
        this.editUserInfoItemFragmentMembersInjector = EditUserInfoItemMembersInjector.create(this.eventBusProvider);
        // The group API is built over the same Retrofit provider as the broadcast API.
        this.groupApiProvider = GroupInfoModule_ProvideGroupApiFactory.create(builder.groupInfoModule, this.retrofitProvider);
        this.chatRepositoryProvider = new Factory<ChatRepository>() {
            private final ValleVoAppComponent appComponent = builder.valleVoAppComponent;

            @Override
            public ChatRepository get() {
                return provide();
            }

            public ChatRepository provide() {
                // The ChatRepository is obtained from the app component's imProvider() method.
                return Preconditions.checkNotNull(this.appComponent.imProvider(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The avatar fragment needs four providers, including the group API and chat repository
        // built just above.
        this.userAvatarFragmentMembersInjector = UserAvatarMembersInjector.create(this.eventBusProvider, this.resourcesProvider, this.groupApiProvider, this.chatRepositoryProvider);
        this.updateGenderFragmentMembersInjector = UpdateGenderFragment_MembersInjector.create(this.eventBusProvider);
        this.updateLocationFragmentMembersInjector = UpdateLocationFragment_MembersInjector.create(this.eventBusProvider);
        this.locationRepositoryProvider = new Factory<LocationRepository>() {
            private final ValleVoAppComponent appComponent = builder.valleVoAppComponent;

            @Override
            public LocationRepository get() {
                return provide();
            }

            public LocationRepository provide() {
                // The LocationRepository is obtained from the app component's locationManager()
                // method.
                return Preconditions.checkNotNull(this.appComponent.locationManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // noOp() means the presenter gets everything through its constructor and no fields are set
        // afterwards. DoubleCheck makes the first get() create it and returns that same object on
        // later calls.
        this.selfInfoPresenterProvider = DoubleCheck.provider(SelfInfoPresenterFactory.create(MembersInjectors.noOp(), this.eventBusProvider, this.locationRepositoryProvider));
        // EditInfoModule produces the EditInfoPresenter from the cached SelfInfoPresenter. The
        // result is cached as well, so getEditInfoPresenter returns one object per component.
        this.editInfoPresenterProvider = DoubleCheck.provider(EditInfoModule_ProvideEditInfoPresenterFactory.create(builder.editInfoModule, this.selfInfoPresenterProvider));
        this.userInfoApiProvider = UserInfoModule_ProvideUserInfoApiFactory.create(builder.userInfoModule, this.retrofitProvider);
        this.briteDatabaseProvider = new Factory<BriteDatabase>() {
            private final ValleVoAppComponent appComponent = builder.valleVoAppComponent;

            @Override
            public BriteDatabase get() {
                return provide();
            }

            public BriteDatabase provide() {
                return Preconditions.checkNotNull(this.appComponent.briteDatabase(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Both database accessors sit on the app's BriteDatabase. The user accessor also takes the
        // friend accessor, so the friend accessor must be assigned first.
        this.friendDbAccessorProvider = FriendDbAccessor_Factory.create(this.briteDatabaseProvider);
        this.userDbAccessorProvider = UserDbAccessor_Factory.create(this.briteDatabaseProvider, this.friendDbAccessorProvider);
        this.selfApiProvider = UserInfoModule_ProvideSelfApiFactory.create(builder.userInfoModule, this.retrofitProvider);
        // UserRepo combines the user-info API, the user accessor, the self API and the friend
        // accessor, in that order. These providers are not wrapped in DoubleCheck here, so any
        // reuse depends on UserRepo_Factory itself.
        this.userRepoProvider = UserRepo_Factory.create(this.userInfoApiProvider, this.userDbAccessorProvider, this.selfApiProvider, this.friendDbAccessorProvider);
        this.multiMediaApiProvider = MultiMediaApiModule_ProvideMultiMediaApiFactory.create(builder.multiMediaApiModule, this.retrofitProvider);
        this.contextProvider = new Factory<Context>() {
            private final ValleVoAppComponent appComponent = builder.valleVoAppComponent;

            @Override
            public Context get() {
                return provide();
            }

            public Context provide() {
                return Preconditions.checkNotNull(this.appComponent.context(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Built from the user repository, event bus, multimedia API and context, and cached once
        // per component. For this reason contextProvider must be assigned above it.
        this.updateAvatarPresenterProvider = DoubleCheck.provider(UserAvatarPresenterFactory.create(MembersInjectors.noOp(), this.userRepoProvider, this.eventBusProvider, this.multiMediaApiProvider, this.contextProvider));
        // EditInfoModule builds the NicknamePresenter from the one cached avatar presenter. That
        // result is cached too.
        this.nicknamePresenterProvider = DoubleCheck.provider(EditInfoModule_ProvideNicknamePresenterFactory.create(builder.editInfoModule, this.updateAvatarPresenterProvider));
        this.friendInfoApiProvider = UserInfoModule_ProvideFriendInfoApiFactory.create(builder.userInfoModule, this.retrofitProvider);
        // FriendRepo also takes userRepoProvider, which is why userRepoProvider is assigned
        // earlier.
        this.friendRepoProvider = FriendRepo_Factory.create(this.friendInfoApiProvider, this.friendDbAccessorProvider, this.userDbAccessorProvider, this.userRepoProvider);
        // Uses EditInfoPresenterFactory with a no-op injector. DoubleCheck keeps one
        // SelfProfileEditPresenter per component.
        this.selfProfileEditPresenterProvider = DoubleCheck.provider(EditInfoPresenterFactory.create(MembersInjectors.noOp(), this.eventBusProvider, this.userRepoProvider, this.friendRepoProvider));
        // Each remaining contract presenter pairs with one cached concrete presenter:
        // EditFieldPresenter from SelfProfileEditPresenter, GenderPresenter from
        // UpdateGenderPresenter, and TagsPresenter from UpdateLocationPresenter.
        this.editFieldPresenterProvider = DoubleCheck.provider(EditInfoModule_ProvideEditFieldPresenterFactory.create(builder.editInfoModule, this.selfProfileEditPresenterProvider));
        this.updateGenderPresenterProvider = DoubleCheck.provider(UpdateGenderPresenter_Factory.create(MembersInjectors.noOp(), this.eventBusProvider, this.userRepoProvider));
        this.genderPresenterProvider = DoubleCheck.provider(EditInfoModule_ProvideGenderPresenterFactory.create(builder.editInfoModule, this.updateGenderPresenterProvider));
        // UpdateLocationPresenter takes the location repository in addition to the event bus and
        // user repository.
        this.updateLocationPresenterProvider = DoubleCheck.provider(UpdateLocationPresenter_Factory.create(MembersInjectors.noOp(), this.eventBusProvider, this.userRepoProvider, this.locationRepositoryProvider));
        this.tagsPresenterProvider = DoubleCheck.provider(EditInfoModule_ProvideTagsPresenterFactory.create(builder.editInfoModule, this.updateLocationPresenterProvider));
    }

    /**
     * The assert runs only with Java assertions enabled. build() is the only caller and always
     * passes its own Builder.
     */
    private DaggerEditInfoComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    @Override // com.vallevo.livestreaming.ui.edit_info.di.EditInfoComponent
    public void injectEditInfoActivity(EditInfoActivity editInfoActivity) {
        // Sets the activity's fields from the group repository, broadcast repository, notification
        // manager, session manager and event bus providers.
        this.editInfoActivityMembersInjector.injectMembers(editInfoActivity);
    }

    @Override // com.vallevo.livestreaming.ui.edit_info.di.EditInfoComponent
    public void injectEditSelfInfoFragment(EditSelfInfoFragment editSelfInfoFragment) {
        // Supplies the event bus and Resources to the self-info fragment.
        this.editSelfInfoFragmentMembersInjector.injectMembers(editSelfInfoFragment);
    }

    @Override // com.vallevo.livestreaming.ui.edit_info.di.EditInfoComponent
    public void injectEditUserInfoItemFragment(EditUserInfoItemFragment editUserInfoItemFragment) {
        this.editUserInfoItemFragmentMembersInjector.injectMembers(editUserInfoItemFragment);
    }

    @Override // com.vallevo.livestreaming.ui.edit_info.di.EditInfoComponent
    public void injectUserAvatarFragment(UserAvatarFragment userAvatarFragment) {
        // Supplies the event bus, Resources, group API and chat repository to the avatar fragment.
        this.userAvatarFragmentMembersInjector.injectMembers(userAvatarFragment);
    }

    @Override // com.vallevo.livestreaming.ui.edit_info.di.EditInfoComponent
    public void injectUpdateGenderFragment(UpdateGenderFragment updateGenderFragment) {
        this.updateGenderFragmentMembersInjector.injectMembers(updateGenderFragment);
    }

    @Override // com.vallevo.livestreaming.ui.edit_info.di.EditInfoComponent
    public void injectUpdateLocationFragment(UpdateLocationFragment updateLocationFragment) {
        this.updateLocationFragmentMembersInjector.injectMembers(updateLocationFragment);
    }

    @Override // com.vallevo.livestreaming.ui.edit_info.di.EditInfoComponent
    public void injectHomeSelfFragment(SelfPresenter selfPresenter) {
        // Runs the no-op injector, so nothing is set on the given SelfPresenter.
        MembersInjectors.noOp().injectMembers(selfPresenter);
    }

    @Override // com.vallevo.livestreaming.ui.edit_info.di.EditInfoComponent
    public EditInfoPresenter getEditInfoPresenter() {
        // The first call creates the SelfInfoPresenter and then the EditInfoPresenter. Later calls
        // on this component return that same cached object.
        return this.editInfoPresenterProvider.get();
    }

    @Override // com.vallevo.livestreaming.ui.edit_info.di.EditInfoComponent
    public NicknamePresenter getNicknamePresenter() {
        return this.nicknamePresenterProvider.get();
    }

    @Override // com.vallevo.livestreaming.ui.edit_info.di.EditInfoComponent
    public EditFieldPresenter getEditFieldPresenter() {
        return this.editFieldPresenterProvider.get();
    }

    @Override // com.vallevo.livestreaming.ui.edit_info.di.EditInfoComponent
    public GenderPresenter getGenderPresenter() {
        // Like the other presenter getters, this returns the DoubleCheck-cached instance, and the
        // first call also creates the UpdateGenderPresenter it depends on.
        return this.genderPresenterProvider.get();
    }

    @Override // com.vallevo.livestreaming.ui.edit_info.di.EditInfoComponent
    public TagsPresenter getTagsPresenter() {
        return this.tagsPresenterProvider.get();
    }
}

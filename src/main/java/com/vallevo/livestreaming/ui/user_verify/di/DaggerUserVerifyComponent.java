/*
 * Builds the object graph for the user verification screens. A Builder collects module instances
 * and a required ApplicationComponent, and build() fills in any missing modules. The private
 * constructor then runs initialize() once to wire every Provider and MembersInjector field.
 * App-wide objects such as EventBus, Retrofit, Resources and BriteDatabase come from anonymous
 * Factory wrappers that ask the parent component on each get() and reject null. Retrofit-backed
 * API providers feed UserRepo and the presenters. The inject and presenter methods only delegate
 * to what initialize() set up, and the fields must be assigned in the order shown because later
 * providers capture earlier ones as arguments.
 */
package com.vallevo.livestreaming.ui.user_verify.di;

import android.content.Context;
import android.content.res.Resources;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import com.google.gson.Gson;
import com.vallevo.livestreaming.app.di.ApplicationComponent;
import com.vallevo.livestreaming.model.auth.TokenApiModule;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.common.CommonApi;
import com.vallevo.livestreaming.model.common.CommonApiModule;
import com.vallevo.livestreaming.model.common.CommonApiModule_ProvideCommonServiceFactory;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.model.multimedia.MultiMediaApi;
import com.vallevo.livestreaming.model.multimedia.MultiMediaApiModule;
import com.vallevo.livestreaming.model.multimedia.MultiMediaApiModule_ProvideMultiMediaApiFactory;
import com.vallevo.livestreaming.model.user_info.FriendDbAccessor_Factory;
import com.vallevo.livestreaming.model.user_info.SelfInfoApi;
import com.vallevo.livestreaming.model.user_info.UserDbAccessor_Factory;
import com.vallevo.livestreaming.model.user_info.UserInfoApi;
import com.vallevo.livestreaming.model.user_info.UserInfoModule;
import com.vallevo.livestreaming.model.user_info.UserInfoModule_ProvideSelfApiFactory;
import com.vallevo.livestreaming.model.user_info.UserInfoModule_ProvideSelfInfoApiFactory;
import com.vallevo.livestreaming.model.user_info.UserInfoModule_ProvideUserInfoApiFactory;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.model.user_info.UserRepo_Factory;
import com.vallevo.livestreaming.ui.user_verify.UserVerifyActivity;
import com.vallevo.livestreaming.ui.user_verify.UserVerifyActivityMembersInjector;
import com.vallevo.livestreaming.ui.user_verify.UserVerifyFragment;
import com.vallevo.livestreaming.ui.user_verify.UserVerifyFragmentMembersInjector;
import com.vallevo.livestreaming.ui.user_verify.UserVerifyListFragment;
import com.vallevo.livestreaming.ui.user_verify.UserVerifyListMembersInjector;
import com.vallevo.livestreaming.ui.user_verify.UserVerifyPresenter;
import com.vallevo.livestreaming.ui.user_verify.UserVerifyPresenter_Factory;
import com.vallevo.livestreaming.ui.user_verify.VerifyPhoneFragment;
import com.vallevo.livestreaming.ui.user_verify.VerifyPhoneFragmentMembersInjector;
import com.vallevo.livestreaming.ui.user_verify.VerifyPhonePresenter;
import com.vallevo.livestreaming.ui.user_verify.UserVerifyPresenterFactory;
import com.vallevo.livestreaming.ui.user_verify.IdUploadPresenter;
import com.vallevo.livestreaming.ui.user_verify.IdUploadPresenter_Factory;
import com.vallevo.livestreaming.utils.SessionManager;

import com.squareup.sqlbrite.BriteDatabase;

import dagger.internal.DoubleCheck;

import retrofit2.Retrofit;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import tv.evrovel.im.core.IMNotificationManager;

/**
 * Unchecked warnings are suppressed because several providers below are stored as raw Provider
 * types and passed into typed factories.
 */
@SuppressWarnings("unchecked")
public final class DaggerUserVerifyComponent implements UserVerifyComponent {
    /**
     * Not cached: each get() builds a UserVerifyPresenter from the event bus, Gson, SelfInfoApi
     * and UserRepo providers, and it only reaches callers through verifyStateProvider.
     */
    private Provider<UserVerifyPresenter> listPresenterProvider;

    /**
     * Cached result of UserVerifyModule.provideVerifyState over listPresenterProvider, so
     * verifyState() returns one object per component.
     */
    private Provider<com.vallevo.livestreaming.ui.user_verify.mvp.UserVerifyPresenter> verifyStateProvider;

    /**
     * Cached IdUploadPresenter that verifyPresenterProvider also reads, so both hand out the same
     * object.
     */
    private Provider<IdUploadPresenter> statePresenterProvider;

    /**
     * Cached VerifyInfoPresenter; the module returns its argument unchanged, so this is the very
     * object statePresenterProvider holds.
     */
    private Provider<com.vallevo.livestreaming.ui.user_verify.mvp.VerifyInfoPresenter> verifyPresenterProvider;

    private Provider<VerifyPhonePresenter> phoneVerifyPresenterProvider;

    /**
     * Not cached: each get() sends a newly requested VerifyPhonePresenter through
     * UserVerifyPageModule.
     */
    private Provider<com.vallevo.livestreaming.ui.user_verify.mvp.VerifyDetailPresenter> phoneVerifyListProvider;

    private Provider<Retrofit> retrofitProvider;

    private Provider<IMNotificationManager> imNotificationManagerProvider;

    private Provider<BriteDatabase> briteDatabaseProvider;

    /**
     * Raw type, so nothing here checks what FriendDbAccessor_Factory yields; it is shared by the
     * user accessor and UserRepo.
     */
    private Provider friendDbAccessorProvider;

    private Provider userDbAccessorProvider;

    private Provider<UserInfoApi> userInfoApiProvider;

    private Provider<CommonApi> commonApiProvider;

    private Provider<SelfInfoApi> selfInfoApiProvider;

    private Provider<MultiMediaApi> multiMediaApiProvider;

    private Provider<SessionManager> tokenUtilsProvider;

    private Provider<EventBus> eventBusProvider;

    private Provider<Gson> gson;

    /**
     * Raw type filled from UserInfoModule's self API factory and passed only to UserRepo.
     */
    private Provider selfApiProvider;

    private Provider<UserRepo> userRepoProvider;

    private Provider<Context> contextProvider;

    private Provider<Resources> resourcesProvider;

    /**
     * Receives GroupRepo, BroadcastRepo, the notification manager, SessionManager and EventBus.
     */
    private MembersInjector<UserVerifyActivity> userVerifyActivityInjector;

    private MembersInjector<UserVerifyFragment> userVerifyFragmentInjector;

    private MembersInjector<VerifyPhoneFragment> verifyPhoneFragmentInjector;

    private MembersInjector<UserVerifyListFragment> userVerifyListFragmentInjector;

    /**
     * Only build() reaches this, after the defaults are filled in and applicationComponent is
     * checked; the assert runs only with assertions enabled.
     */
    private DaggerUserVerifyComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Callers must at least call setApplicationComponent before build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each anonymous Factory copies builder.applicationComponent into its own field when it is
     * created, so changing the Builder afterwards does not affect this component.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Each parent-backed Factory asks ApplicationComponent again on every get() without
        // caching, and checkNotNull turns a null answer into a NullPointerException carrying the
        // given message.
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
        // GroupRepo and BroadcastRepo get inline factories because nothing else in this graph
        // needs them.
        this.userVerifyActivityInjector =
                UserVerifyActivityMembersInjector.create(
                        new Factory<GroupRepo>() {
                            private final ApplicationComponent applicationComponent = builder.applicationComponent;

                            @Override
                            public GroupRepo get() {
                                return Preconditions.checkNotNull(
                                        applicationComponent.groupRepo(),
                                        "Cannot return null from a non-@Nullable component method");
                            }
                        },
                        new Factory<BroadcastRepo>() {
                            private final ApplicationComponent applicationComponent = builder.applicationComponent;

                            @Override
                            public BroadcastRepo get() {
                                return Preconditions.checkNotNull(
                                        applicationComponent.broadcastRepo(),
                                        "Cannot return null from a non-@Nullable component method");
                            }
                        },
                        imNotificationManagerProvider,
                        tokenUtilsProvider,
                        eventBusProvider);
        this.resourcesProvider =
                new Factory<Resources>() {
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public Resources get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.resources(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.userVerifyFragmentInjector =
                UserVerifyFragmentMembersInjector.create(eventBusProvider, resourcesProvider);
        this.verifyPhoneFragmentInjector =
                VerifyPhoneFragmentMembersInjector.create(eventBusProvider, resourcesProvider);
        // The list fragment takes only the EventBus, unlike the other two fragments, which also
        // get Resources.
        this.userVerifyListFragmentInjector =
                UserVerifyListMembersInjector.create(eventBusProvider);
        this.retrofitProvider =
                new Factory<Retrofit>() {
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public Retrofit get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.retrofit(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // The module factories receive the module instance and the Retrofit provider; the parent
        // Retrofit is fetched whenever they call get().
        this.multiMediaApiProvider =
                MultiMediaApiModule_ProvideMultiMediaApiFactory.create(
                        builder.multiMediaApiModule, retrofitProvider);
        this.selfInfoApiProvider =
                UserInfoModule_ProvideSelfInfoApiFactory.create(
                        builder.userInfoModule, retrofitProvider);
        this.contextProvider =
                new Factory<Context>() {
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public Context get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.context(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Wrapping the factory in DoubleCheck.provider gives one IdUploadPresenter per component,
        // matching the @ActivityScope provider in UserVerifyModule. verifyPresenterProvider depends
        // on this same instance.
        this.statePresenterProvider =
                DoubleCheck.provider(
                        IdUploadPresenter_Factory.create(
                                MembersInjectors.<IdUploadPresenter>noOp(),
                                eventBusProvider,
                                multiMediaApiProvider,
                                selfInfoApiProvider,
                                contextProvider));
        // The first verifyPresenter() call creates the IdUploadPresenter through
        // statePresenterProvider, and every later call returns the cached VerifyInfoPresenter.
        this.verifyPresenterProvider =
                DoubleCheck.provider(
                        ProvideVerifyPresenterFactory.create(builder.userVerifyModule, statePresenterProvider));
        this.userInfoApiProvider =
                UserInfoModule_ProvideUserInfoApiFactory.create(
                        builder.userInfoModule, retrofitProvider);
        this.briteDatabaseProvider =
                new Factory<BriteDatabase>() {
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public BriteDatabase get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.briteDatabase(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // One FriendDbAccessor provider feeds both UserDbAccessor and UserRepo; neither it nor the
        // user accessor is wrapped in DoubleCheck here.
        this.friendDbAccessorProvider =
                FriendDbAccessor_Factory.create(briteDatabaseProvider);
        this.userDbAccessorProvider =
                UserDbAccessor_Factory.create(briteDatabaseProvider, friendDbAccessorProvider);
        this.selfApiProvider =
                UserInfoModule_ProvideSelfApiFactory.create(
                        builder.userInfoModule, retrofitProvider);
        // Not wrapped in DoubleCheck here; this provider is handed to both the phone and the list
        // presenter factories.
        this.userRepoProvider =
                UserRepo_Factory.create(
                        userInfoApiProvider,
                        userDbAccessorProvider,
                        selfApiProvider,
                        friendDbAccessorProvider);
        this.commonApiProvider =
                CommonApiModule_ProvideCommonServiceFactory.create(
                        builder.commonApiModule, retrofitProvider);
        // This is not wrapped in DoubleCheck.provider, so each get() builds a new
        // VerifyPhonePresenter.
        this.phoneVerifyPresenterProvider =
                UserVerifyPresenterFactory.create(
                        MembersInjectors.<VerifyPhonePresenter>noOp(),
                        eventBusProvider,
                        selfInfoApiProvider,
                        userRepoProvider,
                        commonApiProvider,
                        resourcesProvider);
        // Also left uncached, so each verifyPhonePresenter() call goes back through
        // UserVerifyPageModule and phoneVerifyPresenterProvider instead of reusing an earlier
        // result.
        this.phoneVerifyListProvider =
                ProvideVerifyPhonePresenterFactory.create(
                        builder.userVerifyPageModule, phoneVerifyPresenterProvider);
        this.gson =
                new Factory<Gson>() {
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public Gson get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.gson(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Must be assigned before verifyStateProvider, which captures this provider as its
        // argument.
        this.listPresenterProvider =
                UserVerifyPresenter_Factory.create(
                        MembersInjectors.<UserVerifyPresenter>noOp(),
                        eventBusProvider,
                        gson,
                        selfInfoApiProvider,
                        userRepoProvider);
        // The first verifyState() call builds the presenter, and every later call on this
        // component returns that same object.
        this.verifyStateProvider =
                DoubleCheck.provider(
                        ProvideVerifyStateFactory.create(builder.userVerifyModule, listPresenterProvider));
    }

    /**
     * Each inject method hands the target to the matching MembersInjector built in initialize().
     */
    @Override
    public void injectActivity(UserVerifyActivity activity) {
        userVerifyActivityInjector.injectMembers(activity);
    }

    @Override
    public void injectFragment(UserVerifyFragment fragment) {
        userVerifyFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void injectVerifyPhoneFragment(VerifyPhoneFragment fragment) {
        verifyPhoneFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void injectListFragment(UserVerifyListFragment fragment) {
        userVerifyListFragmentInjector.injectMembers(fragment);
    }

    @Override
    public com.vallevo.livestreaming.ui.user_verify.mvp.VerifyInfoPresenter verifyPresenter() {
        // Always the IdUploadPresenter cached in statePresenterProvider, seen through the
        // VerifyInfoPresenter type.
        return verifyPresenterProvider.get();
    }

    @Override
    public com.vallevo.livestreaming.ui.user_verify.mvp.VerifyDetailPresenter verifyPhonePresenter() {
        // A new result on every call, because neither provider in this chain caches.
        return phoneVerifyListProvider.get();
    }

    @Override
    public com.vallevo.livestreaming.ui.user_verify.mvp.UserVerifyPresenter verifyState() {
        // The same object on every call for this component instance.
        return verifyStateProvider.get();
    }

    /**
     * Setters reject null through checkNotNull and return this, so they can be chained before
     * build().
     */
    public static final class Builder {
        private UserVerifyModule userVerifyModule;

        private UserVerifyPageModule userVerifyPageModule;

        private CommonApiModule commonApiModule;

        private UserInfoModule userInfoModule;

        private MultiMediaApiModule multiMediaApiModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * Modules left unset are made with their no-arg constructors. For example, calling only
         * setApplicationComponent yields a component whose five modules are all fresh defaults.
         */
        public UserVerifyComponent build() {
            if (userVerifyModule == null) {
                this.userVerifyModule = new UserVerifyModule();
            }
            if (userVerifyPageModule == null) {
                this.userVerifyPageModule = new UserVerifyPageModule();
            }
            if (commonApiModule == null) {
                this.commonApiModule = new CommonApiModule();
            }
            if (userInfoModule == null) {
                this.userInfoModule = new UserInfoModule();
            }
            if (multiMediaApiModule == null) {
                this.multiMediaApiModule = new MultiMediaApiModule();
            }
            // ApplicationComponent has no default, so build() fails here with
            // IllegalStateException instead of failing later inside a Factory.
            if (applicationComponent == null) {
                throw new IllegalStateException(
                        ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerUserVerifyComponent(this);
        }

        public Builder setUserVerifyModule(UserVerifyModule module) {
            this.userVerifyModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setUserVerifyPageModule(UserVerifyPageModule module) {
            this.userVerifyPageModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setCommonApiModule(CommonApiModule module) {
            this.commonApiModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setUserInfoModule(UserInfoModule module) {
            this.userInfoModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setMultiMediaApiModule(MultiMediaApiModule module) {
            this.multiMediaApiModule = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Only checks that the argument is non-null and then drops it; no binding wired in
         * initialize() uses TokenApiModule.
         */
        @Deprecated
        public Builder setTokenApiModule(TokenApiModule module) {
            Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Required; build() throws if this was never called.
         */
        public Builder setApplicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}

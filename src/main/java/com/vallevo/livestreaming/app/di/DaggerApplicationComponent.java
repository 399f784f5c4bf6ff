/*
 * Assembles the application-wide object graph and hands out its shared services. Callers set
 * module instances on the Builder, and build() either fills in defaults or rejects missing
 * required modules. The constructor then runs initialize(), which links Provider objects in
 * dependency order so that each one wraps the providers it needs. Accessor methods call get() on
 * those providers, so nothing is created until first requested. Providers wrapped in DoubleCheck
 * create their object once per component and then return that same instance. Unwrapped ones run
 * their factory again on every get().
 */
package com.vallevo.livestreaming.app.di;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.database.sqlite.SQLiteOpenHelper;

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import com.google.gson.Gson;
import com.squareup.sqlbrite.BriteDatabase;
import com.vallevo.common.app.ApplicationModule;
import com.vallevo.common.app.ApplicationModuleProvideApplicationFactory;
import com.vallevo.common.app.ApplicationModuleProvideContextFactory;
import com.vallevo.common.app.ApplicationModuleProvideResourcesFactory;
import com.vallevo.common.base.BaseService;
import com.vallevo.common.model.EventBusModule_ProvideEventBusFactory;
import com.vallevo.common.config.GsonConfig;
import com.vallevo.common.model.GsonModule_ProvideGsonFactory;
import com.vallevo.common.model.ModelBaseModule;
import com.vallevo.common.model.OkHttpClientModule_ProvideOkHttpClientFactory;
import com.vallevo.common.model.OkHttpConfig;
import com.vallevo.livestreaming.model.di.RestApiConfig;
import com.vallevo.common.model.RetrofitModule_ProvideRetrofitFactory;
import com.vallevo.common.model.SqlBriteConfig;
import com.vallevo.common.model.SqlBriteModule_ProvideBriteDatabaseFactory;
import com.vallevo.common.model.YLAuthInterceptorModule_ProvideYLAuthInterceptorFactory;
import com.vallevo.common.utils.net.NetUtils;
import com.vallevo.common.utils.net.NetUtils_Factory;
import com.vallevo.common.utils.net.YLAuthInterceptor;
import com.vallevo.livestreaming.model.DbOpenHelper_Factory;
import com.vallevo.livestreaming.model.ModelConfigModule;
import com.vallevo.livestreaming.model.ModelConfigModule_ProvideDateTimeFormatterFactory;
import com.vallevo.livestreaming.model.ModelConfigModule_ProvideSQLiteOpenHelperFactory;
import com.vallevo.livestreaming.model.bc_info.BcInfoModule;
import com.vallevo.livestreaming.model.bc_info.BcInfoModule_ProvideBcInfoApiFactory;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo_Factory;
import com.vallevo.livestreaming.model.blacklists.BlacklistsApi;
import com.vallevo.livestreaming.model.blacklists.BlacklistsApiModule;
import com.vallevo.livestreaming.model.blacklists.BlacklistsApiModule_ProvideBlacklistsApiFactory;
import com.vallevo.livestreaming.model.common.CommonApi;
import com.vallevo.livestreaming.model.common.CommonApiModule;
import com.vallevo.livestreaming.model.common.CommonApiModule_ProvideCommonServiceFactory;
import com.vallevo.livestreaming.model.group_info.BlockGroupIdDbAccessor;
import com.vallevo.livestreaming.model.group_info.BlockGroupIdDbAccessor_Factory;
import com.vallevo.livestreaming.model.group_info.GroupDbAccessor_Factory;
import com.vallevo.livestreaming.model.group_info.GroupInfoModule;
import com.vallevo.livestreaming.model.group_info.GroupInfoModule_ProvideGroupInfoApiFactory;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.model.group_info.GroupRepo_Factory;
import com.vallevo.livestreaming.model.user_info.FriendDbAccessor_Factory;
import com.vallevo.livestreaming.model.user_info.UserDbAccessor_Factory;
import com.vallevo.livestreaming.model.user_info.UserInfoApi;
import com.vallevo.livestreaming.model.user_info.UserInfoModule;
import com.vallevo.livestreaming.model.user_info.UserInfoModule_ProvideSelfApiFactory;
import com.vallevo.livestreaming.model.user_info.UserInfoModule_ProvideUserInfoApiFactory;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.model.user_info.UserRepo_Factory;
import com.vallevo.livestreaming.utils.SessionManager;
import com.vallevo.livestreaming.utils.SessionManagerFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import javax.inject.Provider;

import org.threeten.bp.format.DateTimeFormatter;

import org.greenrobot.eventbus.EventBus;

import tv.evrovel.im.core.ChatRepository;
import tv.evrovel.im.core.IMNotificationManager;
import tv.evrovel.im.core.IMNotificationManagerFactory;
import tv.evrovel.chat.api.ChatModule;
import tv.evrovel.chat.api.ChatModuleProvideChatRepositoryFactory;
import tv.evrovel.chat.api.ServiceFactory;

/**
 * Implements ApplicationComponent by holding one Provider field per binding, each assigned exactly
 * once in initialize().
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
    /**
     * Unscoped, so every get() yields a new user accessor built on the shared BriteDatabase plus a
     * newly requested friend accessor.
     */
    private Provider userDbAccessorProvider;

    /**
     * Scoped session manager, built from the shared BriteDatabase and returned by tokenUtils().
     */
    private Provider<SessionManager> tokenUtilsProvider;

    private Provider<BroadcastRepo> broadcastRepoProvider;

    private Provider<Context> provideAppContextProvider;

    private Provider<RestApiConfig> provideRestApiConfigProvider;

    private Provider<IMNotificationManager> iMNotificationManagerProvider;

    private Provider<UserInfoApi> provideUserInfoApiProvider;

    /**
     * Cached chat service built by ServiceFactory; its only reader is provideIMProvider, so it is
     * created when the ChatRepository is first needed.
     */
    private Provider easemobIMProvider;

    private Provider<DateTimeFormatter> provideDateTimeFormatterProvider;

    /**
     * Cached database helper; it is the only input to provideSQLiteOpenHelperProvider, so the
     * whole database chain uses one helper.
     */
    private Provider dbOpenHelperProvider;

    private Provider<Resources> provideResourcesProvider;

    private Provider<BlockGroupIdDbAccessor> blockGroupIdDbAccessorProvider;

    private Provider<YLAuthInterceptor> provideYLAuthInterceptorProvider;

    private Provider<BlacklistsApi> provideBlacklistsApiProvider;

    private Provider<SQLiteOpenHelper> provideSQLiteOpenHelperProvider;

    private Provider<GsonConfig> provideGsonConfigProvider;

    private Provider<GroupRepo> groupRepoProvider;

    private Provider<NetUtils> netUtilsProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<OkHttpConfig> provideOkHttpConfigProvider;

    /**
     * Unscoped API provider whose only consumer is userRepoProvider.
     */
    private Provider provideSelfApiProvider;

    private Provider<UserRepo> userRepoProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<EventBus> provideEventBusProvider;

    private Provider friendDbAccessorProvider;

    private Provider<SqlBriteConfig> provideSqlBriteConfigProvider;

    /**
     * Unscoped; read both by broadcastRepoProvider and directly by broadcastRepo().
     */
    private Provider provideBcInfoApiProvider;

    private Provider<ChatRepository> provideIMProvider;

    private Provider groupDbAccessorProvider;

    private Provider<BriteDatabase> provideBriteDatabaseProvider;

    /**
     * Unscoped; read both by groupRepoProvider and directly by groupRepo().
     */
    private Provider provideGroupInfoApiProvider;

    private Provider<Application> provideApplicationProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<CommonApi> provideCommonServiceProvider;

    /**
     * Private, so only Builder.build() creates instances. By then every module field except the
     * two required ones has been defaulted, and those two have been checked, so initialize() reads
     * non-null modules. The assert only runs when JVM assertions are enabled.
     */
    private DaggerApplicationComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Entry point: callers must set at least appModule and appConfigModule on the returned Builder
     * before build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each factory receives a provider field's current value, so a field must be
     * assigned before any later line passes it on, or the dependent factory would hold null. For
     * example, Retrofit is wired only after the OkHttp client, Gson and RestApiConfig providers
     * exist.
     */
    private void initialize(final Builder builder) {
        // Application, Resources and Context all come from the required appModule, and each is
        // cached so every consumer sees the same object.
        this.provideApplicationProvider = DoubleCheck.provider(ApplicationModuleProvideApplicationFactory.create(builder.appModule));

        this.provideResourcesProvider = DoubleCheck.provider(ApplicationModuleProvideResourcesFactory.create(builder.appModule));

        this.provideAppContextProvider = DoubleCheck.provider(ApplicationModuleProvideContextFactory.create(builder.appModule));

        // Not wrapped in DoubleCheck, so the Gson config's first creation and each
        // dateTimeFormatter() call ask the module for a formatter separately.
        this.provideDateTimeFormatterProvider =
                ModelConfigModule_ProvideDateTimeFormatterFactory.create(builder.modelConfigModule);

        // The Gson configuration comes from appModelConfigModule, while the Gson instance itself
        // is produced by modelBaseModule from that cached configuration.
        this.provideGsonConfigProvider =
                DoubleCheck.provider(AppModelConfigModule_ProvideGsonConfigFactory.create(builder.appModelConfigModule,
                        provideDateTimeFormatterProvider));

        this.provideGsonProvider =
                DoubleCheck.provider(GsonModule_ProvideGsonFactory.create(builder.modelBaseModule, provideGsonConfigProvider));

        // Both the auth interceptor and the OkHttp client read this single cached config, which is
        // built from the application Context.
        this.provideOkHttpConfigProvider =
                DoubleCheck.provider(AppConfigModule_ProvideOkHttpConfigFactory.create(builder.appConfigModule,
                        provideAppContextProvider));

        this.provideYLAuthInterceptorProvider =
                DoubleCheck.provider(YLAuthInterceptorModule_ProvideYLAuthInterceptorFactory.create(builder.modelBaseModule,
                        provideOkHttpConfigProvider));

        // The client is built with the cached interceptor and config, so requests sent through
        // Retrofit pass through that one interceptor instance.
        this.provideOkHttpClientProvider =
                DoubleCheck.provider(OkHttpClientModule_ProvideOkHttpClientFactory.create(builder.modelBaseModule,
                        provideYLAuthInterceptorProvider, provideOkHttpConfigProvider));

        this.provideRestApiConfigProvider =
                DoubleCheck.provider(AppConfigModule_ProvideRestApiConfigFactory.create(builder.appConfigModule));

        // Joins client, Gson and REST config into one cached Retrofit. Every API provider below
        // builds its interface from this instance, so they share its client and converter.
        this.provideRetrofitProvider =
                DoubleCheck.provider(RetrofitModule_ProvideRetrofitFactory.create(builder.modelBaseModule,
                        provideOkHttpClientProvider, provideGsonProvider, provideRestApiConfigProvider));

        // A single cached EventBus, which is shared by the chat service, the notification manager
        // and eventBus() callers.
        this.provideEventBusProvider =
                DoubleCheck.provider(EventBusModule_ProvideEventBusFactory.create(builder.modelBaseModule));

        // Unscoped: the module method runs again on each get(), always with the same cached
        // Retrofit.
        this.provideUserInfoApiProvider =
                UserInfoModule_ProvideUserInfoApiFactory.create(builder.userInfoModule, provideRetrofitProvider);

        // The no-op members injector means no fields of the helper are injected after
        // construction; only the Context argument is supplied.
        this.dbOpenHelperProvider = DoubleCheck.provider(DbOpenHelper_Factory.create(MembersInjectors.noOp(),
                provideAppContextProvider));

        // SQLiteOpenHelper, SqlBriteConfig and BriteDatabase are each cached, so every database
        // accessor below works against one BriteDatabase.
        this.provideSQLiteOpenHelperProvider =
                DoubleCheck.provider(ModelConfigModule_ProvideSQLiteOpenHelperFactory.create(builder.modelConfigModule,
                        dbOpenHelperProvider));

        this.provideSqlBriteConfigProvider =
                DoubleCheck.provider(AppConfigModule_ProvideSqlBriteConfigFactory.create(builder.appConfigModule,
                        provideSQLiteOpenHelperProvider));

        this.provideBriteDatabaseProvider =
                DoubleCheck.provider(SqlBriteModule_ProvideBriteDatabaseFactory.create(builder.modelBaseModule,
                        provideSqlBriteConfigProvider));

        // Unscoped, and requested both inside UserDbAccessor and by UserRepo, so a single UserRepo
        // can end up with two different friend accessor objects over the same database.
        this.friendDbAccessorProvider = FriendDbAccessor_Factory.create(provideBriteDatabaseProvider);

        this.userDbAccessorProvider =
                UserDbAccessor_Factory.create(provideBriteDatabaseProvider, friendDbAccessorProvider);

        this.provideSelfApiProvider =
                UserInfoModule_ProvideSelfApiFactory.create(builder.userInfoModule, provideRetrofitProvider);

        // Unscoped. The cached chat service and notification manager each keep the UserRepo they
        // received when they were first created.
        this.userRepoProvider =
                UserRepo_Factory.create(provideUserInfoApiProvider, userDbAccessorProvider,
                        provideSelfApiProvider, friendDbAccessorProvider);

        // Unscoped group accessor over the shared BriteDatabase, used only through
        // groupRepoProvider.
        this.groupDbAccessorProvider =
                GroupDbAccessor_Factory.create(provideBriteDatabaseProvider);

        this.provideGroupInfoApiProvider =
                GroupInfoModule_ProvideGroupInfoApiFactory.create(builder.groupInfoModule, provideRetrofitProvider);

        this.groupRepoProvider =
                GroupRepo_Factory.create(groupDbAccessorProvider, provideGroupInfoApiProvider);

        this.provideCommonServiceProvider =
                CommonApiModule_ProvideCommonServiceFactory.create(builder.commonApiModule, provideRetrofitProvider);

        // Cached network helper built from the application Context, which is shared with the chat
        // service and returned by netUtils().
        this.netUtilsProvider =
                DoubleCheck.provider(NetUtils_Factory.create(provideAppContextProvider));

        // Cached, so the first get() creates the user and group repositories, the common API and
        // their database and network chains, then reuses the result.
        this.easemobIMProvider =
                DoubleCheck.provider(ServiceFactory.create(provideResourcesProvider,
                        provideGsonProvider, userRepoProvider, groupRepoProvider,
                        provideCommonServiceProvider, provideEventBusProvider, netUtilsProvider));

        // ChatModule turns the cached chat service into the ChatRepository exposed by
        // imProvider(). It is cached as well, so the same repository is returned each time.
        this.provideIMProvider =
                DoubleCheck.provider(ChatModuleProvideChatRepositoryFactory.create(builder.iMProviderModule,
                        easemobIMProvider));

        // Unscoped block-list accessor whose only consumer is the notification manager.
        this.blockGroupIdDbAccessorProvider =
                BlockGroupIdDbAccessor_Factory.create(provideBriteDatabaseProvider);

        this.provideBlacklistsApiProvider =
                BlacklistsApiModule_ProvideBlacklistsApiFactory.create(builder.blacklistsApiModule, provideRetrofitProvider);

        // Depends on provideIMProvider, so the first imNotificationManager() call also builds the
        // whole chat graph if nothing has built it yet.
        this.iMNotificationManagerProvider =
                DoubleCheck.provider(IMNotificationManagerFactory.create(provideAppContextProvider, provideIMProvider,
                        provideEventBusProvider, blockGroupIdDbAccessorProvider, provideBlacklistsApiProvider,
                        groupRepoProvider, userRepoProvider));

        this.provideBcInfoApiProvider =
                BcInfoModule_ProvideBcInfoApiFactory.create(builder.bcInfoModule, provideRetrofitProvider);

        this.broadcastRepoProvider =
                BroadcastRepo_Factory.create(provideBcInfoApiProvider);

        // Cached, so every tokenUtils() call returns the same SessionManager backed by the shared
        // database.
        this.tokenUtilsProvider =
                DoubleCheck.provider(SessionManagerFactory.create(provideBriteDatabaseProvider));
    }

    /**
     * Uses the no-op injector, so the passed service is left unchanged: no fields are set on it by
     * this call.
     */
    @Override
    public void inject(BaseService baseWebSocketService) {
        MembersInjectors.noOp().injectMembers(baseWebSocketService);
    }

    @Override
    public Application application() {
        // The first call makes appModule supply the Application; later calls return that cached
        // object.
        return this.provideApplicationProvider.get();
    }

    @Override
    public Resources resources() {
        return this.provideResourcesProvider.get();
    }

    @Override
    public Context context() {
        return this.provideAppContextProvider.get();
    }

    @Override
    public Gson gson() {
        return this.provideGsonProvider.get();
    }

    @Override
    public Retrofit retrofit() {
        // Returns the cached Retrofit. The first call also builds Gson, the OkHttp config, the
        // interceptor and the client.
        return this.provideRetrofitProvider.get();
    }

    @Override
    public EventBus eventBus() {
        return this.provideEventBusProvider.get();
    }

    @Override
    public YLAuthInterceptor authInterceptor() {
        return this.provideYLAuthInterceptorProvider.get();
    }

    @Override
    public ChatRepository imProvider() {
        // Returns the cached ChatRepository, creating the chat service on first use.
        return this.provideIMProvider.get();
    }

    @Override
    public IMNotificationManager imNotificationManager() {
        return this.iMNotificationManagerProvider.get();
    }

    @Override
    public BriteDatabase briteDatabase() {
        // The first call opens the database chain through DbOpenHelper; after that, the same
        // BriteDatabase is returned.
        return this.provideBriteDatabaseProvider.get();
    }

    @Override
    public GroupRepo groupRepo() {
        // Builds a fresh GroupRepo and GroupDbAccessor on every call instead of reading
        // groupRepoProvider. Repeated calls give distinct objects that share only the cached
        // BriteDatabase and Retrofit.
        return GroupRepo_Factory.newGroupRepo(GroupDbAccessor_Factory.newGroupDbAccessor(provideBriteDatabaseProvider.get()),
                provideGroupInfoApiProvider.get());
    }

    @Override
    public BroadcastRepo broadcastRepo() {
        // Creates a new BroadcastRepo on each call around a newly requested BcInfo API.
        return BroadcastRepo_Factory.newBroadcastRepo(provideBcInfoApiProvider.get());
    }

    @Override
    public SessionManager tokenUtils() {
        return this.tokenUtilsProvider.get();
    }

    @Override
    public NetUtils netUtils() {
        return this.netUtilsProvider.get();
    }

    @Override
    public DateTimeFormatter dateTimeFormatter() {
        // Unscoped, so two calls may return different formatter objects, depending on the module.
        return this.provideDateTimeFormatterProvider.get();
    }

    @Override
    public SQLiteOpenHelper sqliteOpenHelper() {
        // Returns the cached helper that also backs the SqlBrite configuration.
        return this.provideSQLiteOpenHelperProvider.get();
    }

    /**
     * Collects module instances through fluent setters. Each setter rejects null through
     * Preconditions.checkNotNull, and a repeated call keeps the last value.
     */
    public static final class Builder {
        private ApplicationModule appModule;

        private ModelBaseModule modelBaseModule;

        private GsonModule appModelConfigModule;

        private ModelConfigModule modelConfigModule;

        private AppConfigModule appConfigModule;

        private UserInfoModule userInfoModule;

        private GroupInfoModule groupInfoModule;

        private CommonApiModule commonApiModule;

        private ChatModule iMProviderModule;

        private BlacklistsApiModule blacklistsApiModule;

        private BcInfoModule bcInfoModule;

        private Builder() {
        }

        /**
         * appModule and appConfigModule have no default and must be set first. Every other module
         * falls back to a new no-arg instance. For example, builder().appModule(m).build() throws
         * IllegalStateException naming AppConfigModule. Defaults are stored back on the Builder,
         * so a second build() reuses those module objects but produces a separate component with
         * its own caches.
         */
        public ApplicationComponent build() {
            if (appModule == null) {
                throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
            }
            if (modelConfigModule == null) {
                this.modelConfigModule = new ModelConfigModule();
            }
            if (appModelConfigModule == null) {
                this.appModelConfigModule = new GsonModule();
            }
            if (modelBaseModule == null) {
                this.modelBaseModule = new ModelBaseModule();
            }
            if (appConfigModule == null) {
                throw new IllegalStateException(AppConfigModule.class.getCanonicalName() + " must be set");
            }
            if (userInfoModule == null) {
                this.userInfoModule = new UserInfoModule();
            }
            if (groupInfoModule == null) {
                this.groupInfoModule = new GroupInfoModule();
            }
            if (commonApiModule == null) {
                this.commonApiModule = new CommonApiModule();
            }
            if (iMProviderModule == null) {
                this.iMProviderModule = new ChatModule();
            }
            if (blacklistsApiModule == null) {
                this.blacklistsApiModule = new BlacklistsApiModule();
            }
            if (bcInfoModule == null) {
                this.bcInfoModule = new BcInfoModule();
            }
            return new DaggerApplicationComponent(this);
        }

        /**
         * Required: it supplies the Application, Resources and Context at the root of the graph.
         */
        public Builder appModule(ApplicationModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);

            return this;
        }

        public Builder modelBaseModule(ModelBaseModule modelBaseModule) {
            this.modelBaseModule = Preconditions.checkNotNull(modelBaseModule);

            return this;
        }

        /**
         * Takes a GsonModule, which supplies the Gson configuration consumed by modelBaseModule.
         */
        public Builder appModelConfigModule(GsonModule appModelConfigModule) {
            this.appModelConfigModule = Preconditions.checkNotNull(appModelConfigModule);

            return this;
        }

        public Builder modelConfigModule(ModelConfigModule modelConfigModule) {
            this.modelConfigModule = Preconditions.checkNotNull(modelConfigModule);

            return this;
        }

        /**
         * Required: it supplies the OkHttp, REST and SqlBrite configurations that the network and
         * database chains are built from.
         */
        public Builder appConfigModule(AppConfigModule appConfigModule) {
            this.appConfigModule = Preconditions.checkNotNull(appConfigModule);

            return this;
        }

        /**
         * Optional; when unset, build() uses a new ChatModule to adapt the chat service into a
         * ChatRepository.
         */
        public Builder iMProviderModule(ChatModule iMProviderModule) {
            this.iMProviderModule = Preconditions.checkNotNull(iMProviderModule);

            return this;
        }

        public Builder blacklistsApiModule(BlacklistsApiModule blacklistsApiModule) {
            this.blacklistsApiModule = Preconditions.checkNotNull(blacklistsApiModule);

            return this;
        }

        public Builder userInfoModule(UserInfoModule userInfoModule) {
            this.userInfoModule = Preconditions.checkNotNull(userInfoModule);

            return this;
        }

        public Builder groupInfoModule(GroupInfoModule groupInfoModule) {
            this.groupInfoModule = Preconditions.checkNotNull(groupInfoModule);

            return this;
        }

        public Builder bcInfoModule(BcInfoModule bcInfoModule) {
            this.bcInfoModule = Preconditions.checkNotNull(bcInfoModule);

            return this;
        }

        public Builder commonApiModule(CommonApiModule commonApiModule) {
            this.commonApiModule = Preconditions.checkNotNull(commonApiModule);

            return this;
        }
    }
}

/*
 * Wires the big-image screen's dependency graph. The Builder collects an ApplicationComponent and
 * two modules, and the private constructor runs initialize once to build a chain of providers.
 * Most providers are anonymous factories that forward to an ApplicationComponent method and throw
 * on a null result. The group API provider goes through GroupInfoModule. The two presenter
 * providers are wrapped in DoubleCheck, so one presenter is reused per component. The activity and
 * fragment injectors are built from these providers, and injectActivity, injectFragment and
 * getPresenter just delegate to them after construction.
 */
package com.vallevo.livestreaming.ui.view_big_image.di;

import android.content.res.Resources;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import com.vallevo.livestreaming.app.di.ApplicationComponent;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.group_info.GroupApi;
import com.vallevo.livestreaming.model.group_info.GroupInfoModule;
import com.vallevo.livestreaming.model.group_info.GroupInfoModule_ProvideGroupApiFactory;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.ui.view_big_image.ViewBigImageActivity;
import com.vallevo.livestreaming.ui.view_big_image.ViewBigImageActivityMembersInjector;
import com.vallevo.livestreaming.ui.view_big_image.ViewBigImageFragment;
import com.vallevo.livestreaming.ui.view_big_image.ViewBigImageFragmentMembersInjector;
import com.vallevo.livestreaming.ui.view_big_image.ViewBigImagePresenterFactory;
import com.vallevo.livestreaming.ui.view_big_image.ViewBigImagePresenterImpl;
import com.vallevo.livestreaming.ui.view_big_image.presenter.ViewBigImagePresenter;
import com.vallevo.livestreaming.utils.SessionManager;

import retrofit2.Retrofit;

import org.greenrobot.eventbus.EventBus;

import tv.evrovel.im.core.ChatRepository;
import tv.evrovel.im.core.IMNotificationManager;

import javax.inject.Provider;

public final class DaggerViewBigImageComponent implements ViewBigImageComponent {
    /**
     * Each provider and injector field is assigned once in initialize, which the constructor
     * calls, so none is null once build has returned.
     */
    private Provider<GroupRepo> groupRepoProvider;

    private Provider<BroadcastRepo> broadcastRepoProvider;

    private Provider<IMNotificationManager> imNotificationManagerProvider;

    /**
     * Named after the ApplicationComponent method tokenUtils that it forwards to, although the
     * value it yields is a SessionManager.
     */
    private Provider<SessionManager> tokenUtilsProvider;

    private Provider<EventBus> eventBusProvider;

    private MembersInjector<ViewBigImageActivity> activityMembersInjector;

    private Provider<Resources> resourcesProvider;

    private Provider<Retrofit> retrofitProvider;

    private Provider<GroupApi> groupApiProvider;

    /**
     * Supplies the ChatRepository returned by the application component's imProvider method.
     */
    private Provider<ChatRepository> imProviderProvider;

    private MembersInjector<ViewBigImageFragment> fragmentMembersInjector;

    /**
     * Memoized with DoubleCheck, so every get on this component returns the same
     * ViewBigImagePresenterImpl.
     */
    private Provider<ViewBigImagePresenterImpl> presenterImplProvider;

    /**
     * Also memoized; it routes the impl through the module method, so getPresenter hands out one
     * presenter per component instance.
     */
    private Provider<com.vallevo.livestreaming.ui.view_big_image.presenter.ViewBigImagePresenter> presenterProvider;

    private DaggerViewBigImageComponent(Builder builder) {
        // build passes itself here, so the builder is never null on that path; the assert only
        // runs when assertions are enabled.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here. Each create call receives a provider field's current value, so a
     * provider must be assigned before any factory or injector that takes it. For example,
     * retrofitProvider must exist before groupApiProvider, and eventBusProvider must exist before
     * both injectors and the presenter factory.
     */
    private void initialize(final Builder builder) {
        this.groupRepoProvider =
                new Factory<GroupRepo>() {
                    // Read from the builder once, when this factory is created, so changing the
                    // builder afterwards does not affect this component.
                    private final ApplicationComponent applicationComponent =
                            builder.applicationComponent;

                    @Override
                    public GroupRepo get() {
                        // Nothing is cached: each get calls the application component again. A
                        // null result throws NullPointerException with this message instead of
                        // reaching the injected class.
                        return Preconditions.checkNotNull(
                                applicationComponent.groupRepo(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.broadcastRepoProvider =
                new Factory<BroadcastRepo>() {
                    private final ApplicationComponent applicationComponent =
                            builder.applicationComponent;

                    @Override
                    public BroadcastRepo get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.broadcastRepo(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.imNotificationManagerProvider =
                new Factory<IMNotificationManager>() {
                    private final ApplicationComponent applicationComponent =
                            builder.applicationComponent;

                    @Override
                    public IMNotificationManager get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.imNotificationManager(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.tokenUtilsProvider =
                new Factory<SessionManager>() {
                    private final ApplicationComponent applicationComponent =
                            builder.applicationComponent;

                    @Override
                    public SessionManager get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.tokenUtils(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.eventBusProvider =
                new Factory<EventBus>() {
                    private final ApplicationComponent applicationComponent =
                            builder.applicationComponent;

                    @Override
                    public EventBus get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.eventBus(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // The providers must be passed in the order the activity injector's create method expects;
        // each injectMembers call reads them again.
        this.activityMembersInjector =
                ViewBigImageActivityMembersInjector.create(
                        groupRepoProvider,
                        broadcastRepoProvider,
                        imNotificationManagerProvider,
                        tokenUtilsProvider,
                        eventBusProvider);

        this.resourcesProvider =
                new Factory<Resources>() {
                    private final ApplicationComponent applicationComponent =
                            builder.applicationComponent;

                    @Override
                    public Resources get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.resources(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.retrofitProvider =
                new Factory<Retrofit>() {
                    private final ApplicationComponent applicationComponent =
                            builder.applicationComponent;

                    @Override
                    public Retrofit get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.retrofit(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // GroupApi is produced by GroupInfoModule from a Retrofit taken from retrofitProvider.
        // build guarantees that the module passed here is not null.
        this.groupApiProvider =
                GroupInfoModule_ProvideGroupApiFactory.create(
                        builder.groupInfoModule, retrofitProvider);

        this.imProviderProvider =
                new Factory<ChatRepository>() {
                    private final ApplicationComponent applicationComponent =
                            builder.applicationComponent;

                    @Override
                    public ChatRepository get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.imProvider(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Feeds the fragment its event bus, resources, group API and chat repository, each pulled
        // from its provider at injection time.
        this.fragmentMembersInjector =
                ViewBigImageFragmentMembersInjector.create(
                        eventBusProvider, resourcesProvider, groupApiProvider, imProviderProvider);

        // MembersInjectors.noOp means the impl gets no field injection after it is constructed;
        // only its constructor receives the event bus. DoubleCheck builds it on the first get and
        // returns that same instance, thread-safely, afterwards.
        this.presenterImplProvider =
                DoubleCheck.provider(
                        ViewBigImagePresenterFactory.create(
                                MembersInjectors.noOp(), eventBusProvider));

        // This second DoubleCheck matches the module method's @ActivityScope, so the scoped
        // presenter is created once per component, even though the impl provider it wraps is
        // already memoized.
        this.presenterProvider =
                DoubleCheck.provider(
                        ViewBigImageModule_ProvidePresenterFactory.create(
                                builder.viewBigImageModule, presenterImplProvider));
    }

    @Override
    public void injectActivity(ViewBigImageActivity activity) {
        // Each call reads the unscoped providers again, so injecting twice asks the application
        // component for every dependency a second time.
        activityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectFragment(ViewBigImageFragment fragment) {
        fragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public ViewBigImagePresenter getPresenter() {
        // Builds the presenter on the first call and returns that same instance on every later
        // call for this component.
        return presenterProvider.get();
    }

    /**
     * Collects the component's inputs. Only applicationComponent is mandatory; the two modules are
     * created with their no-argument constructors when not set.
     */
    public static final class Builder {
        private GroupInfoModule groupInfoModule;

        private ViewBigImageModule viewBigImageModule;

        private ApplicationComponent applicationComponent;

        private Builder() {}

        public ViewBigImageComponent build() {
            if (groupInfoModule == null) {
                this.groupInfoModule = new GroupInfoModule();
            }
            if (viewBigImageModule == null) {
                this.viewBigImageModule = new ViewBigImageModule();
            }
            // The application component has no default, so building without
            // setApplicationComponent throws IllegalStateException before any provider is created.
            if (applicationComponent == null) {
                throw new IllegalStateException(
                        ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerViewBigImageComponent(this);
        }

        public Builder setViewBigImageModule(ViewBigImageModule viewBigImageModule) {
            // Null is rejected at once, so passing null throws here instead of making build fall
            // back to a new default module.
            this.viewBigImageModule = Preconditions.checkNotNull(viewBigImageModule);
            return this;
        }

        public Builder setGroupInfoModule(GroupInfoModule groupInfoModule) {
            this.groupInfoModule = Preconditions.checkNotNull(groupInfoModule);
            return this;
        }

        public Builder setApplicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}

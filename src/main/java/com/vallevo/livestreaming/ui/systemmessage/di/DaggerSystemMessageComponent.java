/*
 * Builds the dependency graph for the system-message screen: the nested Builder collects two
 * modules and a required ApplicationComponent, and initialize then turns them into providers and
 * members injectors. Each provider backed by ApplicationComponent calls it again on every get and
 * rejects a null result. The presenter factory is fed the event bus and a CommonApi built from the
 * shared Retrofit. Activity and fragment injection hand their providers to generated members
 * injectors, and presenter-impl injection does nothing. getPresenter goes through
 * ProvidePresenterFactory, so each call yields a newly constructed presenter.
 */
package com.vallevo.livestreaming.ui.systemmessage.di;

import android.content.res.Resources;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import com.vallevo.livestreaming.app.di.ApplicationComponent;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.common.CommonApi;
import com.vallevo.livestreaming.model.common.CommonApiModule;
import com.vallevo.livestreaming.model.common.CommonApiModule_ProvideCommonServiceFactory;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.ui.systemmessage.SystemMessageActivity;
import com.vallevo.livestreaming.ui.systemmessage.SystemMessageActivity_MembersInjector;
import com.vallevo.livestreaming.ui.systemmessage.SystemMessageFragment;
import com.vallevo.livestreaming.ui.systemmessage.SystemMessageFragment_MembersInjector;
import com.vallevo.livestreaming.ui.systemmessage.SystemMessagePresenterImpl;
import com.vallevo.livestreaming.ui.systemmessage.presenter.SystemMessagePresenter;
import com.vallevo.livestreaming.utils.SessionManager;

import retrofit2.Retrofit;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import tv.evrovel.im.core.IMNotificationManager;

public final class DaggerSystemMessageComponent implements SystemMessageComponent {
    /**
     * Shared by the presenter factory, the activity injector and the fragment injector, so all
     * three see the EventBus that ApplicationComponent returns.
     */
    private Provider<EventBus> eventBusProvider;
    private Provider<Retrofit> retrofitProvider;
    /**
     * Built from retrofitProvider by CommonApiModule, so it can only be assigned after
     * retrofitProvider exists.
     */
    private Provider<CommonApi> commonServiceProvider;
    private Provider<SystemMessagePresenter> providePresenterProvider;
    private MembersInjector<SystemMessageActivity> systemMessageActivityMembersInjector;
    private Provider<GroupRepo> groupRepoProvider;
    private Provider<BroadcastRepo> broadcastRepoProvider;
    private Provider<IMNotificationManager> imNotificationManagerProvider;
    private Provider<SessionManager> tokenUtilsProvider;
    private MembersInjector<SystemMessageFragment> systemMessageFragmentMembersInjector;
    private Provider<Resources> resourcesProvider;

    /**
     * Reached only through Builder.build, which has already defaulted the modules and confirmed
     * that applicationComponent is set.
     */
    private DaggerSystemMessageComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The order matters: each create call and injector receives the field values as they are at
     * that moment. Moving a factory or injector above the providers it takes would hand it a null
     * provider, and the failure would only appear on the first get or inject.
     */
    private void initialize(final Builder builder) {

        // The adapter holds the component reference and asks it for the EventBus on each get, not
        // once here.
        this.eventBusProvider =
                new com_vallevo_livestreaming_app_di_ApplicationComponent_eventBus(
                        builder.applicationComponent);

        this.retrofitProvider =
                new com_vallevo_livestreaming_app_di_ApplicationComponent_retrofit(
                        builder.applicationComponent);

        this.commonServiceProvider =
                CommonApiModule_ProvideCommonServiceFactory.create(
                        builder.commonApiModule, retrofitProvider);

        // Needs eventBusProvider and commonServiceProvider assigned above, so it must stay after
        // both.
        this.providePresenterProvider =
                ProvidePresenterFactory.create(
                        builder.systemMessageModule, eventBusProvider, commonServiceProvider);

        // The anonymous factory copies builder.applicationComponent into its own field when it is
        // created, so a later setter call on the same builder does not affect this component.
        this.groupRepoProvider =
                new Factory<GroupRepo>() {
                    private final ApplicationComponent applicationComponent =
                            builder.applicationComponent;

                    @Override
                    public GroupRepo get() {
                        // If ApplicationComponent returns null, this throws a NullPointerException
                        // carrying this message instead of passing null into the activity.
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

        // The five providers are passed in the order the generated injector's create expects; the
        // activity receives the group repo, broadcast repo, notification manager, session manager
        // and event bus.
        this.systemMessageActivityMembersInjector =
                SystemMessageActivity_MembersInjector.create(
                        groupRepoProvider, broadcastRepoProvider, imNotificationManagerProvider, tokenUtilsProvider, eventBusProvider);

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

        // The fragment needs only the event bus and Resources, so it does not touch the repos or
        // the presenter.
        this.systemMessageFragmentMembersInjector =
                SystemMessageFragment_MembersInjector.create(eventBusProvider, resourcesProvider);
    }

    @Override
    public void inject(SystemMessagePresenterImpl systemMessagePresenter) {
        // Nothing is injected here; the presenter impl gets its EventBus and CommonApi through the
        // constructor call in SystemMessageModule.
        MembersInjectors.noOp().injectMembers(systemMessagePresenter);
    }

    @Override
    public void inject(SystemMessageActivity systemMessageActivity) {
        systemMessageActivityMembersInjector.injectMembers(systemMessageActivity);
    }

    @Override
    public void inject(SystemMessageFragment systemMessageFragment) {
        systemMessageFragmentMembersInjector.injectMembers(systemMessageFragment);
    }

    @Override
    public SystemMessagePresenter getPresenter() {
        // The factory behind this provider has no caching, so two calls return two separate
        // presenters.
        return providePresenterProvider.get();
    }

    public static final class Builder {
        private SystemMessageModule systemMessageModule;
        private CommonApiModule commonApiModule;
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * Missing modules are filled with new default instances, but ApplicationComponent has no
         * default, and leaving it unset throws IllegalStateException.
         */
        public SystemMessageComponent build() {
            if (systemMessageModule == null) {
                this.systemMessageModule = new SystemMessageModule();
            }
            if (commonApiModule == null) {
                this.commonApiModule = new CommonApiModule();
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSystemMessageComponent(this);
        }

        /**
         * Each setter rejects null at once with a NullPointerException and returns this, so the
         * calls can be chained before build.
         */
        public Builder setSystemMessageModule(SystemMessageModule systemMessageModule) {
            this.systemMessageModule = Preconditions.checkNotNull(systemMessageModule);
            return this;
        }

        public Builder setCommonApiModule(CommonApiModule commonApiModule) {
            this.commonApiModule = Preconditions.checkNotNull(commonApiModule);
            return this;
        }

        public Builder setApplicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }

    /**
     * Adapts ApplicationComponent's retrofit() to a Provider so CommonApiModule's factory can take
     * it; each get asks the component again.
     */
    private static final class com_vallevo_livestreaming_app_di_ApplicationComponent_retrofit
            implements Provider<Retrofit> {
        private final ApplicationComponent applicationComponent;

        com_vallevo_livestreaming_app_di_ApplicationComponent_retrofit(
                ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public Retrofit get() {
            return Preconditions.checkNotNull(
                    applicationComponent.retrofit(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same adapter pattern for eventBus(); one instance is shared by every consumer wired in
     * initialize.
     */
    private static final class com_vallevo_livestreaming_app_di_ApplicationComponent_eventBus
            implements Provider<EventBus> {
        private final ApplicationComponent applicationComponent;

        com_vallevo_livestreaming_app_di_ApplicationComponent_eventBus(
                ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public EventBus get() {
            return Preconditions.checkNotNull(
                    applicationComponent.eventBus(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}

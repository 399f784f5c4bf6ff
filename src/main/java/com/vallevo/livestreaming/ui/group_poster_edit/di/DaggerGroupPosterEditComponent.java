/*
 * Wires the group poster edit screen: a Builder collects an application-level component and two
 * modules, and the constructor turns them into a graph of providers that the three interface
 * methods read from. Every dependency that comes from the application component is fetched through
 * it anew on each get(). The presenter, by contrast, is built once per component instance and then
 * reused. injectActivity and injectFragment only fill fields on the objects they are given. In
 * this class getPresenter is the only path that reaches the presenter providers, so no presenter
 * exists until it is first requested.
 */
package com.vallevo.livestreaming.ui.group_poster_edit.di;

import android.content.res.Resources;

import com.vallevo.livestreaming.app.di.ApplicationComponent;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.model.multimedia.MultiMediaApi;
import com.vallevo.livestreaming.model.multimedia.MultiMediaApiModule;
import com.vallevo.livestreaming.model.multimedia.MultiMediaApiModule_ProvideMultiMediaApiFactory;
import com.vallevo.livestreaming.ui.group_poster_edit.GroupPosterEditActivity;
import com.vallevo.livestreaming.ui.group_poster_edit.GroupPosterEditFragment;
import com.vallevo.livestreaming.ui.group_poster_edit.GroupPosterEditInteractorFactory;
import com.vallevo.livestreaming.ui.group_poster_edit.GroupPosterEditPresenterImpl;
import com.vallevo.livestreaming.ui.group_poster_edit.mvp.GroupPosterEditPresenter;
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

public final class DaggerGroupPosterEditComponent implements GroupPosterEditComponent {

    private Provider<GroupRepo> groupRepoProvider;

    private Provider<BroadcastRepo> broadcastRepoProvider;

    private Provider<IMNotificationManager> imNotificationManagerProvider;

    /**
     * Supplies the SessionManager that the application component exposes as tokenUtils().
     */
    private Provider<SessionManager> tokenUtilsProvider;

    private Provider<EventBus> eventBusProvider;

    private MembersInjector<GroupPosterEditActivity> groupPosterEditActivityMembersInjector;

    private Provider<Resources> resourcesProvider;

    private MembersInjector<GroupPosterEditFragment> groupPosterEditFragmentMembersInjector;

    private Provider<Retrofit> retrofitProvider;
    private Provider<MultiMediaApi> multiMediaApiProvider;
    private Provider<ChatRepository> imProvider;
    /**
     * Caches the presenter implementation. In this class it is read only through
     * providePresenterProvider.
     */
    private Provider<GroupPosterEditPresenterImpl> groupPosterEditPresenterImplProvider;
    private Provider<GroupPosterEditPresenter> providePresenterProvider;

    /**
     * Collects the inputs for one component. applicationComponent has no default and must be
     * supplied before build().
     */
    public static final class Builder {

        private GroupPosterEditModule groupPosterEditModule;

        private MultiMediaApiModule multiMediaApiModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * Missing modules are filled with new default instances, but a missing application
         * component throws IllegalStateException naming its class. Example: builder().build() with
         * nothing set fails, while builder().applicationComponent(app).build() succeeds and
         * creates both modules here.
         */
        public GroupPosterEditComponent build() {
            if (this.multiMediaApiModule == null) {
                this.multiMediaApiModule = new MultiMediaApiModule();
            }
            if (this.groupPosterEditModule == null) {
                this.groupPosterEditModule = new GroupPosterEditModule();
            }
            if (this.applicationComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerGroupPosterEditComponent(this);
        }

        /**
         * Each setter rejects null at once through checkNotNull, so the only way to leave a module
         * out is to not call its setter.
         */
        public Builder groupPosterEditModule(GroupPosterEditModule groupPosterEditModule) {
            this.groupPosterEditModule = Preconditions.checkNotNull(groupPosterEditModule);
            return this;
        }

        public Builder multiMediaApiModule(MultiMediaApiModule multiMediaApiModule) {
            this.multiMediaApiModule = Preconditions.checkNotNull(multiMediaApiModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * All providers are built eagerly here, yet nothing is fetched from the application component
     * until a provider's get() runs.
     */
    private DaggerGroupPosterEditComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * The assignments must stay in this order, because later lines pass earlier fields by value.
     * For example, retrofitProvider has to exist before multiMediaApiProvider is built, and the
     * presenter factory needs the eventBus, groupRepo, multiMediaApi and im providers already set.
     * Moving a line up would hand a null provider to a factory, and that is caught only by asserts
     * when they are enabled.
     */
    private void initialize(final Builder builder) {
        this.groupRepoProvider = new Factory<GroupRepo>() {
            // The reference is copied at initialize time, so calling the Builder's setter again
            // later does not change this provider.
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public GroupRepo get() {
                // Calls the application component on every get() without caching, and throws
                // NullPointerException with this message if it returns null. The other anonymous
                // factories below follow the same pattern.
                return Preconditions.checkNotNull(this.applicationComponent.groupRepo(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.broadcastRepoProvider = new Factory<BroadcastRepo>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public BroadcastRepo get() {
                return Preconditions.checkNotNull(this.applicationComponent.broadcastRepo(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.imNotificationManagerProvider = new Factory<IMNotificationManager>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public IMNotificationManager get() {
                return Preconditions.checkNotNull(this.applicationComponent.imNotificationManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.tokenUtilsProvider = new Factory<SessionManager>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public SessionManager get() {
                return Preconditions.checkNotNull(this.applicationComponent.tokenUtils(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.eventBusProvider = new Factory<EventBus>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public EventBus get() {
                return Preconditions.checkNotNull(this.applicationComponent.eventBus(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The activity injector gets all five application-level providers; the presenter is not
        // among them.
        this.groupPosterEditActivityMembersInjector = com.vallevo.livestreaming.ui.group_poster_edit.ActivityMembersInjector.create(this.groupRepoProvider, this.broadcastRepoProvider, this.imNotificationManagerProvider, this.tokenUtilsProvider, this.eventBusProvider);
        this.resourcesProvider = new Factory<Resources>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public Resources get() {
                return Preconditions.checkNotNull(this.applicationComponent.resources(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The fragment injector needs only the event bus and resources providers.
        this.groupPosterEditFragmentMembersInjector = com.vallevo.livestreaming.ui.group_poster_edit.FragmentMembersInjector.create(this.eventBusProvider, this.resourcesProvider);
        this.retrofitProvider = new Factory<Retrofit>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public Retrofit get() {
                return Preconditions.checkNotNull(this.applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The multimedia API comes from the module's provider method, fed by the application's
        // Retrofit, not from the application component directly.
        this.multiMediaApiProvider = MultiMediaApiModule_ProvideMultiMediaApiFactory.create(builder.multiMediaApiModule, this.retrofitProvider);
        this.imProvider = new Factory<ChatRepository>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public ChatRepository get() {
                return Preconditions.checkNotNull(this.applicationComponent.imProvider(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Both presenter bindings are scoped, so each factory is wrapped in a caching provider.
        this.groupPosterEditPresenterImplProvider = DoubleCheck.provider(GroupPosterEditInteractorFactory.create(MembersInjectors.noOp(), this.eventBusProvider, this.groupRepoProvider, this.multiMediaApiProvider, this.imProvider));
        // The module binding exposes the implementation as the GroupPosterEditPresenter interface.
        // Because it reads from the cached implementation provider, every consumer of either
        // provider shares one object.
        this.providePresenterProvider = DoubleCheck.provider(GroupPosterEditModule_ProvidePresenterFactory.create(builder.groupPosterEditModule, this.groupPosterEditPresenterImplProvider));
    }

    @Override
    public void injectActivity(GroupPosterEditActivity groupPosterEditActivity) {
        // Fills the activity's injected fields; it does not create or attach the presenter.
        this.groupPosterEditActivityMembersInjector.injectMembers(groupPosterEditActivity);
    }

    @Override
    public void injectFragment(GroupPosterEditFragment groupPosterEditFragment) {
        // Fills the fragment's injected fields from the event bus and resources providers.
        this.groupPosterEditFragmentMembersInjector.injectMembers(groupPosterEditFragment);
    }

    @Override
    public GroupPosterEditPresenter getPresenter() {
        // The first call builds the presenter through the interactor factory, and later calls on
        // this component return that same instance. A new component gives a new presenter.
        return this.providePresenterProvider.get();
    }
}

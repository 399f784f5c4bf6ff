/*
 * Wires the group list screen's object graph on top of an ApplicationComponent. The builder must
 * be given an ApplicationComponent and creates a default GroupListModule if none was set; the
 * constructor then runs initialize once. initialize builds one provider per parent service by
 * calling the matching ApplicationComponent method and null-checking the result. Those providers
 * feed the activity and fragment members injectors and a chain of two presenter factories. Both
 * presenter layers are cached, so every getPresenter call on one component returns the same
 * object.
 */
package com.vallevo.livestreaming.ui.group_list.di;

import android.content.res.Resources;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import com.vallevo.livestreaming.app.di.ApplicationComponent;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.ui.group_list.GroupListActivity;
import com.vallevo.livestreaming.ui.group_list.GroupListActivityMembersInjector;
import com.vallevo.livestreaming.ui.group_list.GroupListFragment;
import com.vallevo.livestreaming.ui.group_list.GroupListFragmentMembersInjector;
import com.vallevo.livestreaming.ui.group_list.GroupListPresenter;
import com.vallevo.livestreaming.ui.group_list.GroupListPresenterFactory;
import com.vallevo.livestreaming.ui.group_list.mvp.GroupListMvpPresenter;
import com.vallevo.livestreaming.ui.group_list.mvp.GroupListView;
import com.vallevo.livestreaming.utils.SessionManager;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import tv.evrovel.im.core.ChatRepository;
import tv.evrovel.im.core.IMNotificationManager;

public final class DaggerGroupListComponent implements GroupListComponent {
    /**
     * Each provider field is assigned once in initialize. The unscoped ones ask the
     * ApplicationComponent again on every get.
     */
    private Provider<GroupRepo> groupRepoProvider;
    private Provider<BroadcastRepo> broadcastRepoProvider;
    private Provider<IMNotificationManager> imNotificationManagerProvider;
    private Provider<SessionManager> tokenUtilsProvider;
    private Provider<EventBus> eventBusProvider;
    private MembersInjector<GroupListActivity> groupListActivityInjector;
    private Provider<Resources> resourcesProvider;
    private MembersInjector<GroupListFragment> groupListFragmentInjector;
    private Provider<ChatRepository> imProvider;
    private Provider<GroupListPresenter<GroupListView>> presenterImplProvider;
    private Provider<GroupListMvpPresenter> presenterProvider;

    @Override
    public void injectActivity(GroupListActivity activity) {
        // Fills the activity's injected members from the five providers that were handed to its
        // injector in initialize.
        groupListActivityInjector.injectMembers(activity);
    }

    @Override
    public void injectFragment(GroupListFragment fragment) {
        groupListFragmentInjector.injectMembers(fragment);
    }

    @Override
    public GroupListMvpPresenter getPresenter() {
        // The first call builds the presenter through both DoubleCheck layers, and later calls
        // return that same instance.
        return presenterProvider.get();
    }

    /**
     * Reached only through the builder, after it has checked that an ApplicationComponent was set.
     */
    private DaggerGroupListComponent(DaggerGroupListComponentBuilder builder) {
        assert (builder != null);
        initialize(builder);
    }

    public static DaggerGroupListComponentBuilder builder() {
        return new DaggerGroupListComponentBuilder();
    }

    /**
     * Order matters: factories and injectors receive a provider field's value at the moment they
     * are created. If groupListActivityInjector were built above eventBusProvider, for example, it
     * would capture null.
     */
    private void initialize(final DaggerGroupListComponentBuilder builder) {

        this.groupRepoProvider = new Factory<GroupRepo>() {
            // Each anonymous factory copies the builder's ApplicationComponent into its own field
            // when it is built, so a later setApplicationComponent call on the same builder does
            // not affect this component.
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public GroupRepo get() {
                // A null from the parent component is turned into an immediate
                // NullPointerException with this message, instead of reaching an injected field.
                return Preconditions.checkNotNull(applicationComponent.groupRepo(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.broadcastRepoProvider = new Factory<BroadcastRepo>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public BroadcastRepo get() {
                return Preconditions.checkNotNull(applicationComponent.broadcastRepo(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.imNotificationManagerProvider = new Factory<IMNotificationManager>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public IMNotificationManager get() {
                return Preconditions.checkNotNull(applicationComponent.imNotificationManager(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.tokenUtilsProvider = new Factory<SessionManager>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public SessionManager get() {
                return Preconditions.checkNotNull(applicationComponent.tokenUtils(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.eventBusProvider = new Factory<EventBus>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public EventBus get() {
                return Preconditions.checkNotNull(applicationComponent.eventBus(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // The activity injector shares these provider objects, so each injection asks the parent
        // component again for every value.
        this.groupListActivityInjector = GroupListActivityMembersInjector.create(groupRepoProvider, broadcastRepoProvider,
                imNotificationManagerProvider, tokenUtilsProvider, eventBusProvider);

        this.resourcesProvider = new Factory<Resources>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public Resources get() {
                return Preconditions.checkNotNull(applicationComponent.resources(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // The fragment injector uses only the event bus and resources providers.
        this.groupListFragmentInjector = GroupListFragmentMembersInjector.create(eventBusProvider, resourcesProvider);

        this.imProvider = new Factory<ChatRepository>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public ChatRepository get() {
                return Preconditions.checkNotNull(applicationComponent.imProvider(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // The no-op members injector adds nothing beyond the constructor arguments. DoubleCheck
        // builds the presenter on the first get and reuses it afterwards.
        this.presenterImplProvider =
                DoubleCheck.provider(GroupListPresenterFactory.create(MembersInjectors.<GroupListPresenter<GroupListView>>noOp(), eventBusProvider,
                        imProvider));

        // The module method returns the cached presenter as its interface type, and this second
        // cache keeps that result, so the interface and the concrete presenter are one object.
        this.presenterProvider = DoubleCheck.provider(GroupListModulePresenterFactory.create(builder.groupListModule, presenterImplProvider));

    }

    /**
     * Setters reject null at once, so build can only lack an ApplicationComponent if
     * setApplicationComponent was never called.
     */
    public static final class DaggerGroupListComponentBuilder {
        private GroupListModule groupListModule;
        private ApplicationComponent applicationComponent;

        private DaggerGroupListComponentBuilder() {
        }

        public GroupListComponent build() {
            // A missing module is replaced with a default instance, but a missing
            // ApplicationComponent is an error, because every provider in initialize reads from
            // it.
            if (groupListModule == null) {
                this.groupListModule = new GroupListModule();
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerGroupListComponent(this);
        }

        public DaggerGroupListComponentBuilder setGroupListModule(GroupListModule groupListModule) {
            this.groupListModule = Preconditions.checkNotNull(groupListModule);
            return this;
        }

        public DaggerGroupListComponentBuilder setApplicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

    }

}

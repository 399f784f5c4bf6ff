/*
 * Builds GroupListPresenter instances for the dependency graph. Each get takes an EventBus and a
 * ChatRepository from the providers, passes them to the constructor, then runs the members
 * injector on the new object. The factory does no caching itself; one presenter per component
 * comes only from a wrapper such as the DoubleCheck provider in DaggerGroupListComponent.
 */
package com.vallevo.livestreaming.ui.group_list;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import com.vallevo.livestreaming.ui.group_list.mvp.GroupListView;
import org.greenrobot.eventbus.EventBus;
import tv.evrovel.im.core.ChatRepository;

public final class GroupListPresenterFactory<V extends GroupListView> implements Factory<GroupListPresenter<V>> {
    private final MembersInjector<GroupListPresenter<V>> membersInjector;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<ChatRepository> imProvider;

    @Override
    public GroupListPresenter<V> get() {
        return createPresenter();
    }

    public GroupListPresenterFactory(MembersInjector<GroupListPresenter<V>> membersInjector, Provider<EventBus> eventBusProvider,
            Provider<ChatRepository> imProvider) {
        // Java asserts run only when assertions are enabled, so otherwise a null provider is
        // accepted here and fails later, inside get.
        assert (membersInjector != null);
        this.membersInjector = membersInjector;
        assert (eventBusProvider != null);
        this.eventBusProvider = eventBusProvider;
        assert (imProvider != null);
        this.imProvider = imProvider;
    }

    public GroupListPresenter<V> createPresenter() {
        GroupListPresenter<V> instance = new GroupListPresenter<V>(eventBusProvider.get(), imProvider.get());
        // Member injection runs after construction, so the constructor cannot see injected fields.
        return MembersInjectors.injectMembers(membersInjector, instance);
    }

    public static <V extends GroupListView> Factory<GroupListPresenter<V>> create(MembersInjector<GroupListPresenter<V>> membersInjector,
            Provider<EventBus> eventBusProvider, Provider<ChatRepository> imProvider) {
        return new GroupListPresenterFactory<V>(membersInjector, eventBusProvider, imProvider);
    }

}

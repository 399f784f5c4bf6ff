/*
 * Builds AddFriendPresenter objects. Each get fetches an EventBus and a Context from their
 * providers, passes them to the constructor, then runs the members injector over the new object.
 * Every call returns a fresh presenter, because this factory caches nothing.
 */
package com.vallevo.livestreaming.ui.new_friend;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

/**
 * Creates {@link AddFriendPresenter} instances and injects their members.
 */
public final class NewFriendAdapterFactory implements Factory<AddFriendPresenter>{
    private final MembersInjector<AddFriendPresenter> membersInjector;

    private final Provider<EventBus> eventBus;

    private final Provider<Context> context;

    public NewFriendAdapterFactory(
            MembersInjector<AddFriendPresenter> membersInjector,
            Provider<EventBus> eventBus,
            Provider<Context> context) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert eventBus != null;
        this.eventBus = eventBus;
        assert context != null;
        this.context = context;
    }

    @Override
    public AddFriendPresenter get() {
        return newInstance();
    }

    public AddFriendPresenter newInstance() {
        // MembersInjectors.injectMembers applies field injection after construction and returns
        // the same instance. So the constructor arguments are set first and the injected fields
        // after them.
        return MembersInjectors.injectMembers(membersInjector, new AddFriendPresenter(eventBus.get(), context.get()));
    }

    public static Factory<AddFriendPresenter> create(MembersInjector<AddFriendPresenter> membersInjector,
        Provider<EventBus> eventBus,
        Provider<Context> context) {
        return new NewFriendAdapterFactory(membersInjector, eventBus, context);
    }
}

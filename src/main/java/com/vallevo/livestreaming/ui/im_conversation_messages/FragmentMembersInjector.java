/*
 * Field-injects IMConversationMessagesFragment. injectFragment takes one value from each of eight
 * providers and writes it straight into the fragment's fields, so those fields must stay
 * non-private and reachable from this package. Each static inject helper sets a single field from
 * a given provider, for code that needs one dependency rather than all eight. Only providers are
 * held, so each injection asks them again; whether the fragment receives a shared or a fresh
 * object is up to each provider.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.vallevo.common.utils.net.NetUtils;
import com.vallevo.livestreaming.model.group_info.GroupApi;
import com.vallevo.livestreaming.model.group_info.GroupRepo;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import dagger.MembersInjector;
import tv.evrovel.im.core.ChatRepository;

/**
 * Implements the raw MembersInjector, so injectMembers accepts Object and casts it. Passing
 * anything other than the fragment throws ClassCastException.
 */
public final class FragmentMembersInjector implements MembersInjector {
    private final Provider<EventBus> eventBusProvider;
    private final Provider<Resources> resourcesProvider;
    private final Provider<ChatRepository> sessionProvider;
    private final Provider<GroupApi> groupApiProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<GroupRepo> groupRepoProvider;
    private final Provider<NetUtils> netUtilsProvider;
    /**
     * Source of the fragment's conversationId, the only String field this injector sets.
     */
    private final Provider<String> stringProvider;

    @Override
    public void injectMembers(Object instance) {
        injectFragment((IMConversationMessagesFragment) instance);
    }

    /**
     * Each assert runs only when assertions are enabled. Otherwise a null provider is stored and
     * fails later at injection time.
     */
    public FragmentMembersInjector(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider,
                                   Provider<ChatRepository> sessionProvider, Provider<GroupApi> groupApiProvider,
                                   Provider<Gson> gsonProvider, Provider<GroupRepo> groupRepoProvider,
                                   Provider<NetUtils> netUtilsProvider, Provider<String> stringProvider) {

        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
        assert groupApiProvider != null;
        this.groupApiProvider = groupApiProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert groupRepoProvider != null;
        this.groupRepoProvider = groupRepoProvider;
        assert netUtilsProvider != null;
        this.netUtilsProvider = netUtilsProvider;
        assert stringProvider != null;
        this.stringProvider = stringProvider;
    }

    /**
     * Returns the injector typed for the fragment, so callers avoid the raw type.
     */
    public static MembersInjector<IMConversationMessagesFragment> create(Provider<EventBus> eventBusProvider,
                                         Provider<Resources> resourcesProvider,
                                         Provider<ChatRepository> sessionProvider, Provider<GroupApi> groupApiProvider,
                                         Provider<Gson> gsonProvider, Provider<GroupRepo> groupRepoProvider,
                                         Provider<NetUtils> netUtilsProvider, Provider<String> stringProvider) {

        return new FragmentMembersInjector(eventBusProvider, resourcesProvider, sessionProvider,
                groupApiProvider, gsonProvider, groupRepoProvider, netUtilsProvider, stringProvider);
    }

    /**
     * A null instance is rejected with a named message before any field is touched. Fields are
     * then set in a fixed order, so a provider that throws leaves the earlier fields set and the
     * later ones unchanged.
     */
    public void injectFragment(IMConversationMessagesFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        instance.eventBus = eventBusProvider.get();
        instance.resources = resourcesProvider.get();
        instance.chatRepository = sessionProvider.get();
        instance.groupApi = groupApiProvider.get();
        instance.gson = gsonProvider.get();
        instance.groupRepo = groupRepoProvider.get();
        instance.netUtils = netUtilsProvider.get();
        instance.conversationId = stringProvider.get();
    }

    /**
     * Unlike injectFragment, these single-field helpers do no null check. A null instance gives a
     * plain NullPointerException.
     */
    public static void injectEventBus(IMConversationMessagesFragment instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }

    public static void injectResources(IMConversationMessagesFragment instance, Provider<Resources>
            resourcesProvider) {
        instance.resources = resourcesProvider.get();
    }

    public static void injectSession(IMConversationMessagesFragment instance, Provider<ChatRepository>
            sessionProvider) {
        instance.chatRepository = sessionProvider.get();
    }

    public static void injectGroupApi(IMConversationMessagesFragment instance, Provider<GroupApi>
            groupApiProvider) {
        instance.groupApi = groupApiProvider.get();
    }

    public static void injectGson(IMConversationMessagesFragment instance, Provider<Gson> gsonProvider) {
        instance.gson = gsonProvider.get();
    }

    public static void injectGroupRepo(IMConversationMessagesFragment instance, Provider<GroupRepo>
            groupRepoProvider) {
        instance.groupRepo = groupRepoProvider.get();
    }

    public static void injectNetUtils(IMConversationMessagesFragment instance, Provider<NetUtils>
            netUtilsProvider) {
        instance.netUtils = netUtilsProvider.get();
    }

    public static void injectString(IMConversationMessagesFragment instance, Provider<String> stringProvider) {
        instance.conversationId = stringProvider.get();
    }
}

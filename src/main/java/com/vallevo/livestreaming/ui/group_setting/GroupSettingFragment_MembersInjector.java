package com.vallevo.livestreaming.ui.group_setting;

import android.content.res.Resources;

import org.threeten.bp.format.DateTimeFormatter;
import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * @see com.vallevo.livestreaming.ui.group_setting.GroupSettingFragment
 */
public final class GroupSettingFragment_MembersInjector implements MembersInjector<GroupSettingFragment> {
    private final Provider<EventBus> eventBusProvider;
    private final Provider<Resources> resourcesProvider;
    private final Provider<DateTimeFormatter> sharedProvider;

    public GroupSettingFragment_MembersInjector(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider, Provider<DateTimeFormatter> sharedProvider) {
        // The asserts only fire with assertions enabled, so a null provider otherwise surfaces
        // later as a NullPointerException in injectFields.
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
        assert sharedProvider != null;
        this.sharedProvider = sharedProvider;
    }

    public static MembersInjector<GroupSettingFragment> create(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider, Provider<DateTimeFormatter> sharedProvider) {
        return new GroupSettingFragment_MembersInjector(eventBusProvider, resourcesProvider, sharedProvider);
    }

    @Override
    public void injectMembers(GroupSettingFragment instance) {
        injectFields(instance);
    }

    /**
     * Each call pulls a fresh value from every provider; whether that is a new object or a shared
     * one depends on the provider's scope.
     */
    public void injectFields(GroupSettingFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.eventBus = eventBusProvider.get();
        instance.resources = resourcesProvider.get();
        // The c_2 provider feeds the field named imageLoader, so the field name and provider name
        // differ on purpose.
        instance.imageLoader = sharedProvider.get();
    }

    public static void injectEventBus(GroupSettingFragment instance, Provider<EventBus> sharedProvider) {
        instance.eventBus = sharedProvider.get();
    }

    public static void injectResources(GroupSettingFragment instance, Provider<Resources> sharedProvider) {
        instance.resources = sharedProvider.get();
    }

    /**
     * Despite its name, this sets imageLoader, matching injectFields.
     */
    public static void injectSharedProvider(GroupSettingFragment instance, Provider<DateTimeFormatter> sharedProvider) {
        instance.imageLoader = sharedProvider.get();
    }
}

/*
 * Fills a GroupSettingFragment's eventBus, resources and dateTimeFormatter fields from three
 * providers. injectMembers passes to injectFields, which rejects a null fragment and then calls
 * get() on each provider once. The static inject methods each set one field from a given provider
 * and do no null check on the fragment.
 */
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
    private final Provider<DateTimeFormatter> dateTimeFormatterProvider;

    /**
     * Plain Java assert statements run only when assertions are enabled. Otherwise a null provider
     * is stored here and fails later, at its first get() call.
     */
    public GroupSettingFragment_MembersInjector(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider, Provider<DateTimeFormatter> dateTimeFormatterProvider) {
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
        assert dateTimeFormatterProvider != null;
        this.dateTimeFormatterProvider = dateTimeFormatterProvider;
    }

    public static MembersInjector<GroupSettingFragment> create(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider, Provider<DateTimeFormatter> dateTimeFormatterProvider) {
        return new GroupSettingFragment_MembersInjector(eventBusProvider, resourcesProvider, dateTimeFormatterProvider);
    }

    @Override
    public void injectMembers(GroupSettingFragment instance) {
        injectFields(instance);
    }

    /**
     * get() is called on every injection. Whether fragments share the same bus, resources and
     * formatter therefore depends on the providers.
     */
    public void injectFields(GroupSettingFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.eventBus = eventBusProvider.get();
        instance.resources = resourcesProvider.get();
        instance.dateTimeFormatter = dateTimeFormatterProvider.get();
    }

    /**
     * Sets just the bus from the provider passed in, not from the fields of this injector.
     */
    public static void injectEventBus(GroupSettingFragment instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }

    public static void injectResources(GroupSettingFragment instance, Provider<Resources> resourcesProvider) {
        instance.resources = resourcesProvider.get();
    }

    public static void injectDateTimeFormatter(GroupSettingFragment instance, Provider<DateTimeFormatter> dateTimeFormatterProvider) {
        instance.dateTimeFormatter = dateTimeFormatterProvider.get();
    }
}

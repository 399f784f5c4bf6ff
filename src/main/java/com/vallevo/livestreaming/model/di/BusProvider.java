/*
 * Holds one shared EventBus, built on first getBus call through a lazy holder class. It rethrows
 * subscriber exceptions, stays silent about events nobody receives, and delivers events to
 * subscribers of their supertypes too.
 */
package com.vallevo.livestreaming.model.di;

import org.greenrobot.eventbus.EventBus;

final class BusProvider {
    public static EventBus getBus() {

        return BusProviderHolder.INSTANCE;
    }

    private BusProvider() {

    }

    private static class BusProviderHolder {
        private static final EventBus INSTANCE = EventBus.builder()
                .logNoSubscriberMessages(false)
                .sendNoSubscriberEvent(false)
                .eventInheritance(true)
                .throwSubscriberException(true)
                .build();
    }
}

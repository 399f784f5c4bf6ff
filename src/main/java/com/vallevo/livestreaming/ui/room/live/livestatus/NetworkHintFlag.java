/*
 * Process-wide switch, enabled by default, checked by LiveStatusViewManager before showing the
 * publisher's connecting hint. The AtomicBoolean makes a change from any thread visible to later
 * readers.
 */
package com.vallevo.livestreaming.ui.room.live.livestatus;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Switch for network related hints.
 */
public final class NetworkHintFlag {

    private static AtomicBoolean enabled = new AtomicBoolean(true);

    public static void enable() {
        enabled.set(true);
    }

    public static void disable() {
        enabled.set(false);
    }

    public static boolean isEnabled() {
        return enabled.get();
    }

    private NetworkHintFlag() {
    }
}

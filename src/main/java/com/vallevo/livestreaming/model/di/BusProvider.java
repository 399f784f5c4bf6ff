package com.vallevo.livestreaming.model.di;

import org.greenrobot.eventbus.c_2;

/**
 * Holds one shared bus instance, created lazily by the holder class on the first getBus call.
 */
final class BusProvider {
    public static c_2 getBus() {

        return BusProviderHolder.INSTANCE;
    }

    private BusProvider() {

    }

    /**
     * The JVM runs class initialization only once, so INSTANCE is built exactly once even with
     * concurrent callers, without explicit locking.
     */
    private static class BusProviderHolder {
        private static final c_2 INSTANCE = c_2.b()
                .b(false)
                .d(false)
                .f(true)
                .e(true)
                .b();
    }
}

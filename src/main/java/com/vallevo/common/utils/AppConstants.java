package com.vallevo.common.utils;

import org.threeten.bp.Duration;

/**
 * Both are threeten Durations: MIN_INTERVAL is one hour and DEFAULT_INTERVAL one day.
 */
public final class AppConstants {

    /** Shortest wait before the next background check, e.g. of the session token. */
    public static final Duration MIN_INTERVAL = Duration.ofHours(1);

    /** Usual wait before the next background check, e.g. for an app update. */
    public static final Duration DEFAULT_INTERVAL = Duration.ofDays(1);

    private AppConstants() {
        // no instance
    }
}

/*
 * Lazily builds one shared DateTimeFormatter and hands the same instance to every caller. The
 * expected text is an ISO local date, a space, a two-digit hour and minute, and optional two-digit
 * seconds.
 */
package com.vallevo.livestreaming.model;

import org.threeten.bp.chrono.IsoChronology;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.DateTimeFormatterBuilder;
import org.threeten.bp.format.ResolverStyle;
import org.threeten.bp.temporal.ChronoField;
import org.threeten.bp.ZoneId;

public final class DateTimeFormatterProvider {
    /**
     * volatile makes the instance written inside the lock visible to threads that read it on the
     * unlocked fast path.
     */
    private static volatile DateTimeFormatter sDateTimeFormatter = null;

    private DateTimeFormatterProvider() {
    }

    public static DateTimeFormatter provideDateTimeFormatter() {
        if (sDateTimeFormatter == null) {
            synchronized (DateTimeFormatterProvider.class) {
                // This is checked again inside the lock, so two threads that both saw null build
                // the formatter only once.
                if (sDateTimeFormatter == null) {
                    // STRICT resolving rejects out-of-range fields instead of adjusting them. The
                    // zone is the system default read on the first call and is kept from then on.
                    sDateTimeFormatter = new DateTimeFormatterBuilder()
                            .parseCaseInsensitive()
                            .append(DateTimeFormatter.ISO_LOCAL_DATE)
                            .appendLiteral(' ')
                            .appendValue(ChronoField.HOUR_OF_DAY, 2).appendLiteral(':')
                            .appendValue(ChronoField.MINUTE_OF_HOUR, 2)
                            .optionalStart().appendLiteral(':')
                            .appendValue(ChronoField.SECOND_OF_MINUTE, 2)
                            .toFormatter().withResolverStyle(ResolverStyle.STRICT)
                            .withChronology(IsoChronology.INSTANCE)
                            .withZone(ZoneId.systemDefault());
                }
            }
        }

        return sDateTimeFormatter;
    }
}

package com.vallevo.livestreaming.model;

import org.c.a.a.o;
import org.c.a.b.c_2;
import org.c.a.b.d_2;
import org.c.a.b.k_2;
import org.c.a.d.a_2;
import org.c.a.r;

/**
 * Holds one shared date-time formatter, built lazily on first use.
 */
public final class DateTimeFormatterProvider {
    /**
     * volatile is needed for the double-checked locking below; without it another thread could see
     * a partly built formatter.
     */
    private static volatile c_2 sDateTimeFormatter = null;

    private DateTimeFormatterProvider() {
    }

    public static c_2 provideDateTimeFormatter() {
        // First check avoids taking the lock once the formatter exists; the second check inside
        // the lock stops two threads from both building it.
        if (sDateTimeFormatter == null) {
            synchronized (DateTimeFormatterProvider.class) {
                if (sDateTimeFormatter == null) {
                    sDateTimeFormatter = new d_2()
                            .b()
                            .a(c_2.a)
                            .a(' ')
                            .a(a_2.HOUR_OF_DAY, 2).a(':')
                            .a(a_2.MINUTE_OF_HOUR, 2)
                            .k().a(':')
                            .a(a_2.SECOND_OF_MINUTE, 2)
                            .m().a(k_2.STRICT)
                            .a(o.b)
                            .a(r.a());
                }
            }
        }

        return sDateTimeFormatter;
    }
}

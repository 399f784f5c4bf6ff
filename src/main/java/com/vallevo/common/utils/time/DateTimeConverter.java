package com.vallevo.common.utils.time;

import android.support.annotation.z;

import org.c.a.u;

/**
 * Converts between strings and u values with the injected formatter. Decoding casts to String and
 * encoding casts to u, so any other type throws ClassCastException.
 */
public class DateTimeConverter implements com.squareup.c.b_2 {

    private final org.c.a.b.c_2 formatter;

    public DateTimeConverter(org.c.a.b.c_2 formatter) {
        this.formatter = formatter;
    }

    @Override
    public @z
    Object decode(Object datum) {
        return parseDateTime((String) datum);
    }

    @Override
    public Object encode(@z Object object) {
        return formatDateTime((u) object);
    }

    public @z
    u parseDateTime(String s) {
        // u.a is passed to the formatter's parse call.
        return formatter.a(s, u.a);
    }

    public String formatDateTime(@z u dateTime) {
        return formatter.a(dateTime);
    }

}

package com.vallevo.common.utils.time;

import android.support.annotation.NonNull;

import com.squareup.sqldelight.ColumnAdapter;

import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

/**
 * Converts between strings and ZonedDateTime values with the injected formatter. Decoding casts to
 * String and encoding casts to ZonedDateTime, so any other type throws ClassCastException.
 */
public class DateTimeConverter implements ColumnAdapter {

    private final DateTimeFormatter formatter;

    public DateTimeConverter(DateTimeFormatter formatter) {
        this.formatter = formatter;
    }

    @Override
    public @NonNull
    Object decode(Object datum) {
        return parseDateTime((String) datum);
    }

    @Override
    public Object encode(@NonNull Object object) {
        return formatDateTime((ZonedDateTime) object);
    }

    public @NonNull
    ZonedDateTime parseDateTime(String s) {
        // ZonedDateTime.FROM is passed to the formatter's parse call.
        return formatter.parse(s, ZonedDateTime.FROM);
    }

    public String formatDateTime(@NonNull ZonedDateTime dateTime) {
        return formatter.format(dateTime);
    }

}

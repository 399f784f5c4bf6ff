/*
 * Holds the inputs of the shared Gson: the type adapter factories and the date-time formatter. The
 * builder collects both, build() refuses to create a config until both are set, and it then
 * freezes a copy of the list, so later changes to the caller's list do not reach the config.
 */
package com.vallevo.common.config;

import com.google.gson.TypeAdapterFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.threeten.bp.format.DateTimeFormatter;

/**
 * What the shared Gson is built from: the type adapter factories, registered in list order, and
 * the formatter for date-time values. Instances come only from builder().
 */
public final class GsonConfig {

    /**
     * Read-only copy made in build(); ModelBaseModule registers the factories in this order.
     */
    private final List<TypeAdapterFactory> typeAdapterFactories;
    private final DateTimeFormatter dateTimeFormatter;

    private GsonConfig(List<TypeAdapterFactory> typeAdapterFactories,
            DateTimeFormatter dateTimeFormatter) {
        this.typeAdapterFactories = typeAdapterFactories;
        this.dateTimeFormatter = dateTimeFormatter;
    }

    public List<TypeAdapterFactory> typeAdapterFactories() {
        return typeAdapterFactories;
    }

    public DateTimeFormatter dateTimeFormatter() {
        return dateTimeFormatter;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private List<TypeAdapterFactory> typeAdapterFactories;
        private DateTimeFormatter dateTimeFormatter;

        Builder() {
        }

        public Builder typeAdapterFactories(List<TypeAdapterFactory> typeAdapterFactories) {
            this.typeAdapterFactories = typeAdapterFactories;
            return this;
        }

        public Builder dateTimeFormatter(DateTimeFormatter dateTimeFormatter) {
            this.dateTimeFormatter = dateTimeFormatter;
            return this;
        }

        public GsonConfig build() {
            // An empty list is accepted, since only null counts as missing; with neither property
            // set the message reads "Missing required properties: typeAdapterFactories
            // dateTimeFormatter".
            if (typeAdapterFactories == null || dateTimeFormatter == null) {
                throw new IllegalStateException("Missing required properties:"
                        + (typeAdapterFactories == null ? " typeAdapterFactories" : "")
                        + (dateTimeFormatter == null ? " dateTimeFormatter" : ""));
            }
            // Copying and then wrapping makes typeAdapterFactories() read-only and independent of
            // the list that was passed in.
            return new GsonConfig(Collections.unmodifiableList(
                    new ArrayList<>(typeAdapterFactories)), dateTimeFormatter);
        }
    }
}

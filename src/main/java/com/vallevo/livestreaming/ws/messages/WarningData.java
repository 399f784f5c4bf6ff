/*
 * Immutable AutoValue value that holds an optional warning text. create builds it directly, and
 * typeAdapter supplies the generated Gson adapter that uses the single JSON key "text".
 */
package com.vallevo.livestreaming.ws.messages;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import javax.annotation.Nullable;

@AutoValue
public abstract class WarningData {

    public static TypeAdapter<WarningData> typeAdapter(Gson gson) {
        return new AutoValue_WarningData.GsonTypeAdapter(gson);
    }

    /**
     * A null text is accepted here and is passed straight to the generated constructor.
     */
    public static WarningData create(@Nullable String text) {
        return new AutoValue_WarningData(text);
    }

    @Nullable
    public abstract String text();
}

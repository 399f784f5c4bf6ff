/*
 * Wraps the integer is_create_bc_off read from JSON and exposes it as a boolean.
 */
package com.vallevo.livestreaming.model.group_info;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class IsCreateBcOff {
    abstract int is_create_bc_off();

    public static TypeAdapter<IsCreateBcOff> typeAdapter(Gson gson) {
        return new AutoValue_IsCreateBcOff.GsonTypeAdapter(gson);
    }

    /**
     * Only the exact value 1 counts as disabled; 0 or any other number means starting a live
     * broadcast is allowed.
     */
    public boolean startLiveDisabled() {
        return is_create_bc_off() == 1;
    }
}

/*
 * Immutable user profile in the group model, covering id, name, avatar, yolo_id, gender, location
 * and signature, parsed from JSON through the Gson adapter. No property is @Nullable, so a missing
 * string makes construction fail.
 */
package com.vallevo.livestreaming.model.group_info;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class User {

    public abstract long uid();

    public abstract String username();

    public abstract String avatar_url();

    public abstract String yolo_id();

    public abstract int gender();

    public abstract String country();

    public abstract String province();

    public abstract String city();

    public abstract String signature();

    public static TypeAdapter<User> typeAdapter(Gson gson) {
        return new AutoValue_User.GsonTypeAdapter(gson);
    }
}

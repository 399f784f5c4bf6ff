/*
 * Describes a partial update of the user's own profile. Every property is nullable, and each
 * static factory fills only the fields for one kind of edit, leaving the rest unset. The JSON
 * adapter omits null fields, so each factory's result serializes to just that edit's keys.
 * Instances are built through AutoValue_UpdateSelfParam.Builder, and typeAdapter supplies the
 * matching Gson serializer.
 */
package com.vallevo.livestreaming.model.user_info.types;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class UpdateSelfParam {

    @Nullable
    public abstract String yolo_id();

    @Nullable
    public abstract String username();

    @Nullable
    public abstract String phone();

    @Nullable
    public abstract String password();

    @Nullable
    public abstract String code();

    /**
     * Boxed so that null can stand for "not part of this update", while 0 remains a real value.
     */
    @Nullable
    public abstract Integer gender();

    @Nullable
    public abstract String country();

    @Nullable
    public abstract String province();

    @Nullable
    public abstract String city();

    @Nullable
    public abstract String avatar_url();

    @Nullable
    public abstract String signature();

    /**
     * Returns a new adapter bound to the given Gson, whose String and Integer adapters it uses for
     * each field.
     */
    public static TypeAdapter<UpdateSelfParam> typeAdapter(Gson gson) {
        return new AutoValue_UpdateSelfParam.GsonTypeAdapter(gson);
    }


    /**
     * Sets username and avatar_url together, so both go out in one request.
     */
    public static UpdateSelfParam updateUsernameAndAvatar(String name, String url) {
        return new AutoValue_UpdateSelfParam.Builder().username(name).avatar_url(url).build();
    }

    public static UpdateSelfParam updateAvatar(String url) {
        return new AutoValue_UpdateSelfParam.Builder().avatar_url(url).build();
    }

    public static UpdateSelfParam updateUsername(String name) {
        return new AutoValue_UpdateSelfParam.Builder().username(name).build();
    }

    public static UpdateSelfParam updateSignature(String signature) {
        return new AutoValue_UpdateSelfParam.Builder().signature(signature).build();
    }

    /**
     * The int parameter is boxed into the builder's Integer setter. A gender built here is never
     * null and is always serialized.
     */
    public static UpdateSelfParam updateGender(int gender) {
        return new AutoValue_UpdateSelfParam.Builder().gender(gender).build();
    }

    /**
     * All three location parts are set in one call. A null argument leaves that part out of the
     * JSON.
     */
    public static UpdateSelfParam updateLocation(String country, String province, String city) {
        return new AutoValue_UpdateSelfParam.Builder().country(country).province(province).city(city).build();
    }

    public static UpdateSelfParam updateYoloId(String yolo_id) {
        return new AutoValue_UpdateSelfParam.Builder().yolo_id(yolo_id).build();
    }

    /**
     * phone and code are set together, so the code is sent alongside the number it belongs to.
     */
    public static UpdateSelfParam bindPhone(String phone, String code) {
        return new AutoValue_UpdateSelfParam.Builder().phone(phone).code(code).build();
    }


    /**
     * Each setter returns the builder so calls chain. The factories above call only the setters
     * their edit needs before build.
     */
    public static abstract class Builder {
        public abstract Builder yolo_id(String yolo_id);

        public abstract Builder username(String username);

        public abstract Builder phone(String phone);

        public abstract Builder password(String password);

        public abstract Builder code(String code);

        public abstract Builder gender(Integer gender);

        public abstract Builder country(String country);

        public abstract Builder province(String province);

        public abstract Builder city(String city);

        public abstract Builder avatar_url(String avatar_url);

        public abstract Builder signature(String signature);

        public abstract UpdateSelfParam build();
    }
}

/*
 * Describes a partial profile update as a value with eleven nullable fields, read and written as
 * JSON through the adapter that typeAdapter returns. Callers cannot reach the builder directly.
 * Each static factory starts a fresh builder, sets only the fields for one kind of change and
 * builds, so every other field stays null.
 */
package com.vallevo.livestreaming.model.user_info.types;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class SelfUpdateParam {

    /**
     * Returns a new adapter instance on every call and hands it the Gson passed in.
     */
    public static TypeAdapter<SelfUpdateParam> typeAdapter(Gson gson) {
        return new AutoValue_SelfUpdateParam.GsonTypeAdapter(gson);
    }

    @Nullable
    public abstract String username();

    @Nullable
    public abstract String password();

    @Nullable
    public abstract String avatar_url();

    @Nullable
    public abstract String signature();

    @Nullable
    public abstract String phone();

    @Nullable
    public abstract String code();

    @Nullable
    public abstract String country();

    @Nullable
    public abstract String province();

    @Nullable
    public abstract String city();

    @Nullable
    public abstract String yolo_id();

    @Nullable
    public abstract Integer gender();


    /**
     * Sets both username and avatar_url in one value; the other nine fields remain null.
     */
    public static SelfUpdateParam updateUsernameAndAvatar(String username, String avatar_url) {
        return builder().username(username).avatar_url(avatar_url).build();
    }
    public static SelfUpdateParam updateAvatar(String avatar_url) {
        return builder().avatar_url(avatar_url).build();
    }

    public static SelfUpdateParam updateUsername(String username) {
        return builder().username(username).build();
    }

    public static SelfUpdateParam updateSignature(String signature) {
        return builder().signature(signature).build();
    }

    /**
     * The int argument is boxed into the Integer field, so a value built here always carries a
     * non-null gender.
     */
    public static SelfUpdateParam updateGender(int gender) {
        return builder().gender(gender).build();
    }

    /**
     * All three location parts are set together, so a null argument leaves that part null in the
     * same update.
     */
    public static SelfUpdateParam updateLocation(String country, String province, String city) {
        return builder().country(country).province(province).city(city).build();
    }

    public static SelfUpdateParam updateYoloId(String yoloId) {
        return builder().yolo_id(yoloId).build();
    }

    /**
     * Pairs the phone number with its code in one value; both fields are set even if either
     * argument is null.
     */
    public static SelfUpdateParam bindPhone(String phone, String code) {
        return builder().phone(phone).code(code).build();
    }

    // 只允许静态方法内部访问， 防止生成的 builder 类被外部引用
    private static Builder builder() {
        return new $AutoValue_SelfUpdateParam.Builder();
    }

    public abstract static class Builder {

        public abstract Builder yolo_id(String yolo_id);

        public abstract Builder username(String username);

        public abstract Builder password(String password);

        public abstract Builder phone(String phone);

        public abstract Builder code(String code);

        public abstract Builder country(String country);

        public abstract Builder province(String province);

        public abstract Builder city(String city);

        public abstract Builder avatar_url(String avatar_url);

        public abstract Builder signature(String signature);

        public abstract Builder gender(Integer gender);

        public abstract SelfUpdateParam build();
    }
}

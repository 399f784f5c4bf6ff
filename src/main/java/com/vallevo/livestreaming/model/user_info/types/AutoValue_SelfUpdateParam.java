/*
 * Serialises a SelfUpdateParam, a set of optional user-profile values, to and from JSON with Gson.
 * Every field, gender included, is a reference type, so null means "not supplied." write omits
 * each null field and emits only keys that carry a value. read leaves absent or null keys as null.
 * The adapter fetches one delegate per key when built and keeps no other state.
 */
package com.vallevo.livestreaming.model.user_info.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Concrete parameter type built by read. All eleven constructor parameters are references, so any
 * of them may be null.
 */
final class AutoValue_SelfUpdateParam extends $AutoValue_SelfUpdateParam {

    AutoValue_SelfUpdateParam(
            final String yolo_id,
            final String username,
            final String phone,
            final String password,
            final String code,
            final Integer gender,
            final String country,
            final String province,
            final String city,
            final String avatar_url,
            final String signature) {
        super(yolo_id, username, phone, password, code, gender, country, province, city, avatar_url, signature);
    }

    /**
     * One delegate per key. All are String except genderAdapter, which handles Integer.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<SelfUpdateParam> {
        private final TypeAdapter<String> yolo_idAdapter;
        private final TypeAdapter<String> usernameAdapter;
        private final TypeAdapter<String> phoneAdapter;
        private final TypeAdapter<String> passwordAdapter;
        private final TypeAdapter<String> codeAdapter;
        private final TypeAdapter<Integer> genderAdapter;
        private final TypeAdapter<String> countryAdapter;
        private final TypeAdapter<String> provinceAdapter;
        private final TypeAdapter<String> cityAdapter;
        private final TypeAdapter<String> avatar_urlAdapter;
        private final TypeAdapter<String> signatureAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.yolo_idAdapter = gson.getAdapter(String.class);
            this.usernameAdapter = gson.getAdapter(String.class);
            this.phoneAdapter = gson.getAdapter(String.class);
            this.passwordAdapter = gson.getAdapter(String.class);
            this.codeAdapter = gson.getAdapter(String.class);
            this.genderAdapter = gson.getAdapter(Integer.class);
            this.countryAdapter = gson.getAdapter(String.class);
            this.provinceAdapter = gson.getAdapter(String.class);
            this.cityAdapter = gson.getAdapter(String.class);
            this.avatar_urlAdapter = gson.getAdapter(String.class);
            this.signatureAdapter = gson.getAdapter(String.class);
        }

        /**
         * The result contains only the set fields. For example, a parameter with only username "a"
         * set is written as {"username":"a"}. An all-null parameter is written as {}.
         */
        @Override
        public void write(JsonWriter jsonWriter, SelfUpdateParam object) throws IOException {
            jsonWriter.beginObject();
            // Each field gets the same null guard, so an unset field never appears as a key with a
            // JSON null value.
            if (object.yolo_id() != null) {
                jsonWriter.name("yolo_id");
                this.yolo_idAdapter.write(jsonWriter, object.yolo_id());
            }
            if (object.username() != null) {
                jsonWriter.name("username");
                this.usernameAdapter.write(jsonWriter, object.username());
            }
            if (object.phone() != null) {
                jsonWriter.name("phone");
                this.phoneAdapter.write(jsonWriter, object.phone());
            }
            // password and code follow the same rule as the other strings: they are written as
            // plain string values, and only when non-null.
            if (object.password() != null) {
                jsonWriter.name("password");
                this.passwordAdapter.write(jsonWriter, object.password());
            }
            if (object.code() != null) {
                jsonWriter.name("code");
                this.codeAdapter.write(jsonWriter, object.code());
            }
            // gender is an Integer here rather than an int, so 0 can be sent explicitly while null
            // leaves the key out.
            if (object.gender() != null) {
                jsonWriter.name("gender");
                this.genderAdapter.write(jsonWriter, object.gender());
            }
            if (object.country() != null) {
                jsonWriter.name("country");
                this.countryAdapter.write(jsonWriter, object.country());
            }
            if (object.province() != null) {
                jsonWriter.name("province");
                this.provinceAdapter.write(jsonWriter, object.province());
            }
            if (object.city() != null) {
                jsonWriter.name("city");
                this.cityAdapter.write(jsonWriter, object.city());
            }
            if (object.avatar_url() != null) {
                jsonWriter.name("avatar_url");
                this.avatar_urlAdapter.write(jsonWriter, object.avatar_url());
            }
            if (object.signature() != null) {
                jsonWriter.name("signature");
                this.signatureAdapter.write(jsonWriter, object.signature());
            }
            jsonWriter.endObject();
        }

        /**
         * The next token must be the start of an object, or JsonReader throws.
         */
        @Override
        public SelfUpdateParam read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            String yolo_id = null;
            String username = null;
            String phone = null;
            String password = null;
            String code = null;
            // Every local starts as null. Reading {} therefore gives a parameter with every field
            // null, and reading {"gender":2} sets only gender.
            Integer gender = null;
            String country = null;
            String province = null;
            String city = null;
            String avatar_url = null;
            String signature = null;
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // A JSON null is consumed and the field stays null. This matches how write
                // represents an unset field, so a null key and a missing key read the same.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (name) {
                case "yolo_id":
                    yolo_id = yolo_idAdapter.read(jsonReader);
                    continue;
                case "username":
                    username = usernameAdapter.read(jsonReader);
                    continue;
                case "phone":
                    phone = phoneAdapter.read(jsonReader);
                    continue;
                case "password":
                    password = passwordAdapter.read(jsonReader);
                    continue;
                case "code":
                    code = codeAdapter.read(jsonReader);
                    continue;
                case "gender":
                    gender = genderAdapter.read(jsonReader);
                    continue;
                case "country":
                    country = countryAdapter.read(jsonReader);
                    continue;
                case "province":
                    province = provinceAdapter.read(jsonReader);
                    continue;
                case "city":
                    city = cityAdapter.read(jsonReader);
                    continue;
                case "avatar_url":
                    avatar_url = avatar_urlAdapter.read(jsonReader);
                    continue;
                case "signature":
                    signature = signatureAdapter.read(jsonReader);
                    continue;
                // Unrecognised keys are skipped together with their whole value.
                default:
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // The constructor is positional, and ten of its eleven parameters are Strings. A
            // swapped pair would still compile, so this order must match the parameter list
            // exactly.
            return new AutoValue_SelfUpdateParam(
                    yolo_id,
                    username,
                    phone,
                    password,
                    code,
                    gender,
                    country,
                    province,
                    city,
                    avatar_url,
                    signature);
        }
    }

}

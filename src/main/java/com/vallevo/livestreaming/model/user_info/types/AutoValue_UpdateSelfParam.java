/*
 * Defines the concrete value type for profile-update requests and a Gson TypeAdapter that converts
 * it to and from a flat JSON object. Writing emits only the non-null fields, each under its own
 * key. A request that sets one field therefore becomes a one-key object. Reading starts every
 * field as null and fills those whose key appears with a non-null value. It skips unknown keys and
 * explicit nulls, then passes all eleven values to the constructor. The eleven per-field delegate
 * adapters are fetched once from the Gson instance, and both directions reuse them.
 */
package com.vallevo.livestreaming.model.user_info.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Concrete subclass that only forwards its eleven values to the superclass, in the same order as
 * its parameters.
 */
final class AutoValue_UpdateSelfParam extends $AutoValue_UpdateSelfParam {

    AutoValue_UpdateSelfParam(
        String yolo_id,
        String username,
        String phone,
        String password,
        String code,
        Integer gender,
        String country,
        String province,
        String city,
        String avatar_url,
        String signature) {
        // The argument order must match the superclass signature. Nine of the parameters are
        // Strings, so swapping two of them would still compile but would store values under the
        // wrong property.
        super(yolo_id, username, phone, password, code, gender, country, province, city, avatar_url, signature);
    }

    /**
     * Serializer handed to Gson by UpdateSelfParam.typeAdapter. It holds no mutable state, so one
     * instance can be reused for many reads and writes.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<UpdateSelfParam> {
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

        /**
         * Each delegate comes from gson.getAdapter. With Gson's built-in String and Integer
         * adapters, values are written as JSON strings and numbers, and read back from them.
         */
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

        @Override
        public void write(JsonWriter jsonWriter, UpdateSelfParam object) throws IOException {
            // Null properties are skipped instead of being written as JSON null, so only fields
            // the caller set reach the output. For example, updateAvatar(url) serializes to an
            // object with just the avatar_url key.
            jsonWriter.beginObject();
            if (object.yolo_id() != null) {
                jsonWriter.name("yolo_id");
                yolo_idAdapter.write(jsonWriter, object.yolo_id());
            }
            if (object.username() != null) {
                jsonWriter.name("username");
                usernameAdapter.write(jsonWriter, object.username());
            }
            if (object.phone() != null) {
                jsonWriter.name("phone");
                phoneAdapter.write(jsonWriter, object.phone());
            }
            if (object.password() != null) {
                jsonWriter.name("password");
                passwordAdapter.write(jsonWriter, object.password());
            }
            if (object.code() != null) {
                jsonWriter.name("code");
                codeAdapter.write(jsonWriter, object.code());
            }
            // gender is an Integer, so only null omits it. A gender of 0 is still written as
            // "gender": 0.
            if (object.gender() != null) {
                jsonWriter.name("gender");
                genderAdapter.write(jsonWriter, object.gender());
            }
            if (object.country() != null) {
                jsonWriter.name("country");
                countryAdapter.write(jsonWriter, object.country());
            }
            if (object.province() != null) {
                jsonWriter.name("province");
                provinceAdapter.write(jsonWriter, object.province());
            }
            if (object.city() != null) {
                jsonWriter.name("city");
                cityAdapter.write(jsonWriter, object.city());
            }
            if (object.avatar_url() != null) {
                jsonWriter.name("avatar_url");
                avatar_urlAdapter.write(jsonWriter, object.avatar_url());
            }
            if (object.signature() != null) {
                jsonWriter.name("signature");
                signatureAdapter.write(jsonWriter, object.signature());
            }
            jsonWriter.endObject();
        }

        @Override
        public UpdateSelfParam read(JsonReader jsonReader) throws IOException {
            // beginObject fails if the input is not a JSON object, so a bare string or array is
            // rejected before any field is read.
            jsonReader.beginObject();
            String yolo_id = null;
            String username = null;
            String phone = null;
            String password = null;
            String code = null;
            Integer gender = null;
            String country = null;
            String province = null;
            String city = null;
            String avatar_url = null;
            String signature = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // An explicit JSON null is consumed here and the field keeps its null default, so
                // {"city": null} reads the same as a missing city key. Because of this, the
                // delegates below never see a null token.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                // If a key appears more than once, each read overwrites the local, so the last
                // occurrence wins.
                switch (_name) {
                    case "yolo_id": {
                        yolo_id = yolo_idAdapter.read(jsonReader);
                        break;
                    }
                    case "username": {
                        username = usernameAdapter.read(jsonReader);
                        break;
                    }
                    case "phone": {
                        phone = phoneAdapter.read(jsonReader);
                        break;
                    }
                    case "password": {
                        password = passwordAdapter.read(jsonReader);
                        break;
                    }
                    case "code": {
                        code = codeAdapter.read(jsonReader);
                        break;
                    }
                    case "gender": {
                        gender = genderAdapter.read(jsonReader);
                        break;
                    }
                    case "country": {
                        country = countryAdapter.read(jsonReader);
                        break;
                    }
                    case "province": {
                        province = provinceAdapter.read(jsonReader);
                        break;
                    }
                    case "city": {
                        city = cityAdapter.read(jsonReader);
                        break;
                    }
                    case "avatar_url": {
                        avatar_url = avatar_urlAdapter.read(jsonReader);
                        break;
                    }
                    case "signature": {
                        signature = signatureAdapter.read(jsonReader);
                        break;
                    }
                    // Unknown keys have their value skipped whole, nested objects and arrays
                    // included, so extra server fields don't break parsing.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // Keys that never appeared stay null here. That is why every property of
            // UpdateSelfParam is @Nullable.
            return new AutoValue_UpdateSelfParam(yolo_id, username, phone, password, code, gender, country, province, city, avatar_url, signature);
        }
    }
}

/*
 * Maps the Person nested inside a NewFriendRecord to and from a JSON object through Gson. The
 * adapter caches one delegate per field. write always emits uid, yolo_id, username and gender, and
 * adds each of the six remaining strings only when it is non-null. read collects keys in any order
 * into locals and calls the constructor once at the end. Since write drops null strings and read
 * turns missing keys into null, a value written here reads back with the same field values.
 */
package com.vallevo.livestreaming.model.user_info.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Concrete Person type built by the adapter's read method. Its constructor receives all ten fields
 * positionally and hands them to the superclass.
 */
final class AutoValue_NewFriendRecord_Person extends $AutoValue_NewFriendRecord_Person {

    AutoValue_NewFriendRecord_Person(
            final long uid,
            final String yolo_id,
            final String username,
            final int gender,
            final String country,
            final String province,
            final String city,
            final String avatar_url,
            final String signature,
            final String phone) {
        super(uid, yolo_id, username, gender, country, province, city, avatar_url, signature, phone);
    }

    /**
     * Holds one delegate per JSON key. Because the delegates come from the supplied Gson instance,
     * any custom adapters registered for Long, Integer or String apply to these fields.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<NewFriendRecord.Person> {
        private final TypeAdapter<Long> uidAdapter;
        private final TypeAdapter<String> yolo_idAdapter;
        private final TypeAdapter<String> usernameAdapter;
        private final TypeAdapter<Integer> genderAdapter;
        private final TypeAdapter<String> countryAdapter;
        private final TypeAdapter<String> provinceAdapter;
        private final TypeAdapter<String> cityAdapter;
        private final TypeAdapter<String> avatar_urlAdapter;
        private final TypeAdapter<String> signatureAdapter;
        private final TypeAdapter<String> phoneAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.uidAdapter = gson.getAdapter(Long.class);
            this.yolo_idAdapter = gson.getAdapter(String.class);
            this.usernameAdapter = gson.getAdapter(String.class);
            this.genderAdapter = gson.getAdapter(Integer.class);
            this.countryAdapter = gson.getAdapter(String.class);
            this.provinceAdapter = gson.getAdapter(String.class);
            this.cityAdapter = gson.getAdapter(String.class);
            this.avatar_urlAdapter = gson.getAdapter(String.class);
            this.signatureAdapter = gson.getAdapter(String.class);
            this.phoneAdapter = gson.getAdapter(String.class);
        }

        /**
         * Keys are emitted in a fixed order: the four identity fields first, then each optional
         * string only when it is set. object must be non-null, because its accessors are called
         * straight away.
         */
        @Override
        public void write(JsonWriter jsonWriter, NewFriendRecord.Person object) throws IOException {
            jsonWriter.beginObject();
            jsonWriter.name("uid");
            this.uidAdapter.write(jsonWriter, object.uid());
            jsonWriter.name("yolo_id");
            this.yolo_idAdapter.write(jsonWriter, object.yolo_id());
            jsonWriter.name("username");
            this.usernameAdapter.write(jsonWriter, object.username());
            jsonWriter.name("gender");
            this.genderAdapter.write(jsonWriter, object.gender());
            // A null country produces no country key at all, and the read method below turns that
            // absence back into null.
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
            if (object.phone() != null) {
                jsonWriter.name("phone");
                this.phoneAdapter.write(jsonWriter, object.phone());
            }
            jsonWriter.endObject();
        }

        @Override
        public NewFriendRecord.Person read(JsonReader jsonReader) throws IOException {
            // The next token must be the start of an object, or JsonReader throws.
            jsonReader.beginObject();
            // Missing keys keep these defaults: 0 for uid and gender, null for every string. For
            // example, {"uid":5} yields uid 5, gender 0 and all eight strings null.
            long uid = 0l;
            String yolo_id = null;
            String username = null;
            int gender = 0;
            String country = null;
            String province = null;
            String city = null;
            String avatar_url = null;
            String signature = null;
            String phone = null;
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // A JSON null leaves the default in place, so "gender": null reads as 0 instead of
                // failing on unboxing.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (name) {
                case "uid":
                    uid = uidAdapter.read(jsonReader);
                    continue;
                case "yolo_id":
                    yolo_id = yolo_idAdapter.read(jsonReader);
                    continue;
                case "username":
                    username = usernameAdapter.read(jsonReader);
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
                case "phone":
                    phone = phoneAdapter.read(jsonReader);
                    continue;
                // Keys that match no field are skipped together with their whole value.
                default:
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // The constructor is positional, so these locals must stay in the same order as its
            // parameters. Most neighbouring parameters are Strings, and swapping two of them would
            // still compile.
            return new AutoValue_NewFriendRecord_Person(
                    uid,
                    yolo_id,
                    username,
                    gender,
                    country,
                    province,
                    city,
                    avatar_url,
                    signature,
                    phone);
        }
    }

}

/*
 * Converts an UpdateFriendParam, made of two optional fields, to and from JSON with Gson. Both
 * fields are reference types, and null stands for "not supplied." write emits only the non-null
 * keys. read turns absent or null keys back into null, so a value written here reads back with the
 * same field values.
 */
package com.vallevo.livestreaming.model.user_info.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Concrete parameter type built by the adapter's read method. Either constructor argument may be
 * null.
 */
final class AutoValue_UpdateFriendParam extends $AutoValue_UpdateFriendParam {

    AutoValue_UpdateFriendParam(
            final String friend_remark,
            final Integer starred) {
        super(friend_remark, starred);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<UpdateFriendParam> {
        private final TypeAdapter<String> friend_remarkAdapter;
        private final TypeAdapter<Integer> starredAdapter;

        /**
         * The delegates come from the supplied Gson instance, so any registered String or Integer
         * adapters apply.
         */
        public GsonTypeAdapter(Gson gson) {
            this.friend_remarkAdapter = gson.getAdapter(String.class);
            this.starredAdapter = gson.getAdapter(Integer.class);
        }

        /**
         * With friend_remark null and starred 1, the output is {"starred":1}. With both null, it
         * is {}.
         */
        @Override
        public void write(JsonWriter jsonWriter, UpdateFriendParam object) throws IOException {
            jsonWriter.beginObject();
            if (object.friend_remark() != null) {
                jsonWriter.name("friend_remark");
                this.friend_remarkAdapter.write(jsonWriter, object.friend_remark());
            }
            if (object.starred() != null) {
                jsonWriter.name("starred");
                this.starredAdapter.write(jsonWriter, object.starred());
            }
            jsonWriter.endObject();
        }

        /**
         * The next token must be the start of an object, or JsonReader throws.
         */
        @Override
        public UpdateFriendParam read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            String friend_remark = null;
            Integer starred = null;
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // An explicit null is consumed and the field stays null, exactly as if the key
                // were missing.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (name) {
                case "friend_remark":
                    friend_remark = friend_remarkAdapter.read(jsonReader);
                    continue;
                case "starred":
                    starred = starredAdapter.read(jsonReader);
                    continue;
                default:
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // Arguments follow the constructor's order: remark first, then starred.
            return new AutoValue_UpdateFriendParam(
                    friend_remark,
                    starred);
        }
    }

}

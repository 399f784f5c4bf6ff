/*
 * Gson adapter and concrete class for BcGameJoinStatus, whose only property, has_joined, maps to a
 * JSON boolean. write always emits the key. read accepts keys in any order, skips unknown ones and
 * builds the value when the object ends.
 */
package com.vallevo.livestreaming.model.bc_info.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_BcGameJoinStatus extends $AutoValue_BcGameJoinStatus {


    AutoValue_BcGameJoinStatus(
            final boolean has_joined) {
        super(has_joined);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<BcGameJoinStatus> {
        private final TypeAdapter<Boolean> has_joinedAdapter;

        public GsonTypeAdapter(final Gson gson) {
            has_joinedAdapter = gson.getAdapter(Boolean.class);
        }

        @Override
        public void write(final JsonWriter writer, final BcGameJoinStatus object) throws IOException {
            writer.beginObject();
            writer.name("has_joined");
            has_joinedAdapter.write(writer, object.has_joined());
            writer.endObject();
        }

        @Override
        public BcGameJoinStatus read(JsonReader reader) throws IOException {
            reader.beginObject();
            // has_joined stays false when the key is missing or null, so absence reads as false:
            // {} and {"has_joined":null} both give false.
            boolean has_joined = false;
            while (reader.hasNext()) {
                String _name = reader.nextName();
                // Null is consumed here, because unboxing a null Boolean into the primitive local
                // would throw.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "has_joined": {
                        has_joined = has_joinedAdapter.read(reader);
                        break;
                    }
                    default: {
                        reader.skipValue();
                    }
                }
            }
            reader.endObject();
            return new AutoValue_BcGameJoinStatus(
                    has_joined);
        }
    }

}

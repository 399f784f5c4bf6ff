/*
 * Serializes ApiBcTimelineFeed to and from a JSON object that holds a nested bc value plus
 * invite_uid and invite_username. bc is delegated to whatever adapter the Gson instance supplies
 * for ApiBcFeed, so that adapter parses the nested object with its own loop. read collects the
 * three values and then builds the package-private concrete class.
 */
package com.vallevo.livestreaming.model.bc_info.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ApiBcTimelineFeed extends $AutoValue_ApiBcTimelineFeed {


    AutoValue_ApiBcTimelineFeed(
            final ApiBcFeed bc,
            final long invite_uid,
            final String invite_username) {
        super(bc, invite_uid, invite_username);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<ApiBcTimelineFeed> {
        private final TypeAdapter<ApiBcFeed> bcAdapter;
        private final TypeAdapter<Long> invite_uidAdapter;
        private final TypeAdapter<String> invite_usernameAdapter;

        /**
         * bc is looked up as ApiBcFeed.class, so the Gson passed in decides which adapter handles
         * the nested object.
         */
        public GsonTypeAdapter(final Gson gson) {
            bcAdapter = gson.getAdapter(ApiBcFeed.class);
            invite_uidAdapter = gson.getAdapter(Long.class);
            invite_usernameAdapter = gson.getAdapter(String.class);
        }

        @Override
        public void write(final JsonWriter writer, final ApiBcTimelineFeed object) throws IOException {
            // object must be non-null, because its accessors are called with no check. bc and
            // invite_uid are always keyed; only invite_username is omitted when null.
            writer.beginObject();
            writer.name("bc");
            bcAdapter.write(writer, object.bc());
            writer.name("invite_uid");
            invite_uidAdapter.write(writer, object.invite_uid());
            if (object.invite_username() != null) {
                writer.name("invite_username");
                invite_usernameAdapter.write(writer, object.invite_username());
            }
            writer.endObject();
        }

        @Override
        public ApiBcTimelineFeed read(JsonReader reader) throws IOException {
            reader.beginObject();
            // Missing or null keys leave bc null, invite_uid 0 and invite_username null; for
            // example, {"invite_uid":9} gives an entry with no bc.
            ApiBcFeed bc = null;
            long invite_uid = 0;
            String invite_username = null;
            while (reader.hasNext()) {
                String _name = reader.nextName();
                // Null tokens are skipped before delegating, so the long local never unboxes a
                // null and bc is never read from a JSON null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "bc": {
                        bc = bcAdapter.read(reader);
                        break;
                    }
                    case "invite_uid": {
                        invite_uid = invite_uidAdapter.read(reader);
                        break;
                    }
                    case "invite_username": {
                        invite_username = invite_usernameAdapter.read(reader);
                        break;
                    }
                    // Unrecognized keys are skipped whole, nested values included.
                    default: {
                        reader.skipValue();
                    }
                }
            }
            reader.endObject();
            return new AutoValue_ApiBcTimelineFeed(
                    bc,
                    invite_uid,
                    invite_username);
        }
    }

}

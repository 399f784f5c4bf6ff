/*
 * Reads and writes BcGameServer as a JSON object of three strings: game_server_url, game_url and
 * game_room_id. Each property has its own String delegate obtained from Gson. Values pass through
 * unchanged; nothing here checks what the strings contain.
 */
package com.vallevo.livestreaming.model.bc_info.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_BcGameServer extends $AutoValue_BcGameServer {


    AutoValue_BcGameServer(
            final String game_server_url,
            final String game_url,
            final String game_room_id) {
        super(game_server_url, game_url, game_room_id);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<BcGameServer> {
        private final TypeAdapter<String> game_server_urlAdapter;
        private final TypeAdapter<String> game_urlAdapter;
        private final TypeAdapter<String> game_room_idAdapter;

        public GsonTypeAdapter(final Gson gson) {
            game_server_urlAdapter = gson.getAdapter(String.class);
            game_urlAdapter = gson.getAdapter(String.class);
            game_room_idAdapter = gson.getAdapter(String.class);
        }

        @Override
        public void write(final JsonWriter writer, final BcGameServer object) throws IOException {
            // None of the three keys is guarded by a null check, so each key is written even when
            // its value is null. What appears for null is left to the String delegate and the
            // writer's settings. object itself must be non-null.
            writer.beginObject();
            writer.name("game_server_url");
            game_server_urlAdapter.write(writer, object.game_server_url());
            writer.name("game_url");
            game_urlAdapter.write(writer, object.game_url());
            writer.name("game_room_id");
            game_room_idAdapter.write(writer, object.game_room_id());
            writer.endObject();
        }

        @Override
        public BcGameServer read(JsonReader reader) throws IOException {
            reader.beginObject();
            // All three start as null and stay null when their key is missing, null or never
            // matched; for example, {"game_url":"x"} gives null for the other two.
            String game_server_url = null;
            String game_url = null;
            String game_room_id = null;
            while (reader.hasNext()) {
                String _name = reader.nextName();
                // A JSON null is skipped here, so it reaches no delegate and leaves that string at
                // null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "game_server_url": {
                        game_server_url = game_server_urlAdapter.read(reader);
                        break;
                    }
                    case "game_url": {
                        game_url = game_urlAdapter.read(reader);
                        break;
                    }
                    case "game_room_id": {
                        game_room_id = game_room_idAdapter.read(reader);
                        break;
                    }
                    // Unknown keys are skipped along with their whole value.
                    default: {
                        reader.skipValue();
                    }
                }
            }
            reader.endObject();
            return new AutoValue_BcGameServer(
                    game_server_url,
                    game_url,
                    game_room_id);
        }
    }

}

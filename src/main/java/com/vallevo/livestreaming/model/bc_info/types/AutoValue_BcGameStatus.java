/*
 * Converts BcGameStatus to and from a JSON object with Gson's streaming API. Eight flat properties
 * map to JSON scalars: four longs, game_id, and three ints. tongzhuo is a nested object handed to
 * whatever adapter the Gson instance supplies for BcGameServer. write emits keys in declaration
 * order; read accepts them in any order and then constructs the package-private concrete class.
 */
package com.vallevo.livestreaming.model.bc_info.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_BcGameStatus extends $AutoValue_BcGameStatus {


    AutoValue_BcGameStatus(
            final long id,
            final long uid,
            final long admin_uid,
            final long bc_id,
            final String game_id,
            final int game_player_count,
            final int coin_amount,
            final int status,
            final BcGameServer tongzhuo) {
        super(id, uid, admin_uid, bc_id, game_id, game_player_count, coin_amount, status, tongzhuo);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<BcGameStatus> {
        private final TypeAdapter<Long> idAdapter;
        private final TypeAdapter<Long> uidAdapter;
        private final TypeAdapter<Long> admin_uidAdapter;
        private final TypeAdapter<Long> bc_idAdapter;
        private final TypeAdapter<String> game_idAdapter;
        private final TypeAdapter<Integer> game_player_countAdapter;
        private final TypeAdapter<Integer> coin_amountAdapter;
        private final TypeAdapter<Integer> statusAdapter;
        private final TypeAdapter<BcGameServer> tongzhuoAdapter;

        /**
         * All nine delegates are resolved once here. The tongzhuo delegate is looked up by the
         * BcGameServer type, so the Gson passed in decides how that nested object is read and
         * written.
         */
        public GsonTypeAdapter(final Gson gson) {
            idAdapter = gson.getAdapter(Long.class);
            uidAdapter = gson.getAdapter(Long.class);
            admin_uidAdapter = gson.getAdapter(Long.class);
            bc_idAdapter = gson.getAdapter(Long.class);
            game_idAdapter = gson.getAdapter(String.class);
            game_player_countAdapter = gson.getAdapter(Integer.class);
            coin_amountAdapter = gson.getAdapter(Integer.class);
            statusAdapter = gson.getAdapter(Integer.class);
            tongzhuoAdapter = gson.getAdapter(BcGameServer.class);
        }

        @Override
        public void write(final JsonWriter writer, final BcGameStatus object) throws IOException {
            // object must be non-null, because its accessors are called directly once the opening
            // brace is written. game_id has no null check, so its key always appears; tongzhuo
            // below is left out when null.
            writer.beginObject();
            writer.name("id");
            idAdapter.write(writer, object.id());
            writer.name("uid");
            uidAdapter.write(writer, object.uid());
            writer.name("admin_uid");
            admin_uidAdapter.write(writer, object.admin_uid());
            writer.name("bc_id");
            bc_idAdapter.write(writer, object.bc_id());
            writer.name("game_id");
            game_idAdapter.write(writer, object.game_id());
            writer.name("game_player_count");
            game_player_countAdapter.write(writer, object.game_player_count());
            writer.name("coin_amount");
            coin_amountAdapter.write(writer, object.coin_amount());
            writer.name("status");
            statusAdapter.write(writer, object.status());
            if (object.tongzhuo() != null) {
                writer.name("tongzhuo");
                tongzhuoAdapter.write(writer, object.tongzhuo());
            }
            writer.endObject();
        }

        @Override
        public BcGameStatus read(JsonReader reader) throws IOException {
            reader.beginObject();
            // Numeric properties default to 0, and game_id and tongzhuo default to null, so a
            // missing key cannot be told apart from a zero value. For example,
            // {"bc_id":12,"status":1} leaves id, uid and admin_uid all at 0.
            long id = 0;
            long uid = 0;
            long admin_uid = 0;
            long bc_id = 0;
            String game_id = null;
            int game_player_count = 0;
            int coin_amount = 0;
            int status = 0;
            BcGameServer tongzhuo = null;
            while (reader.hasNext()) {
                String _name = reader.nextName();
                // Nulls are dropped before the switch. This keeps the four long and three int
                // locals from unboxing a null and leaves that property at its default.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "id": {
                        id = idAdapter.read(reader);
                        break;
                    }
                    case "uid": {
                        uid = uidAdapter.read(reader);
                        break;
                    }
                    case "admin_uid": {
                        admin_uid = admin_uidAdapter.read(reader);
                        break;
                    }
                    case "bc_id": {
                        bc_id = bc_idAdapter.read(reader);
                        break;
                    }
                    case "game_id": {
                        game_id = game_idAdapter.read(reader);
                        break;
                    }
                    case "game_player_count": {
                        game_player_count = game_player_countAdapter.read(reader);
                        break;
                    }
                    case "coin_amount": {
                        coin_amount = coin_amountAdapter.read(reader);
                        break;
                    }
                    case "status": {
                        status = statusAdapter.read(reader);
                        break;
                    }
                    case "tongzhuo": {
                        // The delegate consumes tongzhuo's whole nested object, so afterwards the
                        // reader is at the next key of this object.
                        tongzhuo = tongzhuoAdapter.read(reader);
                        break;
                    }
                    // Unlisted keys are skipped along with their full values, so extra fields in
                    // the input do not stop parsing.
                    default: {
                        reader.skipValue();
                    }
                }
            }
            // endObject succeeds only once every value in the object has been consumed. It leaves
            // the reader just past this object, so an enclosing adapter can continue.
            reader.endObject();
            return new AutoValue_BcGameStatus(
                    id,
                    uid,
                    admin_uid,
                    bc_id,
                    game_id,
                    game_player_count,
                    coin_amount,
                    status,
                    tongzhuo);
        }
    }

}

/*
 * Converts NewFriendRecord values to and from JSON objects with Gson, and holds the concrete
 * record type that the reader builds. The nested adapter looks up one Gson adapter per field when
 * it is constructed. write then emits the fields under fixed keys. read walks the incoming object
 * key by key, keeps a default for each absent or null key, and passes everything to the
 * package-private constructor at the end. The optional user field goes through whatever adapter
 * Gson supplies for Person.
 */
package com.vallevo.livestreaming.model.user_info.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Concrete record type that the adapter's read method instantiates. The class and its constructor
 * are package-private, so only code in this package creates instances.
 */
final class AutoValue_NewFriendRecord extends $AutoValue_NewFriendRecord {

    AutoValue_NewFriendRecord(
            final long id,
            final long uid,
            final long friend_uid,
            final int type,
            final int status,
            final String message,
            final Person user) {
        super(id, uid, friend_uid, type, status, message, user);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<NewFriendRecord> {
        private final TypeAdapter<Long> idAdapter;
        private final TypeAdapter<Long> uidAdapter;
        private final TypeAdapter<Long> friend_uidAdapter;
        private final TypeAdapter<Integer> typeAdapter;
        private final TypeAdapter<Integer> statusAdapter;
        private final TypeAdapter<String> messageAdapter;
        private final TypeAdapter<Person> userAdapter;

        /**
         * Every field adapter is fetched once here, so later reads and writes reuse the same
         * delegates. Because they come from the Gson instance passed in, any adapters registered
         * there for Long, Integer, String or Person take effect.
         */
        public GsonTypeAdapter(Gson gson) {
            this.idAdapter = gson.getAdapter(Long.class);
            this.uidAdapter = gson.getAdapter(Long.class);
            this.friend_uidAdapter = gson.getAdapter(Long.class);
            this.typeAdapter = gson.getAdapter(Integer.class);
            this.statusAdapter = gson.getAdapter(Integer.class);
            this.messageAdapter = gson.getAdapter(String.class);
            this.userAdapter = gson.getAdapter(Person.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, NewFriendRecord object) throws IOException {
            // A null record becomes a JSON null rather than an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("id");
            this.idAdapter.write(jsonWriter, object.id());
            jsonWriter.name("uid");
            this.uidAdapter.write(jsonWriter, object.uid());
            jsonWriter.name("friend_uid");
            this.friend_uidAdapter.write(jsonWriter, object.friend_uid());
            jsonWriter.name("type");
            this.typeAdapter.write(jsonWriter, object.type());
            jsonWriter.name("status");
            this.statusAdapter.write(jsonWriter, object.status());
            jsonWriter.name("message");
            this.messageAdapter.write(jsonWriter, object.message());
            // user is the only key left out when its value is null. message is passed to its
            // delegate even when it is null.
            if (object.user() != null) {
                jsonWriter.name("user");
                this.userAdapter.write(jsonWriter, object.user());
            }
            jsonWriter.endObject();
        }

        @Override
        public NewFriendRecord read(JsonReader jsonReader) throws IOException {
            // The next token must be the start of an object, or JsonReader throws.
            jsonReader.beginObject();
            // Absent keys leave these defaults: 0 for the numbers and null for message and user.
            // Reading {"uid":7} therefore gives uid 7, id 0, friend_uid 0 and a null user.
            long id = 0l;
            long uid = 0l;
            long friend_uid = 0l;
            int type = 0;
            int status = 0;
            String message = null;
            Person user = null;
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // An explicit null is consumed and treated like a missing key. This also keeps a
                // null Long or Integer from being unboxed into the primitive locals.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (name) {
                case "id":
                    id = idAdapter.read(jsonReader);
                    continue;
                case "uid":
                    uid = uidAdapter.read(jsonReader);
                    continue;
                case "friend_uid":
                    friend_uid = friend_uidAdapter.read(jsonReader);
                    continue;
                case "type":
                    type = typeAdapter.read(jsonReader);
                    continue;
                case "status":
                    status = statusAdapter.read(jsonReader);
                    continue;
                case "message":
                    message = messageAdapter.read(jsonReader);
                    continue;
                case "user":
                    user = userAdapter.read(jsonReader);
                    continue;
                // Unknown keys are skipped along with their whole value, nested content included.
                // If a known key appears twice, the later value overwrites the earlier one.
                default:
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return new AutoValue_NewFriendRecord(
                    id,
                    uid,
                    friend_uid,
                    type,
                    status,
                    message,
                    user);
        }
    }

}

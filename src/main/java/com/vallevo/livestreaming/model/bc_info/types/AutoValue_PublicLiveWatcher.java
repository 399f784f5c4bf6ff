/*
 * Serializes a public live watcher, which carries only a uid, as a JSON object of the form {"uid":
 * ...}. It does this through a Gson TypeAdapter that caches Gson's Long adapter for both
 * directions.
 */
package com.vallevo.livestreaming.model.bc_info.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_PublicLiveWatcher extends $AutoValue_PublicLiveWatcher {

    AutoValue_PublicLiveWatcher(
            final long uid) {
        super(uid);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<PublicLiveWatcher> {
        private final TypeAdapter<Long> uidAdapter;

        public GsonTypeAdapter(final Gson gson) {
            this.uidAdapter = gson.getAdapter(Long.class);
        }

        @Override
        public void write(final JsonWriter jsonWriter, final PublicLiveWatcher object) throws IOException {
            jsonWriter.beginObject();
            jsonWriter.name("uid");
            // The primitive uid is boxed to Long for the cached adapter, so the member is always
            // written, even when the uid is 0.
            this.uidAdapter.write(jsonWriter, object.uid());
            jsonWriter.endObject();
        }

        @SuppressWarnings("unused")
        @Override
        public PublicLiveWatcher read(final JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            // uid stays 0 when the member is absent or null; for example, {"uid":null} and {} both
            // read as uid 0.
            long uid = 0;

            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();

                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }

                switch (_name) {
                    case "uid": {
                        uid = this.uidAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Members with any other name are skipped so that unexpected names do not
                        // fail the read.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_PublicLiveWatcher(
                uid);
        }
    }
}

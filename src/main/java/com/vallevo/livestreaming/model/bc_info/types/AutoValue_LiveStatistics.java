/*
 * Maps a live-statistics value to a JSON object with one integer "duration" member and back,
 * through a Gson TypeAdapter. The adapter looks up Gson's Integer adapter once in its constructor
 * and uses it for both reading and writing.
 */
package com.vallevo.livestreaming.model.bc_info.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_LiveStatistics extends $AutoValue_LiveStatistics {

    AutoValue_LiveStatistics(
            final int duration) {
        super(duration);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<LiveStatistics> {
        private final TypeAdapter<Integer> durationAdapter;

        public GsonTypeAdapter(final Gson gson) {
            this.durationAdapter = gson.getAdapter(Integer.class);
        }

        @Override
        public void write(final JsonWriter jsonWriter, final LiveStatistics object) throws IOException {
            jsonWriter.beginObject();
            jsonWriter.name("duration");
            // The int is boxed to Integer for the cached adapter, so "duration" is always written,
            // even when it is 0.
            this.durationAdapter.write(jsonWriter, object.duration());
            jsonWriter.endObject();
        }

        @SuppressWarnings("unused")
        @Override
        public LiveStatistics read(final JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            // Starting at 0 means a missing or null duration member yields 0 instead of failing;
            // for example, {} reads as duration 0.
            int duration = 0;

            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();

                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }

                switch (_name) {
                    case "duration": {
                        // The Integer returned by the adapter is unboxed into the int local. Null
                        // tokens never reach this point because the check above skips them.
                        duration = this.durationAdapter.read(jsonReader);
                        break;
                    }
                    // Unknown members are skipped so that extra JSON members do not break parsing.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_LiveStatistics(
                duration);
        }
    }
}

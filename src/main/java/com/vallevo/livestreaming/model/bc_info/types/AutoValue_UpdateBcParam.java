/*
 * Serializes a broadcast update request as JSON, where each of the four fields is a boxed,
 * nullable value and null means not set. write emits only the non-null fields, so the JSON carries
 * just the values that were set. read treats an absent member and a JSON null the same way,
 * leaving that field null. The constructor forwards its arguments to the superclass, which
 * supplies the accessors.
 */
package com.vallevo.livestreaming.model.bc_info.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_UpdateBcParam extends $AutoValue_UpdateBcParam {

    AutoValue_UpdateBcParam(
            final String cover_img_url,
            final Integer is_audio_on,
            final Integer status,
            final Long current_live_uid) {
        super(cover_img_url, is_audio_on, status, current_live_uid);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<UpdateBcParam> {
        private final TypeAdapter<String> cover_img_urlAdapter;
        private final TypeAdapter<Integer> is_audio_onAdapter;
        private final TypeAdapter<Integer> statusAdapter;
        private final TypeAdapter<Long> current_live_uidAdapter;

        /**
         * Adapters are looked up once per instance: current_live_uid uses the Long adapter, and
         * the other three use the String or Integer adapters.
         */
        public GsonTypeAdapter(final Gson gson) {
            this.cover_img_urlAdapter = gson.getAdapter(String.class);
            this.is_audio_onAdapter = gson.getAdapter(Integer.class);
            this.statusAdapter = gson.getAdapter(Integer.class);
            this.current_live_uidAdapter = gson.getAdapter(Long.class);
        }

        @Override
        public void write(final JsonWriter jsonWriter, final UpdateBcParam object) throws IOException {
            jsonWriter.beginObject();
            // Each null check skips both the name and the value. For example, a param with only
            // status set to 1 writes {"status":1}.
            if (object.cover_img_url() != null) {
                jsonWriter.name("cover_img_url");
                this.cover_img_urlAdapter.write(jsonWriter, object.cover_img_url());
            }
            if (object.is_audio_on() != null) {
                jsonWriter.name("is_audio_on");
                this.is_audio_onAdapter.write(jsonWriter, object.is_audio_on());
            }
            if (object.status() != null) {
                jsonWriter.name("status");
                this.statusAdapter.write(jsonWriter, object.status());
            }
            if (object.current_live_uid() != null) {
                jsonWriter.name("current_live_uid");
                this.current_live_uidAdapter.write(jsonWriter, object.current_live_uid());
            }
            jsonWriter.endObject();
        }

        @SuppressWarnings("unused")
        @Override
        public UpdateBcParam read(final JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            // The locals start as null rather than 0, so a read preserves the difference between
            // an absent member and an explicit 0. For example, {"status":0} gives status 0 and
            // leaves the other three null.
            String cover_img_url = null;
            Integer is_audio_on = null;
            Integer status = null;
            Long current_live_uid = null;

            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();

                // A JSON null is skipped and so also leaves the field null, which means
                // {"status":null} reads the same as {}.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }

                switch (_name) {
                    case "cover_img_url": {
                        cover_img_url = this.cover_img_urlAdapter.read(jsonReader);
                        break;
                    }
                    case "is_audio_on": {
                        is_audio_on = this.is_audio_onAdapter.read(jsonReader);
                        break;
                    }
                    case "status": {
                        status = this.statusAdapter.read(jsonReader);
                        break;
                    }
                    case "current_live_uid": {
                        current_live_uid = this.current_live_uidAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Members with any other name are consumed and dropped.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_UpdateBcParam(
                cover_img_url,
                is_audio_on,
                status,
                current_live_uid);
        }
    }
}

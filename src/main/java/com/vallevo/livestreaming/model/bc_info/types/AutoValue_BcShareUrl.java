/*
 * Converts a share-URL value to and from a JSON object with a single "url" member using Gson's
 * streaming API. The nested adapter reuses Gson's String adapter for the value. When reading,
 * unknown names and null values are skipped, and in both cases url stays null.
 */
package com.vallevo.livestreaming.model.bc_info.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_BcShareUrl extends $AutoValue_BcShareUrl {

    AutoValue_BcShareUrl(
            final String url) {
        super(url);
    }

    /**
     * Built from a Gson instance, from which it fetches the String adapter once and then reuses it
     * for every read and write.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<BcShareUrl> {
        private final TypeAdapter<String> urlAdapter;

        public GsonTypeAdapter(final Gson gson) {
            this.urlAdapter = gson.getAdapter(String.class);
        }

        @Override
        public void write(final JsonWriter jsonWriter, final BcShareUrl object) throws IOException {
            jsonWriter.beginObject();
            jsonWriter.name("url");
            this.urlAdapter.write(jsonWriter, object.url());
            jsonWriter.endObject();
        }

        @SuppressWarnings("unused")
        @Override
        public BcShareUrl read(final JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            String url = null;

            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();

                // A JSON null is consumed and skipped so the local keeps its default, which means
                // {"url":null} and {} both produce a null url.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }

                switch (_name) {
                    case "url": {
                        url = this.urlAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_BcShareUrl(
                url);
        }
    }
}

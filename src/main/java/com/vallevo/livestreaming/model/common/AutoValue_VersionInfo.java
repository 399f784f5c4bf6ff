package com.vallevo.livestreaming.model.common;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_VersionInfo extends $AutoValue_VersionInfo {

    AutoValue_VersionInfo(
            final boolean force_update,
            final String latest) {
        super(force_update, latest);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<VersionInfo> {

        private final TypeAdapter<Boolean> force_updateAdapter;
        private final TypeAdapter<String> latestAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.force_updateAdapter = gson.getAdapter(Boolean.class);
            this.latestAdapter = gson.getAdapter(String.class);
        }

        public void write(JsonWriter out, VersionInfo value) throws IOException {
            out.beginObject();
            out.name("force_update");
            this.force_updateAdapter.write(out, value.force_update());
            out.name("latest");
            this.latestAdapter.write(out, value.latest());
            out.endObject();
        }

        public VersionInfo read(JsonReader in) throws IOException {
            in.beginObject();
            boolean force_update = false;
            String latest = null;
            while (in.hasNext()) {
                final String _name = in.nextName();
                if (in.peek() == JsonToken.NULL) {
                    in.skipValue();
                    continue;
                }
                switch (_name) {
                    case "force_update": {
                        force_update = this.force_updateAdapter.read(in);
                        break;
                    }
                    case "latest": {
                        latest = this.latestAdapter.read(in);
                        break;
                    }
                    default: {
                        in.skipValue();
                    }
                }
            }
            in.endObject();
            return new AutoValue_VersionInfo(force_update, latest);
        }

    }

}

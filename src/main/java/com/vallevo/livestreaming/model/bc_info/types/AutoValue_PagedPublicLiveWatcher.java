/*
 * Reads and writes a paged list of public live watchers as JSON with Gson. The constructor
 * resolves one Integer adapter for each paging number and a List adapter for users. write always
 * emits all five members. read fills locals that start at defaults, overwrites only the members
 * that are present and non-null, and then builds the value in a single constructor call.
 */
package com.vallevo.livestreaming.model.bc_info.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

final class AutoValue_PagedPublicLiveWatcher extends $AutoValue_PagedPublicLiveWatcher {

    AutoValue_PagedPublicLiveWatcher(
            final int total_number,
            final int before,
            final int current,
            final int next,
            final List<PublicLiveWatcher> users) {
        super(total_number, before, current, next, users);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<PagedPublicLiveWatcher> {
        private final TypeAdapter<Integer> total_numberAdapter;
        private final TypeAdapter<Integer> beforeAdapter;
        private final TypeAdapter<Integer> currentAdapter;
        private final TypeAdapter<Integer> nextAdapter;
        private final TypeAdapter<List<PublicLiveWatcher>> usersAdapter;

        public GsonTypeAdapter(final Gson gson) {
            this.total_numberAdapter = gson.getAdapter(Integer.class);
            this.beforeAdapter = gson.getAdapter(Integer.class);
            this.currentAdapter = gson.getAdapter(Integer.class);
            this.nextAdapter = gson.getAdapter(Integer.class);
            // The anonymous TypeToken subclass keeps the generic element type, so Gson resolves an
            // adapter for List<PublicLiveWatcher> rather than for a raw List.
            this.usersAdapter = gson.getAdapter(new TypeToken<List<PublicLiveWatcher>>() {});
        }

        @Override
        public void write(final JsonWriter jsonWriter, final PagedPublicLiveWatcher object) throws IOException {
            jsonWriter.beginObject();
            jsonWriter.name("total_number");
            this.total_numberAdapter.write(jsonWriter, object.total_number());
            jsonWriter.name("before");
            this.beforeAdapter.write(jsonWriter, object.before());
            jsonWriter.name("current");
            this.currentAdapter.write(jsonWriter, object.current());
            jsonWriter.name("next");
            this.nextAdapter.write(jsonWriter, object.next());
            jsonWriter.name("users");
            // users goes through the list adapter, while the four counters are boxed to Integer
            // for their adapters, so every member is written, including zeros.
            this.usersAdapter.write(jsonWriter, object.users());
            jsonWriter.endObject();
        }

        @SuppressWarnings("unused")
        @Override
        public PagedPublicLiveWatcher read(final JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            // With numeric defaults of 0 and an empty users list, a page with missing or null
            // members still builds. For example, {"total_number":3} reads as 3, 0, 0, 0 with no
            // users.
            int total_number = 0;
            int before = 0;
            int current = 0;
            int next = 0;
            // Collections.emptyList() is immutable, so when the users member is absent or null the
            // resulting list cannot be added to.
            List<PublicLiveWatcher> users = Collections.emptyList();

            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();

                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }

                switch (_name) {
                    case "total_number": {
                        total_number = this.total_numberAdapter.read(jsonReader);
                        break;
                    }
                    case "before": {
                        before = this.beforeAdapter.read(jsonReader);
                        break;
                    }
                    case "current": {
                        current = this.currentAdapter.read(jsonReader);
                        break;
                    }
                    case "next": {
                        next = this.nextAdapter.read(jsonReader);
                        break;
                    }
                    case "users": {
                        users = this.usersAdapter.read(jsonReader);
                        break;
                    }
                    // Unknown member names are skipped, and skipValue consumes the whole value,
                    // including nested arrays or objects.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_PagedPublicLiveWatcher(
                total_number,
                before,
                current,
                next,
                users);
        }
    }
}

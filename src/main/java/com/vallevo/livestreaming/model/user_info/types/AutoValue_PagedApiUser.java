/*
 * Reads and writes one page of ApiUser results as JSON through Gson: four int page counters plus
 * the list of users. The adapter builds the list delegate from a TypeToken so that the element
 * type is not lost. write always emits all five keys. read fills in defaults for anything missing
 * and then constructs the page.
 */
package com.vallevo.livestreaming.model.user_info.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

final class AutoValue_PagedApiUser extends $AutoValue_PagedApiUser {

    AutoValue_PagedApiUser(
            final int total_number,
            final int before,
            final int current,
            final int next,
            final List<ApiUser> users) {
        super(total_number, before, current, next, users);
    }

    /**
     * The adapter is stateless once built, so one instance can serve every PagedApiUser conversion
     * made through the same Gson.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<PagedApiUser> {
        private final TypeAdapter<Integer> total_numberAdapter;
        private final TypeAdapter<Integer> beforeAdapter;
        private final TypeAdapter<Integer> currentAdapter;
        private final TypeAdapter<Integer> nextAdapter;
        private final TypeAdapter<List<ApiUser>> usersAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.total_numberAdapter = gson.getAdapter(Integer.class);
            this.beforeAdapter = gson.getAdapter(Integer.class);
            this.currentAdapter = gson.getAdapter(Integer.class);
            this.nextAdapter = gson.getAdapter(Integer.class);
            // The anonymous TypeToken subclass keeps List<ApiUser> as the full generic type. Gson
            // can then convert each array element into an ApiUser rather than into a generic map.
            this.usersAdapter = gson.getAdapter(new TypeToken<List<ApiUser>>() {
            });
        }

        /**
         * All five keys are written unconditionally. object and its users list go straight to the
         * delegates, so object must not be null.
         */
        @Override
        public void write(JsonWriter jsonWriter, PagedApiUser object) throws IOException {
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
            this.usersAdapter.write(jsonWriter, object.users());
            jsonWriter.endObject();
        }

        @Override
        public PagedApiUser read(JsonReader jsonReader) throws IOException {
            // The next token must be the start of an object, or JsonReader throws.
            jsonReader.beginObject();
            int total_number = 0;
            int before = 0;
            int current = 0;
            int next = 0;
            // An absent or null users key yields Collections.emptyList, which cannot be modified.
            // A page read from {"total_number":3} therefore has total_number 3, zero users and
            // next 0.
            List<ApiUser> users = Collections.emptyList();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // Null values are skipped before the switch, so an Integer result is never unboxed
                // from null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (name) {
                case "total_number":
                    total_number = total_numberAdapter.read(jsonReader);
                    continue;
                case "before":
                    before = beforeAdapter.read(jsonReader);
                    continue;
                case "current":
                    current = currentAdapter.read(jsonReader);
                    continue;
                case "next":
                    next = nextAdapter.read(jsonReader);
                    continue;
                case "users":
                    users = usersAdapter.read(jsonReader);
                    continue;
                default:
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // before, current and next are taken exactly as they arrive. Nothing here checks them
            // against each other or against total_number.
            return new AutoValue_PagedApiUser(
                    total_number,
                    before,
                    current,
                    next,
                    users);
        }
    }

}

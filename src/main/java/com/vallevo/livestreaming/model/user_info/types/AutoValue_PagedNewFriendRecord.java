/*
 * Converts a page of ApiNewFriendRecord entries to and from JSON with Gson. Four int counters
 * describe the page, and new_friend_records holds its items. The constructor fetches the
 * delegates, including a list delegate built from a generic TypeToken. write emits all five keys
 * in a fixed order. read accepts them in any order, skips nulls and unknown keys, and constructs
 * the page only after the closing brace has been consumed.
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

/**
 * Concrete page type created by the adapter. Its five constructor parameters are positional, so
 * callers must pass the counters in the order total_number, before, current, next.
 */
final class AutoValue_PagedNewFriendRecord extends $AutoValue_PagedNewFriendRecord {

    AutoValue_PagedNewFriendRecord(
            final int total_number,
            final int before,
            final int current,
            final int next,
            final List<ApiNewFriendRecord> new_friend_records) {
        super(total_number, before, current, next, new_friend_records);
    }

    /**
     * Each delegate is resolved once per adapter instance and reused for every page it converts.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<PagedNewFriendRecord> {
        private final TypeAdapter<Integer> total_numberAdapter;
        private final TypeAdapter<Integer> beforeAdapter;
        private final TypeAdapter<Integer> currentAdapter;
        private final TypeAdapter<Integer> nextAdapter;
        private final TypeAdapter<List<ApiNewFriendRecord>> new_friend_recordsAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.total_numberAdapter = gson.getAdapter(Integer.class);
            this.beforeAdapter = gson.getAdapter(Integer.class);
            this.currentAdapter = gson.getAdapter(Integer.class);
            this.nextAdapter = gson.getAdapter(Integer.class);
            // The TypeToken captures the element type ApiNewFriendRecord, so each array element is
            // parsed by the adapter Gson holds for that type.
            this.new_friend_recordsAdapter = gson.getAdapter(new TypeToken<List<ApiNewFriendRecord>>() {
            });
        }

        /**
         * Every key is written even when its value is 0. object and its list are used without any
         * null check, so object must not be null.
         */
        @Override
        public void write(JsonWriter jsonWriter, PagedNewFriendRecord object) throws IOException {
            jsonWriter.beginObject();
            jsonWriter.name("total_number");
            this.total_numberAdapter.write(jsonWriter, object.total_number());
            jsonWriter.name("before");
            this.beforeAdapter.write(jsonWriter, object.before());
            jsonWriter.name("current");
            this.currentAdapter.write(jsonWriter, object.current());
            jsonWriter.name("next");
            this.nextAdapter.write(jsonWriter, object.next());
            jsonWriter.name("new_friend_records");
            this.new_friend_recordsAdapter.write(jsonWriter, object.new_friend_records());
            jsonWriter.endObject();
        }

        @Override
        public PagedNewFriendRecord read(JsonReader jsonReader) throws IOException {
            // The next token must be the start of an object, or JsonReader throws.
            jsonReader.beginObject();
            int total_number = 0;
            int before = 0;
            int current = 0;
            int next = 0;
            // Without a new_friend_records key the page holds the unmodifiable empty list, never
            // null. For example, reading {"current":2} gives current 2 and zero records.
            List<ApiNewFriendRecord> new_friend_records = Collections.emptyList();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // A null counter or list is skipped and keeps its default. This avoids unboxing
                // null into an int.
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
                case "new_friend_records":
                    // A repeated key replaces the list read earlier instead of adding to it.
                    new_friend_records = new_friend_recordsAdapter.read(jsonReader);
                    continue;
                default:
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // The locals are passed in the constructor's parameter order. Keep them aligned with
            // its signature if fields change.
            return new AutoValue_PagedNewFriendRecord(
                    total_number,
                    before,
                    current,
                    next,
                    new_friend_records);
        }
    }

}

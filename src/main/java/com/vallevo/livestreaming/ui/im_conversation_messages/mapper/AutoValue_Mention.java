/*
 * Holds an immutable mention range: a user id that may be null, plus integer start and end values.
 * Unlike the message types, it has no builder and no null check, so a null userId is a valid
 * state. equals, hashCode and the Gson adapter each handle that null. The nested GsonTypeAdapter
 * turns a Mention into a JSON object and back, and a round trip keeps all three values.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.mapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * @ 提及的实现
 */
final class AutoValue_Mention extends Mention {

    private final String userId;
    private final int start;
    private final int end;

    /**
     * The constructor is package-private, and it is the path used by the adapter's read(). start
     * and end are not checked against each other, so end may be less than start.
     */
    AutoValue_Mention(
            String userId,
            int start,
            int end) {
        this.userId = userId;
        this.start = start;
        this.end = end;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public int getStart() {
        return start;
    }

    @Override
    public int getEnd() {
        return end;
    }

    @Override
    public String toString() {
        return "Mention{"
                + "userId=" + userId + ", "
                + "start=" + start + ", "
                + "end=" + end
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Mention) {
            Mention that = (Mention) o;
            // Two null user ids are treated as equal here. A null and a non-null id are never
            // equal.
            return ((this.userId == null) ? (that.getUserId() == null) : this.userId.equals(that.getUserId()))
                    && start == that.getStart()
                    && end == that.getEnd();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null userId adds 0 to the mix, which matches equals treating two nulls as equal.
        int h = 1;
        h *= 1000003;
        h ^= (userId == null) ? 0 : userId.hashCode();
        h *= 1000003;
        h ^= start;
        h *= 1000003;
        h ^= end;
        return h;
    }

    /**
     * Writes and reads "uid", "start" and "end"; the user id is named by its SerializedName.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<Mention> {
        /**
         * Each adapter is looked up once in the constructor and reused for every read and write,
         * so no Gson lookup happens per object.
         */
        private final TypeAdapter<String> userIdAdapter;
        private final TypeAdapter<Integer> startAdapter;
        private final TypeAdapter<Integer> endAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.userIdAdapter = gson.getAdapter(String.class);
            this.startAdapter = gson.getAdapter(Integer.class);
            this.endAdapter = gson.getAdapter(Integer.class);
        }

        @Override
        public void write(JsonWriter out, Mention value) throws IOException {
            out.beginObject();
            // "uid" is omitted when the user id is null, while start and end are always written. A
            // Mention(null, 2, 5) becomes {"start":2,"end":5}.
            if (value.getUserId() != null) {
                out.name("uid");
                userIdAdapter.write(out, value.getUserId());
            }
            out.name("start");
            startAdapter.write(out, value.getStart());
            out.name("end");
            endAdapter.write(out, value.getEnd());
            out.endObject();
        }

        @Override
        public Mention read(JsonReader in) throws IOException {
            // These defaults apply whenever a name is absent. For example, {"start":3} yields
            // userId null, start 3 and end 0.
            String userId = null;
            int start = 0;
            int end = 0;

            in.beginObject();
            while (in.hasNext()) {
                String _name = in.nextName();
                // JSON nulls are skipped, so a null start or end keeps its 0 default instead of
                // failing when an Integer is unboxed.
                if (in.peek() == JsonToken.NULL) {
                    in.skipValue();
                    continue;
                }
                switch (_name) {
                    case "uid": {
                        userId = userIdAdapter.read(in);
                        break;
                    }
                    case "start": {
                        start = startAdapter.read(in);
                        break;
                    }
                    case "end": {
                        end = endAdapter.read(in);
                        break;
                    }
                    // Unknown names are skipped. If a name appears twice, the later value
                    // overwrites the earlier one.
                    default: {
                        in.skipValue();
                    }
                }
            }
            in.endObject();
            return new AutoValue_Mention(userId, start, end);
        }
    }
}

package com.vallevo.livestreaming.model.common;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_CommonUnread extends $AutoValue_CommonUnread {

    AutoValue_CommonUnread(
            final int new_friend_unread_count,
            final int system_message_unread_count) {
        super(new_friend_unread_count, system_message_unread_count);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<CommonUnread> {

        private final TypeAdapter<Integer> new_friend_unread_countAdapter;
        private final TypeAdapter<Integer> system_message_unread_countAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.new_friend_unread_countAdapter = gson.getAdapter(Integer.class);
            this.system_message_unread_countAdapter = gson.getAdapter(Integer.class);
        }

        public void write(JsonWriter out, CommonUnread value) throws IOException {
            out.beginObject();
            out.name("new_friend_unread_count");
            this.new_friend_unread_countAdapter.write(out, value.new_friend_unread_count());
            out.name("system_message_unread_count");
            this.system_message_unread_countAdapter.write(out, value.system_message_unread_count());
            out.endObject();
        }

        public CommonUnread read(JsonReader in) throws IOException {
            in.beginObject();
            int new_friend_unread_count = 0;
            int system_message_unread_count = 0;
            while (in.hasNext()) {
                final String _name = in.nextName();
                if (in.peek() == JsonToken.NULL) {
                    in.skipValue();
                    continue;
                }
                switch (_name) {
                    case "new_friend_unread_count": {
                        new_friend_unread_count = this.new_friend_unread_countAdapter.read(in);
                        break;
                    }
                    case "system_message_unread_count": {
                        system_message_unread_count = this.system_message_unread_countAdapter.read(in);
                        break;
                    }
                    default: {
                        in.skipValue();
                    }
                }
            }
            in.endObject();
            return new AutoValue_CommonUnread(new_friend_unread_count, system_message_unread_count);
        }

    }

}

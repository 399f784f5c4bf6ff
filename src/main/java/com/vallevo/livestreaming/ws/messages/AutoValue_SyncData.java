/*
 * Converts SyncData to and from a JSON object holding two integer counts, "online_count" and
 * "web_online_count", through a Gson TypeAdapter. write always emits both keys in that order,
 * while read walks whatever keys arrive, skips null values and unknown keys, and builds the
 * concrete value from what it found.
 */
package com.vallevo.livestreaming.ws.messages;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_SyncData extends $AutoValue_SyncData {
  AutoValue_SyncData(
      int online_count,
      int web_online_count) {
    super(online_count, web_online_count);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<SyncData> {
    private final TypeAdapter<Integer> online_countAdapter;
    private final TypeAdapter<Integer> web_online_countAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.online_countAdapter = gson.getAdapter(Integer.class);
      this.web_online_countAdapter = gson.getAdapter(Integer.class);
    }

    @Override
    public void write(JsonWriter writer, SyncData object) throws IOException {
      writer.beginObject();
      writer.name("online_count");
      online_countAdapter.write(writer, object.online_count());
      writer.name("web_online_count");
      web_online_countAdapter.write(writer, object.web_online_count());
      writer.endObject();
    }

    @Override
    public SyncData read(JsonReader reader) throws IOException {
      reader.beginObject();
      // Both counts start at 0, so a missing key or one whose value is JSON null reads as 0
      // instead of failing; for example {"online_count":5,"extra":1} reads as online_count 5 and
      // web_online_count 0.
      int online_count = 0;
      int web_online_count = 0;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // Skipping nulls here is needed because Gson's Integer adapter returns null for a JSON
        // null, and the intValue() call below would then throw a NullPointerException.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (_name) {
          case "online_count":
            online_count = online_countAdapter.read(reader).intValue();
            break;
          case "web_online_count":
            web_online_count = web_online_countAdapter.read(reader).intValue();
            break;
          default:
            reader.skipValue();
        }
      }
      reader.endObject();
      return new AutoValue_SyncData(online_count, web_online_count);
    }
  }
}

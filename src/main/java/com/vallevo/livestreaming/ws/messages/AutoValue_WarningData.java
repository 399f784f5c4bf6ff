/*
 * Converts WarningData to and from a JSON object with one string key, "text", through a Gson
 * TypeAdapter; when reading, it skips keys it does not know.
 */
package com.vallevo.livestreaming.ws.messages;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_WarningData extends $AutoValue_WarningData {
  AutoValue_WarningData(
      String text) {
    super(text);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<WarningData> {
    private final TypeAdapter<String> textAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.textAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter writer, WarningData object) throws IOException {
      writer.beginObject();
      writer.name("text");
      textAdapter.write(writer, object.text());
      writer.endObject();
    }

    @Override
    public WarningData read(JsonReader reader) throws IOException {
      reader.beginObject();
      // text stays null when the key is absent or its value is JSON null, which yields a
      // WarningData whose nullable text() returns null.
      String text = null;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // Null values are skipped before the switch, so a JSON null leaves text at its null
        // default.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (_name) {
          case "text":
            text = textAdapter.read(reader);
            break;
          default:
            reader.skipValue();
        }
      }
      reader.endObject();
      return new AutoValue_WarningData(text);
    }
  }
}

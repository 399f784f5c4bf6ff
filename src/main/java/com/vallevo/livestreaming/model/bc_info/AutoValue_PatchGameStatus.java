/*
 * Converts PatchGameStatus to and from a one-field JSON object through Gson. The concrete subclass
 * only passes its int to the parent constructor. GsonTypeAdapter writes {"status": n} and reads
 * that shape back into a new instance.
 */
package com.vallevo.livestreaming.model.bc_info;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_PatchGameStatus extends $AutoValue_PatchGameStatus {

  AutoValue_PatchGameStatus(final int status) {
    super(status);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PatchGameStatus> {
    private final TypeAdapter<Integer> statusAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.statusAdapter = gson.getAdapter(Integer.class);
    }

    @Override
    public void write(final JsonWriter jsonWriter, final PatchGameStatus object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("status");
      statusAdapter.write(jsonWriter, object.status());
      jsonWriter.endObject();
    }

    @Override
    public PatchGameStatus read(final JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      // This stays 0 when the key is absent or its value is JSON null, so both {} and
      // {"status":null} yield status 0.
      int status = 0;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // Null values are consumed before the switch. Otherwise the Integer adapter would return
        // null here, and unboxing it into the int would throw.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "status": {
            status = statusAdapter.read(jsonReader);
            continue;
          }
          // Unknown keys have their values skipped, so extra fields such as {"status":2,"x":1}
          // still read as status 2.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_PatchGameStatus(status);
    }
  }
}

/*
 * Concrete HashResult for JSON. The nested GsonTypeAdapter writes an object with a single hash
 * field and reads one back, passing the value to the $AutoValue_HashResult constructor, which
 * rejects null.
 */
package com.vallevo.livestreaming.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_HashResult extends $AutoValue_HashResult {

  AutoValue_HashResult(
      String hash) {
    super(hash);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<HashResult> {
    private final TypeAdapter<String> hashAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.hashAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter writer, HashResult object) throws IOException {
      writer.beginObject();
      writer.name("hash");
      hashAdapter.write(writer, object.hash());
      writer.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public HashResult read(JsonReader reader) throws IOException {
      reader.beginObject();
      String hash = null;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // A JSON null is skipped like an unknown key. An object with a null hash and an object
        // with no hash key both leave hash null, and the constructor then throws
        // NullPointerException.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (_name) {
          case "hash":
            hash = hashAdapter.read(reader);
            continue;
          default:
            // Keys other than hash are skipped, so additional fields in the object are ignored.
            reader.skipValue();
        }
      }
      reader.endObject();
      return new AutoValue_HashResult(hash);
    }
  }
}

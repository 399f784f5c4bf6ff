/*
 * Concrete YLToken and its Gson adapter. The adapter writes an object holding only "token", and
 * reads an object by keeping the token field and skipping every other key.
 */
package com.vallevo.livestreaming.model.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_YLToken extends $AutoValue_YLToken {

  AutoValue_YLToken(
      String token) {
    super(token);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<YLToken> {
    private final TypeAdapter<String> tokenAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.tokenAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter writer, YLToken object) throws IOException {
      writer.beginObject();
      writer.name("token");
      tokenAdapter.write(writer, object.token());
      writer.endObject();
    }

    @Override
    public YLToken read(JsonReader reader) throws IOException {
      reader.beginObject();
      String token = null;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // Null values are skipped, which leaves token unset as if the key were absent.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (_name) {
          case "token": {
            // If the key repeats, the last non-null value wins.
            token = tokenAdapter.read(reader);
            break;
          }
          default: {
            reader.skipValue();
            break;
          }
        }
      }
      reader.endObject();
      // A missing or null token reaches the constructor as null and raises NullPointerException,
      // so reading {} fails.
      return new AutoValue_YLToken(token);
    }
  }
}

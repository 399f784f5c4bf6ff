/*
 * Concrete EmotionPackage type, plus a Gson TypeAdapter that writes its id and emoticon list to a
 * JSON object and reads them back. The emoticon list's elements are handled by whatever adapter
 * Gson returns for List<Emoticon>.
 */
package com.vallevo.livestreaming.model.emoticon;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

final class AutoValue_EmotionPackage extends $AutoValue_EmotionPackage {

  AutoValue_EmotionPackage(
      long id,
      List<Emoticon> emoticons) {
    super(id, emoticons);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<EmotionPackage> {
    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<List<Emoticon>> emoticonsAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Long.class);
      // Gson supplies the list adapter, which in turn looks up the adapter used for each Emoticon
      // element.
      this.emoticonsAdapter = gson.getAdapter(new TypeToken<List<Emoticon>>() {});
    }

    @Override
    public void write(JsonWriter out, EmotionPackage value) throws IOException {
      out.beginObject();
      out.name("id");
      idAdapter.write(out, value.id());
      out.name("emoticons");
      emoticonsAdapter.write(out, value.emoticons());
      out.endObject();
    }

    @Override
    public EmotionPackage read(JsonReader in) throws IOException {
      // Define the value first
      long id = 0;
      // Defaults to an empty list instead of null, so a missing or null "emoticons" key still gets
      // past the constructor's null check. That default list is immutable.
      List<Emoticon> emoticons = Collections.emptyList();

      in.beginObject();
      while (in.hasNext()) {
        String _name = in.nextName();
        // Moving to next token if value is null
        if (in.peek() == JsonToken.NULL) {
          // A JSON null leaves the default in place. For "emoticons" that default is the empty
          // list.
          in.skipValue();
          continue;
        }
        switch (_name) {
          case "id": {
            id = idAdapter.read(in);
            break;
          }
          case "emoticons": {
            emoticons = emoticonsAdapter.read(in);
            break;
          }
          default: {
            // Unrecognized keys are skipped.
            in.skipValue();
          }
        }
      }
      in.endObject();
      // The id defaults to 0 when absent.
      return new AutoValue_EmotionPackage(id, emoticons);
    }
  }

}

/*
 * Converts PlaybackShareUrl to and from a JSON object with a single "url" member, using the String
 * adapter from Gson for the value.
 */
package com.vallevo.livestreaming.model.bc_info.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_PlaybackShareUrl extends $AutoValue_PlaybackShareUrl {
  AutoValue_PlaybackShareUrl(
      String url) {
    super(url);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PlaybackShareUrl> {
    private final TypeAdapter<String> urlAdapter;

    /**
     * The String adapter is looked up once here, and every read and write reuses it.
     */
    public GsonTypeAdapter(Gson gson) {
      this.urlAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter out, PlaybackShareUrl object) throws IOException {
      out.beginObject();
      out.name("url");
      // The url is written even when it is null; the String adapter decides how that is emitted.
      urlAdapter.write(out, object.url());
      out.endObject();
    }

    @Override
    public PlaybackShareUrl read(JsonReader in) throws IOException {
      in.beginObject();
      String url = null;
      // Unknown members are skipped, and explicit nulls are skipped before the switch, so a
      // missing or null "url" leaves url as null when it reaches the constructor.
      while (in.hasNext()) {
        String _name = in.nextName();
        if (in.peek() == JsonToken.NULL) {
          in.skipValue();
          continue;
        }
        switch (_name) {
          case "url": {
            url = urlAdapter.read(in);
            break;
          }
          default: {
            in.skipValue();
          }
        }
      }
      in.endObject();
      return new AutoValue_PlaybackShareUrl(
          url);
    }
  }

}

/*
 * Concrete notice body plus a Gson TypeAdapter that maps it to a JSON object with a single text
 * key. Reading skips null values and unknown keys. If no non-null text entry is found, the
 * constructor throws NullPointerException.
 */
package tv.evrovel.message.body;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class NoticeBodyValue extends AbstractNoticeBody {
  NoticeBodyValue(
      String text) {
    super(text);
  }

  public static final class NoticeBodyTypeAdapter extends TypeAdapter<NoticeBody> {
    private final TypeAdapter<String> textAdapter;

    public NoticeBodyTypeAdapter(Gson gson) {
      this.textAdapter = gson.getAdapter(String.class);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(JsonWriter jsonWriter, NoticeBody object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("text");
      textAdapter.write(jsonWriter, object.getText());
      jsonWriter.endObject();
    }

    @Override
    public NoticeBody read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String text = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "text": {
            // A repeated text key overwrites the earlier value, so {"text":"a","text":"b"} yields
            // b, while a later "text": null is skipped and keeps a.
            text = textAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new NoticeBodyValue(
        text);
    }
  }
}

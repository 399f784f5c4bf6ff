/*
 * Concrete deletion body plus a Gson TypeAdapter that writes the id as {"msg_id": ...} and reads
 * it back. The reader ignores null values and other keys. If msg_id never gets a non-null value,
 * the constructor throws NullPointerException.
 */
package tv.evrovel.message.body;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class MessageDeleteBodyValue extends AbstractMessageDeleteBody {
  MessageDeleteBodyValue(
      String msgId) {
    super(msgId);
  }

  public static final class MessageDeleteBodyTypeAdapter extends TypeAdapter<MessageDeleteBody> {
    private final TypeAdapter<String> msgIdAdapter;

    public MessageDeleteBodyTypeAdapter(Gson gson) {
      this.msgIdAdapter = gson.getAdapter(String.class);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(JsonWriter jsonWriter, MessageDeleteBody object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("msg_id");
      msgIdAdapter.write(jsonWriter, object.getMsgId());
      jsonWriter.endObject();
    }

    @Override
    public MessageDeleteBody read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String msgId = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value must still be consumed with skipValue; otherwise the next nextName call
        // would land on a value token instead of a name.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "msg_id": {
            msgId = msgIdAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new MessageDeleteBodyValue(
        msgId);
    }
  }
}

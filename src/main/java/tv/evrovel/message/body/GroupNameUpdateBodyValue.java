/*
 * Concrete rename body plus its Gson TypeAdapter, which writes uid and new_group_name as a JSON
 * object and parses it back. Reading starts with uid 0 and a null name, fills them from matching
 * non-null entries and skips other keys. It then constructs the value, whose constructor throws
 * NullPointerException if no name was read.
 */
package tv.evrovel.message.body;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class GroupNameUpdateBodyValue extends AbstractGroupNameUpdateBody {
  GroupNameUpdateBodyValue(
      long uid,
      String newGroupName) {
    super(uid, newGroupName);
  }

  public static final class GroupNameUpdateBodyTypeAdapter extends TypeAdapter<GroupNameUpdateBody> {
    private final TypeAdapter<Long> uidAdapter;
    private final TypeAdapter<String> newGroupNameAdapter;

    public GroupNameUpdateBodyTypeAdapter(Gson gson) {
      this.uidAdapter = gson.getAdapter(Long.class);
      this.newGroupNameAdapter = gson.getAdapter(String.class);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(JsonWriter jsonWriter, GroupNameUpdateBody object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("uid");
      uidAdapter.write(jsonWriter, object.getUid());
      jsonWriter.name("new_group_name");
      newGroupNameAdapter.write(jsonWriter, object.getNewGroupName());
      jsonWriter.endObject();
    }

    @Override
    public GroupNameUpdateBody read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      long uid = 0;
      String newGroupName = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping nulls means "uid": null decodes as 0 and "new_group_name": null leaves the name
        // null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "uid": {
            uid = uidAdapter.read(jsonReader);
            break;
          }
          case "new_group_name": {
            newGroupName = newGroupNameAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // For example, {"uid":7} reaches here with a null name, and the constructor throws.
      return new GroupNameUpdateBodyValue(
        uid,
        newGroupName);
    }
  }
}

/*
 * Concrete invitation body plus its Gson TypeAdapter, which writes an object with uid and
 * invite_uid and reads one back. The reader keeps both ids at 0 unless the JSON gives them a
 * non-null value, and it skips unknown keys. So any JSON object, even an empty one, decodes to a
 * value.
 */
package tv.evrovel.message.body;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class GroupInvitationBodyValue extends AbstractGroupInvitationBody {
  GroupInvitationBodyValue(
      long uid,
      long inviteUid) {
    super(uid, inviteUid);
  }

  public static final class GroupInvitationBodyTypeAdapter extends TypeAdapter<GroupInvitationBody> {
    private final TypeAdapter<Long> uidAdapter;
    private final TypeAdapter<Long> inviteUidAdapter;

    public GroupInvitationBodyTypeAdapter(Gson gson) {
      // Both fields use Gson's Long adapter; the long getters are boxed on write, and the results
      // are unboxed on read.
      this.uidAdapter = gson.getAdapter(Long.class);
      this.inviteUidAdapter = gson.getAdapter(Long.class);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(JsonWriter jsonWriter, GroupInvitationBody object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("uid");
      uidAdapter.write(jsonWriter, object.getUid());
      jsonWriter.name("invite_uid");
      inviteUidAdapter.write(jsonWriter, object.getInviteUid());
      jsonWriter.endObject();
    }

    @Override
    public GroupInvitationBody read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      long uid = 0;
      long inviteUid = 0;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are skipped, so an explicit null leaves the id at its default 0 instead of
        // unboxing a null Long.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "uid": {
            uid = uidAdapter.read(jsonReader);
            break;
          }
          case "invite_uid": {
            inviteUid = inviteUidAdapter.read(jsonReader);
            break;
          }
          // Unknown keys have their values consumed, so the loop stays aligned on the next name.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new GroupInvitationBodyValue(
        uid,
        inviteUid);
    }
  }
}

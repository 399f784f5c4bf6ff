/*
 * Concrete paid group invitation body plus a Gson TypeAdapter that writes group_name,
 * group_avatar_url and group_invitation_code in that order and reads them in any order. The reader
 * starts all three at null, fills them from matching non-null entries and skips other keys. The
 * constructor then throws NullPointerException for the first field still null, checking name, then
 * avatar URL, then code.
 */
package tv.evrovel.message.body;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class PayGroupInviteBodyValue extends AbstractPayGroupInviteBody {
  PayGroupInviteBodyValue(
      String groupName,
      String groupAvatarUrl,
      String groupInvitationCode) {
    super(groupName, groupAvatarUrl, groupInvitationCode);
  }

  public static final class PayGroupInviteBodyTypeAdapter extends TypeAdapter<PayGroupInviteBody> {
    private final TypeAdapter<String> groupNameAdapter;
    private final TypeAdapter<String> groupAvatarUrlAdapter;
    private final TypeAdapter<String> groupInvitationCodeAdapter;

    public PayGroupInviteBodyTypeAdapter(Gson gson) {
      this.groupNameAdapter = gson.getAdapter(String.class);
      this.groupAvatarUrlAdapter = gson.getAdapter(String.class);
      this.groupInvitationCodeAdapter = gson.getAdapter(String.class);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(JsonWriter jsonWriter, PayGroupInviteBody object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("group_name");
      groupNameAdapter.write(jsonWriter, object.getGroupName());
      jsonWriter.name("group_avatar_url");
      groupAvatarUrlAdapter.write(jsonWriter, object.getGroupAvatarUrl());
      jsonWriter.name("group_invitation_code");
      groupInvitationCodeAdapter.write(jsonWriter, object.getGroupInvitationCode());
      jsonWriter.endObject();
    }

    @Override
    public PayGroupInviteBody read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String groupName = null;
      String groupAvatarUrl = null;
      String groupInvitationCode = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are consumed and ignored, so "group_name": null counts the same as a missing
        // key, and a later non-null entry for the same key still fills it.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "group_name": {
            groupName = groupNameAdapter.read(jsonReader);
            break;
          }
          case "group_avatar_url": {
            groupAvatarUrl = groupAvatarUrlAdapter.read(jsonReader);
            break;
          }
          case "group_invitation_code": {
            groupInvitationCode = groupInvitationCodeAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // For example, an object holding only group_name and group_invitation_code reaches here with
      // groupAvatarUrl null, and the constructor throws naming group_avatar_url.
      return new PayGroupInviteBodyValue(
        groupName,
        groupAvatarUrl,
        groupInvitationCode);
    }
  }
}

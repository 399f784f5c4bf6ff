/*
 * Converts ApiNewFriendRecord values to and from JSON objects with Gson. The outer class only
 * passes its seven components to the parent constructor. The nested GsonTypeAdapter holds one
 * delegate adapter per component, fetched once from the Gson instance. write emits every field in
 * a fixed order; read fills local defaults and passes them to the constructor. The nested user
 * object goes through whatever adapter that Gson instance supplies for ApiUser.
 */
package com.vallevo.livestreaming.model.user_info.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ApiNewFriendRecord extends $AutoValue_ApiNewFriendRecord {

  AutoValue_ApiNewFriendRecord(
      final long id,
      final long uid,
      final long friend_uid,
      final int type,
      final int status,
      final String message,
      final ApiUser user) {
    super(id, uid, friend_uid, type, status, message, user);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ApiNewFriendRecord> {
    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<Long> uidAdapter;
    private final TypeAdapter<Long> friend_uidAdapter;
    private final TypeAdapter<Integer> typeAdapter;
    private final TypeAdapter<Integer> statusAdapter;
    private final TypeAdapter<String> messageAdapter;
    private final TypeAdapter<ApiUser> userAdapter;

    /**
     * Delegates are resolved once here rather than on each call, so the ApiUser format comes from
     * the adapter registered with this Gson instance.
     */
    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Long.class);
      this.uidAdapter = gson.getAdapter(Long.class);
      this.friend_uidAdapter = gson.getAdapter(Long.class);
      this.typeAdapter = gson.getAdapter(Integer.class);
      this.statusAdapter = gson.getAdapter(Integer.class);
      this.messageAdapter = gson.getAdapter(String.class);
      this.userAdapter = gson.getAdapter(ApiUser.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, ApiNewFriendRecord object) throws IOException {
      // Primitive components are boxed because the delegates are typed on wrapper classes. message
      // and user reach their adapters even when null, so whether a null pair appears depends on
      // the writer's null setting.
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, Long.valueOf(object.id()));
      jsonWriter.name("uid");
      uidAdapter.write(jsonWriter, Long.valueOf(object.uid()));
      jsonWriter.name("friend_uid");
      friend_uidAdapter.write(jsonWriter, Long.valueOf(object.friend_uid()));
      jsonWriter.name("type");
      typeAdapter.write(jsonWriter, Integer.valueOf(object.type()));
      jsonWriter.name("status");
      statusAdapter.write(jsonWriter, Integer.valueOf(object.status()));
      jsonWriter.name("message");
      messageAdapter.write(jsonWriter, object.message());
      jsonWriter.name("user");
      userAdapter.write(jsonWriter, object.user());
      jsonWriter.endObject();
    }

    @Override
    public ApiNewFriendRecord read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      // Primitives start at 0 and references at null; any field missing from the input keeps this
      // default instead of raising an error.
      long id = 0;
      long uid = 0;
      long friend_uid = 0;
      int type = 0;
      int status = 0;
      String message = null;
      ApiUser user = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and ignored, so the default stays. For example,
        // {"id":5,"uid":null} gives id 5 and uid 0. Without this check the Long adapter would
        // return null and longValue() would throw.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // A repeated name overwrites the earlier value, so the last occurrence wins.
        switch (_name) {
          case "id": {
            id = idAdapter.read(jsonReader).longValue();
            break;
          }
          case "uid": {
            uid = uidAdapter.read(jsonReader).longValue();
            break;
          }
          case "friend_uid": {
            friend_uid = friend_uidAdapter.read(jsonReader).longValue();
            break;
          }
          case "type": {
            type = typeAdapter.read(jsonReader).intValue();
            break;
          }
          case "status": {
            status = statusAdapter.read(jsonReader).intValue();
            break;
          }
          case "message": {
            message = messageAdapter.read(jsonReader);
            break;
          }
          case "user": {
            user = userAdapter.read(jsonReader);
            break;
          }
          // Unknown names are skipped along with their whole value, including nested objects or
          // arrays, so extra fields do not break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The record is built from whatever values were read, with defaults for the rest.
      return new AutoValue_ApiNewFriendRecord(
          id,
          uid,
          friend_uid,
          type,
          status,
          message,
          user);
    }
  }

}

/*
 * Hands the six request fields to its base class and provides a Gson TypeAdapter that writes
 * FriendRequest as a flat JSON object and reads it back. write always emits the six keys in a
 * fixed order. read accepts keys in any order, skips unknown and null-valued ones, and falls back
 * to 0, or null for message, before building an AutoValue_FriendRequest.
 */
package com.vallevo.livestreaming.model.user_info.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_FriendRequest extends $$AutoValue_FriendRequest {

  $AutoValue_FriendRequest(
      long id,
      long uid,
      long friend_uid,
      int type,
      int status,
      String message) {
    super(
        id,
        uid,
        friend_uid,
        type,
        status,
        message);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<FriendRequest> {
    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<Long> uidAdapter;
    private final TypeAdapter<Long> friend_uidAdapter;
    private final TypeAdapter<Integer> typeAdapter;
    private final TypeAdapter<Integer> statusAdapter;
    private final TypeAdapter<String> messageAdapter;
    /**
     * Each field's adapter is looked up once per Gson instance and reused on every read and write.
     * The three long fields use the Long adapter and the two int fields use the Integer adapter.
     */
    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Long.class);
      this.uidAdapter = gson.getAdapter(Long.class);
      this.friend_uidAdapter = gson.getAdapter(Long.class);
      this.typeAdapter = gson.getAdapter(Integer.class);
      this.statusAdapter = gson.getAdapter(Integer.class);
      this.messageAdapter = gson.getAdapter(String.class);
    }
    @Override public void write(JsonWriter jsonWriter, FriendRequest object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("id");
      // The primitive long from id() is boxed to Long for this adapter call, and the same happens
      // for each numeric field below.
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("uid");
      uidAdapter.write(jsonWriter, object.uid());
      jsonWriter.name("friend_uid");
      friend_uidAdapter.write(jsonWriter, object.friend_uid());
      jsonWriter.name("type");
      typeAdapter.write(jsonWriter, object.type());
      jsonWriter.name("status");
      statusAdapter.write(jsonWriter, object.status());
      jsonWriter.name("message");
      messageAdapter.write(jsonWriter, object.message());
      jsonWriter.endObject();
    }
    @Override public FriendRequest read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      long id = 0;
      long uid = 0;
      long friend_uid = 0;
      int type = 0;
      int status = 0;
      String message = null;
      // Worked case: {"id":5,"status":null,"extra":1} yields id 5, status 0 and message null, and
      // "extra" is skipped.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // JSON null is skipped before the switch because the boxed Long and Integer adapters
        // return null for it, and unboxing that into a primitive local would throw
        // NullPointerException. The field keeps its default instead.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // A key that appears twice overwrites its earlier value, so the last occurrence wins.
        switch (_name) {
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          case "uid": {
            uid = uidAdapter.read(jsonReader);
            break;
          }
          case "friend_uid": {
            friend_uid = friend_uidAdapter.read(jsonReader);
            break;
          }
          case "type": {
            type = typeAdapter.read(jsonReader);
            break;
          }
          case "status": {
            status = statusAdapter.read(jsonReader);
            break;
          }
          case "message": {
            message = messageAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are consumed with skipValue so the reader stays positioned on the next
          // name, including when that value is a nested object or array.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // message is still null here when its key was absent or null in the input.
      return new AutoValue_FriendRequest(
          id,
          uid,
          friend_uid,
          type,
          status,
          message);
    }
  }

}

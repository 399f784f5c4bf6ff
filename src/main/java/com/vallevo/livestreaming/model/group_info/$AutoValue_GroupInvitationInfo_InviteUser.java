/*
 * Reads and writes the inviting user as a two-field JSON object, uid and username, through cached
 * Long and String adapters. The abstract class passes both values straight to its superclass.
 * Reading ignores unknown keys and null values, so an absent or null uid becomes 0 and an absent
 * or null username stays null.
 */
package com.vallevo.livestreaming.model.group_info;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_GroupInvitationInfo_InviteUser extends $$AutoValue_GroupInvitationInfo_InviteUser {

    $AutoValue_GroupInvitationInfo_InviteUser(long uid, String username) {
        super(uid, username);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<GroupInvitationInfo.InviteUser> {
        private final TypeAdapter<Long> uidAdapter;
        private final TypeAdapter<String> usernameAdapter;

        /**
         * Fetches both adapters once when the outer adapter is built, and reuses them for every
         * object.
         */
        public GsonTypeAdapter(Gson gson) {
            this.uidAdapter = gson.getAdapter(Long.class);
            this.usernameAdapter = gson.getAdapter(String.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, GroupInvitationInfo.InviteUser object) throws IOException {
            // Always writes uid before username, with uid boxed to a Long for its adapter.
            jsonWriter.beginObject();
            jsonWriter.name("uid");
            this.uidAdapter.write(jsonWriter, object.uid());
            jsonWriter.name("username");
            this.usernameAdapter.write(jsonWriter, object.username());
            jsonWriter.endObject();
        }

        @Override
        public GroupInvitationInfo.InviteUser read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            // These are the defaults for missing keys: {"username":"a"} yields uid 0 and username
            // "a".
            long uid = 0;
            String username = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null value is skipped before the switch, so longValue never runs on a missing
                // value.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                } else {
                    switch (_name) {
                        case "uid":
                            uid = this.uidAdapter.read(jsonReader).longValue();
                            break;
                        case "username":
                            username = this.usernameAdapter.read(jsonReader);
                            break;
                        // Unknown keys are skipped whole; a duplicated key keeps the last value
                        // read.
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_GroupInvitationInfo_InviteUser(uid, username);
        }
    }
}

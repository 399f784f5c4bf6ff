/*
 * Converts a group invitation payload to and from JSON with Gson. The abstract class only forwards
 * its seven values to its superclass. The nested adapter caches one Gson adapter per field and
 * writes a JSON object with fixed keys in a fixed order. Reading accepts keys in any order,
 * ignores unknown keys and null values, and keeps default values for absent fields before building
 * an AutoValue_GroupInvitationInfo.
 */
package com.vallevo.livestreaming.model.group_info;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.vallevo.livestreaming.model.bc_info.types.BcRecord;

import java.io.IOException;

/**
 * Holds no state of its own: its constructor passes every argument unchanged to the superclass, in
 * the same order the adapter's read uses.
 */
abstract class $AutoValue_GroupInvitationInfo extends $$AutoValue_GroupInvitationInfo {

    $AutoValue_GroupInvitationInfo(Group group, boolean is_in, boolean is_full, int members_count, BcRecord latest_bc_info, GroupInvitationInfo.InviteUser from_user, GroupInvitationInfo.LatestBcInfo last_three_days_info) {
        super(group, is_in, is_full, members_count, latest_bc_info, from_user, last_three_days_info);
    }

    /**
     * Uses the reader and writer it is given and keeps only the per-field adapters, which are
     * fixed at construction time.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<GroupInvitationInfo> {
        private final TypeAdapter<Group> groupAdapter;
        private final TypeAdapter<Boolean> is_inAdapter;
        private final TypeAdapter<Boolean> is_fullAdapter;
        private final TypeAdapter<Integer> members_countAdapter;
        private final TypeAdapter<BcRecord> latest_bc_infoAdapter;
        private final TypeAdapter<GroupInvitationInfo.InviteUser> from_userAdapter;
        private final TypeAdapter<GroupInvitationInfo.LatestBcInfo> last_three_days_infoAdapter;

        /**
         * Looks up each field's adapter once, so the work is not repeated on every read and write;
         * is_in and is_full each get their own Boolean adapter.
         */
        public GsonTypeAdapter(Gson gson) {
            this.groupAdapter = gson.getAdapter(Group.class);
            this.is_inAdapter = gson.getAdapter(Boolean.class);
            this.is_fullAdapter = gson.getAdapter(Boolean.class);
            this.members_countAdapter = gson.getAdapter(Integer.class);
            this.latest_bc_infoAdapter = gson.getAdapter(BcRecord.class);
            this.from_userAdapter = gson.getAdapter(GroupInvitationInfo.InviteUser.class);
            this.last_three_days_infoAdapter = gson.getAdapter(GroupInvitationInfo.LatestBcInfo.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, GroupInvitationInfo object) throws IOException {
            // Writes group, is_in, is_full and members_count first, with the two booleans and the
            // count boxed for their adapters; latest_bc_info may follow, then from_user and
            // last_three_days_info.
            jsonWriter.beginObject();
            jsonWriter.name("group");
            this.groupAdapter.write(jsonWriter, object.group());
            jsonWriter.name("is_in");
            this.is_inAdapter.write(jsonWriter, object.is_in());
            jsonWriter.name("is_full");
            this.is_fullAdapter.write(jsonWriter, object.is_full());
            jsonWriter.name("members_count");
            this.members_countAdapter.write(jsonWriter, object.members_count());
            // Only latest_bc_info is left out when null. from_user and last_three_days_info get
            // their key written whatever their value is.
            if (object.latest_bc_info() != null) {
                jsonWriter.name("latest_bc_info");
                this.latest_bc_infoAdapter.write(jsonWriter, object.latest_bc_info());
            }
            jsonWriter.name("from_user");
            this.from_userAdapter.write(jsonWriter, object.from_user());
            jsonWriter.name("last_three_days_info");
            this.last_three_days_infoAdapter.write(jsonWriter, object.last_three_days_info());
            jsonWriter.endObject();
        }

        @Override
        public GroupInvitationInfo read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            // Each local starts at the value the result gets if its key is absent: null for
            // objects, false for the booleans and 0 for the count.
            Group group = null;
            boolean is_in = false;
            boolean is_full = false;
            int members_count = 0;
            BcRecord latest_bc_info = null;
            GroupInvitationInfo.InviteUser from_user = null;
            GroupInvitationInfo.LatestBcInfo last_three_days_info = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A key whose value is JSON null is consumed and left at its default. For example,
                // {"is_in":null,"members_count":5} reads as is_in false and members_count 5.
                // Because of this check, the unboxing calls below only run on a value that was
                // actually present.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                } else {
                    // Keys may arrive in any order. A repeated key overwrites the earlier value,
                    // so the last occurrence wins.
                    switch (_name) {
                        case "group":
                            group = this.groupAdapter.read(jsonReader);
                            break;
                        case "is_in":
                            // booleanValue and intValue unbox what the Boolean and Integer
                            // adapters return for a non-null token.
                            is_in = this.is_inAdapter.read(jsonReader).booleanValue();
                            break;
                        case "is_full":
                            is_full = this.is_fullAdapter.read(jsonReader).booleanValue();
                            break;
                        case "members_count":
                            members_count = this.members_countAdapter.read(jsonReader).intValue();
                            break;
                        case "latest_bc_info":
                            latest_bc_info = this.latest_bc_infoAdapter.read(jsonReader);
                            break;
                        case "from_user":
                            from_user = this.from_userAdapter.read(jsonReader);
                            break;
                        case "last_three_days_info":
                            last_three_days_info = this.last_three_days_infoAdapter.read(jsonReader);
                            break;
                        // Unrecognised keys have their whole value skipped, nested objects
                        // included, so extra server fields do not break parsing.
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
            }
            jsonReader.endObject();
            // Builds the result only after endObject has consumed the closing brace, so the reader
            // is positioned after this object for the caller.
            return new AutoValue_GroupInvitationInfo(group, is_in, is_full, members_count, latest_bc_info, from_user, last_three_days_info);
        }
    }
}

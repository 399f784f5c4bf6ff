/*
 * Serializes three integer totals, bc_sum, bc_viewer_sum and bc_duration_sum, as one JSON object.
 * Three separately cached Integer adapters handle the values. The writer always emits all three
 * keys in that order. The reader accepts any order, skips unknown keys and null values, and uses 0
 * for any total it did not receive before building the result.
 */
package com.vallevo.livestreaming.model.group_info;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Its constructor only forwards the three totals to its superclass, in the same order the reader
 * passes them.
 */
abstract class $AutoValue_GroupInvitationInfo_LatestBcInfo extends $$AutoValue_GroupInvitationInfo_LatestBcInfo {

    $AutoValue_GroupInvitationInfo_LatestBcInfo(int bc_sum, int bc_viewer_sum, int bc_duration_sum) {
        super(bc_sum, bc_viewer_sum, bc_duration_sum);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<GroupInvitationInfo.LatestBcInfo> {
        private final TypeAdapter<Integer> bc_sumAdapter;
        private final TypeAdapter<Integer> bc_viewer_sumAdapter;
        private final TypeAdapter<Integer> bc_duration_sumAdapter;

        /**
         * Each total gets its own Integer adapter instance, looked up once here.
         */
        public GsonTypeAdapter(Gson gson) {
            this.bc_sumAdapter = gson.getAdapter(Integer.class);
            this.bc_viewer_sumAdapter = gson.getAdapter(Integer.class);
            this.bc_duration_sumAdapter = gson.getAdapter(Integer.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, GroupInvitationInfo.LatestBcInfo object) throws IOException {
            // Boxes each int for its Integer adapter, so all three keys appear even when a total
            // is zero.
            jsonWriter.beginObject();
            jsonWriter.name("bc_sum");
            this.bc_sumAdapter.write(jsonWriter, object.bc_sum());
            jsonWriter.name("bc_viewer_sum");
            this.bc_viewer_sumAdapter.write(jsonWriter, object.bc_viewer_sum());
            jsonWriter.name("bc_duration_sum");
            this.bc_duration_sumAdapter.write(jsonWriter, object.bc_duration_sum());
            jsonWriter.endObject();
        }

        @Override
        public GroupInvitationInfo.LatestBcInfo read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            // A total that is missing or null stays 0. For example,
            // {"bc_sum":3,"bc_viewer_sum":null} gives 3, 0, 0, so a missing total cannot be told
            // apart from a real zero.
            int bc_sum = 0;
            int bc_viewer_sum = 0;
            int bc_duration_sum = 0;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Null values are consumed here, which keeps intValue from being called on a
                // missing value.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                } else {
                    // Keys can come in any order, and for a repeated key the last value wins.
                    switch (_name) {
                        case "bc_sum":
                            bc_sum = this.bc_sumAdapter.read(jsonReader).intValue();
                            break;
                        case "bc_viewer_sum":
                            bc_viewer_sum = this.bc_viewer_sumAdapter.read(jsonReader).intValue();
                            break;
                        case "bc_duration_sum":
                            bc_duration_sum = this.bc_duration_sumAdapter.read(jsonReader).intValue();
                            break;
                        // Unknown keys are skipped whole, so fields added later by the server are
                        // ignored.
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_GroupInvitationInfo_LatestBcInfo(bc_sum, bc_viewer_sum, bc_duration_sum);
        }
    }
}

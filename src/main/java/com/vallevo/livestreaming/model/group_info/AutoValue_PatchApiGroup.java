/*
 * Serializes PatchApiGroup as a partial-update JSON body. write emits only the members whose value
 * is non-null, so a request built for one setting contains only that setting. read does the
 * reverse: any absent or null member stays null. The six member adapters are fetched from Gson
 * once and reused.
 */
package com.vallevo.livestreaming.model.group_info;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_PatchApiGroup extends $AutoValue_PatchApiGroup {
  AutoValue_PatchApiGroup(
      String name,
      Integer is_share_end_bc_off,
      Integer is_create_bc_off,
      Integer is_invite_off,
      Integer template_id,
      String template_generated_bg_url) {
    super(name, is_share_end_bc_off, is_create_bc_off, is_invite_off, template_id, template_generated_bg_url);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PatchApiGroup> {
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<Integer> is_share_end_bc_offAdapter;
    private final TypeAdapter<Integer> is_create_bc_offAdapter;
    private final TypeAdapter<Integer> is_invite_offAdapter;
    private final TypeAdapter<Integer> template_idAdapter;
    private final TypeAdapter<String> template_generated_bg_urlAdapter;

    /**
     * Four of the members share the Integer adapter type and two share String, but each one keeps
     * its own field so that each member's conversion can be changed separately.
     */
    public GsonTypeAdapter(Gson gson) {
      this.nameAdapter = gson.getAdapter(String.class);
      this.is_share_end_bc_offAdapter = gson.getAdapter(Integer.class);
      this.is_create_bc_offAdapter = gson.getAdapter(Integer.class);
      this.is_invite_offAdapter = gson.getAdapter(Integer.class);
      this.template_idAdapter = gson.getAdapter(Integer.class);
      this.template_generated_bg_urlAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter out, PatchApiGroup object) throws IOException {
      out.beginObject();
      // Each member is guarded by a null check, so unset fields are left out of the body entirely.
      // For example, updateName("a") produces just {"name":"a"}.
      if (object.name() != null) {
        out.name("name");
        nameAdapter.write(out, object.name());
      }
      // The on/off flags are sent as the integers 1 or 0, not as booleans. For example,
      // updateInviteShareStatus(true) produces {"is_invite_off":1}.
      if (object.is_share_end_bc_off() != null) {
        out.name("is_share_end_bc_off");
        is_share_end_bc_offAdapter.write(out, object.is_share_end_bc_off());
      }
      if (object.is_create_bc_off() != null) {
        out.name("is_create_bc_off");
        is_create_bc_offAdapter.write(out, object.is_create_bc_off());
      }
      if (object.is_invite_off() != null) {
        out.name("is_invite_off");
        is_invite_offAdapter.write(out, object.is_invite_off());
      }
      // updatePoster sets both template fields, so they appear together unless the URL it was
      // given was null.
      if (object.template_id() != null) {
        out.name("template_id");
        template_idAdapter.write(out, object.template_id());
      }
      if (object.template_generated_bg_url() != null) {
        out.name("template_generated_bg_url");
        template_generated_bg_urlAdapter.write(out, object.template_generated_bg_url());
      }
      out.endObject();
    }

    @Override
    public PatchApiGroup read(JsonReader in) throws IOException {
      in.beginObject();
      // Every local starts as null, so a member missing from the JSON stays null in the result,
      // which matches how write leaves null members out.
      String name = null;
      Integer is_share_end_bc_off = null;
      Integer is_create_bc_off = null;
      Integer is_invite_off = null;
      Integer template_id = null;
      String template_generated_bg_url = null;
      while (in.hasNext()) {
        String _name = in.nextName();
        // An explicit JSON null is skipped before the switch, so it also leaves its field null and
        // is never passed to a member adapter.
        if (in.peek() == JsonToken.NULL) {
          in.skipValue();
          continue;
        }
        switch (_name) {
          case "name": {
            name = nameAdapter.read(in);
            break;
          }
          case "is_share_end_bc_off": {
            is_share_end_bc_off = is_share_end_bc_offAdapter.read(in);
            break;
          }
          case "is_create_bc_off": {
            is_create_bc_off = is_create_bc_offAdapter.read(in);
            break;
          }
          case "is_invite_off": {
            is_invite_off = is_invite_offAdapter.read(in);
            break;
          }
          case "template_id": {
            template_id = template_idAdapter.read(in);
            break;
          }
          case "template_generated_bg_url": {
            template_generated_bg_url = template_generated_bg_urlAdapter.read(in);
            break;
          }
          // Unknown names are consumed and ignored, so any extra members in the JSON are
          // tolerated.
          default: {
            in.skipValue();
          }
        }
      }
      in.endObject();
      // The arguments follow declaration order: name, then the three off flags, then the template
      // id and the background URL.
      return new AutoValue_PatchApiGroup(
          name,
          is_share_end_bc_off,
          is_create_bc_off,
          is_invite_off,
          template_id,
          template_generated_bg_url);
    }
  }

}

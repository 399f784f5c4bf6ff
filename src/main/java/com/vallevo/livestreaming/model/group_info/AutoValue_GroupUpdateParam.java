/*
 * Converts group-update requests to and from JSON with Gson; all seven fields are objects that may
 * be null. The nested adapter looks up one delegate adapter per field from the Gson instance once.
 * Its write emits only the fields that are set, and its read rebuilds an instance from whatever
 * keys are present. Because write drops null fields and read turns absent or null keys into null,
 * a partial update written and read back has the same fields set and the rest null.
 */
package com.vallevo.livestreaming.model.group_info;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The constructor hands the seven values to the superclass in declared order, so a change to the
 * field list must keep this call, the constructor parameters and the return in read in step.
 */
final class AutoValue_GroupUpdateParam extends $AutoValue_GroupUpdateParam {
  AutoValue_GroupUpdateParam(
      String name,
      Integer is_share_end_bc_off,
      Integer is_create_bc_off,
      Integer is_invite_off,
      Integer template_id,
      String template_generated_bg_url,
      String introduction) {
    super(name, is_share_end_bc_off, is_create_bc_off, is_invite_off, template_id, template_generated_bg_url, introduction);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<GroupUpdateParam> {
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<Integer> is_share_end_bc_offAdapter;
    private final TypeAdapter<Integer> is_create_bc_offAdapter;
    private final TypeAdapter<Integer> is_invite_offAdapter;
    private final TypeAdapter<Integer> template_idAdapter;
    private final TypeAdapter<String> template_generated_bg_urlAdapter;
    private final TypeAdapter<String> introductionAdapter;

    /**
     * Delegates are resolved once per adapter and reused by every write and read. Each Integer or
     * String field gets whatever adapter the Gson instance has for that class, so a custom Integer
     * or String adapter changes how these fields look.
     */
    public GsonTypeAdapter(Gson gson) {
      this.nameAdapter = gson.getAdapter(String.class);
      this.is_share_end_bc_offAdapter = gson.getAdapter(Integer.class);
      this.is_create_bc_offAdapter = gson.getAdapter(Integer.class);
      this.is_invite_offAdapter = gson.getAdapter(Integer.class);
      this.template_idAdapter = gson.getAdapter(Integer.class);
      this.template_generated_bg_urlAdapter = gson.getAdapter(String.class);
      this.introductionAdapter = gson.getAdapter(String.class);
    }

    /**
     * A field is written only when it is non-null, so an object with just name "A" and template_id
     * 3 gives {"name":"A","template_id":3}. Keys always come out in the fixed order below,
     * whatever order the caller set them in.
     */
    @Override
    public void write(JsonWriter jsonWriter, GroupUpdateParam object) throws IOException {
      jsonWriter.beginObject();
      if (object.name() != null) {
        jsonWriter.name("name");
        nameAdapter.write(jsonWriter, object.name());
      }
      if (object.is_share_end_bc_off() != null) {
        jsonWriter.name("is_share_end_bc_off");
        is_share_end_bc_offAdapter.write(jsonWriter, object.is_share_end_bc_off());
      }
      if (object.is_create_bc_off() != null) {
        jsonWriter.name("is_create_bc_off");
        is_create_bc_offAdapter.write(jsonWriter, object.is_create_bc_off());
      }
      if (object.is_invite_off() != null) {
        jsonWriter.name("is_invite_off");
        is_invite_offAdapter.write(jsonWriter, object.is_invite_off());
      }
      if (object.template_id() != null) {
        jsonWriter.name("template_id");
        template_idAdapter.write(jsonWriter, object.template_id());
      }
      if (object.template_generated_bg_url() != null) {
        jsonWriter.name("template_generated_bg_url");
        template_generated_bg_urlAdapter.write(jsonWriter, object.template_generated_bg_url());
      }
      if (object.introduction() != null) {
        jsonWriter.name("introduction");
        introductionAdapter.write(jsonWriter, object.introduction());
      }
      jsonWriter.endObject();
    }

    @Override
    public GroupUpdateParam read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String name = null;
      Integer is_share_end_bc_off = null;
      Integer is_create_bc_off = null;
      Integer is_invite_off = null;
      Integer template_id = null;
      String template_generated_bg_url = null;
      String introduction = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and ignored, leaving the local at null, so {"introduction":null}
        // reads the same as an object without that key.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // Keys may arrive in any order, and a repeated key overwrites the earlier value. Any key
        // not listed falls to the default branch, which skips its whole value, nested objects
        // included.
        switch (_name) {
          case "name": {
            name = nameAdapter.read(jsonReader);
            continue;
          }
          case "is_share_end_bc_off": {
            is_share_end_bc_off = is_share_end_bc_offAdapter.read(jsonReader);
            continue;
          }
          case "is_create_bc_off": {
            is_create_bc_off = is_create_bc_offAdapter.read(jsonReader);
            continue;
          }
          case "is_invite_off": {
            is_invite_off = is_invite_offAdapter.read(jsonReader);
            continue;
          }
          case "template_id": {
            template_id = template_idAdapter.read(jsonReader);
            continue;
          }
          case "template_generated_bg_url": {
            template_generated_bg_url = template_generated_bg_urlAdapter.read(jsonReader);
            continue;
          }
          case "introduction": {
            introduction = introductionAdapter.read(jsonReader);
            continue;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_GroupUpdateParam(name, is_share_end_bc_off, is_create_bc_off, is_invite_off, template_id, template_generated_bg_url, introduction);
    }
  }
}

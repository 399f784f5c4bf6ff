/*
 * Extends $$AutoValue_Group with a Gson TypeAdapter that turns a Group into a JSON object and back
 * again. The adapter fetches one adapter per field from the Gson instance in its constructor.
 * write emits the fields under their accessor names in a fixed order. read accepts keys in any
 * order, skips JSON nulls and unknown keys, and passes the collected values to AutoValue_Group.
 * The constructor here only forwards its arguments to $$AutoValue_Group, where the null checks
 * are.
 */
package com.vallevo.livestreaming.model.group_info;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.threeten.bp.ZonedDateTime;

// $AutoValue_Group.java : AutoValue 生成的类
abstract class $AutoValue_Group extends $$AutoValue_Group {

  /**
   * Arguments are passed through positionally, so swapping two of the same type, such as the two
   * ZonedDateTime values or two of the int flags, would compile but store them in the wrong
   * fields.
   */
  $AutoValue_Group(
      long id,
      String name,
      long owner_uid,
      String avatar_url,
      String im_group_id,
      ZonedDateTime updated_at,
      ZonedDateTime created_at,
      int type,
      int fee,
      int is_share_end_bc_off,
      int is_create_bc_off,
      int is_invite_off,
      int template_id,
      String template_generated_bg_url,
      String introduction) {
    super(id, name, owner_uid, avatar_url, im_group_id, updated_at, created_at, type, fee, is_share_end_bc_off, is_create_bc_off, is_invite_off, template_id, template_generated_bg_url, introduction);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Group> {

    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<Long> owner_uidAdapter;
    private final TypeAdapter<String> avatar_urlAdapter;
    private final TypeAdapter<String> im_group_idAdapter;
    private final TypeAdapter<ZonedDateTime> updated_atAdapter;
    private final TypeAdapter<ZonedDateTime> created_atAdapter;
    private final TypeAdapter<Integer> typeAdapter;
    private final TypeAdapter<Integer> feeAdapter;
    private final TypeAdapter<Integer> is_share_end_bc_offAdapter;
    private final TypeAdapter<Integer> is_create_bc_offAdapter;
    private final TypeAdapter<Integer> is_invite_offAdapter;
    private final TypeAdapter<Integer> template_idAdapter;
    private final TypeAdapter<String> template_generated_bg_urlAdapter;
    private final TypeAdapter<String> introductionAdapter;

    /**
     * Looks up each field's adapter once here so read and write do not query Gson per call; ZonedDateTime
     * values go through whatever adapter Gson has registered for ZonedDateTime.
     */
    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Long.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.owner_uidAdapter = gson.getAdapter(Long.class);
      this.avatar_urlAdapter = gson.getAdapter(String.class);
      this.im_group_idAdapter = gson.getAdapter(String.class);
      this.updated_atAdapter = gson.getAdapter(ZonedDateTime.class);
      this.created_atAdapter = gson.getAdapter(ZonedDateTime.class);
      this.typeAdapter = gson.getAdapter(Integer.class);
      this.feeAdapter = gson.getAdapter(Integer.class);
      this.is_share_end_bc_offAdapter = gson.getAdapter(Integer.class);
      this.is_create_bc_offAdapter = gson.getAdapter(Integer.class);
      this.is_invite_offAdapter = gson.getAdapter(Integer.class);
      this.template_idAdapter = gson.getAdapter(Integer.class);
      this.template_generated_bg_urlAdapter = gson.getAdapter(String.class);
      this.introductionAdapter = gson.getAdapter(String.class);
    }

    /**
     * Writes one JSON object per call, with each name followed by its value in declaration order.
     * The primitive accessor results are boxed to Long or Integer before they reach their
     * adapters.
     */
    @Override public void write(JsonWriter writer, Group object) throws IOException {
      writer.beginObject();
      writer.name("id");
      this.idAdapter.write(writer, object.id());
      writer.name("name");
      this.nameAdapter.write(writer, object.name());
      writer.name("owner_uid");
      this.owner_uidAdapter.write(writer, object.owner_uid());
      writer.name("avatar_url");
      this.avatar_urlAdapter.write(writer, object.avatar_url());
      writer.name("im_group_id");
      this.im_group_idAdapter.write(writer, object.im_group_id());
      writer.name("updated_at");
      this.updated_atAdapter.write(writer, object.updated_at());
      writer.name("created_at");
      this.created_atAdapter.write(writer, object.created_at());
      writer.name("type");
      this.typeAdapter.write(writer, object.type());
      writer.name("fee");
      this.feeAdapter.write(writer, object.fee());
      writer.name("is_share_end_bc_off");
      this.is_share_end_bc_offAdapter.write(writer, object.is_share_end_bc_off());
      writer.name("is_create_bc_off");
      this.is_create_bc_offAdapter.write(writer, object.is_create_bc_off());
      writer.name("is_invite_off");
      this.is_invite_offAdapter.write(writer, object.is_invite_off());
      writer.name("template_id");
      this.template_idAdapter.write(writer, object.template_id());
      writer.name("template_generated_bg_url");
      this.template_generated_bg_urlAdapter.write(writer, object.template_generated_bg_url());
      // introduction is the only field omitted when null, so JSON written for such a Group has no
      // introduction key, and reading it back leaves introduction at its null default.
      if (object.introduction() != null) {
        writer.name("introduction");
        this.introductionAdapter.write(writer, object.introduction());
      }
      writer.endObject();
    }

    @Override
    public Group read(JsonReader reader) throws IOException {
      reader.beginObject();
      // A field whose key is missing keeps its default here: 0 for numbers, null for objects. JSON
      // without "name" therefore reaches AutoValue_Group with a null name, which the check in the
      // $$AutoValue_Group constructor rejects once the call reaches it.
      long id = 0;
      String name = null;
      long owner_uid = 0;
      String avatar_url = null;
      String im_group_id = null;
      ZonedDateTime updated_at = null;
      ZonedDateTime created_at = null;
      int type = 0;
      int fee = 0;
      int is_share_end_bc_off = 0;
      int is_create_bc_off = 0;
      int is_invite_off = 0;
      int template_id = 0;
      String template_generated_bg_url = null;
      String introduction = null;
      // Keys are handled in whatever order they arrive, and a key that appears twice overwrites
      // the earlier value, so the last occurrence wins.
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // A JSON null value is skipped and the field keeps its default: 0 for numbers, null for
        // strings and ZonedDateTime.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        // Keys are matched as exact, case-sensitive text, so "ID" or "Name" falls to the default
        // branch and is skipped.
        switch (_name) {
          case "id": {
            // The Long and Integer results are unboxed on assignment. A value of the wrong kind,
            // such as a non-numeric string under id, makes the Gson number adapter throw rather
            // than leave the default in place.
            id = this.idAdapter.read(reader);
            break;
          }
          case "name": {
            name = this.nameAdapter.read(reader);
            break;
          }
          case "owner_uid": {
            owner_uid = this.owner_uidAdapter.read(reader);
            break;
          }
          case "avatar_url": {
            avatar_url = this.avatar_urlAdapter.read(reader);
            break;
          }
          case "im_group_id": {
            im_group_id = this.im_group_idAdapter.read(reader);
            break;
          }
          case "updated_at": {
            updated_at = this.updated_atAdapter.read(reader);
            break;
          }
          case "created_at": {
            created_at = this.created_atAdapter.read(reader);
            break;
          }
          case "type": {
            type = this.typeAdapter.read(reader);
            break;
          }
          case "fee": {
            fee = this.feeAdapter.read(reader);
            break;
          }
          case "is_share_end_bc_off": {
            is_share_end_bc_off = this.is_share_end_bc_offAdapter.read(reader);
            break;
          }
          case "is_create_bc_off": {
            is_create_bc_off = this.is_create_bc_offAdapter.read(reader);
            break;
          }
          case "is_invite_off": {
            is_invite_off = this.is_invite_offAdapter.read(reader);
            break;
          }
          case "template_id": {
            template_id = this.template_idAdapter.read(reader);
            break;
          }
          case "template_generated_bg_url": {
            template_generated_bg_url = this.template_generated_bg_urlAdapter.read(reader);
            break;
          }
          case "introduction": {
            introduction = this.introductionAdapter.read(reader);
            break;
          }
          // An unknown key's value is consumed with skipValue so that the reader stays aligned for
          // the next name, and a nested object or array under such a key is skipped whole.
          default: {
            reader.skipValue();
          }
        }
      }
      // endObject consumes the closing brace, so an enclosing adapter continues from the right
      // position.
      reader.endObject();
      // For {"id":7,"name":"a","extra":1,"introduction":null} this receives id 7, name "a" and
      // introduction null, with extra skipped and every other number left at 0.
      return new AutoValue_Group(
          id,
          name,
          owner_uid,
          avatar_url,
          im_group_id,
          updated_at,
          created_at,
          type,
          fee,
          is_share_end_bc_off,
          is_create_bc_off,
          is_invite_off,
          template_id,
          template_generated_bg_url,
          introduction);
    }
  }

}

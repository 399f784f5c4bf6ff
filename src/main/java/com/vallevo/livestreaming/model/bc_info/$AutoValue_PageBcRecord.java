/*
 * Converts PageBcRecord to and from a JSON object with Gson, using each value's name as its key.
 * The nested adapter fetches one adapter per value from the Gson it is built with and keeps them
 * for its lifetime. write emits the keys in a fixed order; read accepts them in any order, fills
 * local defaults, and then constructs an AutoValue_PageBcRecord directly. The abstract class
 * itself only forwards its constructor arguments up to $$AutoValue_PageBcRecord.
 */
package com.vallevo.livestreaming.model.bc_info;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.vallevo.livestreaming.model.bc_info.types.BcCreator;
import com.vallevo.livestreaming.model.group_info.Group;

import java.io.IOException;

import org.threeten.bp.ZonedDateTime;

abstract class $AutoValue_PageBcRecord extends $$AutoValue_PageBcRecord {
  $AutoValue_PageBcRecord(final long id, final long uid, final int status, final String cover_img_url, final org.threeten.bp.ZonedDateTime created_at, final String title, final int duration, final String playback_hls_url, final BcCreator user, final int from_share, final long group_id, final Group group, final String share_url, final int history_viewer_count, final int deleted) {
    super(id, uid, status, cover_img_url, created_at, title, duration, playback_hls_url, user, from_share, group_id, group, share_url, history_viewer_count, deleted);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PageBcRecord> {
    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<Long> uidAdapter;
    private final TypeAdapter<Integer> statusAdapter;
    private final TypeAdapter<String> cover_img_urlAdapter;
    private final TypeAdapter<ZonedDateTime> created_atAdapter;
    private final TypeAdapter<String> titleAdapter;
    private final TypeAdapter<Integer> durationAdapter;
    private final TypeAdapter<String> playback_hls_urlAdapter;
    private final TypeAdapter<BcCreator> userAdapter;
    private final TypeAdapter<Integer> from_shareAdapter;
    private final TypeAdapter<Long> group_idAdapter;
    private final TypeAdapter<Group> groupAdapter;
    private final TypeAdapter<String> share_urlAdapter;
    private final TypeAdapter<Integer> history_viewer_countAdapter;
    private final TypeAdapter<Integer> deletedAdapter;
    /**
     * Adapters are looked up once per Gson instance, so any custom adapter for ZonedDateTime or Group has to
     * be registered on that Gson before this runs.
     */
    public GsonTypeAdapter(final Gson gson) {
      // Numeric values use the boxed Long and Integer adapters; read unboxes their results
      // straight into primitives, which works because JSON nulls are skipped before any adapter is
      // called.
      this.idAdapter = gson.getAdapter(Long.class);
      this.uidAdapter = gson.getAdapter(Long.class);
      this.statusAdapter = gson.getAdapter(Integer.class);
      this.cover_img_urlAdapter = gson.getAdapter(String.class);
      this.created_atAdapter = gson.getAdapter(ZonedDateTime.class);
      this.titleAdapter = gson.getAdapter(String.class);
      this.durationAdapter = gson.getAdapter(Integer.class);
      this.playback_hls_urlAdapter = gson.getAdapter(String.class);
      this.userAdapter = gson.getAdapter(BcCreator.class);
      this.from_shareAdapter = gson.getAdapter(Integer.class);
      this.group_idAdapter = gson.getAdapter(Long.class);
      this.groupAdapter = gson.getAdapter(Group.class);
      this.share_urlAdapter = gson.getAdapter(String.class);
      this.history_viewer_countAdapter = gson.getAdapter(Integer.class);
      this.deletedAdapter = gson.getAdapter(Integer.class);
    }
    @Override
    public void write(final JsonWriter jsonWriter, final PageBcRecord object) throws IOException {
      // The ten required values are always written, while the five nullable ones are omitted
      // entirely when null instead of being written as JSON null.
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("uid");
      uidAdapter.write(jsonWriter, object.uid());
      jsonWriter.name("status");
      statusAdapter.write(jsonWriter, object.status());
      if (object.cover_img_url() != null) {
        jsonWriter.name("cover_img_url");
        cover_img_urlAdapter.write(jsonWriter, object.cover_img_url());
      }
      jsonWriter.name("created_at");
      created_atAdapter.write(jsonWriter, object.created_at());
      if (object.title() != null) {
        jsonWriter.name("title");
        titleAdapter.write(jsonWriter, object.title());
      }
      jsonWriter.name("duration");
      durationAdapter.write(jsonWriter, object.duration());
      jsonWriter.name("playback_hls_url");
      playback_hls_urlAdapter.write(jsonWriter, object.playback_hls_url());
      if (object.user() != null) {
        jsonWriter.name("user");
        userAdapter.write(jsonWriter, object.user());
      }
      jsonWriter.name("from_share");
      from_shareAdapter.write(jsonWriter, object.from_share());
      jsonWriter.name("group_id");
      group_idAdapter.write(jsonWriter, object.group_id());
      if (object.group() != null) {
        jsonWriter.name("group");
        groupAdapter.write(jsonWriter, object.group());
      }
      if (object.share_url() != null) {
        jsonWriter.name("share_url");
        share_urlAdapter.write(jsonWriter, object.share_url());
      }
      jsonWriter.name("history_viewer_count");
      history_viewer_countAdapter.write(jsonWriter, object.history_viewer_count());
      jsonWriter.name("deleted");
      deletedAdapter.write(jsonWriter, object.deleted());
      jsonWriter.endObject();
    }
    @Override
    public PageBcRecord read(final JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      // Defaults used when a key is absent or JSON null: 0 for numbers and null for references; a
      // JSON object with no created_at or playback_hls_url therefore reaches the constructor with
      // null and fails there with NullPointerException.
      long id = 0;
      long uid = 0;
      int status = 0;
      String cover_img_url = null;
      org.threeten.bp.ZonedDateTime created_at = null;
      String title = null;
      int duration = 0;
      String playback_hls_url = null;
      BcCreator user = null;
      int from_share = 0;
      long group_id = 0;
      Group group = null;
      String share_url = null;
      int history_viewer_count = 0;
      int deleted = 0;
      // Keys may arrive in any order, and if a key appears twice, the later value overwrites the
      // earlier one.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and ignored for every key, so the default stays in place; this
        // also keeps null away from the unboxing below, e.g. {"duration":null} yields duration 0.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          case "uid": {
            uid = uidAdapter.read(jsonReader);
            break;
          }
          case "status": {
            status = statusAdapter.read(jsonReader);
            break;
          }
          case "cover_img_url": {
            cover_img_url = cover_img_urlAdapter.read(jsonReader);
            break;
          }
          case "created_at": {
            created_at = created_atAdapter.read(jsonReader);
            break;
          }
          case "title": {
            title = titleAdapter.read(jsonReader);
            break;
          }
          case "duration": {
            duration = durationAdapter.read(jsonReader);
            break;
          }
          case "playback_hls_url": {
            playback_hls_url = playback_hls_urlAdapter.read(jsonReader);
            break;
          }
          case "user": {
            user = userAdapter.read(jsonReader);
            break;
          }
          case "from_share": {
            from_share = from_shareAdapter.read(jsonReader);
            break;
          }
          case "group_id": {
            group_id = group_idAdapter.read(jsonReader);
            break;
          }
          case "group": {
            group = groupAdapter.read(jsonReader);
            break;
          }
          case "share_url": {
            share_url = share_urlAdapter.read(jsonReader);
            break;
          }
          case "history_viewer_count": {
            history_viewer_count = history_viewer_countAdapter.read(jsonReader);
            break;
          }
          case "deleted": {
            deleted = deletedAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped together with their whole value, including nested objects or
          // arrays, so extra fields do not break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Consumes the closing brace so the caller's reader is positioned after this object.
      jsonReader.endObject();
      // Builds the concrete class directly rather than through the builder, so no missing-property
      // check runs and absent numbers become 0 without any error.
      return new AutoValue_PageBcRecord(
          id,
          uid,
          status,
          cover_img_url,
          created_at,
          title,
          duration,
          playback_hls_url,
          user,
          from_share,
          group_id,
          group,
          share_url,
          history_viewer_count,
          deleted);
    }
  }
}

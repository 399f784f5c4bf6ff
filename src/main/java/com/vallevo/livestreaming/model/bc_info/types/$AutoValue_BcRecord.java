/*
 * Converts BcRecord values to and from JSON objects with Gson, and passes fourteen record values
 * up to its superclass. The nested adapter's constructor asks the given Gson for one delegate
 * adapter per field. write emits an object field by field. read collects whatever keys arrive into
 * locals and builds an AutoValue_BcRecord once the object is closed. Key names appear as string
 * literals in both write and read, so a rename must change both places to keep round trips
 * working.
 */
package com.vallevo.livestreaming.model.bc_info.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.vallevo.livestreaming.model.group_info.Group;

import java.io.IOException;

import org.threeten.bp.ZonedDateTime;

/**
 * Sits between the superclass that stores the fields and the concrete record type; its own
 * constructor only forwards arguments.
 */
abstract class $AutoValue_BcRecord extends $$AutoValue_BcRecord {
  /**
   * Maps a BcRecord to one flat JSON object whose keys are the same strings as the accessor names,
   * underscores included.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<BcRecord> {
    /**
     * There is one delegate per field even where types repeat, so the three Long fields each hold
     * the adapter Gson returns for Long.
     */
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
    /**
     * Adapters are looked up once per Gson instance, so custom adapters registered on that Gson,
     * such as the one for ZonedDateTime, take effect here.
     */
    public GsonTypeAdapter(Gson gson) {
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
    }
    @Override
    public void write(JsonWriter jsonWriter, BcRecord object) throws IOException {
      // Keys are written in a fixed order, but read does not rely on that order.
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("uid");
      uidAdapter.write(jsonWriter, object.uid());
      jsonWriter.name("status");
      statusAdapter.write(jsonWriter, object.status());
      // The optional values cover_img_url, title, user, group and share_url are left out of the
      // object when null rather than written as JSON null; read then leaves them at their null
      // default.
      if (object.cover_img_url() != null) {
        jsonWriter.name("cover_img_url");
        cover_img_urlAdapter.write(jsonWriter, object.cover_img_url());
      }
      // created_at and playback_hls_url are written with no null check, so a null value goes
      // straight to their delegate adapters.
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
      jsonWriter.endObject();
    }
    @Override
    public BcRecord read(JsonReader jsonReader) throws IOException {
      // Throws if the next token is not the start of an object.
      jsonReader.beginObject();
      // These are the defaults for absent keys: 0 for numeric fields and null for strings and
      // objects.
      long id = 0;
      long uid = 0;
      int status = 0;
      String cover_img_url = null;
      ZonedDateTime created_at = null;
      String title = null;
      int duration = 0;
      String playback_hls_url = null;
      BcCreator user = null;
      int from_share = 0;
      long group_id = 0;
      Group group = null;
      String share_url = null;
      int history_viewer_count = 0;
      // Keys may come in any order because each value waits in a local until the end. If a key
      // repeats, its last value wins. For example, {"id":5,"title":null,"x":1} gives id 5, leaves
      // title null and ignores x.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping a JSON null leaves the default in place. It also stops the Long or Integer
        // delegates from returning null that would then be unboxed into a primitive local and
        // throw NullPointerException.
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
          // Keys not listed are skipped whole, nested objects included, so extra fields in the
          // input do not stop parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Consumes the closing brace so the reader sits just after this object, which the caller
      // needs when records are nested in arrays or other objects.
      jsonReader.endObject();
      // The record is built only after the whole object is read, using the locals in constructor
      // order.
      return new AutoValue_BcRecord(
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
          history_viewer_count);
    }
  }
  /**
   * Hands all fourteen values on unchanged and in the same order to the superclass constructor.
   */
  $AutoValue_BcRecord(
      final long id, 
      final long uid, 
      final int status, 
      final String cover_img_url, 
      final ZonedDateTime created_at, 
      final String title, 
      final int duration, 
      final String playback_hls_url, 
      final BcCreator user, 
      final int from_share, 
      final long group_id, 
      final Group group, 
      final String share_url, 
      final int history_viewer_count) {
    super(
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
        history_viewer_count);
  }
}

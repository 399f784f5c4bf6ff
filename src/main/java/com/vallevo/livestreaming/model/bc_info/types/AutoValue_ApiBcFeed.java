/*
 * Converts ApiBcFeed values to and from JSON objects through Gson's streaming API, and provides
 * the concrete final subclass that read builds. The nested GsonTypeAdapter looks up one delegate
 * adapter per property from a Gson instance when it is constructed. write then emits a JSON object
 * property by property, and read walks the incoming object's names and sends each one to the
 * matching delegate. Value storage and accessors are in the superclass; this class only forwards
 * constructor arguments to it.
 */
package com.vallevo.livestreaming.model.bc_info.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.vallevo.livestreaming.model.user_info.types.ApiUser;

import java.io.IOException;

import org.threeten.bp.ZonedDateTime;

/**
 * Package-private concrete value type returned by GsonTypeAdapter.read; its constructor passes all
 * twenty-one properties to the superclass in declaration order.
 */
final class AutoValue_ApiBcFeed extends $AutoValue_ApiBcFeed {


    /**
     * Keep the argument order aligned with the call in read and with the superclass constructor.
     * Many neighbouring parameters share a type, such as the long ids and the int counts, so a
     * swap would still compile but store values under the wrong property.
     */
    AutoValue_ApiBcFeed(
            final long id,
            final long uid,
            final int status,
            final String cover_img_url,
            final ZonedDateTime created_at,
            final String title,
            final int duration,
            final String playback_hls_url,
            final long current_live_uid,
            final int type,
            final String country,
            final String province,
            final String city,
            final String live_rtmp_url,
            final int history_viewer_count,
            final int current_viewer_count,
            final long room_id,
            final String chat_server,
            final int is_audio_on,
            final String publish_rtmp_url,
            final ApiUser user) {
        super(id, uid, status, cover_img_url, created_at, title, duration, playback_hls_url, current_live_uid, type, country, province, city, live_rtmp_url, history_viewer_count, current_viewer_count, room_id, chat_server, is_audio_on, publish_rtmp_url, user);
    }

    /**
     * Gson adapter for ApiBcFeed. Its fields are all final and are set once in the constructor, so
     * the same delegates serve every read and write call.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<ApiBcFeed> {
        private final TypeAdapter<Long> idAdapter;
        private final TypeAdapter<Long> uidAdapter;
        private final TypeAdapter<Integer> statusAdapter;
        private final TypeAdapter<String> cover_img_urlAdapter;
        private final TypeAdapter<ZonedDateTime> created_atAdapter;
        private final TypeAdapter<String> titleAdapter;
        private final TypeAdapter<Integer> durationAdapter;
        private final TypeAdapter<String> playback_hls_urlAdapter;
        private final TypeAdapter<Long> current_live_uidAdapter;
        private final TypeAdapter<Integer> typeAdapter;
        private final TypeAdapter<String> countryAdapter;
        private final TypeAdapter<String> provinceAdapter;
        private final TypeAdapter<String> cityAdapter;
        private final TypeAdapter<String> live_rtmp_urlAdapter;
        private final TypeAdapter<Integer> history_viewer_countAdapter;
        private final TypeAdapter<Integer> current_viewer_countAdapter;
        private final TypeAdapter<Long> room_idAdapter;
        private final TypeAdapter<String> chat_serverAdapter;
        private final TypeAdapter<Integer> is_audio_onAdapter;
        private final TypeAdapter<String> publish_rtmp_urlAdapter;
        private final TypeAdapter<ApiUser> userAdapter;

        /**
         * Every delegate is resolved once here, so the Gson passed in must already supply the
         * adapters it should use for ZonedDateTime and ApiUser. Several properties share a type
         * and request the same class; for example, there are four Long lookups.
         */
        public GsonTypeAdapter(final Gson gson) {
            idAdapter = gson.getAdapter(Long.class);
            uidAdapter = gson.getAdapter(Long.class);
            statusAdapter = gson.getAdapter(Integer.class);
            cover_img_urlAdapter = gson.getAdapter(String.class);
            created_atAdapter = gson.getAdapter(ZonedDateTime.class);
            titleAdapter = gson.getAdapter(String.class);
            durationAdapter = gson.getAdapter(Integer.class);
            playback_hls_urlAdapter = gson.getAdapter(String.class);
            current_live_uidAdapter = gson.getAdapter(Long.class);
            typeAdapter = gson.getAdapter(Integer.class);
            countryAdapter = gson.getAdapter(String.class);
            provinceAdapter = gson.getAdapter(String.class);
            cityAdapter = gson.getAdapter(String.class);
            live_rtmp_urlAdapter = gson.getAdapter(String.class);
            history_viewer_countAdapter = gson.getAdapter(Integer.class);
            current_viewer_countAdapter = gson.getAdapter(Integer.class);
            room_idAdapter = gson.getAdapter(Long.class);
            chat_serverAdapter = gson.getAdapter(String.class);
            is_audio_onAdapter = gson.getAdapter(Integer.class);
            publish_rtmp_urlAdapter = gson.getAdapter(String.class);
            userAdapter = gson.getAdapter(ApiUser.class);
        }

        /**
         * Emits one JSON object with its keys in a fixed order. object must be non-null: its
         * accessors are called with no check, so a null value throws right after the opening brace
         * is written.
         */
        @Override
        public void write(final JsonWriter writer, final ApiBcFeed object) throws IOException {
            writer.beginObject();
            writer.name("id");
            idAdapter.write(writer, object.id());
            writer.name("uid");
            uidAdapter.write(writer, object.uid());
            writer.name("status");
            statusAdapter.write(writer, object.status());
            // Seven string properties are guarded like this one. When the value is null its key is
            // left out entirely, so read sees no key and keeps its null default, which is the same
            // result read gives for an explicit null.
            if (object.cover_img_url() != null) {
                writer.name("cover_img_url");
                cover_img_urlAdapter.write(writer, object.cover_img_url());
            }
            // Unlike the guarded strings, created_at always gets its key. A null value is handed
            // to the ZonedDateTime delegate, so what appears for null depends on that delegate and
            // on the writer's null settings.
            writer.name("created_at");
            created_atAdapter.write(writer, object.created_at());
            if (object.title() != null) {
                writer.name("title");
                titleAdapter.write(writer, object.title());
            }
            writer.name("duration");
            durationAdapter.write(writer, object.duration());
            // playback_hls_url and live_rtmp_url are written unconditionally although they are
            // strings like the guarded ones. read maps both an explicit null and a missing key to
            // null.
            writer.name("playback_hls_url");
            playback_hls_urlAdapter.write(writer, object.playback_hls_url());
            writer.name("current_live_uid");
            current_live_uidAdapter.write(writer, object.current_live_uid());
            writer.name("type");
            typeAdapter.write(writer, object.type());
            if (object.country() != null) {
                writer.name("country");
                countryAdapter.write(writer, object.country());
            }
            if (object.province() != null) {
                writer.name("province");
                provinceAdapter.write(writer, object.province());
            }
            if (object.city() != null) {
                writer.name("city");
                cityAdapter.write(writer, object.city());
            }
            writer.name("live_rtmp_url");
            live_rtmp_urlAdapter.write(writer, object.live_rtmp_url());
            writer.name("history_viewer_count");
            history_viewer_countAdapter.write(writer, object.history_viewer_count());
            writer.name("current_viewer_count");
            current_viewer_countAdapter.write(writer, object.current_viewer_count());
            writer.name("room_id");
            room_idAdapter.write(writer, object.room_id());
            if (object.chat_server() != null) {
                writer.name("chat_server");
                chat_serverAdapter.write(writer, object.chat_server());
            }
            writer.name("is_audio_on");
            is_audio_onAdapter.write(writer, object.is_audio_on());
            if (object.publish_rtmp_url() != null) {
                writer.name("publish_rtmp_url");
                publish_rtmp_urlAdapter.write(writer, object.publish_rtmp_url());
            }
            // user is always keyed and delegated to the ApiUser adapter, so its nested output
            // comes last in the object.
            writer.name("user");
            userAdapter.write(writer, object.user());
            writer.endObject();
        }

        /**
         * Expects the reader to be positioned at a JSON object; beginObject throws on any other
         * token, including a top-level null. Keys may arrive in any order, and the method consumes
         * through the matching end brace.
         */
        @Override
        public ApiBcFeed read(JsonReader reader) throws IOException {
            reader.beginObject();
            // Defaults used when a key is missing or null: 0 for every numeric property, and null
            // for the strings, created_at and user. A missing id therefore reads back as 0, which
            // cannot be told apart from an explicit 0.
            long id = 0;
            long uid = 0;
            int status = 0;
            String cover_img_url = null;
            ZonedDateTime created_at = null;
            String title = null;
            int duration = 0;
            String playback_hls_url = null;
            long current_live_uid = 0;
            int type = 0;
            String country = null;
            String province = null;
            String city = null;
            String live_rtmp_url = null;
            int history_viewer_count = 0;
            int current_viewer_count = 0;
            long room_id = 0;
            String chat_server = null;
            int is_audio_on = 0;
            String publish_rtmp_url = null;
            ApiUser user = null;
            while (reader.hasNext()) {
                String _name = reader.nextName();
                // A JSON null is consumed here, before the switch, so no delegate sees it and no
                // primitive local is assigned from a null Long or Integer, which would throw on
                // unboxing. For example, {"id":5,"title":null} leaves id at 5 and title at null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    continue;
                }
                // Each matched key overwrites its local, so when a key is duplicated the last
                // occurrence wins: {"status":1,"status":2} yields status 2. Matching is exact and
                // case-sensitive, because a String switch compares with equals.
                switch (_name) {
                    case "id": {
                        id = idAdapter.read(reader);
                        break;
                    }
                    case "uid": {
                        uid = uidAdapter.read(reader);
                        break;
                    }
                    case "status": {
                        status = statusAdapter.read(reader);
                        break;
                    }
                    case "cover_img_url": {
                        cover_img_url = cover_img_urlAdapter.read(reader);
                        break;
                    }
                    case "created_at": {
                        created_at = created_atAdapter.read(reader);
                        break;
                    }
                    case "title": {
                        title = titleAdapter.read(reader);
                        break;
                    }
                    case "duration": {
                        duration = durationAdapter.read(reader);
                        break;
                    }
                    case "playback_hls_url": {
                        playback_hls_url = playback_hls_urlAdapter.read(reader);
                        break;
                    }
                    case "current_live_uid": {
                        current_live_uid = current_live_uidAdapter.read(reader);
                        break;
                    }
                    case "type": {
                        type = typeAdapter.read(reader);
                        break;
                    }
                    case "country": {
                        country = countryAdapter.read(reader);
                        break;
                    }
                    case "province": {
                        province = provinceAdapter.read(reader);
                        break;
                    }
                    case "city": {
                        city = cityAdapter.read(reader);
                        break;
                    }
                    case "live_rtmp_url": {
                        live_rtmp_url = live_rtmp_urlAdapter.read(reader);
                        break;
                    }
                    case "history_viewer_count": {
                        history_viewer_count = history_viewer_countAdapter.read(reader);
                        break;
                    }
                    case "current_viewer_count": {
                        current_viewer_count = current_viewer_countAdapter.read(reader);
                        break;
                    }
                    case "room_id": {
                        room_id = room_idAdapter.read(reader);
                        break;
                    }
                    case "chat_server": {
                        chat_server = chat_serverAdapter.read(reader);
                        break;
                    }
                    case "is_audio_on": {
                        is_audio_on = is_audio_onAdapter.read(reader);
                        break;
                    }
                    case "publish_rtmp_url": {
                        publish_rtmp_url = publish_rtmp_urlAdapter.read(reader);
                        break;
                    }
                    case "user": {
                        user = userAdapter.read(reader);
                        break;
                    }
                    // Unknown keys are skipped together with their whole value, including nested
                    // objects or arrays, so extra fields do not break parsing.
                    default: {
                        reader.skipValue();
                    }
                }
            }
            reader.endObject();
            // Passes the collected values to the constructor as they are. read treats no property
            // as required, so {} produces zeros and nulls throughout.
            return new AutoValue_ApiBcFeed(
                    id,
                    uid,
                    status,
                    cover_img_url,
                    created_at,
                    title,
                    duration,
                    playback_hls_url,
                    current_live_uid,
                    type,
                    country,
                    province,
                    city,
                    live_rtmp_url,
                    history_viewer_count,
                    current_viewer_count,
                    room_id,
                    chat_server,
                    is_audio_on,
                    publish_rtmp_url,
                    user);
        }
    }

}

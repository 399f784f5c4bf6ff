/*
 * Display form of an emoticon. It is built from an Emoticon and carries the media url, type,
 * duration and an optional result url, and markPlayed returns a copy with the played flag set.
 */
package com.vallevo.livestreaming.model.emoticon;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;
import java.util.Random;

public abstract class EmoticonInfo {

  /**
   * Seeded with the current time when the class is loaded, so the result picks differ from run to
   * run.
   */
  private static final Random RANDOM = new Random(System.currentTimeMillis());

  public static EmoticonInfo from(Emoticon emoticon) {
    final AutoValue_EmoticonInfo outcome;
    // A normal emoticon uses its static url with duration 0 and an empty result url, and counts as
    // already played.
    if (emoticon.isNormal()) {
      outcome =
          new AutoValue_EmoticonInfo(emoticon.url(), Emoticon.NORMAL, 0L, "", true);
    } else {
      List<String> result_urls = emoticon.result_urls();
      // Picks one result url at random. With 3 urls, nextInt(3) yields index 0, 1 or 2. An empty
      // list makes nextInt throw IllegalArgumentException, and a null list throws
      // NullPointerException.
      String result_url = result_urls.get(RANDOM.nextInt(result_urls.size()));
      // A gif_url that is null makes this constructor throw, because url is required.
      outcome = new AutoValue_EmoticonInfo(emoticon.gif_url(), Emoticon.GIF_PLUS,
          emoticon.gif_duration(), result_url, false);
    }
    return outcome;
  }

  public abstract String url();

  public abstract String type();

  public abstract long duration();

  public abstract @Nullable
  String result_url();

  public abstract boolean hasPlayed();

  public boolean isGifPlus() {
    // TextUtils.equals treats two nulls as equal and does not throw on a null type.
    return TextUtils.equals(type(), Emoticon.GIF_PLUS);
  }
  public static TypeAdapter<EmoticonInfo> typeAdapter(Gson gson) {
    return new AutoValue_EmoticonInfo.GsonTypeAdapter(gson);
  }
  public static EmoticonInfo markPlayed(EmoticonInfo from) {
    // Builds a new value with hasPlayed set to true and leaves the original unchanged.
    return new AutoValue_EmoticonInfo(from.url(), from.type(), from.duration(),
        from.result_url(), true);
  }
}

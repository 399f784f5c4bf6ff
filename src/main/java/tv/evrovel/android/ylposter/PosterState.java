package tv.evrovel.android.ylposter;

import android.content.SharedPreferences;

/**
 * Texts and background of a poster, saved per key (the group id) so an edited poster is shown
 * again the next time. AutoValuePosterState is the generated implementation.
 */
public abstract class PosterState {
  /**
   * Every saved value lives under this prefix plus the key, so different keys never overwrite each
   * other.
   */
  private static final String KEY_PREFIX = "yl_poster_state_";

  public abstract String title();

  public abstract String desc();

  public abstract String slogan();

  public abstract String bg();

  public static Builder builder() {
    // Both load and a fresh poster build their state through this builder.
    return new AutoValuePosterState.Builder();
  }

  /**
   * Reads the state saved under the key; each value not saved yet is taken from defaults.
   */
  public static PosterState load(SharedPreferences preferences, String key,
      PosterState defaults) {
    // Must match the prefix in save, or saved values are never found. Example: key "42" reads
    // "yl_poster_state_42_title".
    String prefix = KEY_PREFIX + key + "_";
    // defaults is read for every field, so it must be non-null even when all four values are
    // saved.
    return builder()
        .title(preferences.getString(prefix + "title", defaults.title()))
        .desc(preferences.getString(prefix + "desc", defaults.desc()))
        .slogan(preferences.getString(prefix + "slogan", defaults.slogan()))
        .bg(preferences.getString(prefix + "bg", defaults.bg()))
        .build();
  }

  public void save(SharedPreferences preferences, String key) {
    String prefix = KEY_PREFIX + key + "_";
    // apply() writes to disk in the background; a load right after already sees the new values.
    preferences.edit()
        .putString(prefix + "title", title())
        .putString(prefix + "desc", desc())
        .putString(prefix + "slogan", slogan())
        .putString(prefix + "bg", bg())
        .apply();
  }

  public abstract static class Builder {
    public abstract Builder title(String title);

    public abstract Builder desc(String desc);

    public abstract Builder slogan(String slogan);

    public abstract Builder bg(String bg);

    public abstract PosterState build();
  }
}

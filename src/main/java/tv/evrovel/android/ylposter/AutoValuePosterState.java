/*
 * Holds a poster's title, desc, slogan and bg as an immutable value made through the nested
 * Builder, which refuses to build while any of the four is null. The builder can start empty or
 * copy every field from an existing PosterState, then be changed through chained setters before
 * build creates a new instance. Equality and hashing use the four accessors, so an instance equals
 * any PosterState whose four strings match.
 */
package tv.evrovel.android.ylposter;

final class AutoValuePosterState extends PosterState {
  private final String title;
  private final String desc;
  private final String slogan;
  private final String bg;

  private AutoValuePosterState(String title, String desc, String slogan, String bg) {
    this.title = title;
    this.desc = desc;
    this.slogan = slogan;
    this.bg = bg;
  }

  @Override public String title() {
    return title;
  }

  @Override public String desc() {
    return desc;
  }

  @Override public String slogan() {
    return slogan;
  }

  @Override public String bg() {
    return bg;
  }

  @Override public String toString() {
    return "PosterState{"
        + "title=" + title()
        + ", desc=" + desc()
        + ", slogan=" + slogan()
        + ", bg=" + bg()
        + "}";
  }

  /**
   * The fields are dereferenced without null checks because build rejects nulls and the private
   * constructor is called only from build.
   */
  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PosterState) {
      PosterState that = (PosterState) o;
      return (this.title().equals(that.title()))
          && (this.desc().equals(that.desc()))
          && (this.slogan().equals(that.slogan()))
          && (this.bg().equals(that.bg()));
    }
    return false;
  }

  @Override public int hashCode() {
    // Multiplies by 1000003 and XORs in each field's hash in turn, letting int overflow wrap; the
    // field order changes the result.
    int h = 1;
    h *= 1000003;
    h ^= this.title().hashCode();
    h *= 1000003;
    h ^= this.desc().hashCode();
    h *= 1000003;
    h ^= this.slogan().hashCode();
    h *= 1000003;
    h ^= this.bg().hashCode();
    return h;
  }

  static final class Builder extends PosterState.Builder {
    private String title;
    private String desc;
    private String slogan;
    private String bg;

    Builder() {
    }

    Builder(PosterState source) {
      title = source.title();
      desc = source.desc();
      slogan = source.slogan();
      bg = source.bg();
    }

    @Override public PosterState.Builder title(String title) {
      this.title = title;
      return this;
    }

    @Override public PosterState.Builder desc(String desc) {
      this.desc = desc;
      return this;
    }

    @Override public PosterState.Builder slogan(String slogan) {
      this.slogan = slogan;
      return this;
    }

    @Override public PosterState.Builder bg(String bg) {
      this.bg = bg;
      return this;
    }

    @Override public PosterState build() {
      // Names of null properties are appended one by one, so a builder missing title and bg throws
      // with a message ending in " title bg".
      String missing = "";
      if (title == null) {
        missing += " title";
      }
      if (desc == null) {
        missing += " desc";
      }
      if (slogan == null) {
        missing += " slogan";
      }
      if (bg == null) {
        missing += " bg";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValuePosterState(title, desc, slogan, bg);
    }
  }
}

/*
 * Immutable value holder for the REST client settings: three boolean flags and four required
 * strings, exposed through the RestApiConfig accessors. The only way to get one is the nested
 * Builder, which records in a BitSet which of the seven setters were called. build rejects any
 * unset property and lists the missing ones. The private constructor then rejects null strings.
 * equals accepts any RestApiConfig and compares through its accessors, while hashCode mixes the
 * fields in declaration order.
 */
package com.vallevo.livestreaming.model.di;

import java.util.BitSet;

final class AutoParcel_RestApiConfig extends RestApiConfig {

  private final boolean showLog;

  private final boolean apiMacEnabled;

  private final boolean apiDeviceIdEnabled;

  private final String basicAuthClientId;

  private final String basicAuthClientPass;

  private final String apiBaseUrl;

  private final String userAgent;

  /**
   * Reached only from Builder.build. The setters accept null, so a null string passes build's
   * BitSet check and fails here instead. The first null in the order clientId, pass, baseUrl,
   * userAgent decides the exception message.
   */
  private AutoParcel_RestApiConfig(
      boolean showLog,
      boolean apiMacEnabled,
      boolean apiDeviceIdEnabled,
      String basicAuthClientId,
      String basicAuthClientPass,
      String apiBaseUrl,
      String userAgent) {
    this.showLog = showLog;
    this.apiMacEnabled = apiMacEnabled;
    this.apiDeviceIdEnabled = apiDeviceIdEnabled;
    if (basicAuthClientId == null) {
      throw new NullPointerException("Null basicAuthClientId");
    }
    this.basicAuthClientId = basicAuthClientId;
    if (basicAuthClientPass == null) {
      throw new NullPointerException("Null basicAuthClientPass");
    }
    this.basicAuthClientPass = basicAuthClientPass;
    if (apiBaseUrl == null) {
      throw new NullPointerException("Null apiBaseUrl");
    }
    this.apiBaseUrl = apiBaseUrl;
    if (userAgent == null) {
      throw new NullPointerException("Null userAgent");
    }
    this.userAgent = userAgent;
  }

  @SuppressWarnings("all")
  @Override
  public boolean showLog() {
    return showLog;
  }

  @SuppressWarnings("all")
  @Override
  public boolean apiMacEnabled() {
    return apiMacEnabled;
  }

  @SuppressWarnings("all")
  @Override
  public boolean apiDeviceIdEnabled() {
    return apiDeviceIdEnabled;
  }

  @SuppressWarnings("all")
  @Override
  public String basicAuthClientId() {
    return basicAuthClientId;
  }

  @SuppressWarnings("all")
  @Override
  public String basicAuthClientPass() {
    return basicAuthClientPass;
  }

  @SuppressWarnings("all")
  @Override
  public String apiBaseUrl() {
    return apiBaseUrl;
  }

  @SuppressWarnings("all")
  @Override
  public String userAgent() {
    return userAgent;
  }

  @Override
  public String toString() {
    return "RestApiConfig{"
        + "showLog=" + showLog + ", "
        + "apiMacEnabled=" + apiMacEnabled + ", "
        + "apiDeviceIdEnabled=" + apiDeviceIdEnabled + ", "
        + "basicAuthClientId=" + basicAuthClientId + ", "
        + "basicAuthClientPass=" + basicAuthClientPass + ", "
        + "apiBaseUrl=" + apiBaseUrl + ", "
        + "userAgent=" + userAgent
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    // The identity shortcut skips the seven field comparisons when an instance is compared with
    // itself.
    if (o == this) {
      return true;
    }
    // Any RestApiConfig subclass can be equal, because the other side is read only through its
    // accessors. This side's strings are non-null by construction, so equals cannot throw here. A
    // null from the other side just yields false.
    if (o instanceof RestApiConfig) {
      RestApiConfig that = (RestApiConfig) o;
      return (this.showLog == that.showLog())
          && (this.apiMacEnabled == that.apiMacEnabled())
          && (this.apiDeviceIdEnabled == that.apiDeviceIdEnabled())
          && (this.basicAuthClientId.equals(that.basicAuthClientId()))
          && (this.basicAuthClientPass.equals(that.basicAuthClientPass()))
          && (this.apiBaseUrl.equals(that.apiBaseUrl()))
          && (this.userAgent.equals(that.userAgent()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Start at 1000003, then for each field XOR in its hash and multiply by 1000003, letting int
    // overflow wrap. Booleans map to 1231 for true and 1237 for false. The last field is XORed
    // without a trailing multiply. Reordering the steps changes hash values but not equality.
    int h = 1000003;
    h ^= (this.showLog ? 1231 : 1237);
    h *= 1000003;
    h ^= (this.apiMacEnabled ? 1231 : 1237);
    h *= 1000003;
    h ^= (this.apiDeviceIdEnabled ? 1231 : 1237);
    h *= 1000003;
    h ^= this.basicAuthClientId.hashCode();
    h *= 1000003;
    h ^= this.basicAuthClientPass.hashCode();
    h *= 1000003;
    h ^= this.apiBaseUrl.hashCode();
    h *= 1000003;
    h ^= this.userAgent.hashCode();
    return h;
  }

  /**
   * A mutable builder. Each setter stores its value and sets one bit, so callers may chain setters
   * in any order and call one repeatedly, with the last value winning.
   */
  static final class Builder extends RestApiConfig.Builder {
    /**
     * Bit indices 0 to 6 must stay aligned with the propertyNames array in build. That array is
     * how the missing names are reported.
     */
    private final BitSet set = new BitSet();
    private boolean showLog;
    private boolean apiMacEnabled;
    private boolean apiDeviceIdEnabled;
    private String basicAuthClientId;
    private String basicAuthClientPass;
    private String apiBaseUrl;
    private String userAgent;

    Builder() {
    }

    /**
     * Copies every property through the setters, so all seven bits are set and build succeeds if
     * the source's strings are non-null.
     */
    Builder(RestApiConfig source) {
      showLog(source.showLog());
      apiMacEnabled(source.apiMacEnabled());
      apiDeviceIdEnabled(source.apiDeviceIdEnabled());
      basicAuthClientId(source.basicAuthClientId());
      basicAuthClientPass(source.basicAuthClientPass());
      apiBaseUrl(source.apiBaseUrl());
      userAgent(source.userAgent());
    }

    @Override
    public RestApiConfig.Builder showLog(boolean showLog) {
      this.showLog = showLog;
      // The bit is needed because false is also the field's default. Without it, an explicit false
      // could not be told apart from a property that was never set.
      set.set(0);
      return this;
    }

    @Override
    public RestApiConfig.Builder apiMacEnabled(boolean apiMacEnabled) {
      this.apiMacEnabled = apiMacEnabled;
      set.set(1);
      return this;
    }

    @Override
    public RestApiConfig.Builder apiDeviceIdEnabled(boolean apiDeviceIdEnabled) {
      this.apiDeviceIdEnabled = apiDeviceIdEnabled;
      set.set(2);
      return this;
    }

    @Override
    public RestApiConfig.Builder basicAuthClientId(String basicAuthClientId) {
      this.basicAuthClientId = basicAuthClientId;
      set.set(3);
      return this;
    }

    @Override
    public RestApiConfig.Builder basicAuthClientPass(String basicAuthClientPass) {
      this.basicAuthClientPass = basicAuthClientPass;
      set.set(4);
      return this;
    }

    @Override
    public RestApiConfig.Builder apiBaseUrl(String apiBaseUrl) {
      this.apiBaseUrl = apiBaseUrl;
      set.set(5);
      return this;
    }

    @Override
    public RestApiConfig.Builder userAgent(String userAgent) {
      this.userAgent = userAgent;
      set.set(6);
      return this;
    }

    @Override
    public RestApiConfig build() {
      // Fewer than seven bits means at least one setter was never called. For example, if only
      // showLog and apiBaseUrl were set, bits 0 and 5 are on and the message ends with
      // apiMacEnabled apiDeviceIdEnabled basicAuthClientId basicAuthClientPass userAgent.
      if (set.cardinality() < 7) {
        String[] propertyNames = {
            "showLog",
            "apiMacEnabled",
            "apiDeviceIdEnabled",
            "basicAuthClientId",
            "basicAuthClientPass",
            "apiBaseUrl",
            "userAgent",
        };
        StringBuilder missing = new StringBuilder();
        for (int i = 0; i < 7; i++) {
          if (!set.get(i)) {
            // Each name gets a leading space, which separates it from the colon in the message and
            // from the previous name.
            missing.append(' ').append(propertyNames[i]);
          }
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The values are passed as they are, so a string set to null still reaches the constructor's
      // null checks.
      return new AutoParcel_RestApiConfig(
          this.showLog,
          this.apiMacEnabled,
          this.apiDeviceIdEnabled,
          this.basicAuthClientId,
          this.basicAuthClientPass,
          this.apiBaseUrl,
          this.userAgent);
    }
  }

}

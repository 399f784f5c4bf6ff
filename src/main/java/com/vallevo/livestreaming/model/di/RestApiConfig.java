/*
 * Abstract settings for the REST client: a logging switch, two flags and credentials passed to the
 * request interceptor, the base URL and the user agent. Instances come only from builder(). Its
 * build fails unless all seven setters were called, and the concrete class rejects null strings.
 */
package com.vallevo.livestreaming.model.di;

public abstract class RestApiConfig {

  public abstract boolean showLog();

  public abstract boolean apiMacEnabled();

  public abstract boolean apiDeviceIdEnabled();

  public abstract String basicAuthClientId();

  public abstract String basicAuthClientPass();

  public abstract String apiBaseUrl();

  public abstract String userAgent();


  public static Builder builder(){
    return new AutoParcel_RestApiConfig.Builder();
  }

  public static abstract class Builder {

    public abstract Builder showLog(boolean showLog);

    public abstract Builder apiMacEnabled(boolean apiMacEnabled);

    public abstract Builder apiDeviceIdEnabled(boolean apiDeviceIdEnabled);

    public abstract Builder basicAuthClientId(String basicAuthClientId);

    public abstract Builder basicAuthClientPass(String basicAuthClientPass);

    public abstract Builder apiBaseUrl(String apiBaseUrl);

    public abstract Builder userAgent(String userAgent);

    public abstract RestApiConfig build();

  }

}

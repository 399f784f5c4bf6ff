package com.vallevo.livestreaming;

/**
 * Build constants of the app module (release build).
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.vallevo.livestreaming";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 184;
  public static final String VERSION_NAME = "1.9.1";
  /**
   * The live SDK uses its test servers when true.
   */
  public static final boolean USE_TEST_URL = false;
}

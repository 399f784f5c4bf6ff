/*
 * Compile-time build constants for this module: a non-debug release build with a fixed application
 * id, version code and version name.
 */
package com.vallevo.common;

public final class BuildConfig2 {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.vallevo.common";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 184;
  public static final String VERSION_NAME = "1.9.1";
}

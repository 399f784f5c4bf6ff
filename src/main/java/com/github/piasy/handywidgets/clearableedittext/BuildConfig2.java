/*
 * Compile-time constants describing this library's build: a non-debug release build with fixed
 * version code and name.
 */
package com.github.piasy.handywidgets.clearableedittext;

public final class BuildConfig2 {
  /**
   * Being a constant expression, code guarded by this flag can be omitted at compile time.
   */
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.github.piasy.handywidgets.clearableedittext";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 7;
  public static final String VERSION_NAME = "1.0.3";
}

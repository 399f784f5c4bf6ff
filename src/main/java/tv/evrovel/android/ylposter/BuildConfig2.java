/*
 * Fixed constants for a release, non-debug build of the application, with its id, version code and
 * version name.
 */
package tv.evrovel.android.ylposter;

public final class BuildConfig2 {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "tv.evrovel.android.ylposter";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 21;
  public static final String VERSION_NAME = "1.3.2";
}

/*
 * Holds fixed constants for the release build: debug off, the application id, build type, an empty
 * flavor, and the version code and name.
 */
package tv.evrovel.android.ylsharelive;

public final class BuildConfig2 {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "tv.evrovel.android.ylsharelive";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 2;
    public static final String VERSION_NAME = "1.1.0";
}

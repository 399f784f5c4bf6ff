// Stand-in for the Umeng feedback SDK's cache helper (com.umeng.fb.util, obfuscated in the app's build as
// com.umeng.fb.util.c; real name unknown; not served by Maven Central): called when the feedback screen
// closes, it deletes the SDK's temporary files (the cache folder umeng/fb/cache under the app's files dir).
// The pictures the screen saves under umeng/fb/image stay.
package com.umeng.fb.util;

import android.content.Context;

import java.io.File;

public class FeedbackCache {

    private FeedbackCache() {
    }

    public static void clean(Context context) {
        if (context == null) {
            return;
        }
        delete(new File(context.getFilesDir(), "umeng/fb/cache"));
    }

    private static void delete(File file) {
        if (!file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}

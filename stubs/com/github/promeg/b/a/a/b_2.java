// Stand-in for an unidentified APK channel reader that the app reaches only under its obfuscated name
// com.github.promeg.b.a.a.b_2 (ui/splash/SplashActivity: a(Context) returns the distribution channel of the
// installed APK). No registry serves it under this name. It reads the channel from an entry
// META-INF/channel_<name> in the installed APK and answers null when the APK carries none (as a build without
// channel packaging does).
package com.github.promeg.b.a.a;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class b_2 {

    private static final String CHANNEL_PREFIX = "META-INF/channel_";

    private b_2() {
    }

    public static String a(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        if (info == null || info.sourceDir == null) {
            return null;
        }
        ZipFile apk = null;
        try {
            apk = new ZipFile(info.sourceDir);
            Enumeration<? extends ZipEntry> entries = apk.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                if (name.startsWith(CHANNEL_PREFIX) && name.length() > CHANNEL_PREFIX.length()) {
                    return name.substring(CHANNEL_PREFIX.length());
                }
            }
            return null;
        } catch (IOException e) {
            return null;
        } finally {
            if (apk != null) {
                try {
                    apk.close();
                } catch (IOException ignored) {
                    // nothing to do
                }
            }
        }
    }
}

/*
 * Gives the app a random identifier that survives restarts. On the first request a UUID is written
 * to a file in the app's private files directory. That file's contents are then read back and
 * cached in memory. setContext must be called before getInstallationId.
 */
package com.vallevo.common.utils.device;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

@SuppressWarnings("ALL")
public final class InstallationId {
    private static final String INSTALLATION_FILE_NAME = "INSTALLATION";

    /**
     * Cached after the first successful read; it stays null until then, so a failed read is tried
     * again on the next call.
     */
    private static String installationId = null;
    protected static Context context = null;

    /**
     * 设置Context对象
     */
    public static void setContext(Context c) {
        context = c;
    }

    private InstallationId() {
    }

    public synchronized static String getInstallationId() {
        if (installationId == null) {
            File installation = new File(context.getFilesDir(), INSTALLATION_FILE_NAME);
            try {
                // A new id is written only when the file is absent, so an existing id is kept, and
                // the value returned is always what is read back from the file.
                if (!installation.exists())
                    writeNewId(installation);
                installationId = readIdFile(installation);
            } catch (Exception e) {
                // Any I/O failure reaches the caller as an unchecked exception.
                throw new RuntimeException(e);
            }
        }
        return installationId;
    }

    private static String readIdFile(File installation) throws IOException {
        RandomAccessFile f = new RandomAccessFile(installation, "r");
        // The whole file becomes the id, byte for byte.
        byte[] bytes = new byte[(int) f.length()];
        f.readFully(bytes);
        f.close();
        return new String(bytes, "UTF-8");
    }

    private static void writeNewId(File installation) throws IOException {
        FileOutputStream out = new FileOutputStream(installation);
        String id = UUID.randomUUID().toString();
        out.write(id.getBytes("UTF-8"));
        out.close();
    }
}

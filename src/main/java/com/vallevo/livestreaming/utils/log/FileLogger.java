/*
 * Appends timestamped lines to a fixed-name text file at the root of external storage. It opens a
 * PrintWriter on the first call and reuses it, flushing after every line. A failed open leaves the
 * logger closed, so the next call tries again.
 */
package com.vallevo.livestreaming.utils.log;

import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;

import org.threeten.bp.ZonedDateTime;

public final class FileLogger {

    private static final String LOG_FILE_NAME = "yolo_log_2_file.txt";

    private FileLogger() {
    }

    // 私有变量
    private static File logFile = null;
    private static volatile boolean opened = false;
    private static PrintWriter writer;

    public static void writeLog(String text) {
        if (!opened || logFile == null) {
            // PrintWriter(File) truncates an existing file, so each process starts the log empty.
            logFile = new File(Environment.getExternalStorageDirectory() + File.separator + LOG_FILE_NAME);
            opened = true;
            try {
                writer = new PrintWriter(logFile);
            } catch (FileNotFoundException e) {
                timber.log.Timber.e(LOG_FILE_NAME + ", file not found ");
                opened = false;
                return;
            }
        }

        writer.write(ZonedDateTime.now().toString() + "-->" + text);
        writer.println();
        writer.flush();
    }
}

/*
 * Extends a Timber tree so that each of its ten level methods (the plain and the Throwable form of
 * v, d, i, w and e) first hands the call to Timber, which formats the message and reaches log(),
 * and then appends the unformatted message to a file in the external storage root. Because log()
 * writes the formatted text to logcat, the two outputs differ whenever format arguments are used.
 * The file is opened, written and closed on every call, and no handle or buffer is kept between
 * calls.
 */
package com.vallevo.common.utils.f;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

import timber.log.Timber;

import org.apache.commons.io.IOUtils;

/**
 * Timber tree that also appends every logged message to a file on external storage.
 */
public final class FileLogger extends Timber.Tree {

    /** Timestamp format of the log file entries. **/
    static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * NOTE: only the raw message is written to the log file,<br/>
     * the format arguments are not applied to it.
     * */
    @Override
    public void v(String message, Object... args) {
        // Logcat output happens first, and a failure in the file write cannot undo it, because
        // writeLog catches its own IOException.
        super.v(message, args);
        writeLog(message);
    }

    /**
     * In the Throwable forms Timber appends the stack trace to the logcat message, but the file
     * only receives the message text, so the trace never reaches the file.
     */
    @Override
    public void v(Throwable t, String message, Object... args) {
        super.v(t, message, args);
        writeLog(message);
    }

    @Override
    public void d(String message, Object... args) {
        super.d(message, args);
        writeLog(message);
    }

    @Override
    public void d(Throwable t, String message, Object... args) {
        super.d(t, message, args);
        writeLog(message);
    }

    @Override
    public void i(String message, Object... args) {
        super.i(message, args);
        writeLog(message);
    }

    @Override
    public void i(Throwable t, String message, Object... args) {
        super.i(t, message, args);
        writeLog(message);
    }

    @Override
    public void w(String message, Object... args) {
        super.w(message, args);
        writeLog(message);
    }

    @Override
    public void w(Throwable t, String message, Object... args) {
        super.w(t, message, args);
        writeLog(message);
    }

    @Override
    public void e(String message, Object... args) {
        super.e(message, args);
        writeLog(message);
    }

    @Override
    public void e(Throwable t, String message, Object... args) {
        super.e(t, message, args);
        writeLog(message);
    }

    /**
     * Timber 4 routes every level through log(); the message goes to logcat, the file copy is
     * written by the level methods above.
     */
    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        // Receives the message after Timber has applied the format arguments and appended any
        // stack trace.
        Log.println(priority, tag, message);
    }

    private void writeLog(String message) {
        // Null or empty messages write nothing to the file, for example a Throwable-only call with
        // an empty message.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // Every instance writes to this one fixed file name in the external storage root.
        String filePath =
                Environment.getExternalStorageDirectory() + File.separator + "yolo-15-10-29.log";
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        BufferedWriter writer = null;
        try {
            File file = new File(filePath);
            if (!file.exists()) {
                file.createNewFile();
            }
            // The second argument, true, opens the file in append mode, so earlier entries are
            // kept; text is encoded as UTF-8.
            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, true), "UTF-8"));
            // Each entry takes two lines: a prefix with a timestamp in dateFormat's pattern, then
            // the raw message.
            writer.append("Timber: " + dateFormat.format(new Date()));
            writer.newLine();
            writer.append(message);
            writer.newLine();
            writer.flush();
        } catch (IOException e) {
            // Any IOException from creating, opening or writing the file is only printed, and the
            // caller never sees it.
            e.printStackTrace();
        } finally {
            // Runs even after an exception; closeQuietly also accepts the null writer left when
            // opening fails before assignment.
            IOUtils.closeQuietly(writer);
        }
    }
}

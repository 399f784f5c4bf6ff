// Stand-in for RxAndroidAudio by Piasy (com.github.piasy:rxandroidaudio, not served by Maven Central), a device stand-in: there is
// no microphone here, so it "records" silence: stopRecord writes an MPEG-4 file with silent AAC-LC frames (8 kHz mono) of the
// pressed length to the output file (prepareRecord, startRecord, progress in seconds, getMaxAmplitude, stopRecord returning the
// length in seconds or -1).
package com.github.piasy.rxandroidaudio;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class AudioRecorder {

    public static final int DEFAULT_SAMPLE_RATE = 8000;
    public static final int DEFAULT_BIT_RATE = 16000;

    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARED = 1;
    private static final int STATE_RECORDING = 2;
    /** Samples per AAC frame, and one silent AAC-LC mono raw frame. */
    private static final int FRAME_SAMPLES = 1024;
    private static final byte[] SILENT_FRAME = {0x00, (byte) 0xc8, 0x00, (byte) 0x80, 0x23, (byte) 0x80};

    private static final AudioRecorder INSTANCE = new AudioRecorder();

    private File mOutputFile;
    private int mState = STATE_IDLE;
    private long mStartedAtMs;

    private AudioRecorder() {
    }

    public static AudioRecorder getInstance() {
        return INSTANCE;
    }

    /**
     * This stub ignores audioSource, outputFormat and audioEncoder, while the library hands them
     * to MediaRecorder. Here the output is always the silent file that stopRecord writes, whatever
     * values are passed.
     */
    public synchronized boolean prepareRecord(int audioSource, int outputFormat, int audioEncoder, File outputFile) {
        stopRecord();
        File dir = outputFile.getAbsoluteFile().getParentFile();
        if (dir == null || !dir.isDirectory() || !dir.canWrite()) {
            return false;
        }
        mOutputFile = outputFile;
        mState = STATE_PREPARED;
        return true;
    }

    public synchronized boolean startRecord() {
        if (mState != STATE_PREPARED) {
            return false;
        }
        mStartedAtMs = System.currentTimeMillis();
        mState = STATE_RECORDING;
        return true;
    }

    /** Seconds recorded so far, 0 when not recording. */
    public synchronized int progress() {
        return mState == STATE_RECORDING ? (int) ((System.currentTimeMillis() - mStartedAtMs) / 1000) : 0;
    }

    /** Silence. */
    public synchronized int getMaxAmplitude() {
        return 0;
    }

    /** Stops and saves the recording; returns its length in seconds, -1 when nothing was recorded. */
    public synchronized int stopRecord() {
        int state = mState;
        mState = STATE_IDLE;
        if (state != STATE_RECORDING) {
            return -1;
        }
        long ms = System.currentTimeMillis() - mStartedAtMs;
        try (FileOutputStream out = new FileOutputStream(mOutputFile)) {
            out.write(silentM4a((int) ((ms * DEFAULT_SAMPLE_RATE / 1000 + FRAME_SAMPLES - 1) / FRAME_SAMPLES)));
        } catch (IOException e) {
            return -1;
        }
        return (int) (ms / 1000);
    }

    /** An M4A file (ftyp, moov with one AAC track, mdat) holding frames silent AAC frames. */
    private static byte[] silentM4a(int frames) throws IOException {
        int samples = frames * FRAME_SAMPLES;
        long ms = samples * 1000L / DEFAULT_SAMPLE_RATE;
        int[] matrix = {0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000};
        byte[] ftyp = box("ftyp", "M4A ", 0, "M4A ", "isom", "mp42");
        byte[] asc = {0x15, (byte) 0x88};   // AAC-LC, 8000 Hz, mono
        byte[] esds = box("esds", 0, desc(3, new Object[]{(short) 0, (byte) 0,
                desc(4, new Object[]{(byte) 0x40, (byte) 0x15, (short) 0, (byte) 0, DEFAULT_BIT_RATE, DEFAULT_BIT_RATE, desc(5, asc)}),
                desc(6, new byte[]{2})}));
        byte[] mp4a = box("mp4a", 0, (short) 0, (short) 1, 0, 0, (short) 1, (short) 16, 0, DEFAULT_SAMPLE_RATE << 16, esds);
        byte[] stbl = box("stbl", box("stsd", 0, 1, mp4a), box("stts", 0, 1, frames, FRAME_SAMPLES),
                box("stsc", 0, 1, 1, frames, 1), box("stsz", 0, SILENT_FRAME.length, frames), box("stco", 0, 1, 0));
        byte[] minf = box("minf", box("smhd", 0, 0), box("dinf", box("dref", 0, 1, box("url ", 1))), stbl);
        byte[] mdia = box("mdia", box("mdhd", 0, 0, 0, DEFAULT_SAMPLE_RATE, samples, (short) 0x55c4, (short) 0),
                box("hdlr", 0, 0, "soun", 0, 0, 0, "SoundHandler", (byte) 0), minf);
        byte[] trak = box("trak", box("tkhd", 7, 0, 0, 1, 0, (int) ms, 0, 0, 0, (short) 0x100, (short) 0, matrix, 0, 0), mdia);
        byte[] moov = box("moov", box("mvhd", 0, 0, 0, 1000, (int) ms, 0x10000, (short) 0x100, (short) 0, 0, 0, matrix,
                new int[6], 2), trak);
        ByteArrayOutputStream mdat = new ByteArrayOutputStream();
        for (int i = 0; i < frames; i++) {
            mdat.write(SILENT_FRAME);
        }
        // the one chunk starts after ftyp, moov and the mdat header: patch stco's offset (moov's last 4 bytes)
        int offset = ftyp.length + moov.length + 8;
        moov[moov.length - 4] = (byte) (offset >>> 24);
        moov[moov.length - 3] = (byte) (offset >>> 16);
        moov[moov.length - 2] = (byte) (offset >>> 8);
        moov[moov.length - 1] = (byte) offset;
        return concat(ftyp, moov, box("mdat", mdat.toByteArray()));
    }

    private static byte[] box(String type, Object... fields) throws IOException {
        byte[] body = concat(fields);
        return concat(body.length + 8, type, body);
    }

    /** An MPEG-4 descriptor: tag, one-byte length, body. */
    private static byte[] desc(int tag, Object body) throws IOException {
        byte[] b = concat(body);
        return concat((byte) tag, (byte) b.length, b);
    }

    /** Big-endian bytes of ints, shorts, bytes, strings (ASCII), byte and int arrays and nested Object arrays. */
    private static byte[] concat(Object... fields) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        for (Object f : fields) {
            if (f instanceof Integer) {
                out.writeInt((Integer) f);
            } else if (f instanceof Short) {
                out.writeShort((Short) f);
            } else if (f instanceof Byte) {
                out.writeByte((Byte) f);
            } else if (f instanceof String) {
                out.writeBytes((String) f);
            } else if (f instanceof byte[]) {
                out.write((byte[]) f);
            } else if (f instanceof int[]) {
                for (int i : (int[]) f) {
                    out.writeInt(i);
                }
            } else {
                out.write(concat((Object[]) f));
            }
        }
        return bytes.toByteArray();
    }
}

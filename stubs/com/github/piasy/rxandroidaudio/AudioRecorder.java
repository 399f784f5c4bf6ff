// Stand-in for RxAndroidAudio by Piasy (com.github.piasy:rxandroidaudio, not served by Maven Central): records audio to a file with the device's MediaRecorder (prepareRecord, startRecord, progress in
// seconds, getMaxAmplitude, stopRecord returning the length in seconds or -1).
package com.github.piasy.rxandroidaudio;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

public final class AudioRecorder {

    public static final int DEFAULT_SAMPLE_RATE = 8000;
    public static final int DEFAULT_BIT_RATE = 16000;

    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARED = 1;
    private static final int STATE_RECORDING = 2;

    private static final AudioRecorder INSTANCE = new AudioRecorder();

    private MediaRecorder mRecorder;
    private int mState = STATE_IDLE;
    private long mStartedAtMs;

    private AudioRecorder() {
    }

    public static AudioRecorder getInstance() {
        return INSTANCE;
    }

    public synchronized boolean prepareRecord(int audioSource, int outputFormat, int audioEncoder, File outputFile) {
        stopRecord();
        MediaRecorder recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(audioSource);
            recorder.setOutputFormat(outputFormat);
            recorder.setAudioSamplingRate(DEFAULT_SAMPLE_RATE);
            recorder.setAudioEncodingBitRate(DEFAULT_BIT_RATE);
            recorder.setAudioEncoder(audioEncoder);
            recorder.setOutputFile(outputFile.getAbsolutePath());
            recorder.prepare();
        } catch (IOException | RuntimeException e) {
            recorder.release();
            return false;
        }
        mRecorder = recorder;
        mState = STATE_PREPARED;
        return true;
    }

    public synchronized boolean startRecord() {
        if (mRecorder == null || mState != STATE_PREPARED) {
            return false;
        }
        try {
            mRecorder.start();
        } catch (RuntimeException e) {
            release();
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

    public synchronized int getMaxAmplitude() {
        if (mState != STATE_RECORDING) {
            return 0;
        }
        try {
            return mRecorder.getMaxAmplitude();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Stops and saves the recording; returns its length in seconds, -1 when nothing was recorded. */
    public synchronized int stopRecord() {
        if (mRecorder == null) {
            mState = STATE_IDLE;
            return -1;
        }
        int length = -1;
        if (mState == STATE_RECORDING) {
            try {
                mRecorder.stop();
                length = (int) ((System.currentTimeMillis() - mStartedAtMs) / 1000);
            } catch (RuntimeException e) {
                length = -1;
            }
        }
        release();
        return length;
    }

    private void release() {
        try {
            mRecorder.reset();
        } catch (RuntimeException ignored) {
            // the recorder is released below anyway
        }
        mRecorder.release();
        mRecorder = null;
        mState = STATE_IDLE;
    }
}

// Stand-in for ExoPlayer v1 (com.google.android.exoplayer r1.5, never on Maven Central): the audio encodings and channel count the device's audio output (e.g. HDMI) supports.
package com.google.android.exoplayer.audio;

import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioManager;

import java.util.Arrays;

public final class AudioCapabilities {

    public static final AudioCapabilities DEFAULT_AUDIO_CAPABILITIES =
            new AudioCapabilities(new int[] {AudioFormat.ENCODING_PCM_16BIT}, 2);

    private final int[] mSupportedEncodings;
    private final int mMaxChannelCount;

    AudioCapabilities(int[] supportedEncodings, int maxChannelCount) {
        mSupportedEncodings = supportedEncodings.clone();
        Arrays.sort(mSupportedEncodings);
        mMaxChannelCount = maxChannelCount;
    }

    /** The capabilities an ACTION_HDMI_AUDIO_PLUG intent announces, or the default for none. */
    static AudioCapabilities getCapabilities(Intent intent) {
        if (intent == null || intent.getIntExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, 0) == 0) {
            return DEFAULT_AUDIO_CAPABILITIES;
        }
        int[] encodings = intent.getIntArrayExtra(AudioManager.EXTRA_ENCODINGS);
        return new AudioCapabilities(encodings == null ? new int[0] : encodings,
                intent.getIntExtra(AudioManager.EXTRA_MAX_CHANNEL_COUNT, 0));
    }

    public boolean supportsEncoding(int encoding) {
        return Arrays.binarySearch(mSupportedEncodings, encoding) >= 0;
    }

    public int getMaxChannelCount() {
        return mMaxChannelCount;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AudioCapabilities)) {
            return false;
        }
        AudioCapabilities that = (AudioCapabilities) other;
        return Arrays.equals(mSupportedEncodings, that.mSupportedEncodings) && mMaxChannelCount == that.mMaxChannelCount;
    }

    @Override
    public int hashCode() {
        return mMaxChannelCount + 31 * Arrays.hashCode(mSupportedEncodings);
    }
}

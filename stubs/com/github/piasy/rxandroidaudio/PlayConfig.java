// Stand-in for RxAndroidAudio by Piasy (com.github.piasy:rxandroidaudio, not served by Maven Central): what RxAudioPlayer plays: a file and the audio stream type.
package com.github.piasy.rxandroidaudio;

import android.media.AudioManager;

import java.io.File;

public final class PlayConfig {

    final File mAudioFile;
    final int mStreamType;

    private PlayConfig(Builder builder) {
        mAudioFile = builder.mAudioFile;
        mStreamType = builder.mStreamType;
    }

    public static Builder file(File file) {
        Builder builder = new Builder();
        builder.mAudioFile = file;
        return builder;
    }

    public static final class Builder {
        private File mAudioFile;
        private int mStreamType = AudioManager.STREAM_MUSIC;

        Builder() {
        }

        public Builder streamType(int streamType) {
            mStreamType = streamType;
            return this;
        }

        public PlayConfig build() {
            return new PlayConfig(this);
        }
    }
}

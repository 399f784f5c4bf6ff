// Stand-in for ExoPlayer 2.0/2.1 (com.google.android.exoplayer:exoplayer r2.0-r2.1; Maven Central has only 2.14+, which lacks the called classes): the MediaCodec renderer base and its decoder initialisation failure.
package com.google.android.exoplayer2.mediacodec;

public abstract class MediaCodecRenderer {

    public static class DecoderInitializationException extends Exception {
        public final String mimeType;

        public DecoderInitializationException(String mimeType, Throwable cause) {
            super("Decoder init failed: " + mimeType, cause);
            this.mimeType = mimeType;
        }
    }
}

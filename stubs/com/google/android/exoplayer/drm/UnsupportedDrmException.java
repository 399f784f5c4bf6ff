// Stand-in for ExoPlayer v1 (com.google.android.exoplayer r1.5, never on Maven Central): DRM is not supported for the content.
package com.google.android.exoplayer.drm;

public final class UnsupportedDrmException extends Exception {

    public static final int REASON_UNSUPPORTED_SCHEME = 1;
    public static final int REASON_INSTANTIATION_ERROR = 2;

    public final int reason;

    public UnsupportedDrmException(int reason) {
        this.reason = reason;
    }

    public UnsupportedDrmException(int reason, Exception cause) {
        super(cause);
        this.reason = reason;
    }
}

// Stand-in for ExoPlayer v1 (com.google.android.exoplayer r1.5, never on Maven Central): an ID3 TXXX (user text) frame.
package com.google.android.exoplayer.metadata;

public final class TxxxMetadata {

    public static final String TYPE = "TXXX";

    public final String description;
    public final String value;

    public TxxxMetadata(String description, String value) {
        this.description = description;
        this.value = value;
    }
}

// Stand-in for ExoPlayer v1 (com.google.android.exoplayer r1.5, never on Maven Central): an ID3 GEOB (general encapsulated object) frame.
package com.google.android.exoplayer.metadata;

public final class GeobMetadata {

    public static final String TYPE = "GEOB";

    public final String mimeType;
    public final String filename;
    public final String description;
    public final byte[] data;

    public GeobMetadata(String mimeType, String filename, String description, byte[] data) {
        this.mimeType = mimeType;
        this.filename = filename;
        this.description = description;
        this.data = data;
    }
}

// Stand-in for ExoPlayer v1 (com.google.android.exoplayer r1.5, never on Maven Central): an ID3 PRIV (private) frame.
package com.google.android.exoplayer.metadata;

public final class PrivMetadata {

    public static final String TYPE = "PRIV";

    public final String owner;
    public final byte[] privateData;

    public PrivMetadata(String owner, byte[] privateData) {
        this.owner = owner;
        this.privateData = privateData;
    }
}

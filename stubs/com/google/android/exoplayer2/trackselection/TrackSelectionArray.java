// Stand-in for ExoPlayer 2.0/2.1 (com.google.android.exoplayer:exoplayer r2.0-r2.1; Maven Central has only 2.14+, which lacks the called classes): the selected tracks, one per renderer.
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {

    public static final TrackSelectionArray EMPTY = new TrackSelectionArray();

    public final int length;

    public TrackSelectionArray() {
        this.length = 0;
    }
}

// Stand-in for ExoPlayer 2.0/2.1 (com.google.android.exoplayer:exoplayer r2.0-r2.1; Maven Central has only 2.14+, which lacks the called classes): creates players.
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.TrackSelector;

public final class ExoPlayerFactory {

    private ExoPlayerFactory() {
    }

    public static SimpleExoPlayer newSimpleInstance(Context context, TrackSelector trackSelector, LoadControl loadControl) {
        return new SimpleExoPlayer(context, trackSelector, loadControl);
    }
}

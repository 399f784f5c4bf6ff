// Stand-in for ExoPlayer 2.0/2.1 (com.google.android.exoplayer:exoplayer r2.0-r2.1; Maven Central has only 2.14+, which lacks the called classes): an HLS source. A renderer stand-in: the playlist is not fetched (no network); the media is one
// static, seekable window of unknown duration.
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.AdaptiveMediaSourceEventListener;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

public final class HlsMediaSource implements MediaSource {

    private final Uri mManifestUri;

    /**
     * Unlike the library, this stub ignores the factory, handler and listener, so nothing is
     * loaded.
     */
    public HlsMediaSource(Uri manifestUri, DataSource.Factory dataSourceFactory, Handler eventHandler,
            AdaptiveMediaSourceEventListener eventListener) {
        mManifestUri = manifestUri;
    }

    @Override
    public Timeline getTimeline() {
        return new Timeline() {
            @Override
            public int getWindowCount() {
                return 1;
            }

            @Override
            public Window getWindow(int windowIndex, Window window) {
                if (windowIndex != 0) {
                    throw new IndexOutOfBoundsException();
                }
                return window.set(true, false, 0, C.TIME_UNSET);
            }
        };
    }

    public Uri getManifestUri() {
        return mManifestUri;
    }
}

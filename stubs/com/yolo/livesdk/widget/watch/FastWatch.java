// Stand-in for the YOLO live streaming SDK (com.yolo.livesdk.widget.watch.FastWatch; not served by Maven
// Central): opens a watch stream ahead of the watch screen. No network is used: a stream is an id for a
// play url, started or not, until it is released.
package com.yolo.livesdk.widget.watch;

import android.util.SparseArray;

public final class FastWatch {

    private static final SparseArray<Stream> STREAMS = new SparseArray<Stream>();
    private static int sNextId = 1;

    private FastWatch() {
    }

    static final class Stream {
        final String url;
        boolean started;

        Stream(String url) {
            this.url = url;
        }
    }

    /** Creates a stream for the play url and returns its id. */
    public static synchronized int createStream(String url) {
        int id = sNextId++;
        STREAMS.put(id, new Stream(url));
        return id;
    }

    public static synchronized void startStream(int streamId) {
        Stream stream = STREAMS.get(streamId);
        if (stream != null) {
            stream.started = true;
        }
    }

    /** Releases the stream; an unknown id is ignored. */
    public static synchronized void safeRelease(int streamId) {
        STREAMS.remove(streamId);
    }

    static synchronized Stream get(int streamId) {
        return STREAMS.get(streamId);
    }
}

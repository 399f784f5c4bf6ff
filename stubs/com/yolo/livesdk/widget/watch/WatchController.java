// Stand-in for the YOLO live streaming SDK (com.yolo.livesdk.widget.watch.WatchController; not served by
// Maven Central): shows a stream opened with FastWatch on a GLSurfaceView. A renderer stand-in: nothing is
// decoded or drawn. A started stream with a play url reports onStartWatchSuccess; an unknown, released or
// not started stream, or one without a url, reports onStartWatchFail.
package com.yolo.livesdk.widget.watch;

import android.opengl.GLSurfaceView;
import android.text.TextUtils;

public final class WatchController {

    private WatchController() {
    }

    public static void startWatch(int streamId, GLSurfaceView surfaceView, WatchStateListener listener) {
        FastWatch.Stream stream = FastWatch.get(streamId);
        if (listener == null) {
            return;
        }
        if (stream == null || !stream.started || TextUtils.isEmpty(stream.url) || surfaceView == null) {
            listener.onStartWatchFail();
            return;
        }
        listener.onStartWatchSuccess();
    }
}

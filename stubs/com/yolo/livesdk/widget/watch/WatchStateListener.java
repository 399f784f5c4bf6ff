// Stand-in for the YOLO live streaming SDK (com.yolo.livesdk.widget.watch.WatchStateListener; not served by
// Maven Central): told the state changes of watching a stream.
package com.yolo.livesdk.widget.watch;

public interface WatchStateListener {

    void onStartWatchSuccess();

    void onStartWatchFail();

    void onBufferingStart();

    void onBufferingComplete();

    void onReconnecting();

    void onReconnectFail();
}

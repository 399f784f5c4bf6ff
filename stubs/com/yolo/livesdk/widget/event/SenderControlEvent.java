// Stand-in for the YOLO live streaming SDK (com.yolo.livesdk.widget.event.SenderControlEvent; not served by Maven Central): commands for the stream sender; the camera controller stops publishing on StopPublish.
package com.yolo.livesdk.widget.event;

public final class SenderControlEvent {

    private SenderControlEvent() {
    }

    /** Stops publishing the stream. */
    public static final class StopPublish {
    }
}

// Stand-in for the YOLO live streaming SDK (com.yolo.livesdk.widget.event.LiveWidgetEvents; not served by Maven Central): events the live widgets listen to on the EventBus.
package com.yolo.livesdk.widget.event;

public final class LiveWidgetEvents {

    private LiveWidgetEvents() {
    }

    /** The live is being finished. */
    public static final class FinishLiveEvent {
    }
}

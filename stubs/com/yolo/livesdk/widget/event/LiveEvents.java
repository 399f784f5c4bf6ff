// Stand-in for the YOLO live streaming SDK (com.yolo.livesdk.widget.event.LiveEvents; not served by Maven Central): events about the live room posted on the EventBus.
package com.yolo.livesdk.widget.event;

public final class LiveEvents {

    private LiveEvents() {
    }

    /** The game in the room ended. */
    public static final class GameEndEvent {
    }
}

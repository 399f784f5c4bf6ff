// Stand-in for the YOLO live streaming SDK (com.yolo.livesdk.widget.event.WidgetEvents; not served by Maven Central): events the live widgets post on the EventBus.
package com.yolo.livesdk.widget.event;

public final class WidgetEvents {

    private WidgetEvents() {
    }

    /** A game started in the room. */
    public static final class GameStartEvent {
    }
}

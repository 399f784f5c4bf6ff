// Stand-in for the YOLO live streaming SDK (com.yolo.livesdk.widget.event.PublisherEvents; not served by Maven Central): the publisher's camera and audio toggles; the active camera or beauty controller applies them.
package com.yolo.livesdk.widget.event;

public final class PublisherEvents {

    private PublisherEvents() {
    }

    public static final class FlashToggled {
    }

    public static final class BeautifyToggled {
    }

    public static final class CameraSwitched {
    }

    public static final class MirrorToggled {
    }

    public static final class AudioToggled {
        private final boolean mEnabled;

        public AudioToggled(boolean enabled) {
            mEnabled = enabled;
        }

        public boolean isEnabled() {
            return mEnabled;
        }
    }
}

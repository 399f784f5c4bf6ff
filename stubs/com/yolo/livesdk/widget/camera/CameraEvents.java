// Stand-in for the YOLO live streaming SDK (com.yolo.livesdk.widget.camera.CameraEvents; not served by Maven Central): camera events; PreviewEnabledEvent(true) opens the camera preview of the active CameraController.
package com.yolo.livesdk.widget.camera;

public final class CameraEvents {

    private CameraEvents() {
    }

    public static final class PreviewEnabledEvent {
        private final boolean mEnabled;

        public PreviewEnabledEvent(boolean enabled) {
            mEnabled = enabled;
        }

        public boolean isEnabled() {
            return mEnabled;
        }
    }
}

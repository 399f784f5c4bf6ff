// Stand-in for the YOLO live streaming SDK (com.yolo.livesdk.widget.watch.PreviewSizes; not served by
// Maven Central): the size a camera preview is scaled to so that it covers a box, keeping its aspect
// ratio (centre crop).
package com.yolo.livesdk.widget.watch;

import android.util.Pair;

public final class PreviewSizes {

    private PreviewSizes() {
    }

    /** @return the scaled preview width and height, or null while the camera size is unknown */
    public static Pair<Float, Float> calculate(int boxWidth, int boxHeight, int cameraWidth, int cameraHeight) {
        if (cameraWidth <= 0 || cameraHeight <= 0) {
            return null;
        }
        float scale = Math.max((float) boxWidth / cameraWidth, (float) boxHeight / cameraHeight);
        return Pair.create(cameraWidth * scale, cameraHeight * scale);
    }
}

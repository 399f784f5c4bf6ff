// Stand-in for the YOLO live streaming SDK (com.yolo.livesdk.widget.publish.BeautySurfaceView; not served by
// Maven Central): the surface the beauty camera preview is drawn on (nothing is drawn here) and its
// BeautyController. The preview keeps the camera's portrait aspect ratio, 480 wide for 640 high.
package com.yolo.livesdk.widget.publish;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

import com.yolo.livesdk.widget.beauty.BeautyController;

public class BeautySurfaceView extends SurfaceView {

    private static final int PORTRAIT_WIDTH = 480;
    private static final int PORTRAIT_HEIGHT = 640;

    private BeautyController mController;

    public BeautySurfaceView(Context context) {
        super(context);
    }

    public BeautySurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BeautyController getController() {
        if (mController == null) {
            mController = new BeautyController();
        }
        return mController;
    }

    /** The width that keeps the preview's aspect ratio at the given height. */
    public int getWidthForHeight(int height) {
        return height * PORTRAIT_WIDTH / PORTRAIT_HEIGHT;
    }
}

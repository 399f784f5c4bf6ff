// Stand-in for the YOLO live streaming SDK (com.yolo.livesdk.widget.watch.YoloWatchView; not served by
// Maven Central): the watch view, a plain FrameLayout, and its SizeFitter that sizes a view to show a video
// of a given size inside a container, keeping the video's aspect ratio.
package com.yolo.livesdk.widget.watch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class YoloWatchView extends FrameLayout {

    public YoloWatchView(Context context) {
        super(context);
    }

    public YoloWatchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static final class SizeFitter {

        private SizeFitter() {
        }

        /**
         * Sizes the view for a videoWidth x videoHeight video in a containerWidth x containerHeight
         * container, centred. With crop the video covers the container (the overflow is cut off);
         * without it the whole video fits inside.
         */
        public static void fit(View view, int containerWidth, int containerHeight, int videoWidth,
                int videoHeight, boolean crop) {
            if (view == null || containerWidth <= 0 || containerHeight <= 0 || videoWidth <= 0 || videoHeight <= 0) {
                return;
            }
            float scaleX = (float) containerWidth / videoWidth;
            float scaleY = (float) containerHeight / videoHeight;
            float scale = crop ? Math.max(scaleX, scaleY) : Math.min(scaleX, scaleY);
            int width = Math.round(videoWidth * scale);
            int height = Math.round(videoHeight * scale);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params == null) {
                params = new FrameLayout.LayoutParams(width, height);
            }
            params.width = width;
            params.height = height;
            if (params instanceof FrameLayout.LayoutParams) {
                ((FrameLayout.LayoutParams) params).gravity = Gravity.CENTER;
            }
            view.setLayoutParams(params);
        }
    }
}

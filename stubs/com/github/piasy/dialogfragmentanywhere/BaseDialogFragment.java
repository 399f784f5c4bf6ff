// Stand-in for DialogFragmentAnywhere by Piasy (com.github.piasy.dialogfragmentanywhere.BaseDialogFragment,
// not served by Maven Central): a DialogFragment shown next to an anchor view. The subclass gives the layout,
// dim amount, width and height; the arguments made by getLocationArgs(anchor, locate, offsetX, offsetY)
// place the window left of, above, right of or below the anchor (LOCATE_LEFT 1, LOCATE_ABOVE 2,
// LOCATE_RIGHT 3, LOCATE_BELOW 4), moved by the offsets. The helper's real name is not known; see the report.
package com.github.piasy.dialogfragmentanywhere;

import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public abstract class BaseDialogFragment extends DialogFragment {

    public static final int LOCATE_LEFT = 1;
    public static final int LOCATE_ABOVE = 2;
    public static final int LOCATE_RIGHT = 3;
    public static final int LOCATE_BELOW = 4;

    private static final String ARG_ANCHOR_X = "BaseDialogFragment.anchorX";
    private static final String ARG_ANCHOR_Y = "BaseDialogFragment.anchorY";
    private static final String ARG_ANCHOR_WIDTH = "BaseDialogFragment.anchorWidth";
    private static final String ARG_ANCHOR_HEIGHT = "BaseDialogFragment.anchorHeight";
    private static final String ARG_LOCATE = "BaseDialogFragment.locate";
    private static final String ARG_OFFSET_X = "BaseDialogFragment.offsetX";
    private static final String ARG_OFFSET_Y = "BaseDialogFragment.offsetY";

    @IntDef({LOCATE_LEFT, LOCATE_ABOVE, LOCATE_RIGHT, LOCATE_BELOW})
    public @interface Locate {
    }

    /** The arguments that place the dialog next to the anchor view (put them into the fragment's arguments). */
    protected static Bundle getLocationArgs(View anchor, @Locate int locate, int offsetX, int offsetY) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        Bundle args = new Bundle();
        args.putInt(ARG_ANCHOR_X, location[0]);
        args.putInt(ARG_ANCHOR_Y, location[1]);
        args.putInt(ARG_ANCHOR_WIDTH, anchor.getWidth());
        args.putInt(ARG_ANCHOR_HEIGHT, anchor.getHeight());
        args.putInt(ARG_LOCATE, locate);
        args.putInt(ARG_OFFSET_X, offsetX);
        args.putInt(ARG_OFFSET_Y, offsetY);
        return args;
    }

    protected abstract int getLayoutRes();

    protected abstract float getDimAmount();

    protected abstract int getWidth();

    protected abstract int getHeight();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutRes(), container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = getDimAmount();
        params.width = getWidth();
        params.height = getHeight();
        Bundle args = getArguments();
        if (args != null && args.containsKey(ARG_LOCATE)) {
            int anchorX = args.getInt(ARG_ANCHOR_X);
            int anchorY = args.getInt(ARG_ANCHOR_Y);
            int anchorWidth = args.getInt(ARG_ANCHOR_WIDTH);
            int anchorHeight = args.getInt(ARG_ANCHOR_HEIGHT);
            int width = Math.max(getWidth(), 0);
            int height = Math.max(getHeight(), 0);
            params.gravity = Gravity.TOP | Gravity.LEFT;
            switch (args.getInt(ARG_LOCATE)) {
                case LOCATE_LEFT:
                    params.x = anchorX - width;
                    params.y = anchorY;
                    break;
                case LOCATE_ABOVE:
                    params.x = anchorX;
                    params.y = anchorY - height;
                    break;
                case LOCATE_RIGHT:
                    params.x = anchorX + anchorWidth;
                    params.y = anchorY;
                    break;
                case LOCATE_BELOW:
                default:
                    params.x = anchorX;
                    params.y = anchorY + anchorHeight;
                    break;
            }
            params.x += args.getInt(ARG_OFFSET_X);
            params.y += args.getInt(ARG_OFFSET_Y);
        }
        window.setAttributes(params);
    }
}

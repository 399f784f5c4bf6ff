/*
 * Poster base view that stays invisible until a delayed task on the main thread fits it to the
 * poster's aspect ratio, read from the poster_width and poster_height dimensions. The constructor
 * posts the task after 50 ms, attaching reposts it while the view is not yet fitted, and detaching
 * cancels it. The task runs adjustAspect and then shows the view even if fitting returned -1.
 */
package tv.evrovel.android.ylposter;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.CallSuper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

abstract class YLPoster extends FrameLayout {
  protected final int posterWidth;
  protected final int posterHeight;

  private final Handler handler;
  private boolean attached;
  private boolean fitted;
  private final Runnable layoutTask = new Runnable() {
    @Override public void run() {
      adjustAspect();
      setVisibility(VISIBLE);
    }
  };

  public YLPoster(@NonNull Context context) {
    this(context, null);
  }

  public YLPoster(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public YLPoster(@NonNull Context context, @Nullable AttributeSet attrs,
                  @AttrRes int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    Resources resources = getResources();
    posterWidth = resources.getDimensionPixelSize(R.dimen.poster_width);
    posterHeight = resources.getDimensionPixelSize(R.dimen.poster_height);

    // Bound to the main looper so the posted layout work runs on the UI thread whatever thread
    // creates the view.
    handler = new Handler(Looper.getMainLooper());
    handler.postDelayed(layoutTask, 50);
    setVisibility(INVISIBLE);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    attached = true;
    if (!fitted) {
      // Removing first keeps a single pending task when the constructor's post is still queued.
      handler.removeCallbacks(layoutTask);
      handler.postDelayed(layoutTask, 50);
    }
  }

  @Override protected void onDetachedFromWindow() {
    attached = false;
    handler.removeCallbacks(layoutTask);
    super.onDetachedFromWindow();
  }

  /**
   * Fits the view to the poster's aspect ratio and returns the resulting scale,
   * or -1 if the view has no size yet (a retry is then scheduled).
   */
  @CallSuper protected float adjustAspect() {
    int width = getWidth();
    int height = getHeight();

    if (width > 0 && height > 0) {
      float widthScale = (float) width / posterWidth;
      float heightScale = (float) height / posterHeight;
      float aspect = (float) posterWidth / posterHeight;

      float scale;
      ViewGroup.LayoutParams layoutParams = getLayoutParams();
      // Letterboxes the poster inside the current size: with a 600x900 poster in a 1000x900 view,
      // widthScale 1.67 beats heightScale 1.0, so the view becomes 600x900 and the scale is 1.0.
      if (widthScale > heightScale) {
        layoutParams.width = (int) (height * aspect);
        layoutParams.height = height;
        scale = (float) height / posterHeight;
      } else {
        layoutParams.width = width;
        layoutParams.height = (int) (width / aspect);
        scale = (float) width / posterWidth;
      }
      // Setting fitted stops onAttachedToWindow from scheduling another fit later.
      fitted = true;
      setLayoutParams(layoutParams);
      return scale;
    } else {
      // With zero width or height, the layout task reposts itself while attached and this call reports -1.
      if (attached) {
        handler.postDelayed(layoutTask, 50);
      }
    }

    return -1f;
  }
}

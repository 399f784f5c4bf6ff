/*
 * FrameLayout that tells an optional listener about touch events passing through its intercept
 * step, without consuming them or changing how they reach its children.
 */
package com.vallevo.livestreaming.ui.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * 触碰敏感的FrameLayout
 */
public class TouchSensitiveFrameLayout extends FrameLayout {

  public interface SensitiveTouchListener {
    void onTouch();
  }

  /**
   * While this is null, touches go unreported.
   */
  SensitiveTouchListener listener = null;

  public TouchSensitiveFrameLayout(Context context) {
    super(context);
  }

  public TouchSensitiveFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public TouchSensitiveFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * 设置SensitiveTouchListener.
   * @param listener SensitiveTouchListener.
   */
  public void setSensitiveTouchListener(SensitiveTouchListener listener) {
    this.listener = listener;
  }

  /**
   * Runs for each event the framework routes through interception, so one gesture can call onTouch
   * several times. It returns super's answer, so children still receive the events.
   */
  @Override public boolean onInterceptTouchEvent(MotionEvent ev) {
    if (listener != null) {
      listener.onTouch();
    }
    return super.onInterceptTouchEvent(ev);
  }
}

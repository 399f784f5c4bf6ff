/*
 * Shows a numeric countdown in a TextView. Each number pops in with a spring-driven scale and
 * fades out before the next one appears. A caller sets the range, optionally a callback, and then
 * calls startCountdown. From then on, a 100 ms Rx interval observed on the main thread drives
 * tick(), which decrements and redraws the count until it reaches endCount and then reports the
 * end. Every step shares one spring and one scale listener: showCount restarts the spring, and the
 * listener turns its progress into scaleX and scaleY. Detaching from the window cancels the
 * interval and removes the spring listeners.
 */
package com.vallevo.livestreaming.ui.room.live.transfer;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.facebook.rebound.SpringUtil;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class CountdownAnimationTextView extends TextView {
    private static final int DEFAULT_TENSION = 600;
    private static final int DEFAULT_FRICTION = 9;
    private static final int FADE_DURATION_MS = 100;
    /**
     * Interval ticks per displayed number; at 100 ms per tick, each number stays up for about one
     * second.
     */
    private static final int TICKS_PER_STEP = 10;
    /**
     * Tick offset within each step at which the number starts fading out: 800 ms in, 200 ms before
     * the next number appears.
     */
    private static final int FADE_OUT_TICK = 8;
    private static final double SPRING_REST_THRESHOLD = 0.01;
    private static final int END_VALUE = 1;

    private int startCount;
    private int endCount;

    private int currentCount;

    private Subscription subscription;

    private final ScaleSpringListener scaleListener = new ScaleSpringListener(this);
    private final Spring spring;

    private CountdownCallback callback;

    public CountdownAnimationTextView(Context context) {
        this(context, null);
    }

    public CountdownAnimationTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountdownAnimationTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Each view owns its own spring system and spring; the origami tension and friction values
        // set the stiffness and damping of the scale pop.
        spring = SpringSystem.create().createSpring();
        spring.setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(DEFAULT_TENSION, DEFAULT_FRICTION));
    }

    @Override protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling the interval here keeps tick() and the callback from running after the view
        // has left the window.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        spring.removeAllListeners();
    }

    public void setCountRange(int startCount, int endCount) {
        this.startCount = startCount;
        this.endCount = endCount;
    }

    public void startCountdown() {
        spring.addListener(scaleListener);
        currentCount = startCount;
        showCount(currentCount);
        if (callback != null) {
            callback.onCountdownStart();
        }

        // Emits (start - end + 1) * 10 values counting up from 0. For example, 5 to 1 gives 50
        // ticks over about 5 s: ticks 10, 20, 30 and 40 show 4, 3, 2 and 1, and completion fires
        // the final tick() that ends the countdown.
        subscription = Observable.interval(FADE_DURATION_MS, TimeUnit.MILLISECONDS)
                .take((startCount - endCount + 1) * TICKS_PER_STEP)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override public void onCompleted() {
                        tick();
                    }

                    @Override public void onNext(Object o) {
                        onTick((Long) o);
                    }

                    @Override public void onError(Throwable e) { }

                    public void onTick(Long tick) {
                        // Tick 0 is skipped because the start number is already on screen; ticks
                        // ending in 8 (8, 18, ...) fade out the current number.
                        if (tick > 0 && tick % TICKS_PER_STEP == 0) {
                            tick();
                        } else if (tick % TICKS_PER_STEP == FADE_OUT_TICK) {
                            fadeOut();
                        }
                    }
                });
    }

    private void tick() {
        // Ending only once the count already equals endCount lets endCount itself stay visible for
        // a full step before onCountdownEnd fires.
        if (currentCount <= endCount) {
            spring.removeAllListeners();
            if (callback != null) {
                callback.onCountdownEnd();
            }
        } else {
            currentCount--;
            showCount(currentCount);
            if (callback != null) {
                callback.onCountdownTick();
            }
        }
    }

    private void showCount(int count) {
        setText(String.valueOf(count));
        // Restarting the spring near zero makes the listener grow the text from about 1x toward
        // 1.5x again for every number.
        spring.setCurrentValue(SPRING_REST_THRESHOLD);
        spring.setEndValue(END_VALUE);
        fadeIn();
    }

    private void fadeIn() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            animate().alpha(1.0f).setDuration(FADE_DURATION_MS).withLayer().start();
        } else {
            animate().alpha(1.0f).setDuration(FADE_DURATION_MS).start();
        }
    }

    private void fadeOut() {
        animate().alpha(0.0f).setDuration(FADE_DURATION_MS).start();
    }

    public void setCountdownCallback(CountdownCallback callback) {
        this.callback = callback;
    }

    public interface CountdownCallback {
        void onCountdownStart();
        void onCountdownTick();
        void onCountdownEnd();
    }

    /**
     * Empty implementations, so callers override only the events they need.
     */
    public static abstract class CountdownCallbackAdapter implements CountdownAnimationTextView.CountdownCallback {
        @Override
        public void onCountdownStart() {

        }

        @Override
        public void onCountdownTick() {

        }

        @Override
        public void onCountdownEnd() {

        }
    }

    private static final class ScaleSpringListener extends SimpleSpringListener {
        public static final double MAX_SCALE = 1.5;
        private final View view;

        private ScaleSpringListener(View view) {
            this.view = view;
        }

        @Override public void onSpringUpdate(Spring spring) {
            if (view != null) {
                // Maps spring progress 0..1 linearly onto scale 1..1.5; for example, 0.5 gives
                // 1.25.
                float val = (float) SpringUtil.mapValueFromRangeToRange(spring.getCurrentValue(), 0, 1, 1, MAX_SCALE);
                view.setScaleX(val);
                view.setScaleY(val);
            }
        }
    }
}

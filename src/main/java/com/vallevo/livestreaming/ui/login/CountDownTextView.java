/*
 * Shows either a send or resend label or a running countdown on a TextView, and setState chooses
 * which. Callers set the remaining time with setTimes({hours, minutes, seconds}), then pass
 * STATE_COUNTDOWN (or any value other than RESEND or SEND) to setState to start. Each tick
 * subtracts a second, redraws the text, and reposts itself on the handler at the next whole second
 * of uptime until it reaches zero, then calls OnTimeEndListener. The finished flag is the shared
 * stop signal: a label state or detaching from the window sets it, so the next pending tick does
 * nothing.
 */
package com.vallevo.livestreaming.ui.login;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

import com.vallevo.livestreaming.R;

/** TextView Countdown Helper */
public class CountDownTextView extends TextView {

    /**
     * No case in setState matches this value; it reaches the default branch, which starts the
     * countdown.
     */
    public static final int STATE_COUNTDOWN = 0;
    /** 可点击，点击重新发送验证码 */
    public static final int STATE_RESEND = 1;
    /** 可点击，点击发送验证码  */
    public static final int STATE_SEND = 2;

    private Runnable tickRunnable;

    OnTimeEndListener timeEndListener = null;

    private long hours;
    private long minutes;
    private long seconds;

    /**
     * Checked at the start of every tick. Setting it true stops the loop after at most one more
     * scheduled run.
     */
    private boolean finished = false;

    /**
     * Bound to the looper of the thread that constructs the view, so ticks run on that thread.
     */
    private Handler handler = new Handler();

    private int state;

    public CountDownTextView(Context context) {
        super(context);
        this.setState(STATE_SEND);// 默认可发送验证码
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setState(STATE_SEND);// 默认可发送验证码
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setState(STATE_SEND);// 默认可发送验证码
    }

    public void setState(int stateValue){

        this.state = stateValue;

        // Any state value besides RESEND and SEND starts the countdown, and a label state stops a
        // running one.
        switch (this.state){

            case STATE_RESEND:
                this.setText(R.string.login_with_phone_resend_code);
                finished = true;
                break;

            case STATE_SEND:
                this.setText(R.string.login_with_phone_send_code);
                finished = true;
                break;

            default:
                startCountDown();// 开始倒计时
        }

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        finished = true;
    }

    /**
     * 开始倒计时
     */
    public void startCountDown() {
        // Cancels any tick already queued, so calling this twice never runs two loops at once.
        handler.removeCallbacksAndMessages(null);

        finished = false;
        tickRunnable = new Runnable() {
            @Override
            public void run() {
                if (!finished) {

                    // The first run happens immediately and decrements first. Times {0, 1, 0}
                    // therefore show "59" at once, not "1:00".
                    decrementTime();
                    // For example, 1h2m3s shows "01:02:03", 2m3s shows "02:03", and 3s shows "3"
                    // without padding.
                    if (hours > 0) {
                        setText(String.format("%02d:%02d:%02d", hours, minutes, seconds));
                    } else if (minutes > 0) {
                        setText(String.format("%02d:%02d", minutes, seconds));
                    } else {
                        setText(String.format("%d", seconds));
                    }

                    if (hours <= 0 && minutes <= 0 && seconds <= 0) {
                        finished = true;
                        // With a listener, the loop ends here. Without one, it posts one more tick
                        // that stops on the finished check.
                        if (timeEndListener != null) {
                            timeEndListener.onTimeEnd();
                            return;
                        }
                    }
                    invalidate();
                    // schedule the next tick on the next whole second
                    long systemTime = SystemClock.uptimeMillis();
                    // Aligns ticks to whole seconds of uptime. At 12345 ms, 12345 % 1000 = 345, so
                    // the next tick is at 12345 + 655 = 13000.
                    long tickTime = 1000 - (systemTime % 1000);
                    long nextTickAt = systemTime + tickTime;
                    if (handler != null) {
                        handler.postAtTime(tickRunnable, nextTickAt);
                    }
                }

            }
        };

        // Runs the first tick synchronously on the caller's thread.
        tickRunnable.run();

    }

    /**
     * Decrements the remaining time by one second.
     */
    private void decrementTime() {
        // Borrows across units: {1, 0, 0} becomes {0, 59, 59}. Decrementing from {0, 0, 0} clamps
        // back to all zero.
        seconds--;
        if (seconds < 0) {
            minutes--;
            seconds = 59;
            if (minutes < 0) {
                minutes = 59;
                hours--;
                if (hours < 0) {
                    // Prevent from going negative.
                    hours = 0;
                    minutes = 0;
                    seconds = 0;
                }
            }
        }
    }

    public void setTimeEndListener(OnTimeEndListener listener) {
        this.timeEndListener = listener;
    }

    /**
     * Expects at least three elements in the order hours, minutes, seconds. It does not start the
     * countdown by itself.
     */
    public void setTimes(long[] times) {
        //set hours minutes seconds
        this.hours = times[0];
        this.minutes = times[1];
        this.seconds = times[2];
        finished = false;
    }

    public static interface OnTimeEndListener {
        void onTimeEnd();
    }


}

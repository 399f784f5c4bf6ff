/*
 * Base MVP activity that injects dependencies before the parent's onCreate and publishes each
 * lifecycle step in three ways: into mLifeCycleEvent for the state queries, into an RxJava
 * BehaviorSubject for lifecycle-bound streams, and through a Navi emitter to registered listeners.
 * mIsResumed tracks resumption for the fragment-commit delegate. showProgress and stopProgress
 * only post to a weakly referenced Handler, which keeps at most one loading toast visible and
 * closes it through success() or error(). onStop closes any visible toast as a success.
 */
package com.vallevo.common.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.ColorInt;
import android.support.annotation.StringRes;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.hannesdorfmann.mosby.mvp.MvpActivity;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.trello.navi.Event;
import com.trello.navi.Listener;
import com.trello.navi.NaviComponent;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.RxLifecycle;
import com.vallevo.common.R;
import com.vallevo.common.app.ActivityModule;
import com.vallevo.common.utils.ui.DeviceUtils;
import com.zalnevex.autobundle.AutoBundle;
import com.github.piasy.safelyandroid.fragment.SupportFragmentTransactionDelegate;
import com.github.piasy.safelyandroid.fragment.TransactionCommitter;
import com.trello.navi.internal.NaviEmitter;

import net.steamcrafted.loadtoast.LoadToast;

import java.lang.ref.WeakReference;

import rx.Observable;

public abstract class BaseActivity<V extends MvpView, P extends MvpPresenter<V>>
        extends MvpActivity<V, P>
        implements TransactionCommitter, NaviComponent {

    private static final int MSG_WHAT_START_PROGRESS = 1000;
    private static final int MSG_WHAT_STOP_PROGRESS_SUCCESS = 1001;
    private static final int MSG_WHAT_STOP_PROGRESS_ERROR = 1002;
    /**
     * Built in the field initializer, so the handler uses the looper of the thread constructing
     * the activity, normally the main thread.
     */
    protected final ProgressHandler mHandler = new ProgressHandler(this);
    /**
     * True from onResumeFragments until onPause and false before the first resume; volatile so a
     * read from another thread sees the latest write.
     */
    private volatile boolean mIsResumed = false;
    private final SupportFragmentTransactionDelegate mSupportFragmentTransactionDelegate =
            new SupportFragmentTransactionDelegate();

    /**
     * Passes this activity, whose isCommitterResumed reports mIsResumed, to the delegate and
     * returns the delegate's result.
     */
    public boolean safeCommit(@NonNull FragmentTransaction transaction){
        return mSupportFragmentTransactionDelegate.safeCommit(this, transaction);
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // Set before the delegate's onResumed call, so anything the delegate does there sees the
        // activity as resumed.
        mIsResumed = true;
        mSupportFragmentTransactionDelegate.onResumed();
    }

    @Override
    public boolean isCommitterResumed() {
        return mIsResumed;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //绑定注解栏
        AutoBundle.bind(this);

        // Binding and injection come before super.onCreate, so bound and injected fields already
        // exist when the parent's onCreate runs.
        initializeInjector();
        super.onCreate(savedInstanceState);
        // Every callback except onDestroy calls super first, then updates the field, the subject
        // and the emitter, in that order.
        mLifeCycleEvent = ActivityEvent.CREATE;
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        mNaviEmitter.onCreate(savedInstanceState);
    }

    /**
     * Override this to provide an {@link ActivityModule} instance.
     */
    protected ActivityModule getActivityModule() {
        return new ActivityModule(this);
    }

    /**
     * Runs before CREATE is recorded, so inside it mLifeCycleEvent is still null and every
     * afterOrIn and before query returns false.
     */
    protected abstract void initializeInjector();

    @CallSuper
    @Override
    protected void onStart() {
        super.onStart();

        mLifeCycleEvent = ActivityEvent.START;
        lifecycleSubject.onNext(ActivityEvent.START);
        mNaviEmitter.onStart();
    }

    @CallSuper
    @Override
    protected void onResume() {
        super.onResume();
        mLifeCycleEvent = ActivityEvent.RESUME;
        lifecycleSubject.onNext(ActivityEvent.RESUME);
        mNaviEmitter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared before PAUSE is emitted, so PAUSE listeners already see isCommitterResumed as
        // false.
        mIsResumed = false;

        mLifeCycleEvent = ActivityEvent.PAUSE;
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        mNaviEmitter.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Any visible toast is closed as a success 500 ms later, after the STOP event below has
        // already been emitted.
        stopProgress(true);

        mLifeCycleEvent = ActivityEvent.STOP;
        lifecycleSubject.onNext(ActivityEvent.STOP);
        mNaviEmitter.onStop();
    }

    @Override
    protected void onDestroy() {
        // DESTROY is published before super.onDestroy, so bound streams and Navi listeners end
        // while the activity is still intact.
        mLifeCycleEvent = ActivityEvent.DESTROY;
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        mNaviEmitter.onDestroy();
        super.onDestroy();
    }

    // LifeCycle
    private ActivityEvent mLifeCycleEvent;
    /**
     * BehaviorSubject replays the latest event to each new subscriber; before onCreate it holds
     * nothing.
     */
    private final rx.subjects.BehaviorSubject<ActivityEvent> lifecycleSubject = rx.subjects.BehaviorSubject.create();

    /**
     * RxLifecycle ends the stream at the event opposing the latest one: subscribed during RESUME
     * it ends at PAUSE, during START at STOP, during CREATE at DESTROY.
     */
    public final <T> Observable.Transformer<? super T, ? extends T> bindToLifecycle() {
        return RxLifecycle.bindActivity(lifecycleSubject);
    }

    public final Observable<ActivityEvent> lifecycle() {
        return lifecycleSubject.asObservable();
    }

    /**
     * Ends the stream the next time the given event is emitted, whenever the subscription
     * happened.
     */
    public final <T> Observable.Transformer<? super T, ? extends T> bindUntilEvent(ActivityEvent event) {
        return RxLifecycle.bindUntilActivityEvent(lifecycleSubject, event);
    }

    private final NaviEmitter mNaviEmitter = NaviEmitter.createActivityEmitter();

    @Override
    public final boolean handlesEvents(Event... event) {
        return mNaviEmitter.handlesEvents(event);
    }

    @Override
    public final <T> void addListener(Event<T> event, Listener<T> listener) {
        mNaviEmitter.addListener(event, listener);
    }

    @Override
    public final <T> void removeListener(Listener<T> listener) {
        mNaviEmitter.removeListener(listener);
    }

    /**
     * The afterOrIn checks nest, each accepting its own event plus everything the next one
     * accepts, so after onStop all three are true; before onCreate, with the field null, all are
     * false.
     */
    public final boolean afterOrInCreate() {
        return mLifeCycleEvent == ActivityEvent.CREATE || afterOrInStart();
    }

    public final boolean afterOrInStart() {
        return mLifeCycleEvent == ActivityEvent.START || afterOrInResume();
    }

    public final boolean afterOrInResume() {
        return mLifeCycleEvent == ActivityEvent.RESUME
                || mLifeCycleEvent == ActivityEvent.PAUSE
                || mLifeCycleEvent == ActivityEvent.STOP
                || mLifeCycleEvent == ActivityEvent.DESTROY;
    }

    /**
     * The before checks nest the other way, each adding one later event; after DESTROY all three
     * are false.
     */
    public final boolean beforePause() {
        return mLifeCycleEvent == ActivityEvent.CREATE
                || mLifeCycleEvent == ActivityEvent.START
                || mLifeCycleEvent == ActivityEvent.RESUME;
    }

    public final boolean beforeStop() {
        return beforePause() || mLifeCycleEvent == ActivityEvent.PAUSE;
    }

    public final boolean beforeDestory() {
        return beforeStop() || mLifeCycleEvent == ActivityEvent.STOP;
    }

    //----progress bar---------------------------------------------------------
    /**
     * progress handler
     */
    private static class ProgressHandler extends Handler {

        /**
         * Weak so queued messages, such as the delayed stop, do not keep the activity reachable;
         * messages arriving after it is collected are dropped.
         */
        private final WeakReference<BaseActivity> activityRef;
        /**
         * Non-null exactly while a toast is showing: created on START and set to null by either
         * stop.
         */
        private LoadToast loadToast;
        private boolean isProgressShowing = false;

        public ProgressHandler(BaseActivity activity) {
            this.activityRef = new WeakReference<BaseActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            BaseActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            switch (msg.what) {
                case MSG_WHAT_START_PROGRESS: //start progress
                    // A START while a toast is visible is ignored, so its text and colours never
                    // reach the current toast.
                    if (!isProgressShowing) {
                        String toastMsg = msg.getData().getString("message");

                        if (loadToast == null) {
                            loadToast = new LoadToast(activity).setText(toastMsg).setTextColor(
                                    activity.getResources().getColor(R.color.text_grey)).setTranslationY(DeviceUtils.getHeightOffsetHalf(activity));
                        }
                        // -1 means no colour was given, keeping the text_grey default; the
                        // single-text overloads never put these keys, and an explicit colour int
                        // of -1 is treated the same way.
                        int textColor = msg.getData().getInt("textColor", -1);
                        if (textColor != -1) {
                            loadToast.setTextColor(textColor);
                        }
                        int bgColor = msg.getData().getInt("bgColor", -1);
                        if (bgColor != -1) {
                            loadToast.setBackgroundColor(bgColor);
                        }
                        loadToast.show();

                        isProgressShowing = true;
                    }
                    break;
                case MSG_WHAT_STOP_PROGRESS_SUCCESS: //stop progress
                    // A stop with no toast visible does nothing, so repeated stops, such as a
                    // manual one followed by onStop's, have no effect.
                    if (loadToast != null && isProgressShowing) {
                        loadToast.success();
                        loadToast = null;
                        isProgressShowing = false;
                    }
                    break;
                case MSG_WHAT_STOP_PROGRESS_ERROR: //stop progress
                    if (loadToast != null && isProgressShowing) {
                        loadToast.error();
                        loadToast = null;
                        isProgressShowing = false;
                    }
                    break;
            }
        }
    }

    /**
     * stop progress
     */
    public void stopProgress(final boolean success) {
        // The stop message is queued only after 500 ms. Example: stopProgress(true) followed at
        // once by showProgress("x"): the show's START runs first and is ignored because the old
        // toast still shows, then the stop closes it, leaving nothing visible.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (success) {
                    mHandler.sendEmptyMessage(MSG_WHAT_STOP_PROGRESS_SUCCESS);
                } else {
                    mHandler.sendEmptyMessage(MSG_WHAT_STOP_PROGRESS_ERROR);
                }
            }
        }, 500);
    }

    /**
     * start progress with a msg
     */
    public void showProgress(final String msg) {

        // Null or empty text shows nothing; the START message itself is sent from a Runnable
        // posted to the handler's queue.
        if (!TextUtils.isEmpty(msg)) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    Message message = new Message();
                    message.what = MSG_WHAT_START_PROGRESS;
                    Bundle data = new Bundle();
                    data.putString("message", msg);
                    message.setData(data);
                    mHandler.sendMessage(message);
                }
            });
        }
    }

    /**
     * start progress with default message
     */
    public void showProgress() {

        showProgress(getResources().getString(R.string.text_loading));
    }

    /**
     * start progress with a message resource id
     */
    public void showProgress(@StringRes int resId) {
        showProgress(getResources().getString(resId));
    }

    /**
     * start progress with a message resource id, message color and background color
     */
    public void showProgress(@StringRes final int resId, @ColorInt final int textColor, @ColorInt final int bgColor) {

        // The string is resolved on the calling thread; empty text shows nothing, as in
        // showProgress(String).
        final String msg = getResources().getString(resId);
        if (!TextUtils.isEmpty(msg)) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    Message message = new Message();
                    message.what = MSG_WHAT_START_PROGRESS;
                    Bundle data = new Bundle();
                    data.putString("message", msg);
                    data.putInt("textColor", textColor);
                    data.putInt("bgColor", bgColor);
                    message.setData(data);
                    mHandler.sendMessage(message);
                }
            });
        }
    }
}

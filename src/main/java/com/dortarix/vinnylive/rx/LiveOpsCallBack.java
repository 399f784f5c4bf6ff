/*
 * Turns LiveObs callbacks into RxJava 1 streams and a plain audio callback. A lazily created
 * singleton owns one composite LiveCallback. That composite is handed to LiveObs on every stream
 * or audio request and forwards each callback to all registered listeners. Each event or video
 * subscription adds its own listener, which is removed on the main thread when the subscription
 * ends. reset clears every listener and detaches the composite until the next request re-attaches
 * it.
 */
package com.dortarix.vinnylive.rx;

import android.os.Looper;
import android.util.Log;

import com.dortarix.vinnylive.LiveObs;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.subscriptions.Subscriptions;

final class LiveOpsCallBack {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    private static volatile LiveOpsCallBack INSTANCE = null;

    static boolean DEBUG;

    /**
     * The one callback object registered with LiveObs; all per-subscriber listeners hang off it.
     */
    CompositeOnLiveCallbackListener mCompositeOnLiveCallbackListener = new CompositeOnLiveCallbackListener();

    public static LiveOpsCallBack getInstance(boolean debug) {
        if (INSTANCE == null) {
            synchronized (LiveOpsCallBack.class) {
                if (INSTANCE == null) {
                    INSTANCE = new LiveOpsCallBack();
                    // Set only by the call that creates the instance; the debug argument of later
                    // calls has no effect.
                    DEBUG = debug;
                }
            }
        }
        return INSTANCE;
    }

    private LiveOpsCallBack() {
    }

    /**
     * Afterwards existing subscriptions stay subscribed but receive nothing, and their later
     * unsubscribe finds no listener to remove; calling a stream method again re-registers the
     * composite.
     */
    public void reset() {
        mCompositeOnLiveCallbackListener.reset();
        if (DEBUG) {
            Vhall.log("LiveObs.setCallback(null)");
        }
        LiveObs.setCallback(null);
    }

    /**
     * Runs on every stream or audio request, so the same composite is set again each time, which
     * is what re-attaches it after reset.
     */
    private void init() {
        if (DEBUG) {
            Vhall.log("LiveObs.setCallback(mCompositeOnLiveCallbackListener)");
        }
        LiveObs.setCallback(mCompositeOnLiveCallbackListener);
    }

    public Observable<RxVhall.NotifyEvent> notifyEvent() {
        init();
        // Nothing is registered until subscription: each subscriber gets its own listener, and
        // onBackpressureDrop discards events the subscriber has not requested instead of buffering
        // them, logging each drop when debugging.
        return Observable.create(new Observable.OnSubscribe<RxVhall.NotifyEvent>() {
            @Override
            public void call(final Subscriber<? super RxVhall.NotifyEvent> subscriber) {
                final LiveObs.LiveCallback listener = new LiveObs.LiveCallback() {
                    @Override
                    public void notifyEvent(int resultCode, String content) {
                        // Delivered on whichever thread LiveObs calls the composite from; no
                        // scheduler is applied here.
                        subscriber.onNext(new RxVhall.NotifyEvent(resultCode, content));
                    }

                    @Override
                    public void notifyVideoData(byte[] data) {

                    }

                    @Override
                    public int notifyAudioData(byte[] data, int size) {
                        return -1;
                    }

                    @Override
                    public void onH264Video(byte[] data, int offset, int length) {

                    }
                };
                mCompositeOnLiveCallbackListener.addListener(listener);
                // Unsubscribing detaches only this subscriber's listener, on the main thread via
                // unsubscribeInUiThread.
                subscriber.add(unsubscribeInUiThread(new Action0() {
                    @Override
                    public void call() {
                        mCompositeOnLiveCallbackListener.removeListener(listener);
                    }
                }));
            }
        }).onBackpressureDrop(new Action1<RxVhall.NotifyEvent>() {
            @Override
            public void call(RxVhall.NotifyEvent notifyEvent) {
                if (DEBUG) {
                    Vhall.log("onBackpressureDrop notifyEvent");
                }
            }
        });
    }

    public Observable<byte[]> notifyVideoData() {
        init();
        // Same per-subscriber pattern as notifyEvent; frames that arrive while the subscriber has
        // no outstanding request are dropped and lost.
        return Observable.create(new Observable.OnSubscribe<byte[]>() {
            @Override
            public void call(final Subscriber<? super byte[]> subscriber) {
                final LiveObs.LiveCallback listener = new LiveObs.LiveCallback() {
                    @Override
                    public void notifyEvent(int resultCode, String content) {

                    }

                    @Override
                    public void notifyVideoData(byte[] data) {
                        subscriber.onNext(data);
                    }

                    @Override
                    public int notifyAudioData(byte[] data, int size) {
                        return -1;
                    }

                    @Override
                    public void onH264Video(byte[] data, int offset, int length) {

                    }
                };
                mCompositeOnLiveCallbackListener.addListener(listener);
                subscriber.add(unsubscribeInUiThread(new Action0() {
                    @Override
                    public void call() {
                        mCompositeOnLiveCallbackListener.removeListener(listener);
                    }
                }));
            }
        }).onBackpressureDrop(new Action1<byte[]>() {
            @Override
            public void call(byte[] data) {
                if (DEBUG) {
                    Vhall.log("onBackpressureDrop notifyVideoData");
                }
            }
        });

    }

    /**
     * Registers a listener outside Rx that forwards each audio buffer and size to callback; it
     * stays until reset, and each call adds another listener, so two calls deliver every buffer to
     * both callbacks.
     */
    public void notifyAudioData(int sampleRateInHz, int channelCount, int channelConfig, final AudioDataCallback callback) {
        init();
        LiveObs.LiveCallback listener = new LiveObs.LiveCallback() {
            @Override
            public void notifyEvent(int resultCode, String content) {

            }

            @Override
            public void notifyVideoData(byte[] data) {

            }

            @Override
            public int notifyAudioData(byte[] data, int size) {
                callback.play(data, size);
                return 0;
            }

            @Override
            public void onH264Video(byte[] data, int offset, int length) {

            }
        };
        mCompositeOnLiveCallbackListener.addListener(listener);
    }

    /**
     * Runs the given action on the main thread when unsubscribed.
     */
    static Subscription unsubscribeInUiThread(final Action0 unsubscribe) {
        return Subscriptions.create(new Action0() {
            @Override
            public void call() {
                // Already on the main thread: run the removal synchronously.
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    unsubscribe.call();
                } else {
                    // Otherwise post the removal to the main looper through a one-shot worker.
                    final Scheduler.Worker inner = AndroidSchedulers.mainThread().createWorker();
                    inner.schedule(new Action0() {
                        @Override
                        public void call() {
                            unsubscribe.call();
                            // Release the worker once its single task has run.
                            inner.unsubscribe();
                        }
                    });
                }
            }
        });
    }

    /**
     * Registered with LiveObs as the single callback; forwards each event, video frame and audio
     * buffer to every listener in insertion order.
     */
    static class CompositeOnLiveCallbackListener implements LiveObs.LiveCallback {
        /**
         * Copy-on-write, so dispatch iterates a snapshot: adding or removing listeners from
         * another thread or inside a callback never throws, though a listener removed mid-dispatch
         * still gets that call.
         */
        private final List<LiveObs.LiveCallback> listeners = new CopyOnWriteArrayList<>();

        private CompositeOnLiveCallbackListener() {
        }

        public boolean addListener(LiveObs.LiveCallback listener) {
            return listeners.add(listener);
        }

        public boolean removeListener(LiveObs.LiveCallback listener) {
            return listeners.remove(listener);
        }

        public void reset() {
            listeners.clear();
        }

        @Override
        public void notifyEvent(int resultCode, String content) {
            // The DEBUG check skips building the message string when logging is off.
            if (DEBUG) {
                Vhall.log("LiveObs.LiveCallback.notifyEvent(), code = " + resultCode + ", content = " + content);
            }
            for (LiveObs.LiveCallback listener : listeners) {
                listener.notifyEvent(resultCode, content);
            }
        }

        @Override
        public void notifyVideoData(byte[] payload) {
            if (DEBUG) {
                Vhall.log("LiveObs.LiveCallback.notifyVideoData(), data: " + (payload == null ? "null" : "length=" + payload.length));
            }
            for (LiveObs.LiveCallback listener : listeners) {
                listener.notifyVideoData(payload);
            }
        }

        @Override
        public int notifyAudioData(byte[] data, int size) {
            if (DEBUG) {
                Vhall.log("LiveObs.LiveCallback.notifyAudioData(), data: " + (data == null ? "null" : "length=" + data.length) + ", size: " + size);
            }
            for (LiveObs.LiveCallback listener : listeners) {
                listener.notifyAudioData(data, size);
            }
            // Returns 0 whatever the listeners return, so their -1 results are ignored.
            return 0;
        }

        /**
         * Left empty, so H264 frames never reach any listener.
         */
        @Override
        public void onH264Video(byte[] data, int offset, int length) {

        }
    }

    /**
     * Debug logger under a fixed tag; log rechecks DEBUG so it stays silent even when a caller
     * does not check.
     */
    static class Vhall {
        private static final String TAG = "Vhall";

        private Vhall() {
        }

        public static void log(String msg) {
            if (DEBUG) {
                Log.d(TAG, msg);
            }
        }

    }
}

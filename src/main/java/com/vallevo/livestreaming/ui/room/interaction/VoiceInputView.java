/*
 * Drives a press-and-hold voice recorder. A touch on the press-to-say text starts an RxJava chain
 * that prepares the recorder on an IO thread, then streams amplitude samples to the main thread to
 * light level indicators and show a countdown. Releasing the press, or reaching maxSeconds, ends
 * that stream and stops the recorder. If the returned value is at least MIN_RECORD_SECONDS, the
 * file goes to the RecordListener. The volatile pressed flag and synchronized blocks coordinate
 * the main thread with the IO thread, and music is muted only while recording runs. In room mode,
 * a live config stream can disable voice input at any time.
 */
package com.vallevo.livestreaming.ui.room.interaction;

import android.content.Context;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.vallevo.common.utils.ui.ToastUtils;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.ui.room.live.bus.LiveConfig;
import com.vallevo.livestreaming.ui.room.live.bus.LiveConfigBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public final class VoiceInputView extends SubscriptionPresenter {
    /**
     * Called on every ACTION_DOWN before recording starts, even when voice input is disabled.
     */
    public interface PressListener {
        void onPress();
    }

    /**
     * Receives a non-empty recording file and its duration, capped at MAX_DURATION_SECONDS.
     */
    public interface RecordListener {
        void onRecorded(File audio, int duration);
    }

    /**
     * The current prepare-and-amplitude chain; it is also in the composite, and stopRecording
     * unsubscribes it on release.
     */
    private Subscription subscription;

    private static final int MIN_RECORD_SECONDS = 2;

    /**
     * The countdown hint appears once progress reaches maxSeconds minus this value.
     */
    private static final int COUNTDOWN_SECONDS = 3;
    /**
     * Delay before the speaking hint appears after recording starts; a release before then removes
     * the pending hint.
     */
    private static final int SPEAKING_HINT_DELAY_MS = 300;
    private final TextView pressToSayText;
    private final FrameLayout hintContainer;
    private final TextView hintText;
    private final Resources resources;
    private File recordFile;
    private final List<ImageView> indicators;

    private final AudioManager audioManager;
    /**
     * True only while this class has muted music, so unmuting restores only what muting changed.
     */
    private final AtomicBoolean muted = new AtomicBoolean(false);
    private final com.github.piasy.rxandroidaudio.AudioRecorder recorder;
    private final RecordListener recordListener;
    private final PressListener pressListener;
    /**
     * 15 for room input and 60 for message input; progress reaching it ends the recording.
     */
    private final int maxSeconds;
    private boolean enabled = true;
    /**
     * Written on the main thread and read by beginRecording on an IO thread, hence volatile.
     */
    private volatile boolean pressed;
    private static final int MAX_DURATION_SECONDS = 60;
    private static final int SHORT_MAX_SECONDS = 15;
    private static final ButterKnife.Action<View> HIDE_INDICATOR = IndicatorHideAction.instance();
    private static final ButterKnife.Action<View> SHOW_INDICATOR = IndicatorShowAction.instance();

    public static VoiceInputView createForRoom(View rootView, Context context, Long broadcastId, boolean enabled, RecordListener recordListener) {
        return new VoiceInputView(rootView, context, broadcastId, enabled, recordListener, null, SHORT_MAX_SECONDS);
    }

    /**
     * Passes -1 as the broadcast id, so the constructor skips the config subscription.
     */
    public static VoiceInputView createForMessage(View rootView, Context context, boolean enabled, RecordListener recordListener, PressListener pressListener) {
        return new VoiceInputView(rootView, context, -1L, enabled, recordListener, pressListener, MAX_DURATION_SECONDS);
    }

    private VoiceInputView(View rootView, Context context, Long broadcastId, boolean enabled, RecordListener recordListener, PressListener pressListener, int maxSeconds) {
        this.resources = context.getResources();
        this.recordListener = recordListener;
        this.pressListener = pressListener;
        this.maxSeconds = maxSeconds;
        this.recorder = com.github.piasy.rxandroidaudio.AudioRecorder.getInstance();
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.enabled = enabled;
        this.hintText = (TextView) ButterKnife.findById(rootView, R.id.tv_voice_msg_input_hint);
        this.hintContainer = (FrameLayout) ButterKnife.findById(rootView, R.id.fl_voice_msg_input_hint);
        this.pressToSayText = (TextView) ButterKnife.findById(rootView, R.id.mTvPress2Say);
        this.indicators = new ArrayList<>();
        // Seven indicators, ordered from lowest to highest level; updateIndicators shows a leading
        // part of this list.
        indicators.add((ImageView) ButterKnife.findById(rootView, R.id.iv_voice_indicator_1));
        indicators.add((ImageView) ButterKnife.findById(rootView, R.id.iv_voice_indicator_2));
        indicators.add((ImageView) ButterKnife.findById(rootView, R.id.iv_voice_indicator_3));
        indicators.add((ImageView) ButterKnife.findById(rootView, R.id.iv_voice_indicator_4));
        indicators.add((ImageView) ButterKnife.findById(rootView, R.id.iv_voice_indicator_5));
        indicators.add((ImageView) ButterKnife.findById(rootView, R.id.iv_voice_indicator_6));
        indicators.add((ImageView) ButterKnife.findById(rootView, R.id.iv_voice_indicator_7));
        pressToSayText.setOnTouchListener(VoiceTouchListener.create(this));
        // Only room input subscribes to config changes; the subscription sits in the composite and
        // ends in onDestroy.
        if (-1 != broadcastId) {
            addSubscription(LiveConfigBus.getInstance().observe(broadcastId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(VoiceStatusAction.create(this), RxUtils.IgnoreErrorProcessor));
        }
    }

    boolean handleTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (pressListener != null) {
                    pressListener.onPress();
                }
                onPressDown();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                onPressRelease();
                break;
            default:
                break;
        }
        // Always consumes the event; otherwise the view would not receive the later UP or CANCEL
        // that stops recording.
        return true;
    }

    void onAudioStatusChanged(LiveConfig config) {
        // Any value other than 1 disables input; a recording already running continues, but
        // onRecordingFinished then refuses to deliver it.
        enabled = config.getAudioChatConfig() == 1;
    }


    private void onPressDown() {
        if (enabled) {
            // Set before startRecording so that beginRecording, on the IO thread, sees the press;
            // otherwise it would stop the recorder at once.
            pressed = true;
            // startRecording always returns true, so the speaking background is set on every
            // enabled press.
            if (startRecording()) {
                pressToSayText.setBackgroundResource(R.drawable.chat_op_speaking);
            }
        } else {
            ToastUtils.showShortToast(R.string.audio_chat_disabled_hint);
        }
    }

    private Runnable speakingHintRunnable = new Runnable() {
        @Override
        public void run() {
            // Posted from the IO thread by scheduleSpeakingHint; postDelayed runs it on the UI
            // thread.
            if (hintContainer != null) {
                hintText.setText(R.string.voice_msg_input_hint_speaking);
                hintContainer.setVisibility(View.VISIBLE);
            }
        }
    };

    private void scheduleSpeakingHint() {
        hintContainer.postDelayed(speakingHintRunnable, SPEAKING_HINT_DELAY_MS);
    }

    private void onRecordFailed() {
        hintContainer.setVisibility(View.GONE);
        ToastUtils.showShortToast(R.string.voice_msg_record_fail);
    }

    private void onPressRelease() {
        // Shares the monitor with beginRecording. Either beginRecording then sees pressed as false
        // and stops without muting, or it has already muted and this unmutes.
        synchronized (this) {
            pressed = false;
            unmuteAudio();
        }
        // Runs on every release, including presses made while disabled, so the stop chain always
        // runs.
        stopRecording();
        if (pressToSayText != null && hintContainer != null) {
            pressToSayText.setBackgroundResource(R.drawable.chat_op_speak);
            hintContainer.removeCallbacks(speakingHintRunnable);
            hintContainer.setVisibility(View.INVISIBLE);
        }
    }

    private void onVolumeLevel(int level) {
        updateIndicators(level);
    }

    private void updateCountdown(int currentDuration) {
        // Example with maxSeconds 15: progress 12 shows 3, 13 shows 2, and 15 shows 0 and releases
        // as if the finger were lifted.
        if (currentDuration >= maxSeconds - COUNTDOWN_SECONDS) {
            hintText.setText(String.format(resources.getString(R.string.voice_msg_input_hint_time_limited_formatter), maxSeconds - currentDuration));
            if (currentDuration == maxSeconds) {
                onPressRelease();
            }
        }
    }

    private void onRecordingFinished(File audio, int duration) {
        if (enabled) {
            dispatchRecording(audio, duration);
        } else {
            ToastUtils.showShortToast(R.string.audio_chat_disabled_hint);
        }
    }

    private void updateIndicators(int level) {
        // Clamps to the indicator count. Example: level 9 shows all seven, and level 3 shows the
        // first three and hides the other four.
        if (level >= indicators.size()) {
            level = indicators.size();
        }
        ButterKnife.apply(indicators.subList(0, level), SHOW_INDICATOR);
        ButterKnife.apply(indicators.subList(level, indicators.size()), HIDE_INDICATOR);
    }


    private boolean startRecording() {
        // defer calls beginRecording at subscription, which subscribeOn moves to the IO scheduler.
        // When it emits true, flatMap switches to the recorder's amplitude stream, which is
        // observed on the main thread.
        subscription = Observable.defer(PrepareRecordingCallable.create(this))
                .flatMap(new Func1() {
                    public Observable<Integer> amplitudes(Boolean result) {
                        return com.github.piasy.rxandroidaudio.RxAmplitude.from(recorder);
                    }

                    @Override
                    public Observable<Integer> call(Object object) {
                        return amplitudes((Boolean) object);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AmplitudeAction.create(this), RecordErrorAction.create(this));
        addSubscription(subscription);
        return true;
    }

    Observable<Boolean> beginRecording() {
        // A fresh file for each attempt; recordFile is kept so onDurationReady can deliver it.
        recordFile = createRecordFile();
        // Prepared before the pressed check, so a quick release finds a prepared recorder, which
        // is stopped below.
        recorder.prepareRecord(MediaRecorder.AudioSource.MIC,
                MediaRecorder.OutputFormat.MPEG_4,
                MediaRecorder.AudioEncoder.AAC,
                recordFile);
        synchronized (this) {
            // Released during preparation: stop the recorder and complete empty, so no amplitude
            // stream starts.
            if (!pressed) {
                recorder.stopRecord();
                return Observable.<Boolean>empty();
            }
            scheduleSpeakingHint();
            muteAudio();
            recorder.startRecord();
        }
        return Observable.just(true);
    }

    void onAmplitudeSample(Integer value) {
        // Progress is read on each sample and drives the countdown; the sample value drives the
        // indicators.
        int currentDuration = recorder.progress();
        onVolumeLevel(value);
        updateCountdown(currentDuration);
    }

    void onRecordError(Throwable error) {
        RxUtils.IgnoreErrorProcessor.call(error);
        onRecordFailed();
    }


    private void stopRecording() {
        // Ending the amplitude stream first stops indicator and countdown updates before the
        // recorder stops.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            subscription = null;
        }
        // No scheduler is given, so pollAmplitude and onDurationReady run synchronously on the
        // calling main thread.
        addSubscription(Observable.defer(AmplitudeCallable.create(this))
                .subscribe(DurationAction.create(this), RxUtils.IgnoreErrorProcessor));
    }

    // 录音时长不足 MIN_RECORD_SECONDS 时返回 -1
    Observable<Integer> pollAmplitude() {
        // The stop result becomes the duration. Example: 5 passes through, while 1 becomes -1 and
        // onDurationReady drops it.
        int amplitude = recorder.stopRecord();
        if (amplitude >= MIN_RECORD_SECONDS) {
            return Observable.just(amplitude);
        } else {
            return Observable.just(-1);
        }
    }

    void onDurationReady(Integer duration) {
        // Non-positive values, including -1 for short recordings, deliver nothing and show no
        // message.
        if (duration > 0 && recordFile != null) {
            onRecordingFinished(recordFile, duration);
        }
    }

    private synchronized void muteAudio() {
        if (!muted.get()) {
            // Android M and later mute through adjustStreamVolume; older versions use
            // setStreamMute.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE, 0);
            } else {
                audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
            }
            muted.set(true);
        }
    }

    private synchronized void unmuteAudio() {
        if (muted.get()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE, 0);
            } else {
                audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
            }
            muted.set(false);
        }
    }

    private void dispatchRecording(File audio, int duration) {
        // A missing or empty file is reported as a failure instead of being delivered.
        if (!audio.exists() || audio.length() == 0) {
            showRecordFailed();
        } else {
            // The cap is 60 whatever maxSeconds is.
            recordListener.onRecorded(audio, duration > MAX_DURATION_SECONDS ? MAX_DURATION_SECONDS : duration);
        }
    }

    private void showRecordFailed() {
        ToastUtils.showShortToast(R.string.voice_msg_record_fail);
    }

    private File createRecordFile() {
        // Recordings go to a YOLO folder in the shared podcasts directory, named with the current
        // time in milliseconds and an m4a extension.
        File publicMusicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PODCASTS);
        File dir = new File(publicMusicDirectory, "YOLO");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir.getPath() + File.separator +
                "audio_" + System.currentTimeMillis() + ".m4a");
    }

    @Override
    public void onDestroy() {
        // super cancels the config and recording subscriptions; removing the touch listener stops
        // new presses from starting recordings.
        super.onDestroy();
        pressToSayText.setOnTouchListener(null);
    }
}

// Stand-in for RxAndroidAudio by Piasy (com.github.piasy:rxandroidaudio, not served by Maven Central): the recorder's amplitude as a level 0..7, sampled every 200 ms while subscribed.
package com.github.piasy.rxandroidaudio;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

public final class RxAmplitude {

    public static final int AMPLITUDE_MAX_LEVEL = 8;
    private static final int AMPLITUDE_MAX_VALUE = 32767;
    private static final long INTERVAL_MS = 200;

    private RxAmplitude() {
    }

    public static Observable<Integer> from(final AudioRecorder recorder) {
        return Observable.interval(INTERVAL_MS, TimeUnit.MILLISECONDS).map(new Func1<Long, Integer>() {
            @Override
            public Integer call(Long tick) {
                int level = recorder.getMaxAmplitude() * AMPLITUDE_MAX_LEVEL / AMPLITUDE_MAX_VALUE;
                return Math.max(0, Math.min(AMPLITUDE_MAX_LEVEL - 1, level));
            }
        });
    }
}

/*
 * Process-wide bus of LiveConfig values per broadcast id. publish counts the publish and merges
 * the new config into the last merged one for that id, or into an off default. It stores the
 * result and emits it into a replay subject. observe replays that id's merged configs starting
 * from the latest one published before the call, and drops consecutive equal ones. Both methods
 * are synchronized on the instance.
 */
package com.vallevo.livestreaming.ui.room.live.bus;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public final class LiveConfigBus {
    private static volatile LiveConfigBus instance = null;
    private final Subject<LiveConfig, LiveConfig> subject = new SerializedSubject<>(rx.subjects.ReplaySubject.create());
    private final HashMap<Long, Integer> counts = new HashMap<>();
    private static final Map<Long, LiveConfig> configs = new HashMap<>();


    private LiveConfigBus() {
    }

    public synchronized void publish(LiveConfig newConfig) {
        Integer pre = counts.get(newConfig.getBcId());
        if (pre == null) {
            counts.put(newConfig.getBcId(), 1);
        } else {
            counts.put(newConfig.getBcId(), pre + 1);
        }

        LiveConfig oldConfig = configs.get(newConfig.getBcId());
        if (oldConfig == null) {
            // Starting from an off default makes a first config with an unset audio value come out
            // as off. The ids always match here, since the lookup uses the new id.
            oldConfig = LiveConfig.fromBcId(newConfig.getBcId());
        }
        LiveConfig mergedConfig = oldConfig.merge(newConfig);

        configs.put(mergedConfig.getBcId(), mergedConfig);

        subject.onNext(mergedConfig);
    }

    public synchronized Observable<LiveConfig> observe(final long bcId) {

        // Example: after four publishes for id 9, skip is 3, so a new observer first sees the
        // fourth merged config.
        Integer skip = counts.get(bcId);
        if (skip == null || skip <= 0) {
            skip = 0;
        } else {
            skip = skip - 1;
        }

        return subject.asObservable()
                /** Only consider current room. */
                .filter(new Func1<LiveConfig, Boolean>() {
                    @Override
                    public Boolean call(LiveConfig newConfig) {
                        return bcId == newConfig.getBcId();
                    }
                })
                /** Ignore unconsumed configs. */
                .skip(skip)
                .distinctUntilChanged();
    }

    public static LiveConfigBus getInstance() {
        if (instance == null) {
            synchronized (LiveConfigBus.class) {
                if (instance == null) {
                    instance = new LiveConfigBus();
                }
            }
        }
        return instance;
    }
}

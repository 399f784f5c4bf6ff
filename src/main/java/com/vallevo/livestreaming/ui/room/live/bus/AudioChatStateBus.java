/*
 * Process-wide replay bus for StateEvent values, keyed by group id. publish counts each event per
 * group and pushes it into a replay subject. observe replays only that group's events, skipping
 * all but the last one published before the call, and drops consecutive duplicates. publish and
 * observe share the counts map and are both synchronized on the instance.
 */
package com.vallevo.livestreaming.ui.room.live.bus;

import java.util.HashMap;

import rx.Observable;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

import com.vallevo.livestreaming.ui.room.live.event.StateEvent;

public final class AudioChatStateBus {
    private static volatile AudioChatStateBus instance = null;
    private final Subject<StateEvent, StateEvent> subject = new SerializedSubject<>(rx.subjects.ReplaySubject.create());
    private final HashMap<Long, Integer> counts = new HashMap<>();


    private AudioChatStateBus() {
    }

    public synchronized void publish(StateEvent state) {
        Integer pre = counts.get(state.getGroupId());
        if (pre == null) {
            counts.put(state.getGroupId(), 1);
        } else {
            counts.put(state.getGroupId(), pre + 1);
        }

        subject.onNext(state);
    }

    public synchronized Observable<StateEvent> observe(final long groupId) {
        // Example: after three publishes for group 7, skip is 2, so a new observer receives the
        // third event and then everything published later.
        Integer skip = counts.get(groupId);
        if (skip == null || skip <= 0) {
            skip = 0;
        } else {
            skip = skip - 1;
        }

        return subject.asObservable()
                /** Only consider current room. */
                .filter(state -> groupId == state.getGroupId())
                /** Ignore unconsumed messages. */
                .skip(skip)
                .distinctUntilChanged();
    }


    public static AudioChatStateBus getInstance() {
        if (instance == null) {
            synchronized (AudioChatStateBus.class) {
                if (instance == null) {
                    instance = new AudioChatStateBus();
                }
            }
        }
        return instance;
    }
}

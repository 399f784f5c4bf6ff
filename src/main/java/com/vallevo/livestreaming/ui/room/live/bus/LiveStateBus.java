/*
 * Keeps the latest LiveStateEvent per broadcast and rebroadcasts each update through a replay
 * subject. update2 stores the event for getLiveState, then emits it. observe and
 * observeWithTimeout replay the history and pass an event only when it meets all four tests. It
 * must be created less than the period before the subscribe call, belong to the broadcast, come
 * from the given uid unless its state is exempt, and still have remaining uses. Repeats of events
 * already passed are then dropped, and every stage logs through Timber.
 */
package com.vallevo.livestreaming.ui.room.live.bus;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

import com.vallevo.livestreaming.ui.room.live.event.LiveStateEvent;

public final class LiveStateBus {
    private static volatile LiveStateBus instance = null;
    private final Subject<LiveStateEvent, LiveStateEvent> subject = new SerializedSubject<>(rx.subjects.ReplaySubject.create());
    /**
     * Static, holding one entry per broadcast: the last event given to update2. getLiveState
     * returns null for a broadcast that was never updated.
     */
    private static final Map<Long, LiveStateEvent> liveStates = new HashMap<>();


    private LiveStateBus() {
    }

    public LiveStateEvent getLiveState(long bcId) {
        return liveStates.get(bcId);
    }

    public void update2(LiveStateEvent liveState) {
        Timber.d("RxLiveStateBus::update() called with: liveState = [" + liveState + "]");
        liveStates.put(liveState.getBcid(), liveState);

        subject.onNext(liveState);
    }

    public Observable<LiveStateEvent> observe(long bcId,long uid) {
        // events older than five seconds are ignored
        return observeWithTimeout(bcId,uid, 5000L);
    }

    public Observable<LiveStateEvent> observeWithTimeout(final long bcId, final long uid, final long period) {
        // Read once at build time, so each event's age is measured from the subscribe moment. With
        // the 5000 ms default, a replayed event created 6 s earlier is dropped, while any event
        // created after this point passes the age test.
        final long now = System.currentTimeMillis();

        Observable<LiveStateEvent> observable = subject.asObservable()
                .doOnNext(new Action1<LiveStateEvent>() {
                    @Override
                    public void call(LiveStateEvent liveState) {
                        Timber.d("RxLiveStateBus::DistinctTest: before filter: live: " + bcId + "  uid: " + uid + " event: " + liveState);

                    }
                })
                .filter(new Func1<LiveStateEvent, Boolean>() {
                    @Override
                    public Boolean call(LiveStateEvent liveState) {

                        // The chain stops at the first failing test, so the later checks and their
                        // logs are skipped.
                        boolean pass = notExpired(liveState, now, period)
                                && isThisRoom(liveState, bcId)
                                && isThisSender2(liveState, uid)
                                && isAlive2(liveState);

                        Timber.d("RxLiveStateBus::DistinctTest: pass:  " + liveState.getState() + ", " + pass);
                        return pass;
                    }
                })
                .doOnNext(new Action1<LiveStateEvent>() {
                    @Override
                    public void call(LiveStateEvent liveState) {
                        Timber.d("RxLiveStateBus::DistinctTest: afterFilter, beforeDistinct: live: " + bcId + "  uid: " + uid + " event: " + liveState);

                    }
                })
                .distinct()
                .doOnNext(new Action1<LiveStateEvent>() {
                    @Override
                    public void call(LiveStateEvent liveState) {
                        Timber.d("RxLiveStateBus::DistinctTest: afterDistinct: live: " + bcId + "  uid: " + uid + " event: " + liveState);
                    }
                });


        return observable;
    }

    private boolean isAlive2(LiveStateEvent liveState) {
        Timber.d("RxLiveStateBus::DistinctTest: isAlive(): ");
        return liveState.hasRemaining();
    }

    private boolean isThisSender2(LiveStateEvent liveState, long uid) {
        Timber.d("RxLiveStateBus::DistinctTest: isThisSender(): ");
        // Exempt states pass whatever the uid; all others need the event's publisher uid to equal
        // uid.
        return notApplySenderFilter(liveState) || liveState.getPublisherUid() == uid;
    }

    private boolean notApplySenderFilter(LiveStateEvent liveState) {
        Timber.d("RxLiveStateBus::DistinctTest: notApplySenderFilter:  " + liveState.getState());
        // States 3 and 1001 skip the sender check; every other state, unknown ones included, falls
        // through to false.
        switch (liveState.getState()) {
            case 3:
            case 1001:
                return true;
        }

        return false;
    }

    private boolean isThisRoom(LiveStateEvent liveState, long roomId) {
        Timber.d("RxLiveStateBus::DistinctTest: isThisRoom:  " + roomId + ", " + liveState.getBcid());
        return roomId == liveState.getBcid();
    }

    private boolean notExpired(LiveStateEvent liveState, long now, long period) {
        Timber.d("RxLiveStateBus::DistinctTest: notExpired:  " + liveState.getState() + ", " + (now - liveState.getCreatedAtMillis()));
        return (now - liveState.getCreatedAtMillis()) < period;
    }


    public static LiveStateBus getInstance() {
        if (instance == null) {
            synchronized (LiveStateBus.class) {
                if (instance == null) {
                    instance = new LiveStateBus();
                }
            }
        }
        return instance;
    }
}

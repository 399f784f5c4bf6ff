/*
 * Keeps the latest GroupStateEvent per group and rebroadcasts every update through a replay
 * subject. update stores the event for getGroupState, then emits it. observe and observeWithExpiry
 * replay the whole history but pass only events that belong to the group, still have remaining
 * uses and were created less than the period before the subscribe call. They then drop any event
 * equal to one already passed. Each stage logs through Timber.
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

import com.vallevo.livestreaming.ui.room.live.event.GroupStateEvent;

public final class GroupStateBus {
    private static volatile GroupStateBus instance = null;
    private final Subject<GroupStateEvent, GroupStateEvent> subject = new SerializedSubject<>(rx.subjects.ReplaySubject.create());
    /**
     * Static, holding one entry per group: the last event given to update. getGroupState returns
     * null for a group that was never updated.
     */
    private static final Map<Long, GroupStateEvent> groupStates = new HashMap<>();


    private GroupStateBus() {
    }

    public GroupStateEvent getGroupState(long groupId) {
        return groupStates.get(groupId);
    }

    public void update(GroupStateEvent groupState) {
        Timber.d("RxGroupStateBus::update() called with: groupState = [" + groupState + "]");
        groupStates.put(groupState.getGroupId(), groupState);
        subject.onNext(groupState);
    }

    public Observable<GroupStateEvent> observe(long groupId) {
        // events older than five seconds are ignored
        return observeWithExpiry(groupId, 5000L);
    }

    public Observable<GroupStateEvent> observeWithExpiry(final long groupId, final long period) {
        // The clock is read once, when the Observable is built, not per event. With a 5000 ms
        // period, an event created later than this gives a negative age and always passes the
        // expiry test.
        final long now = System.currentTimeMillis();

        Observable<GroupStateEvent> observable = subject.asObservable()
                .filter(new Func1<GroupStateEvent, Boolean>() {
                    @Override
                    public Boolean call(GroupStateEvent groupState) {

                        // The && chain stops at the first false test, so for an expired event the
                        // later checks and their logs are skipped.
                        boolean pass = notExpired(groupState, now, period)
                                && isThisRoom(groupState, groupId)
                                && isAlive(groupState);

                        Timber.d("RxGroupStateBus::DistinctTest: pass:  " + groupState.getState() + ", " + pass);
                        return pass;
                    }
                }).doOnNext(new Action1<GroupStateEvent>() {
                    @Override
                    public void call(GroupStateEvent groupState) {
                        Timber.d("RxGroupStateBus::DistinctTest: beforeDistinct: live: " + groupId + " event: " + groupState);
                    }
                })
                .distinct().doOnNext(new Action1<GroupStateEvent>() {
                    @Override
                    public void call(GroupStateEvent groupState) {
                        Timber.d("RxGroupStateBus::DistinctTest: afterDistinct: live: " + groupId + " event: " + groupState);
                    }
                });


        return observable;
    }

    private boolean isAlive(GroupStateEvent groupState) {
        Timber.d("RxGroupStateBus::DistinctTest: isAlive(): " + groupState.hasRemainingUses());
        return groupState.hasRemainingUses();
    }

    private boolean isThisRoom(GroupStateEvent groupState, long groupId) {
        Timber.d("RxGroupStateBus::DistinctTest: isThisRoom:  " + groupId + ", " + groupState.getGroupId());
        return groupId == groupState.getGroupId();
    }

    private boolean notExpired(GroupStateEvent groupState, long now, long period) {
        Timber.d("RxGroupStateBus::DistinctTest: notExpired:  " + groupState.getState() + ", " + (now - groupState.getCreatedAtMillis()));
        return (now - groupState.getCreatedAtMillis()) < period;
    }


    public static GroupStateBus getInstance() {
        if (instance == null) {
            synchronized (GroupStateBus.class) {
                if (instance == null) {
                    instance = new GroupStateBus();
                }
            }
        }
        return instance;
    }
}

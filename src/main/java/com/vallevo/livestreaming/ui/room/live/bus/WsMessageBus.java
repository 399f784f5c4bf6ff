/*
 * Routes WsMessage values to a pair of subjects per room, created on first use by any call.
 * publish feeds a live subject that reaches only current subscribers. publishUnconsumed feeds a
 * replay subject, so observeRoom gives a new subscriber every earlier message from that path not
 * yet marked consumed, merged with live messages from then on. removeRoom drops a room's subjects,
 * so the next call for that id starts with no history.
 */
package com.vallevo.livestreaming.ui.room.live.bus;

import android.support.v4.util.LongSparseArray;

import com.vallevo.livestreaming.ws.messages.WsMessage;

import rx.Observable;
import rx.subjects.Subject;

public final class WsMessageBus {
    private static volatile WsMessageBus instance = null;

    /**
     * Guarded by synchronizing on the array itself in getOrCreateRoom and removeRoom.
     */
    private final LongSparseArray<RoomSubjects> rooms = new LongSparseArray<>();

    private WsMessageBus() {
    }

    public static WsMessageBus getInstance() {
        if (instance == null) {
            synchronized (WsMessageBus.class) {
                if (instance == null) {
                    instance = new WsMessageBus();
                }
            }
        }
        return instance;
    }

    public void publish(WsMessage message) {
        RoomSubjects targetRoom = getOrCreateRoom(message.getRoom_id());
        targetRoom.getMessages().onNext(message);
    }

    public void publishUnconsumed(WsMessage message) {
        RoomSubjects targetRoom = getOrCreateRoom(message.getRoom_id());
        targetRoom.getUnconsumed().onNext(message);
    }

    public Observable<WsMessage> observeRoom(long roomId) {
        RoomSubjects targetRoom = getOrCreateRoom(roomId);
        return Observable.merge(targetRoom.getUnconsumed()
                /** Ignore the consumed messages. */
                .filter(message -> !message.isConsumed()), targetRoom.getMessages());
    }

    private RoomSubjects getOrCreateRoom(Long roomId) {
        // The lookup and the creation run under one lock, so two threads cannot both create a room.
        synchronized (rooms) {
            RoomSubjects targetRoom = rooms.get(roomId);
            if (targetRoom == null) {
                targetRoom = new RoomSubjects();
                rooms.put(roomId, targetRoom);
            }
            return targetRoom;
        }
    }

    /**
     * Subscribers that joined before removal keep the old subjects and get nothing published
     * afterwards, because publish then creates new ones.
     */
    public void removeRoom(long roomId) {
        synchronized (rooms) {
            if (rooms.get(roomId) != null) {
                rooms.remove(roomId);
            }
        }
    }

    private static final class RoomSubjects {
        private final Subject<WsMessage, WsMessage> messages;
        private final Subject<WsMessage, WsMessage> unconsumed;

        public RoomSubjects() {
            messages = rx.subjects.PublishSubject.<WsMessage>create().toSerialized();
            unconsumed = rx.subjects.ReplaySubject.<WsMessage>create().toSerialized();
        }

        public Subject<WsMessage, WsMessage> getMessages() {
            return messages;
        }

        public Subject<WsMessage, WsMessage> getUnconsumed() {
            return unconsumed;
        }
    }
}

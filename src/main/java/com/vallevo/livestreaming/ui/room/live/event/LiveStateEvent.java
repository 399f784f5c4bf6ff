/*
 * Live-state event posted when a broadcast's status changes, for example by
 * FinishLiveActions.postFinishEvents. The constructor accepts only states 1, 2, 3, 11 and 1001 and
 * maps non-positive broadcast ids to 0. Equality is time-sensitive: events with the same state,
 * broadcast id and extra value are equal only if created within 5 seconds of each other.
 */
package com.vallevo.livestreaming.ui.room.live.event;

import com.vallevo.livestreaming.ws.messages.ScreenTransferData;
import com.vallevo.livestreaming.ws.messages.WsMessage;

/**
 * 一定会发出的状态事件(LiveState)。
 */
public class LiveStateEvent {

    public static final long DEFAULT_TIMEOUT_MILLIS = 5000L;

    /**
     * Fallback for bcid values of zero or less, so -5 and 0 both become 0.
     */
    private static final long NO_BCID = 0;

    private final WsMessage<ScreenTransferData> extraMessage;

    public LiveStateEvent(int state, long bcid, long publisherUid) {
        // Short form with extraLong 0 and no message, the form FinishLiveActions.postFinishEvents
        // uses.
        this(state, bcid, publisherUid, 0, null);
    }

    public LiveStateEvent(int state, long bcid, long publisherUid, long extraLong, WsMessage<ScreenTransferData> extraWsMessage) {
        this.createdAtMillis = System.currentTimeMillis();
        this.state = state;
        this.publisherUid = publisherUid;
        this.extraLong = extraLong;
        this.extraMessage = extraWsMessage;

        if (bcid > 0) {
            this.bcid = bcid;
        } else {
            // set fallback bcid that catches no errors
            this.bcid = NO_BCID;
        }

        // Each accepted state gets Integer.MAX_VALUE uses, so hasRemaining stays true for any
        // realistic number of consume calls; unlisted states throw, so a new state needs a case
        // here.
        switch (this.state) {
            case 1:
            case 2:
            case 3:
            case 11:
            case 1001:
                this.remainingTtl = Integer.MAX_VALUE;
                break;
            default:
                throw new IllegalStateException("must specify TTL for every state, there is no default value!");
        }
    }


    private final int state;
    private final long bcid;
    private final long publisherUid;
    private final long extraLong;
    private final long createdAtMillis;
    private int remainingTtl;

    public void consume() {
        this.remainingTtl--;
    }

    public boolean hasRemaining() {
        return remainingTtl > 0;
    }

    public int getState() {
        return state;
    }

    public long getBcid() {
        return bcid;
    }

    public long getCreatedAtMillis() {
        return createdAtMillis;
    }

    public long getPublisherUid() {
        return publisherUid;
    }

    public WsMessage<ScreenTransferData> getExtraMessage() {
        return extraMessage;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        LiveStateEvent other = (LiveStateEvent) obj;

        if (state != other.state) return false;
        if (bcid != other.bcid) return false;
        if (extraLong != other.extraLong) return false;

        // 缓存 5 秒
        final long DELTA = 5 * 1000;
        // Example: events created at 10000 ms and 14000 ms differ by 4000 and can be equal; at
        // 10000 and 16000 the 6000 ms gap exceeds DELTA and they are not.
        long diff = Math.abs(createdAtMillis - other.createdAtMillis);
        if (diff > DELTA) return false;


        return true;
    }

    @Override
    public int hashCode() {
        // Uses only state and bcid, both also checked by equals, so equal events always share a
        // hash code regardless of creation time.
        int result = state;
        result = 31 * result + (int) (bcid ^ (bcid >>> 32));

        return result;
    }

    @Override
    public String toString() {
        return "LiveStateEvent{" +
                "mState=" + state +
                ", mBcid=" + bcid +
                ", mPublisherUid=" + publisherUid +
                ", mExtraWsMessage=" + extraMessage +
                '}';
    }


}

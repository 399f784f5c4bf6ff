/*
 * State event for a transfer between a sender and a recipient user, where each state code carries
 * a role mask choosing which participants it applies to. The constructor accepts only states 101
 * to 110 and 120, giving each a single use and a fixed mask. isRoleFor classifies a uid as sender,
 * recipient or other from the attached message and tests that role against the mask. Use counting
 * is synchronized, and timeout checks the creation time against a window the caller picks.
 */
package com.vallevo.livestreaming.ui.room.live.event;

import com.vallevo.common.utils.timeout.core.Timeoutable;
import com.vallevo.livestreaming.ws.messages.ScreenTransferData;
import com.vallevo.livestreaming.ws.messages.WsMessage;

import timber.log.Timber;

/**
 * State event of a live transfer, with a role mask of the users it applies to.
 */
public class TransferState implements Timeoutable {

    /**
     * Roles are separate bits (1, 16, 256), so masks combine them with |; FROM_USER_ROLE |
     * OTHER_ROLE is 257.
     */
    public interface Roles {
        int FROM_USER_ROLE = 1;
        int TO_USER_ROLE = 1 << 4;
        int OTHER_ROLE = 1 << 8;
    }

    /**
     * Candidate windows for timeout(long), in milliseconds: 10 s short, and 30 s for both default
     * and extended.
     */
    public static final long TIMEOUT_SHORT_MILLIS = 10 * 1000;
    public static final long TIMEOUT_DEFAULT_MILLIS = 30 * 1000;
    public static final long TIMEOUT_EXTENDED_MILLIS = 30 * 1000;

    private final WsMessage<ScreenTransferData> extraMessage;

    public TransferState(int state, long bcid, long publisherUid, long extraLong, WsMessage<ScreenTransferData> extraWsMessage) {
        this.createdAtMillis = System.currentTimeMillis();
        this.state = state;
        this.publisherUid = publisherUid;
        this.extraLong = extraLong;
        this.extraMessage = extraWsMessage;

        // Non-positive broadcast ids are stored as 0, so -1 and 0 compare equal in equals.
        if (bcid > 0) {
            this.bcid = bcid;
        } else {
            // set fallback bcid that catches no errors
            this.bcid = 0L;
        }

        // The outer switch gives one use to every accepted state and rejects any other; the inner
        // default is reached only if a state is added to the outer list without a mask of its own.
        switch (this.state) {
            case 101:
            case 102:
            case 103:
            case 104:
            case 105:
            case 106:
            case 107:
            case 108:
            case 109:
            case 110:
            case 120:
                ttlCount = 1;
                // the role mask selects which users this state applies to
                switch (this.state) {
                    case 101:
                        roleMask = Roles.TO_USER_ROLE;
                        break;
                    case 102:
                        roleMask = Roles.FROM_USER_ROLE;
                        break;
                    case 103:
                        roleMask = Roles.FROM_USER_ROLE;
                        break;
                    case 104:
                        roleMask = Roles.TO_USER_ROLE;
                        break;
                    case 105:
                        // States 105 and 106 apply to the sender and to bystanders, never to the
                        // recipient.
                        roleMask = Roles.FROM_USER_ROLE | Roles.OTHER_ROLE;
                        break;
                    case 106:
                        roleMask = Roles.FROM_USER_ROLE | Roles.OTHER_ROLE;
                        break;
                    case 107:
                        roleMask = Roles.FROM_USER_ROLE;
                        break;
                    case 108:
                    case 109:
                    case 110:
                        // States 108 to 110 apply only to users who are neither sender nor
                        // recipient.
                        roleMask = Roles.OTHER_ROLE;
                        break;
                    case 120:
                        roleMask = Roles.FROM_USER_ROLE;
                        break;
                    default:
                        throw new IllegalStateException("must specify Role for every state, there is no default value!");
                }
                break;
            default:
                throw new IllegalStateException("must specify TTL for every state, there is no default value!");
        }
    }

    public int getRoleMask() {
        return roleMask;
    }

    private final int state;
    private final int roleMask;
    private final long bcid;
    private final long publisherUid;
    private final long extraLong;
    private final long createdAtMillis;
    private int ttlCount;

    /**
     * consume and hasTtl share the instance lock, so a hasTtl on another thread sees a finished
     * decrement; after one consume a fresh event reports no TTL.
     */
    public synchronized void consume() {
        this.ttlCount--;
    }

    public synchronized boolean hasTtl() {
        return ttlCount > 0;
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

        TransferState other = (TransferState) obj;

        if (state != other.state) return false;
        if (bcid != other.bcid) return false;
        // Unlike LiveStateEvent, creation time is not compared, so events with the same state,
        // bcid and extraLong are equal whatever their age; hashCode uses state and bcid, so equal
        // objects hash alike.
        if (extraLong != other.extraLong) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = state;
        result = 31 * result + (int) (bcid ^ (bcid >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "TransferState{" +
                "mTTL=" + ttlCount +
                ", mState=" + state +
                ", mBcid=" + bcid +
                ", mPublisherUid=" + publisherUid +
                ", mExtraWsMessage=" + extraMessage +
                ", mTimestampMillis=" + createdAtMillis+
                '}';
    }

    public boolean isRoleFor(long uid) {
        // extraMessage must be non-null here or this throws NullPointerException; a uid matching
        // the sender counts as sender even if it also matches the recipient.
        long fromUserUid = extraMessage.getMessage().getData().getFrom_user().getUid();
        long toUserUid = extraMessage.getMessage().getData().getTo_user().getUid();
        // Example: with state 105 (mask 257) the recipient gets 16, and 16 & 257 is 0, so false;
        // the sender gets 1, and 1 & 257 is 1, so true.
        int role =
                    (uid == fromUserUid)
                    ? Roles.FROM_USER_ROLE
                    : ((uid == toUserUid)
                        ? Roles.TO_USER_ROLE
                        : Roles.OTHER_ROLE);

        return (role & roleMask) > 0;
    }

    public long timestamp() {
        return createdAtMillis;
    }

    /**
     * True while the event is still inside the window: created 4000 ms ago with timeoutMillis
     * 10000 gives 4000 < 10000, so true; at 12000 ms it turns false.
     */
    public boolean timeout(long timeoutMillis) {
        Timber.d("timeout() called with: timeoutMillis = [" + (System.currentTimeMillis() - timestamp() < timeoutMillis) + "]");
        return System.currentTimeMillis() - timestamp() < timeoutMillis;
    }
}

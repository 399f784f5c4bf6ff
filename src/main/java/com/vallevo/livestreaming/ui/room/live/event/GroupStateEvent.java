/*
 * Event for a state change of a broadcast group that is delivered a limited number of times. The
 * constructor accepts only codes 1001, 1003, 1004 and 1005 and gives each a single use; consumers
 * call consume and check hasRemainingUses to stop redelivery. Equality and hashing use state,
 * group id and unique id, so two events for the same group and state are equal unless their unique
 * ids differ.
 */
package com.vallevo.livestreaming.ui.room.live.event;

import com.vallevo.livestreaming.ws.messages.WsMessage;

import timber.log.Timber;

/**
 * State event for the current broadcast group
 */
public final class GroupStateEvent {

    public static final long DEFAULT_TIMEOUT_MILLIS = 5000L;

    /**
     * Sentinel for uniqueId until setUniqueId is called, and the value ttlMillis takes when
     * setTtlMillis receives null.
     */
    private static final long UNSET_ID = -1L;

    private final int state;
    private final long groupId;
    private final long createdAtMillis;
    /**
     * Stays 0 unless setTtlMillis is called; -1 (UNSET_ID) means the TTL was set from a null
     * value.
     */
    private long ttlMillis;
    private int remainingUses;
    private long uniqueId = UNSET_ID;
    private WsMessage extraMessage;
    private int extraCode;

    private GroupStateEvent(int state, long groupId) {
        this.createdAtMillis = System.currentTimeMillis();
        this.state = state;
        this.groupId = groupId;

        // Any other code, including STATE_CODE_1000 or 1010 to 1015, throws, so a new group state
        // needs its own case here.
        switch (state) {
            case StateEvent.STATE_CODE_1001:
            case StateEvent.STATE_CODE_1003:
            case StateEvent.STATE_CODE_1004:
            case StateEvent.STATE_CODE_1005:
                this.remainingUses = 1;
                break;
            default:
                throw new IllegalStateException("must specify TTL for every state, there is no default value!");
        }
    }

    private GroupStateEvent setTtlMillis(Long millis) {
        this.ttlMillis = millis == null ? UNSET_ID : millis;
        return this;
    }

    private GroupStateEvent setExtraCode(int code) {
        this.extraCode = code;
        return this;
    }

    private GroupStateEvent setExtraMessage(WsMessage m) {
        extraMessage = m;
        return this;
    }

    private GroupStateEvent setUniqueId(long id) {
        this.uniqueId = id;
        return this;
    }

    public long getTtlMillis() {
        return ttlMillis;
    }

    /**
     * On a fresh event remainingUses goes from 1 to 0, after which hasRemainingUses returns false;
     * further calls keep lowering it below zero.
     */
    public void consume() {
        remainingUses--;
    }

    public boolean hasRemainingUses() {
        return remainingUses > 0;
    }

    public int getState() {
        return state;
    }

    /**
     * Returns the group id associated with this event
     *
     * @return The group id associated with this event
     */
    public long getGroupId() {
        return groupId;
    }

    public long getCreatedAtMillis() {
        return createdAtMillis;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        GroupStateEvent other = (GroupStateEvent) obj;

        if (state != other.state) return false;
        if (groupId != other.groupId) return false;
        // Creation time, TTL, extras and remaining uses are ignored, so two events still at
        // UNSET_ID with the same state and group compare equal.
        return uniqueId == other.uniqueId;
    }

    @Override
    public int hashCode() {
        int result = state;
        // Folds the 64-bit group id into an int as Long.hashCode does; uniqueId is mixed in next,
        // so hashing covers exactly the fields equals checks.
        result = 31 * result + (int) (groupId ^ (groupId >>> 32));
        int identityHash = Long.valueOf(uniqueId).hashCode();
        result = 31 * result + identityHash;

        Timber.d("RxGroupStateBus::DistinctTest, mUniqueId:"+uniqueId+", hashCode:"+result);

        return result;
    }

    @Override
    public String toString() {
        return "GroupStateEvent{" +
                "mState=" + state +
                ", mGroupId=" + groupId +
                '}';
    }

    public WsMessage getExtraMessage() {
        return extraMessage;
    }

    public int getExtraCode() {
        return extraCode;
    }

}

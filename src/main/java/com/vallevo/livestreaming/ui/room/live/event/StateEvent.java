package com.vallevo.livestreaming.ui.room.live.event;

/**
 * Group state event carrying the group id and a state code.
 */
public class StateEvent {

    /**
     * This is a set of state codes. GroupStateEvent accepts only 1001, 1003, 1004 and 1005.
     */
    public static final int STATE_CODE_1000 = 1000;
    public static final int STATE_CODE_1001 = 1001;
    public static final int STATE_CODE_1003 = 1003;
    public static final int STATE_CODE_1004 = 1004;
    public static final int STATE_CODE_1005 = 1005;
    public static final int STATE_CODE_1010 = 1010;
    public static final int STATE_CODE_1011 = 1011;
    public static final int STATE_CODE_1012 = 1012;
    public static final int STATE_CODE_1013 = 1013;
    public static final int STATE_CODE_1014 = 1014;
    public static final int STATE_CODE_1015 = 1015;

    private final long groupId;
    /**
     * This field is package-private and not final, so other classes in the package can change the
     * state after construction.
     */
    int state;

    public StateEvent(long groupId, int state) {
        this.groupId = groupId;
        this.state = state;
    }

    /**
     * Returns the group id associated with this event
     *
     * @return The group id associated with this event
     */
    public long getGroupId() {
        return groupId;
    }

    public int getState() {
        return state;
    }
}

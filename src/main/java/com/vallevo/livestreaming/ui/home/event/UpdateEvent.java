package com.vallevo.livestreaming.ui.home.event;

/**
 * Asks the home tabs to reload; ACTION_FRIENDS reloads the friend list and the friend request count.
 */
public class UpdateEvent {

    /**
     * The only action defined here; other values reach subscribers unchecked.
     */
    public static final int ACTION_FRIENDS = 2;

    private final int action;

    public UpdateEvent(int action) {
        this.action = action;
    }

    public int action() {
        return action;
    }
}

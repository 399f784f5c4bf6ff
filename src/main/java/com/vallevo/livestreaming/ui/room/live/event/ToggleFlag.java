package com.vallevo.livestreaming.ui.room.live.event;

/**
 * Flag representing the on/off toggle state of something
 */
public class ToggleFlag {

    private final boolean enabled;

    /**
     * The flag is immutable; a change in state is expressed by posting a new instance.
     */
    public ToggleFlag(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}

/*
 * Holds a boxed Long that may be null and can be replaced through setValue(), unlike
 * ImmutableLong's fixed primitive.
 */
package com.vallevo.livestreaming.ui.events;

public class NullableLong {
    /**
     * do not set it final
     */
    private Long value;

    public NullableLong(Long value) {
        this.value = value;
    }

    public Long getValue() {
        return value;
    }

    public void setValue(Long value) {
        this.value = value;
    }
}

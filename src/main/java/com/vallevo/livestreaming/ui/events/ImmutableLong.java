/*
 * Wraps a primitive long fixed at construction, so the value can never be null or reassigned.
 */
package com.vallevo.livestreaming.ui.events;

public class ImmutableLong {
    private final long value;

    public ImmutableLong(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }
}

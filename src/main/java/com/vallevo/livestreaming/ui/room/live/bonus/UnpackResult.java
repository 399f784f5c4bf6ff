/*
 * Immutable pair of an integer value and a text, both set once in the constructor and only read
 * afterwards.
 */
package com.vallevo.livestreaming.ui.room.live.bonus;

public class UnpackResult {
    private final int value;
    private final String text;

    public UnpackResult(int value, String text) {
        this.value = value;
        this.text = text;
    }

    public int getValue() {
        return value;
    }

    public String getText() {
        return text;
    }
}

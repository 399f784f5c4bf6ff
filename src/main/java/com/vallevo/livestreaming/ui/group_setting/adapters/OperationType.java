/*
 * Wraps an integer code for an operation, 1 for add and 2 for remove; instances come only from
 * ofAdd or ofRemove, and getValue reads the code back.
 */
package com.vallevo.livestreaming.ui.group_setting.adapters;

final class OperationType {

    static final int ADD = 1;
    private static final int REMOVE = 2;

    static OperationType ofAdd() {
        return new OperationType(ADD);
    }

    static OperationType ofRemove() {
        return new OperationType(REMOVE);
    }

    private final int value;

    private OperationType(int value) {
        this.value = value;
    }

    int getValue() {
        return value;
    }
}

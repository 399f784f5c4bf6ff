package com.vallevo.common.e;

import java.util.List;

/**
 * Filters a list in place, keeping the items that match the condition.
 */
public interface ListFilter<T> {
    /**
     * Changes target itself; a caller that needs the original list must pass a copy.
     */
    void apply(List<T> target, String condition);
}

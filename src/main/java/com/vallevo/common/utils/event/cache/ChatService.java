/*
 * Sorts a list of Timeoutable events in place by creation time, oldest first.
 */
package com.vallevo.common.utils.event.cache;

import com.vallevo.common.utils.timeout.core.Timeoutable;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Ordering of cached events.
 */
public final class ChatService {

    private ChatService() {
        // no instance
    }

    /**
     * Sorts in place, oldest first.
     */
    public static <T extends Timeoutable> void sort(List<T> events) {
        Collections.sort(events, new Comparator<T>() {
            @Override
            public int compare(T lhs, T rhs) {
                long left = lhs.getCreatedAtMillis();
                long right = rhs.getCreatedAtMillis();
                // Compares the longs instead of subtracting them, so times far apart cannot
                // overflow into a wrong sign; equal times give 0, and the stable Collections.sort
                // keeps their list order.
                return left < right ? -1 : (left == right ? 0 : 1);
            }
        });
    }
}

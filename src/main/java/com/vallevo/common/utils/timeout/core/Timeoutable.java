package com.vallevo.common.utils.timeout.core;

/**
 * A value that expires some time after it was created.
 */
public interface Timeoutable {
    /**
     * Creation time in milliseconds, the point that expiry is counted from.
     */
    long getCreatedAtMillis();
}

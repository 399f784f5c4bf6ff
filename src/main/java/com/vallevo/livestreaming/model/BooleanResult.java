package com.vallevo.livestreaming.model;

import com.google.gson.annotations.Expose;

/**
 * Result of a request that only reports whether it worked; a missing key leaves it false.
 */
public class BooleanResult {
    @Expose
    boolean success;

    public boolean isSuccess() {
        return success;
    }
}

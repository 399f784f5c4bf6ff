/*
 * Holds one int amount, marked @Expose for Gson.
 */
package com.vallevo.livestreaming.model;

import com.google.gson.annotations.Expose;

public class AmountResult {
    @Expose
    int amount;

    public int getAmount() {
        return amount;
    }
}

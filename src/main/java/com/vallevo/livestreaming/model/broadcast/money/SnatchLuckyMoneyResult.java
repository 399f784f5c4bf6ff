/*
 * Result of snatching lucky money, filled by Gson: the amount obtained and whether anything
 * remains.
 */
package com.vallevo.livestreaming.model.broadcast.money;

import com.google.gson.annotations.Expose;

public class SnatchLuckyMoneyResult {

    @Expose
    private int amount;

    @Expose
    private boolean has_remaining;

    public int getAmount() {
        return amount;
    }

    public boolean isHas_remaining() {
        return has_remaining;
    }
}
